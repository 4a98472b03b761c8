package app.websocket

import com.go.tou.data.network.websocket.models.StompCommand
import com.go.tou.data.network.websocket.models.StompMessage
import ext.Logger
import java.net.URI
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import stomp.StompDecoder
import stomp.StompEncoder

/**
 * Wraps one WebSocket connection: incoming text frames are decoded into STOMP messages for the
 * listener, and outgoing messages are encoded before sending.
 */
class SocketClient(private val baseUrl: String, private val httpHeaders: Map<String, String>, private val callBack: SocketClient.Listener) {

    interface Listener {
        fun onOpen()

        fun onClose(code: Int, reason: String, remote: Boolean)

        fun onStompMessage(message: StompMessage)

        fun onError(t: Throwable)
    }

    private val tag = "SocketManager"
    private val encoder = StompEncoder()
    private val decoder = StompDecoder()

    /**
     * Built lazily on first use, with the URL and headers given at construction; connecting with
     * new ones needs a new SocketClient.
     */
    private val connection: WebSocketClient by lazy {
        object : WebSocketClient(URI(baseUrl), httpHeaders) {
            override fun onOpen(handshakedata: ServerHandshake) {
                callBack.onOpen()
                Logger.debug(tag, "<== onOpen: $handshakedata")
            }

            override fun onClose(code: Int, reason: String, remote: Boolean) {
                callBack.onClose(code, reason, remote)
                Logger.debug(tag, "<== onClose: $code, $reason, $remote")
            }

            override fun onError(ex: Exception) {
                callBack.onError(ex)
                Logger.error(tag, "<== onError: ${ex.message}")
            }

            override fun onMessage(string: String?) {
                // Log at most the first 1000 characters of the frame
                Logger.debug(tag, "<== onMessage: ${string?.take(1000)}")

                // Null frames are only logged, and frames the decoder returns null for never reach
                // the listener.
                if (string != null) {
                    decoder.decode(string.toByteArray())?.let {
                        callBack.onStompMessage(it)
                        // Frames sent before the session was up go out once it is.
                        if (it.command == StompCommand.CONNECTED) sendWaiting()
                    }
                }
            }
        }
    }


    /** Whether connect() has run: it may run once, and a closed connection is reconnected. */
    private var started = false

    /** Frames sent while the socket is not open, in order. */
    private val waiting = mutableListOf<StompMessage>()

    fun ensureConnected() {
        if (connection.isClosed()) {
            connection.reconnect()
        } else if (!started) {
            started = true
            connection.connect()
        }
    }

    fun disconnect() {
        synchronized(waiting) { waiting.clear() }
        connection.close()
    }

    private fun sendWaiting() {
        synchronized(waiting) { waiting.toList().also { waiting.clear() } }.forEach(::send)
    }


    fun isConnected() = connection.isOpen()

    fun isClosed() = connection.isClosed()

    /**
     * A frame sent while the socket is not open waits, and goes out once the STOMP session is
     * connected, after the replayed subscriptions.
     */
    fun send(stompMessage: StompMessage) {
        if (!isConnected()) {
            synchronized(waiting) { waiting.add(stompMessage) }
            return ensureConnected()
        }
        // The encoded bytes become a String in the platform default charset and go out as a text
        // frame.
        val str: String = String(encoder.encode(stompMessage))
        Logger.debug(tag, "==> ${stompMessage.command}: $str")
        connection.send(str)
    }

}
