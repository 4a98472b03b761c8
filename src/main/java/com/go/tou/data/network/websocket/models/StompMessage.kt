/*
 * Models a STOMP frame as a command, raw payload bytes and headers, and can only be created
 * through Builder. Builder gathers headers and a payload in any order, and build checks them
 * against the command's rules before it creates the message.
 */
package com.go.tou.data.network.websocket.models

import kotlin.text.Charsets
import app.websocket.StompHeaders as StompHeadersBuilder

class StompMessage private constructor(
    val command: StompCommand,
    val payload: ByteArray,
    val headers: StompHeaders,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as StompMessage
        if (command != other.command) return false
        // The payload is compared by content rather than by array identity, and hashCode uses
        // contentHashCode to stay consistent with this.
        if (!payload.contentEquals(other.payload)) return false
        if (headers != other.headers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = command.hashCode()
        result = 31 * result + payload.contentHashCode()
        result = 31 * result + headers.hashCode()
        return result
    }

    override fun toString(): String {
        return "StompMessage(command=$command, payload=${payload.toString(Charsets.UTF_8)}, headers=$headers)"
    }

    class Builder {
        private var headersBuilder = StompHeadersBuilder.fromMap()
        private var payloadBytes: ByteArray = byteArrayOf()
        fun addHeader(stompHeader: StompHeaders): Builder {
            headersBuilder.putAll(stompHeader)
            return this
        }

        fun setPayload(payload: String): Builder {
            // toByteArray with no charset encodes as UTF-8, which matches the decoding in
            // toString.
            payloadBytes = payload.toByteArray()
            return this
        }

        fun setPayloadBytes(payload: ByteArray): Builder {
            // Copies the array, so later changes to the caller's array do not reach the builder.
            payloadBytes = payload.copyOf()
            return this
        }

        fun build(command: StompCommand): StompMessage {
            val headers = headersBuilder.build()
            // A missing or empty destination fails for commands that require one, and any
            // non-empty payload fails for commands that allow no body; an empty payload, such as
            // from setPayload(""), passes.
            if (command.isDestinationRequired()) {
                if (headers.destination.isNullOrEmpty()) {
                    throw IllegalStateException("Command $command required destination")
                }
            }
            if (!command.isBodyAllowed()) {
                if (payloadBytes.isNotEmpty()) {
                    throw IllegalStateException("Command $command doesn't support body")
                }
            }
            return StompMessage(
                command = command,
                payload = payloadBytes,
                headers = headers
            )
        }
    }
}
