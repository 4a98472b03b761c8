/*
 * Wraps a map of STOMP header names to values as a read-only Map, passing every member through to
 * it and adding a shortcut for the "destination" header.
 */
package com.go.tou.data.network.websocket.models

class StompHeaders(private val headers: Map<String, String>) : Map<String, String> {

    fun containsHeaderName(key: String): Boolean = headers.containsKey(key)

    fun containsHeaderValue(value: String): Boolean = headers.containsValue(value)

    override fun containsKey(key: String): Boolean = containsHeaderName(key)

    override fun containsValue(value: String): Boolean = containsHeaderValue(value)

    fun getHeader(key: String): String? = headers[key]

    val destination: String?
        get() = headers["destination"]

    override val entries: Set<Map.Entry<String, String>>
        get() = headers.entries

    override val keys: Set<String>
        get() = headers.keys

    override fun get(key: String): String? = getHeader(key)

    override val size: Int
        get() = headers.size

    override val values: Collection<String>
        get() = headers.values

    override fun isEmpty(): Boolean = headers.isEmpty()

    companion object {}

    override fun toString(): String {
        return "StompHeader(headers=$headers)"
    }

    /**
     * Equality and hash come from the wrapped map, so two instances, or an instance and a plain
     * map, compare equal when their entries match.
     */
    override fun equals(other: Any?): Boolean = this === other || headers == other

    override fun hashCode(): Int = headers.hashCode()
}
