/*
 * Maps a name to its PriceUnit constant, returning INVALID when no constant has that exact name.
 */
package app.bonus

import kotlin.jvm.JvmStatic

enum class PriceUnit {
    BONUS,
    INVALID;

    companion object {
        @JvmStatic
        fun fromValue(name: String): PriceUnit =
            try {
                valueOf(name)
            } catch (e: IllegalArgumentException) {
                INVALID
            }
    }
}
