package com.go.tou.presentation.shopitem.livedata

import c4.i0_2
import com.go.tou.data.network.BuyProductBody
import com.go.tou.presentation.shop.data.ShopHistoryOrderItem
import com.go.tou.presentation.shop.data.ShopProductDetails
import event.CheckInResponseEvent
import app.data.remote.ShopRepository
import ui.TaskViewModel

class ShopItemViewModel(private val repository: ShopRepository) : TaskViewModel() {
    val productDetails = i0_2<CheckInResponseEvent<ShopProductDetails>>()
    val purchaseResult = i0_2<CheckInResponseEvent<ShopHistoryOrderItem>>()

    fun loadProductDetails(productId: Long) {
        launchHandled(
            repository = { repository.fetchProduct(productId) },
            onSuccess = { productDetails.m(CheckInResponseEvent(it)) },
        )
    }

    fun buyProduct() {
        // Does nothing until product details have loaded and its content is there a value. The
        // purchase always uses the first price, and first() throws if prices is empty.
        productDetails.e()?.content?.let { item ->
            launchHandled(
                repository = {
                    repository.buyProduct(
                        BuyProductBody(productId = item.id, priceId = item.prices.first().id),
                    )
                },
                onSuccess = { purchaseResult.m(CheckInResponseEvent(it)) },
            )
        }
    }
}
