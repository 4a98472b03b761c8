package app.network

/**
 * Tells whether the device has a network connection; the websocket reconnects only when it does.
 */
interface ConnectionManager {
    fun isConnected(): Boolean
}
