/*
 * Reads a bundled asset as UTF-8 text, closing the stream afterwards and returning null if opening
 * or reading throws an IOException.
 */
package app.assets

import android.content.Context
import java.io.IOException

object AssetReader {

    fun readAsset(context: Context, name: String): String? {
        return try {
            context.assets.open(name).use { inputStream ->
                inputStream.bufferedReader(Charsets.UTF_8).readText()
            }
        } catch (ignored: IOException) {
            null
        }
    }
}
