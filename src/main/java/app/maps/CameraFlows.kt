package app.maps

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import mapview.CameraMap

/**
 * Reactive bridges for [CameraMap] callbacks.
 */
fun CameraMap.idleFlow(): Flow<Unit> = callbackFlow {
    // trySend never suspends inside the callback. When the buffer is full, the event is dropped.
    fun emitIdle() { trySend(Unit) }
    setOnCameraIdleListener(::emitIdle)
    // Clears the listener once the collector cancels, and keeps the flow open until then.
    awaitClose { setOnCameraIdleListener(null) }
}

fun CameraMap.cameraMoveFlow(): Flow<LatLng> = callbackFlow {
    fun emitMove(cameraPosition: LatLng) {
        trySend(cameraPosition)
    }
    setOnCameraMoveListener(::emitMove)
    awaitClose { setOnCameraMoveListener(null) }
}
