/*
 * Collects the bottom sheet's reservation state and shows the matching sheet for each emission,
 * suspending the caller while collection runs.
 */
package com.go.tou.presentation.map

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MapFragment.reservationFlowCoroutine() {
    bottomSheetViewModel.reservationFlow.collect(
        object : FlowCollector<BottomSheetController.Reservation2?> {

            override suspend fun emit(value: BottomSheetController.Reservation2?) {
                handleState(value)
            }

            // With no state while a reservation is upcoming, fall back to the reservation sheet after a short delay
            private suspend fun handleState(state: BottomSheetController.Reservation2?) = when {
                // Example: a null state with no upcoming reservation shows the null sheet at once,
                // while a null state with one waits 300 ms and shows RESERVATION instead.
                state != null || !this@reservationFlowCoroutine.hasUpcomingReservation() -> {
                    this@reservationFlowCoroutine.mapCallbacks.showBottomSheet(state)
                }

                else -> {
                    delay(300)
                    this@reservationFlowCoroutine.mapCallbacks.showBottomSheet(BottomSheetController.Reservation2.RESERVATION)
                }
            }.also {
                // This runs after either branch, including after the delay, so the search text is
                // cleared for every null emission.
                if (state == null) {
                    this@reservationFlowCoroutine.clearSearchText()
                }
            }
        }
    )
}
