package com.go.tou.presentation.map.map

import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the fragment delivers its value through [SubscriptionResumeCallbackR],
 * hands that value to the fragment and then runs the follow-up setup.
 */
internal class SelectedCardLoader(
    private val fragment: MapWrapperFragment,
) {
    suspend fun loadSelectedCard() {
        // Suspends until the callback resumes it; the result is the value the fragment delivered.
        val selectedCard = suspendCancellableCoroutine<GoogleMap> { cancellable ->
            fragment.getMapAsync(SubscriptionResumeCallbackR(cancellable))
        }
        // These run only after resumption, in this order: controls first, then my-location.
        fragment.disableMapControls(selectedCard)
        fragment.enableMyLocation()
    }
}
