/*
 * Feeds each emitted reservation to a SelectionCollector bound to this fragment.
 */
package com.go.tou.presentation.map.map

internal suspend fun MapWrapperFragment.observeSelection() {
    bottomSheetViewModel.reservationFlow.collect(SelectionCollector(this))
}
