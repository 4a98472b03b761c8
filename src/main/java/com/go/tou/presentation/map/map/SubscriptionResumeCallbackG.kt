package com.go.tou.presentation.map.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting continuation with the value delivered to the callback.
 */
internal class SubscriptionResumeCallbackG(
    private val continuation: CancellableContinuation<GoogleMap>,
) : OnMapReadyCallback {
    /**
     * Resumes the continuation only with success; failures never pass through here.
     */
    override fun onMapReady(it: GoogleMap) {
        continuation.resumeWith(Result.success(it))
    }
}
