/*
 * Copies plain text to the system clipboard and shows a short toast, using the copied_to_clipboard
 * string when no message is passed.
 */
package app.charger.map

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.resources.StringResourceIds

abstract class ClipboardUtils {
    companion object {
        fun copyToClipboard(
            context: Context,
            text: String,
            toastMessage: String? = null,
            label: String = "clip_text",
        ) {
            // The toast shows before the copy and still shows when no ClipboardManager is
            // returned; in that case nothing is copied.
            Toast.makeText(
                context,
                toastMessage ?: context.getString(StringResourceIds.copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()

            val clipboard =
                ContextCompat.getSystemService(
                    context,
                    ClipboardManager::class.java
                ) as ClipboardManager?
            val clip = ClipData.newPlainText(label, text)
            clipboard?.setPrimaryClip(clip)
        }
    }
}
