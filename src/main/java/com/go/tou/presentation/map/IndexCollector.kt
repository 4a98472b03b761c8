/*
 * Forwards each index that a flow emits to the map fragment's view model as the selected index.
 */
package com.go.tou.presentation.map

import kotlinx.coroutines.flow.FlowCollector

class IndexCollector(
    private val fragment: MapFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.mapViewModel.selectIndex(value)
    }
}
