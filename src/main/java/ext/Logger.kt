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

/**
 * The calls the classes make; each one goes to the functions above.
 */
object Logger {
    fun log(tag: String, message: String?) = logDebug(tag, message)

    fun debug(tag: String, message: String?) = logDebug(tag, message)

    fun info(tag: String, message: String?) = logInfo(tag, message)

    fun error(tag: String, message: String?) = logError(tag, message, null)

    fun logDebug(tag: String, message: String?) = ext.logDebug(tag, message)

    fun logError(tag: String, message: String?, throwable: Exception? = null) = ext.logError(tag, message, throwable)
}
