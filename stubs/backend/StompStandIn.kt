// Stand-in for the app's backend server (used only by tests and the README's start command):
// the STOMP websocket (/ws-steve?X-AUTHENTICATION=... or /ws) that app/websocket talks to.
// CONNECT/CONNECTED, SUBSCRIBE, SEND to /app/locations.get_by_area_v31 and /app/preparing,
// MESSAGE on the /user/... topics, and the charging state of running sessions every few seconds.
package backend

import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

internal class StompStandIn(private val store: Store, private val api: Api) :
    WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {

    private class Session(val userId: Long?) {
        var connected = false
        val subscriptions = ConcurrentHashMap<String, String>()
    }

    private val started = CountDownLatch(1)
    private val messageIds = AtomicLong()
    private val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "stomp-stand-in-meter").apply { isDaemon = true } }

    init {
        isReuseAddr = true
    }

    fun startAndWait() {
        start()
        started.await(10, TimeUnit.SECONDS)
        ticker.scheduleAtFixedRate({ runCatching { pushMeterValues() } }, 3, 3, TimeUnit.SECONDS)
    }

    override fun stop(timeout: Int) {
        ticker.shutdownNow()
        super.stop(timeout)
    }

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val fromQuery = parseQuery(handshake.resourceDescriptor.substringAfter("?", ""))["X-AUTHENTICATION"]?.firstOrNull()
        val token = fromQuery ?: handshake.getFieldValue("X-AUTHENTICATION").ifEmpty { null }
        val path = handshake.resourceDescriptor.substringBefore("?")
        val userId = synchronized(store) { token?.let { store.tokens[it] } }
        if (path == "/ws-steve" && userId == null) {
            conn.close(1008, "unauthorized")
            return
        }
        conn.setAttachment(Session(userId))
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}

    override fun onError(conn: WebSocket?, ex: Exception) {}

    override fun onMessage(conn: WebSocket, message: ByteBuffer) =
        onMessage(conn, Charsets.UTF_8.decode(message).toString())

    override fun onMessage(conn: WebSocket, message: String) {
        val session = conn.getAttachment<Session>() ?: return
        for (raw in message.split('\u0000')) {
            val frame = raw.trimStart('\n', '\r')
            if (frame.isEmpty()) continue
            val head = frame.substringBefore("\n\n")
            val body = frame.substringAfter("\n\n", "")
            val lines = head.lines()
            val headers = lines.drop(1).filter { ':' in it }.associate { it.substringBefore(':') to unescape(it.substringAfter(':')) }
            when (lines.first().trim()) {
                "CONNECT", "STOMP" -> {
                    session.connected = true
                    conn.send("CONNECTED\nversion:1.2\nheart-beat:0,0\n\n\u0000")
                }
                "SUBSCRIBE" -> {
                    val destination = headers["destination"] ?: continue
                    session.subscriptions[destination] = headers["id"] ?: destination
                    if (session.userId != null) pushUserState(session.userId, conn)
                }
                "UNSUBSCRIBE" -> session.subscriptions.values.remove(headers["id"])
                "SEND" -> onSend(conn, session, headers["destination"], body)
                "DISCONNECT" -> {
                    headers["receipt"]?.let { conn.send("RECEIPT\nreceipt-id:$it\n\n\u0000") }
                    conn.close()
                }
            }
        }
    }

    private fun onSend(conn: WebSocket, session: Session, destination: String?, body: String) {
        when (destination) {
            "/app/locations.get_by_area_v31" -> {
                val answer = synchronized(store) { api.markers(Json.parse(body).asObj(), session.userId?.let { store.users[it] }) }
                send(conn, session, "/user/location/get_by_area_v31_answer", answer)
            }
            "/app/preparing" -> {
                val locationId = Json.parse(body).asLong()
                val answer = synchronized(store) { api.fastTrackPreparing(locationId, session.userId?.let { store.users[it] }) }
                send(conn, session, "/user/fastTrack/answer", answer)
            }
            else -> conn.send("ERROR\nmessage:unknown destination $destination\n\n\u0000")
        }
    }

    private fun send(conn: WebSocket, session: Session, destination: String, payload: Any?) {
        val id = session.subscriptions[destination] ?: return
        val body = Json.write(payload)
        conn.send(
            "MESSAGE\ndestination:$destination\nsubscription:$id\nmessage-id:${messageIds.incrementAndGet()}\n" +
                "content-type:application/json\ncontent-length:${body.toByteArray().size}\n\n$body\u0000"
        )
    }

    private fun userConnections(userId: Long) =
        connections.filter { it.getAttachment<Session>()?.userId == userId && it.isOpen }

    /** Sends the user's reservation count, wallet state and the charger status of their last started or stopped reservation to their open sockets. */
    fun pushUserState(userId: Long, only: WebSocket? = null) {
        val targets = if (only != null) listOf(only) else userConnections(userId)
        if (targets.isEmpty()) return
        val (count, negative, statuses) = synchronized(store) {
            val user = store.users[userId] ?: return
            Triple(
                obj("reservationsMonitoringsCount" to api.reservationCount(user).toLong()),
                obj("negativeBalanceExist" to user.wallets.any { it.amount < 0 }),
                store.reservations.filter { it.userId == userId && (it.startedAt ?: it.stoppedAt) != null }.map { steveStatus(it) }
            )
        }
        for (conn in targets) {
            val session = conn.getAttachment<Session>() ?: continue
            send(conn, session, "/user/reservationTab/answer", count)
            send(conn, session, "/user/wallet/answer", negative)
            statuses.lastOrNull()?.let { send(conn, session, "/user/steve/status", it) }
        }
    }

    private fun steveStatus(r: Reservation): J {
        val charger = store.charger(r.chargerId)
        return obj(
            "chargeBoxId" to charger.str("chargeBoxId"), "connectorId" to 1L,
            "timestamp" to java.time.Instant.ofEpochMilli(r.stoppedAt ?: r.startedAt!!).toString(),
            "status" to if (r.charging) "START_CHARGING" else if (!r.viewed) "STOP_CHARGING" else null, "errorCode" to "NoError",
            "startMeterValue" to 0L, "stopMeterValue" to if (r.charging) null else "${(r.usedKWh * 1000).toLong()}",
            "stopReason" to if (r.charging) null else r.status
        )
    }

    /** Energy and money of each running session so far, to its owner. */
    private fun pushMeterValues() {
        val now = System.currentTimeMillis()
        val values = synchronized(store) {
            store.reservations.filter { it.charging }.map { r ->
                val charger = store.charger(r.chargerId)
                val (kWh, cost) = store.estimate(charger, now - r.startedAt!!)
                val downtime = (now - r.end).coerceAtLeast(0)
                r.userId to obj(
                    "usedWatt" to kWh * 1000, "spent" to cost, "downTime" to if (downtime > 0) "${downtime / 60_000}" else null,
                    "downtimeStart" to if (downtime > 0) java.time.Instant.ofEpochMilli(r.end).toString() else null,
                    "speed" to "${charger.long("powerKw")} kW", "batteryCharge" to null,
                    "canActivatePlugAndCharge" to !r.plugAndCharge
                )
            }
        }
        for ((userId, value) in values) for (conn in userConnections(userId)) {
            send(conn, conn.getAttachment<Session>() ?: continue, "/user/steve/meter_values", value)
        }
    }

    private fun unescape(v: String) = v.replace("\\c", ":").replace("\\n", "\n").replace("\\r", "\r").replace("\\\\", "\\")
}
