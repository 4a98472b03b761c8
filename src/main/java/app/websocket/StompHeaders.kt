/*
 * Holds a mutable set of STOMP headers and turns it into the models StompHeaders. A later put or
 * putAll overwrites an earlier value for the same key.
 */
package app.websocket

class StompHeaders private constructor(headers: Map<String, String>) {

    /**
     * This is a copy, so puts never change the caller's map.
     */
    private val map = headers.toMutableMap()

    fun build(): com.go.tou.data.network.websocket.models.StompHeaders {
        return com.go.tou.data.network.websocket.models.StompHeaders(map)
    }

    /**
     * Returns null when the header is absent or is not a whole number, for example "12a".
     */
    val contentLength: Int?
        get() = try {
            map["content-length"]?.toInt()
        } catch (e: NumberFormatException) {
            null
        }

    fun putAll(headers: Map<String, String>) {
        map += headers
    }

    fun put(key: String, value: String) {
        map[key] = value
    }

    companion object Builder {
        fun fromMap(headers: Map<String, String> = mapOf()) = StompHeaders(headers)

        fun of(vararg headers: Pair<String, String>): StompHeaders {
            return StompHeaders(mapOf(*headers))
        }
    }
}
