package com.go.tou.presentation.list.viewmodel

import c4.i0_2
import ui.TaskViewModel

class ListViewModel : TaskViewModel() {
    /**
     * Each lazy builds its own instance on first access, so the two never share one.
     */
    private val itemsLazy = lazy(ListItemsFactory)
    private val filtersLazy = lazy(ListFilterFactory)

    private object ListFilterFactory : Function0<i0_2<Any>> {
        override fun invoke() = i0_2<Any>()
    }

    private object ListItemsFactory : Function0<i0_2<Any>> {
        override fun invoke() = i0_2<Any>()
    }
}
