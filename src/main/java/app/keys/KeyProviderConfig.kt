package app.keys

import android.content.Context
import bn.u0_2
import bn.y_2

/**
 * Unless the caller sets them, testMode defaults to true and accountId to null.
 */
class KeyProviderConfig(
    private val context: Context,
    private val accountId: String? = null,
    private val testMode: Boolean = true
) {
    fun createConfig(): u0_2 {
        return u0_2(
            context,
            y_2.a(context).c(),
            accountId,
            testMode
        )
    }
}
