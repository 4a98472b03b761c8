/*
 * Turns GoogleMap camera listeners into Flows: each collection installs a listener, sends its
 * events through the callbackFlow channel, and clears the listener when collection ends.
 */
package app.maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Reactive bridges for [GoogleMap] callbacks.
 */
fun GoogleMap.idleFlow(): Flow<Unit> = callbackFlow {
    fun emitIdle() { trySend(Unit) }
    setOnCameraIdleListener(::emitIdle)
    awaitClose { setOnCameraIdleListener(null) }
}

fun GoogleMap.cameraMoveFlow(): Flow<LatLng> = callbackFlow {
    fun emitMove(cameraPosition: LatLng) {
        trySend(cameraPosition)
    }
    // cameraPosition is read from the map at each move, and target is its centre point.
    setOnCameraMoveListener { emitMove(cameraPosition.target) }
    awaitClose { setOnCameraMoveListener(null) }
}
