/*
 * Pairs a destination with its replayable SUBSCRIBE frame and message handler.
 */
package app.websocket

import com.go.tou.data.network.websocket.models.StompMessage

data class StompSubscription(
    val destination: String,
    val stompMessage: StompMessage,
    val onReceived: suspend (stompMessage: StompMessage) -> Unit
)
