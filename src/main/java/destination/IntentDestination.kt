/*
 * Defines destinations that open an activity by intent, with create turning a lambda into one.
 */
package destination

import android.content.Context
import android.content.Intent

/** A screen opened as another activity through an intent. */
interface IntentDestination : Destination {
    fun createIntent(context: Context): Intent

    companion object {
        fun create(tag: String? = null, creator: (Context) -> Intent): IntentDestination =
            object : IntentDestination {
                // Without a tag, creators of the same runtime class share one key.
                override val screenKey: String = tag ?: creator::class.java.name
                override fun createIntent(context: Context) = creator(context)
            }
    }
}
