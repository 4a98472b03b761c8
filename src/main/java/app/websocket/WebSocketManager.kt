/*
 * Runs a STOMP session over a SocketClient and keeps one handler per destination across
 * reconnects. Construction builds the client from the current token and connects. onOpen then
 * sends CONNECT, and each CONNECTED reply replays every stored SUBSCRIBE frame. Incoming MESSAGE
 * frames are routed by their destination header to the stored handler on the main dispatcher.
 * Remote closes schedule delayed retries while the network is up, and WebSocketSubscription
 * objects tie handlers to lifecycle owners.
 */
package app.websocket

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.go.tou.data.network.websocket.models.StompCommand
import com.go.tou.data.network.websocket.models.StompMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import config.AppConfig
import ext.Logger
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.ConnectionManager
import org.java_websocket.exceptions.WebsocketNotConnectedException
import auth.AuthSession
import stomp.UuidGenerator

class WebSocketManager(
    private val sessionManager: AuthSession,
    private val connectionManager: ConnectionManager,
    private val environmentManager: AppConfig
) :
    CoroutineScope, SocketClient.Listener, LifecycleObserver {
    /**
     * Holds the latest reconnect job; onClose cancels it before launching another, so a new close
     * replaces the previous retry loop.
     */
    private var job: Job? = null

    private companion object

    private var connected = false
    /**
     * Keyed by destination; each entry's SUBSCRIBE frame is sent again on every CONNECTED.
     */
    private val subscriptions: MutableMap<String, StompSubscription> = mutableMapOf()
    private val pendingSubscriptions: MutableMap<String, StompSubscription> = mutableMapOf()
    /** The subscription that last subscribed to each destination. */
    private val subscribers: MutableMap<String, WebSocketSubscription> = mutableMapOf()
    @PublishedApi
    internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    /**
     * Coroutines launched here, message handlers included, run on the main thread even though
     * socket callbacks arrive on the socket's own thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * One random id per manager, sent as the session header of every subscribe frame.
     */
    private val sessionIdLazy = lazy { UuidGenerator().randomId() }
    private val sessionId: String
        get() = sessionIdLazy.value

    private fun getEnvironmentUrl(): String {
        return environmentManager.getWebSocketUrl()
    }

    /**
     * A token is sent as a query parameter on the authenticated path; without a token the plain
     * path is used.
     */
    private fun buildEndpoint(): String {
        if (sessionManager.getToken() != null) {
            val value = sessionManager.getToken()
            val endpoint =
                getEnvironmentUrl() + "/ws-steve?X-AUTHENTICATION=$value"
            // The token is kept out of the log
            Logger.debug("connectionEndpoint", endpoint.substringBefore("?X-AUTHENTICATION="))
            return endpoint
        }
        return getEnvironmentUrl() + "/ws"
    }

    private fun buildHeaders(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val value = sessionManager.getToken()
        if (value != null) {
            map["X-AUTHENTICATION"] = value
        }
        return map
    }

    /**
     * The endpoint and headers are read only once here; restartClient builds a new client to pick
     * up a changed token.
     */
    private var client: SocketClient =
        SocketClient(buildEndpoint(), buildHeaders(), this)

    init {
        // Connecting starts the chain: onOpen, then CONNECT, then CONNECTED, then resubscribeAll.
        client.ensureConnected()
    }

    private fun launchInScope(block: suspend () -> Unit) {
        job = launch { block() }
    }

    private suspend fun reconnectAfterDelay() {
        // Waits three seconds, then reconnects only if the network is reported up and the socket
        // is still closed.
        delay(3000)
        if (connectionManager.isConnected() && client.isClosed()) {
            client.ensureConnected()
        }
    }

    override fun onOpen() {
        sendConnectFrame()
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        job?.cancel()
        // 1002 is the WebSocket protocol-error close code and gets a single delayed retry. Other
        // remote closes retry every three seconds until the socket is no longer closed, and local
        // closes are not retried.
        if (code == 1002) {
            launchInScope { reconnectAfterDelay() }
        } else if (remote) {
            launchInScope {
                reconnectAfterDelay()
                while (client.isClosed()) {
                    reconnectAfterDelay()
                }
            }
        }
    }

    override fun onStompMessage(message: StompMessage) {
        when (message.command) {
            StompCommand.CONNECTED -> {
                connected = true
                // A new STOMP session holds none of the earlier subscriptions, so every stored
                // frame is sent again.
                resubscribeAll()
            }

            StompCommand.MESSAGE -> launch {
                // The handler is looked up when the coroutine runs; a destination with no handler
                // drops the message.
                val sub = subscriptions[message.headers.destination]
                sub?.also { it.onReceived(message) }
            }

            else -> {}
        }
    }

    override fun onError(t: Throwable) {
    }

    fun clearSubscriptions() {
        subscriptions.clear()
    }

    fun restartClient() {
        client.disconnect()
        // Subscriptions are kept and go out again once the new client's session is CONNECTED.
        client = SocketClient(buildEndpoint(), buildHeaders(), this)
        client.ensureConnected()
    }

    fun resubscribeAll() {
        for (sub in subscriptions.values) {
            client.send(sub.stompMessage)
        }
    }

    fun sendPendingSubscription(destination: String) {
        pendingSubscriptions[destination]?.let { value ->
            val subscribeMessage = StompMessage.Builder()
                .addHeader(
                    StompHeaders.Builder.of(
                        "destination" to value.destination,
                        "id" to sessionId
                    ).build()
                )
                .build(StompCommand.SUBSCRIBE)
            // Uses the session id as the subscription id. The entry then moves into subscriptions,
            // where its own stored frame, not this one, is what reconnects replay.
            client.send(subscribeMessage)
            pendingSubscriptions[destination]?.let { subscriptions[it.destination] = it }
            pendingSubscriptions.remove(destination)
        }
    }

    fun sendConnectFrame() {
        // Offers STOMP versions 1.1 and 1.2; the server's CONNECTED reply triggers resubscribeAll.
        val stompMessage = StompMessage.Builder()
            .addHeader(
                StompHeaders.Builder.of("accept-version" to "1.1,1.2").build()
            )
            .build(StompCommand.CONNECT)
        client.send(stompMessage)
    }

    fun sendMessage(destination: String, any: Any?) {
        val headers = StompHeaders.Builder.of("destination" to destination).build()
        // A null value is written as the JSON text null.
        val sendMessage = StompMessage.Builder().addHeader(headers)
            .setPayload(gson.toJson(any))
            .build(StompCommand.SEND)
        client.send(sendMessage)
    }

    fun disconnect() {
        try {
            val message = StompMessage.Builder()
                .build(StompCommand.DISCONNECT)
            // If the socket is not open, send queues this frame and starts connecting, and
            // client.disconnect then drops that queue and closes.
            client.send(message)
            client.disconnect()
        } catch (e: WebsocketNotConnectedException) {
            Logger.error("WebSocketManager", e.message)
        } catch (e: IllegalStateException) {
            Logger.error("WebSocketManager", e.message)
        }
    }

    fun subscribe(
        subscription: WebSocketSubscription,
        onReceived: suspend (stompMessage: StompMessage) -> Unit
    ) {
        val message = StompMessage.Builder()
            .addHeader(
                StompHeaders.Builder.of(
                    "destination" to subscription.destination,
                    "id" to subscription.destination,
                    "session" to sessionId
                )
                    .build()
            )
            .build(StompCommand.SUBSCRIBE)
        // A second subscribe to the same destination replaces the first handler. The id header
        // equals the destination, so replays reuse the same id.
        subscriptions[subscription.destination] =
            StompSubscription(subscription.destination, message, onReceived)
        subscribers[subscription.destination] = subscription
        // When the socket is not open the frame is only stored; resubscribeAll sends it after
        // CONNECTED.
        if (client.isConnected()) {
            client.send(message)
        }
    }

    /**
     * Drops the destination's handler, unless a later subscription has taken the destination since.
     */
    fun unsubscribe(subscription: WebSocketSubscription) {
        // This is an identity check. If screens A and B both subscribe to one destination and A is
        // destroyed first, B's handler stays.
        if (subscribers[subscription.destination] !== subscription) return
        subscribers.remove(subscription.destination)
        subscriptions.remove(subscription.destination)
    }

    /**
     * Subscribes to a destination for the owner's lifecycle and hands each message's JSON payload
     * on, read as a T.
     */
    inline fun <reified T> attachSocketSubscription(
        owner: LifecycleOwner,
        destination: String,
        crossinline onMessage: (T) -> Unit
    ) {
        // The reified TypeToken keeps T's generic arguments, so a List of Foo payload decodes to
        // Foo items; payload bytes are read as UTF-8.
        subscribe(WebSocketSubscription(owner, this, destination)) { message ->
            onMessage(gson.fromJson<T>(String(message.payload, Charsets.UTF_8), object : TypeToken<T>() {}.type))
        }
    }

    fun resetConnection() {
        disconnect()
        // Clearing after disconnect means a later connection replays nothing, while the same
        // client object stays and can reconnect through ensureConnected.
        clearSubscriptions()
    }
}
