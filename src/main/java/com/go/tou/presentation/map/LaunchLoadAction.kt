/*
 * Starts a coroutine in the given scope that waits two seconds and then checks nearby markers, but
 * only when no local reservations load.
 */
package com.go.tou.presentation.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LaunchLoadAction(
    private val scope: CoroutineScope,
    private val fragment: MapFragment,
) : () -> Unit {
    override fun invoke() {
        // The job belongs to scope, so cancelling that scope also cancels the pending delay and
        // the check.
        scope.launch {
            delay(2000L)
            val upcomingViewModel = fragment.upcomingReservationViewModel
            if(upcomingViewModel.loadLocalReservations() == null) {
                val mapListViewModel = fragment.awaitMapList()
                fragment.fastTrackViewModel.checkNearbyMarkers(mapListViewModel)
            }
        }
    }
}
