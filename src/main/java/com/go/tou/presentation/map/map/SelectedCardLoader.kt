package com.go.tou.presentation.map.map

import gh.c_2
import `is`.p_2
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspends until the fragment delivers its value through [SubscriptionResumeCallbackR],
 * hands that value to the fragment and then runs the follow-up setup.
 */
internal class SelectedCardLoader(
    private val fragment: MapWrapperFragment,
) {
    suspend fun loadSelectedCard() {
        // Suspends until the callback resumes it; the result is the value the fragment delivered.
        val selectedCard = suspendCoroutineUninterceptedOrReturn<c_2> { continuation ->
            val cancellable = p_2(continuation.intercepted(), 1)
            cancellable.A()
            fragment.Y(SubscriptionResumeCallbackR(cancellable))
            cancellable.x()
        }
        // These run only after resumption, in this order: controls first, then my-location.
        fragment.disableMapControls(selectedCard)
        fragment.enableMyLocation()
    }
}
