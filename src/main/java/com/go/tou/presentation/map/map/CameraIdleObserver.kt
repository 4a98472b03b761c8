/*
 * Waits for the map, creates or reuses its cluster manager, then refreshes clustering and the
 * visible area each time the camera settles.
 */
package com.go.tou.presentation.map.map

import android.content.Context
import app.maps.idleFlow
import com.google.android.gms.maps.GoogleMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun MapWrapperFragment.observeIdle(context: Context) {
    val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
        getMapAsync { continuation.resume(it) }
    }
    clusterManager = getOrCreateClusterManager(context, map)
    // Collection suspends here for as long as the calling coroutine stays active.
    map.idleFlow().collect {
        clusterManager?.updateClusterEnabled()
        updateVisibleArea(map.cameraPosition, map.projection)
        clusterManager?.onCameraIdle()
    }
}
