/*
 * Serves the shop screens: loadPagedItems streams one category's items in pages, while
 * loadShopInfo fetches the main page once and publishes it through shopInfo.
 */
package com.go.tou.presentation.shop.livedata

import androidx.paging.PagingConfig
import androidx.lifecycle.MutableLiveData
import com.go.tou.presentation.shop.data.ShopMainPageResponse
import androidx.paging.Pager
import app.paging.ShopCategoryPagingSource
import app.data.remote.ShopRepository
import ui.TaskViewModel

open class ShopViewModel(private val repository: ShopRepository) : TaskViewModel() {
    /**
     * Every call creates a new Pager and flow; pages hold 20 items, and the next page loads when 6
     * remain.
     */
    fun loadPagedItems(categoryId: Long) =
        Pager(
                PagingConfig(ITEMS_PER_PAGE, PREFETCH_DISTANCE),
            ) { ShopCategoryPagingSource(repository.shopApi, categoryId) }
            .flow

    val shopInfo = MutableLiveData<ShopMainPageResponse>()

    fun loadShopInfo() {
        // The fetch result is cast and posted with postValue, so it can be delivered from a
        // background thread.
        launchHandled(task = { repository.fetchProducts() }, onSuccess = { shopInfo.postValue(it as ShopMainPageResponse) })
    }

    companion object {
        private const val ITEMS_PER_PAGE = 20
        private const val PREFETCH_DISTANCE = 6
    }
}
