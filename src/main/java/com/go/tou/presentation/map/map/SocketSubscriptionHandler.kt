package com.go.tou.presentation.map.map

import com.go.tou.data.network.websocket.models.StompMessage
import com.go.tou.domain.entities.pin.MapMarker
import com.google.gson.Gson

/**
 * Handles incoming WebSocket messages by deserializing the payload
 * into a list of [MapMarker] and forwarding them to the caller.
 */
class SocketSubscriptionHandler(
    private val handler: suspend (List<MapMarker>) -> Unit,
) {
    suspend fun onMessage(message: StompMessage) {
        val payload = String(message.payload)
        // Empty text or JSON null makes Gson return null; the !! then throws, so the handler never
        // runs.
        val markers = Gson().fromJson<List<MapMarker>>(payload, MarkerListTypeToken().type)!!
        handler(markers)
    }
}
