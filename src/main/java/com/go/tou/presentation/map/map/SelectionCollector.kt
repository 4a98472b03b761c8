/*
 * Collects bottom sheet reservation values and, each time one is null, asks the map view model to
 * clear its selection.
 */
package com.go.tou.presentation.map.map

import com.go.tou.presentation.map.BottomSheetController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Notifies the view model when the bottom sheet selection is cleared.
 */
internal class SelectionCollector(
    private val fragment: MapWrapperFragment,
) : FlowCollector<BottomSheetController.Reservation2?> {
    override suspend fun emit(value: BottomSheetController.Reservation2?) {
        onSelectionChanged(value)
    }

    suspend fun onSelectionChanged(selection: BottomSheetController.Reservation2?) {
        // Non-null reservations are ignored here, so no selection change other than clearing
        // reaches the view model from this collector.
        if (selection == null) {
            fragment.mapViewModel.clearSelection()
        }
    }
}
