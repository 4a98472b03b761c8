/*
 * Decodes a STOMP message payload as UTF-8 JSON into a fast track preparing response and passes
 * the result to the supplied suspending handler.
 */
package com.go.tou.presentation.map

import com.go.tou.data.network.websocket.models.StompMessage
import com.go.tou.domain.entities.fasttrack.FastTrackPreparingResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SocketMessageHandler(
    private val handler: suspend (FastTrackPreparingResponse) -> Unit
) {
    suspend operator fun invoke(message: StompMessage) {
        val json = String(message.payload, Charsets.UTF_8)
        // Gson returns null for an empty payload, so the non-null assertion throws there;
        // malformed JSON makes Gson throw before the handler runs.
        val response = Gson().fromJson<FastTrackPreparingResponse>(
            json,
            object : TypeToken<FastTrackPreparingResponse>() {}.type
        )!!
        handler(response)
    }
}
