/*
 * Supplies the shop purchase history as a paged flow of 20-item pages, and forwards the paging
 * source's loading state into the inherited loading LiveData.
 */
package com.go.tou.presentation.shophistory.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.paging.ShopHistoryPagingSource
import app.data.remote.ShopRepository
import ui.TaskViewModel

class ShopHistoryViewModel(private val repository: ShopRepository) : TaskViewModel() {
    fun getHistoryPages() =
        Pager(
                PagingConfig(ITEMS_PER_PAGE, PREFETCH_DISTANCE),
            ) {
                // Paging calls this factory for each new source, and each source gets a callback
                // that posts its loading flag.
                ShopHistoryPagingSource(
                    { loading.postValue(it) },
                    repository.shopApi,
                )
            }.flow

    companion object {
        private const val ITEMS_PER_PAGE = 20
        private const val PREFETCH_DISTANCE = 4
    }
}
