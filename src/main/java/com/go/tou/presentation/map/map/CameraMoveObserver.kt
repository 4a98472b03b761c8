/*
 * Waits for the map, then clears the current selection whenever the camera moves, for as long as
 * the calling coroutine collects.
 */
package com.go.tou.presentation.map.map

import app.maps.cameraMoveFlow
import com.google.android.gms.maps.GoogleMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun MapWrapperFragment.observeCameraMove() {
    val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
        getMapAsync { continuation.resume(it) }
    }
    map.cameraMoveFlow().collect {
        resetSelection()
    }
}
