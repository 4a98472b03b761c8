package com.go.tou.presentation.shopitem.livedata

import androidx.lifecycle.MutableLiveData
import com.go.tou.data.network.BuyProductBody
import com.go.tou.presentation.shop.data.ShopHistoryOrderItem
import com.go.tou.presentation.shop.data.ShopProductDetails
import event.CheckInResponseEvent
import app.data.remote.ShopRepository
import ui.TaskViewModel

class ShopItemViewModel(private val repository: ShopRepository) : TaskViewModel() {
    val productDetails = MutableLiveData<CheckInResponseEvent<ShopProductDetails>>()
    val purchaseResult = MutableLiveData<CheckInResponseEvent<ShopHistoryOrderItem>>()

    fun loadProductDetails(productId: Long) {
        launchHandled(
            task = { repository.fetchProduct(productId) },
            onSuccess = { productDetails.postValue(CheckInResponseEvent(it as ShopProductDetails)) },
        )
    }

    fun buyProduct() {
        // Does nothing until product details have loaded and its content is there a value. The
        // purchase always uses the first price, and first() throws if prices is empty.
        productDetails.value?.content?.let { item ->
            launchHandled(
                task = {
                    repository.buyProduct(
                        BuyProductBody(productId = item.id, priceId = item.prices.first().id),
                    )
                },
                onSuccess = { purchaseResult.postValue(CheckInResponseEvent(it as ShopHistoryOrderItem)) },
            )
        }
    }
}
