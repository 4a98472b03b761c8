// Stand-in for the app's backend server (used only by tests and the README's start command):
// JSON helpers of the stand-in, on Moshi's plain Map/List model.
package backend

import com.squareup.moshi.Moshi

typealias J = MutableMap<String, Any?>

internal object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    fun parse(text: String): Any? = if (text.isBlank()) null else whole(adapter.fromJson(text))

    /** Moshi reads every number as a Double; whole numbers go back to Long so ids stay ids. */
    private fun whole(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0 && kotlin.math.abs(v) < 9e15) v.toLong() else v
        is Map<*, *> -> v.entries.associateTo(linkedMapOf<String, Any?>()) { it.key as String to whole(it.value) }
        is List<*> -> v.mapTo(mutableListOf()) { whole(it) }
        else -> v
    }

    fun write(value: Any?): String = adapter.toJson(value)
}

internal fun obj(vararg pairs: Pair<String, Any?>): J = linkedMapOf(*pairs)

@Suppress("UNCHECKED_CAST")
internal fun Any?.asObj(): J = this as J

@Suppress("UNCHECKED_CAST")
internal fun Any?.asList(): List<Any?> = (this as? List<Any?>) ?: emptyList()

internal fun Any?.asLong(): Long = when (this) {
    is Number -> toLong()
    is String -> toDouble().toLong()
    else -> throw BadRequest("number expected")
}

internal fun Any?.asDouble(): Double = when (this) {
    is Number -> toDouble()
    is String -> toDouble()
    else -> throw BadRequest("number expected")
}

internal fun J.long(key: String): Long = get(key).asLong()
internal fun J.double(key: String): Double = get(key).asDouble()
internal fun J.str(key: String): String? = get(key)?.toString()
internal fun J.bool(key: String): Boolean = get(key) as? Boolean ?: false

/** Thrown by a handler to answer with the given status and message, plus any [fields] the app reads. */
internal open class HttpError(val status: Int, message: String, val fields: J = obj()) : RuntimeException(message)
internal class BadRequest(message: String) : HttpError(400, message)
internal class NotFound(message: String) : HttpError(404, message)

/** One page of a list, in the {totalPages, size, last, content} shape the app's page responses read. */
internal fun page(items: List<Any?>, size: Int, page: Int): J {
    val pageSize = if (size <= 0) 20 else size
    val from = (page * pageSize).coerceAtMost(items.size)
    val to = (from + pageSize).coerceAtMost(items.size)
    val totalPages = (items.size + pageSize - 1) / pageSize
    return obj(
        "totalPages" to totalPages.toLong(),
        "size" to pageSize.toLong(),
        "last" to (to >= items.size),
        "content" to items.subList(from, to)
    )
}
