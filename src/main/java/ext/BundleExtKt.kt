/*
 * Reads a Long from a Bundle, returning null when the key is absent.
 */
package ext

import android.os.Bundle

fun Bundle.getLongOrNull(key: String): Long? {
    if (!this.containsKey(key)) return null
    return this.getLong(key)
}
