package com.go.tou.presentation.map.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting continuation with the value delivered to the callback.
 */
internal class SubscriptionResumeCallbackO(
    private val continuation: CancellableContinuation<GoogleMap>,
) : OnMapReadyCallback {
    /**
     * Only success reaches the continuation; this callback has no failure branch.
     */
    override fun onMapReady(it: GoogleMap) {
        continuation.resumeWith(Result.success(it))
    }
}
