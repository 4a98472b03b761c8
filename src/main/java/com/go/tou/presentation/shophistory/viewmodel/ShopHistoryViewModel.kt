package com.go.tou.presentation.shophistory.viewmodel

import l4.h0_2
import l4.i0_2
import app.paging.ShopHistoryPagingSource
import app.data.remote.ShopRepository
import ui.TaskViewModel

class ShopHistoryViewModel(private val repository: ShopRepository) : TaskViewModel() {
    fun getHistoryPages() =
        h0_2(
                i0_2(ITEMS_PER_PAGE, PREFETCH_DISTANCE),
            ) {
                // The callback routes the paging source's loading flag into the view model's
                // shared loading holder.
                ShopHistoryPagingSource(
                    { getLoading().m(it) },
                    repository.getShopApi(),
                )
            }.a()

    companion object {
        private const val ITEMS_PER_PAGE = 20
        private const val PREFETCH_DISTANCE = 4
    }
}
