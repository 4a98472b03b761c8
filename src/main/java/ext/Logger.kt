@file:Suppress("UNUSED_PARAMETER")

package ext

/**
 * All three functions discard their arguments, so nothing is ever written.
 */
fun logDebug(tag: String, message: String?) {
    // Logging is disabled
}

fun logInfo(tag: String, message: String?) {
    // Logging is disabled
}

fun logError(tag: String, message: String?, throwable: Exception?) {
    // Logging is disabled
}
