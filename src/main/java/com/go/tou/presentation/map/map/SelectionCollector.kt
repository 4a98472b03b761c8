package com.go.tou.presentation.map.map

import com.go.tou.presentation.map.BottomSheetController
import ls.h_2

/**
 * Notifies the view model when the bottom sheet selection is cleared.
 */
internal class SelectionCollector(
    private val fragment: MapWrapperFragment,
) : h_2<BottomSheetController.Reservation2?> {
    override suspend fun a(value: BottomSheetController.Reservation2?) {
        onSelectionChanged(value)
    }

    /**
     * Only a null selection notifies the view model; non-null selections are ignored here.
     */
    suspend fun onSelectionChanged(selection: BottomSheetController.Reservation2?) {
        if (selection == null) {
            fragment.mapViewModel.onSelectionCleared()
        }
    }
}
