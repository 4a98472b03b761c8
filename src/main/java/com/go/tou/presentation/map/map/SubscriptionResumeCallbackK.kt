package com.go.tou.presentation.map.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting continuation with the value delivered to the callback.
 */
internal class SubscriptionResumeCallbackK(
    private val continuation: CancellableContinuation<GoogleMap>,
) : OnMapReadyCallback {
    /**
     * Delivers the value as a success result and never as an exception.
     */
    override fun onMapReady(it: GoogleMap) {
        continuation.resumeWith(Result.success(it))
    }
}
