// Stand-in for the app's backend server (REST + STOMP), used only by tests and the README's start
// command: the app's own server can't be had here. It serves, on loopback, the endpoints the
// Retrofit interfaces in src/main/java/api call and the STOMP frames of app/websocket, keeping its
// state in memory (stubs/backend/Store.kt) from the start data in stubs/backend/seed.json.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

internal class Req(
    val exchange: HttpExchange,
    val params: List<String>,
    val query: Map<String, List<String>>,
    val bodyBytes: ByteArray,
    val user: User?,
) {
    val bodyText = bodyBytes.toString(Charsets.UTF_8)
    val body: J get() = (Json.parse(bodyText) as? Map<*, *>)?.let { it.asObj() } ?: throw BadRequest("JSON body expected")
    val bodyAny: Any? get() = Json.parse(bodyText)
    val u: User get() = user!!
    fun p(i: Int): Long = params[i].toLongOrNull() ?: throw BadRequest("bad id ${params[i]}")
    fun q(name: String): String? = query[name]?.firstOrNull()
    fun qi(name: String, default: Int): Int = q(name)?.toIntOrNull() ?: default
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    /** Form fields of an application/x-www-form-urlencoded body. */
    fun form(): Map<String, List<String>> = parseQuery(bodyText)
}

internal class Route(val method: String, path: String, val auth: Boolean, val handler: (Req) -> Any?) {
    val regex = Regex("^" + path.replace(Regex("\\{[^}]+}"), "([^/]+)") + "$")
}

/** Marks a handler result that is written as it is, with its own content type. */
internal class Raw(val status: Int, val contentType: String, val bytes: ByteArray) {
    constructor(status: Int, contentType: String, text: String) : this(status, contentType, text.toByteArray())
}

internal fun parseQuery(raw: String?): Map<String, List<String>> {
    if (raw.isNullOrEmpty()) return emptyMap()
    return raw.split("&").filter { it.isNotEmpty() }.map {
        val key = URLDecoder.decode(it.substringBefore("="), "UTF-8")
        key to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }.groupBy({ it.first }, { it.second })
}

object BackendStandIn {
    private var http: HttpServer? = null
    private var stomp: StompStandIn? = null
    internal lateinit var store: Store

    /** Port of the STOMP websocket server started with the REST server. */
    @JvmStatic
    var webSocketPort: Int = 0
        private set

    /**
     * Starts the REST and STOMP servers on free loopback ports from the start data and returns
     * the REST port. The STOMP port is [webSocketPort].
     */
    @JvmStatic
    @Synchronized
    fun start(): Int {
        stop()
        store = Store(loadSeed())
        val api = Api(store) { userId -> stomp?.pushUserState(userId) }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange -> handle(exchange, api) }
        server.start()
        http = server
        val ws = StompStandIn(store, api)
        ws.startAndWait()
        stomp = ws
        webSocketPort = ws.port
        return server.address.port
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        http?.stop(0)
        http = null
        stomp?.stop(1000)
        stomp = null
    }

    /**
     * For tests only: the payment provider confirms the pending top-up [id] (the "id" in the
     * signed data). Its units go to its wallet, with a replenishment row in the wallet's history.
     */
    @JvmStatic
    fun confirmPayment(id: Long) = synchronized(store) { store.confirmPayment(id) }

    /** The code the last phone verification "sent" to this phone (the stand-in's SMS). */
    @JvmStatic
    fun lastCode(phone: String): String? = synchronized(store) { store.codes[phone] }

    private fun loadSeed(): J {
        val path = System.getProperty("backend.seed") ?: "stubs/backend/seed.json"
        return Json.parse(File(path).readText()).asObj()
    }

    private fun handle(exchange: HttpExchange, api: Api) {
        var status: Int
        var contentType = "application/json; charset=utf-8"
        var text: String
        var raw: ByteArray? = null
        try {
            val path = exchange.requestURI.rawPath
            val method = exchange.requestMethod
            val body = exchange.requestBody.readBytes()
            var found: Pair<Route, MatchResult>? = null
            for (route in api.routes) {
                if (route.method != method) continue
                val m = route.regex.matchEntire(path) ?: continue
                found = route to m
                break
            }
            val (route, match) = found ?: throw NotFound("no route $method $path")
            val result = synchronized(store) {
                val token = exchange.requestHeaders.getFirst("X-AUTHENTICATION")
                val user = token?.let { store.tokens[it] }?.let { store.users[it] }
                if (route.auth && user == null) throw HttpError(401, "unauthorized")
                val params = match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
                route.handler(Req(exchange, params, parseQuery(exchange.requestURI.rawQuery), body, user))
            }
            if (result is Raw) {
                status = result.status
                contentType = result.contentType
                text = ""
                raw = result.bytes
            } else {
                status = 200
                text = if (result == null || result == Unit) "" else Json.write(result)
            }
        } catch (e: HttpError) {
            status = e.status
            text = error(exchange, e.status, e.message, e.fields)
        } catch (e: Exception) {
            status = 400
            text = error(exchange, 400, e.toString())
        }
        val bytes = raw ?: text.toByteArray()
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /** An error in the shape the app's ErrorResponseBody reads. */
    private fun error(exchange: HttpExchange, status: Int, message: String?, fields: J = obj()) = Json.write(
        obj("type" to "about:blank", "status" to status.toLong(), "path" to exchange.requestURI.path,
            "message" to message, "detail" to message, "messageLocalized" to null) + fields
    )

    /** Starts the stand-in for a manual run (README, "Stand-ins") and prints its two addresses. */
    @JvmStatic
    fun main(args: Array<String>) {
        val port = start()
        println("backend stand-in: REST http://127.0.0.1:$port  STOMP ws://127.0.0.1:$webSocketPort")
        println("run the app with -Dbackend.url=http://127.0.0.1:$port -Dbackend.ws=ws://127.0.0.1:$webSocketPort")
        Thread.currentThread().join()
    }
}
