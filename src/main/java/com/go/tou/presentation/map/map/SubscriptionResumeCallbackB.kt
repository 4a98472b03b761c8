package com.go.tou.presentation.map.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting continuation with the value delivered to the callback.
 */
internal class SubscriptionResumeCallbackB(
    private val continuation: CancellableContinuation<GoogleMap>,
) : OnMapReadyCallback {
    /**
     * Always resumes with success, so no failure reaches the continuation here.
     */
    override fun onMapReady(it: GoogleMap) {
        continuation.resumeWith(Result.success(it))
    }
}
