/*
 * Holds two separate MutableLiveData holders, one for items and one for filters, which lazy
 * creates on first access.
 */
package com.go.tou.presentation.list.viewmodel

import androidx.lifecycle.MutableLiveData
import ui.TaskViewModel

class ListViewModel : TaskViewModel() {
    private val itemsLazy = lazy(ListItemsFactory)
    private val filtersLazy = lazy(ListFilterFactory)

    /**
     * Passed to lazy as the initializer, so it runs once, on the first read.
     */
    private object ListFilterFactory : Function0<MutableLiveData<Any>> {
        override fun invoke() = MutableLiveData<Any>()
    }

    private object ListItemsFactory : Function0<MutableLiveData<Any>> {
        override fun invoke() = MutableLiveData<Any>()
    }
}
