package com.go.tou.presentation.map.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting continuation with the value delivered to the callback.
 */
internal class SubscriptionResumeCallbackE(
    private val continuation: CancellableContinuation<GoogleMap>,
) : OnMapReadyCallback {
    /**
     * Wraps the value in a success result; no failure path exists here.
     */
    override fun onMapReady(it: GoogleMap) {
        continuation.resumeWith(Result.success(it))
    }
}
