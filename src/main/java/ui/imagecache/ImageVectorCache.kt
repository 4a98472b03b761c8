/*
 * Caches ImageVector entries by theme and drawable id through weak references, so an entry can be
 * collected at any time and lookup then returns null. invalidateConfig then drops entries that
 * need new resources.
 */
package ui.imagecache

import android.content.res.Configuration
import android.content.res.Resources

import androidx.annotation.DrawableRes

import java.lang.ref.WeakReference

import androidx.compose.ui.graphics.vector.ImageVector

class ImageVectorCache {

    /**
     * configFlags are the configuration bits the vector depends on, tested by
     * Configuration.needNewResources.
     */
    data class ImageVectorEntry(
        val imageVector: ImageVector,
        val configFlags: Int
    )

    /**
     * The same id under two themes gives two separate keys.
     */
    data class Key(
        val theme: Resources.Theme,
        @DrawableRes val id: Int
    )

    private val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    fun clear() {
        cache.clear()
    }

    fun lookup(key: Key): ImageVectorEntry? {
        return cache[key]?.get()
    }

    // Drops entries that were already collected or depend on the changed configuration.
    fun invalidateConfig(configChanges: Int) {
        // The iterator allows removal during the loop without ConcurrentModificationException.
        val it = cache.iterator()
        while (it.hasNext()) {
            val entry = it.next().value.get()
            if (entry == null) {
                it.remove()
            } else if (Configuration.needNewResources(configChanges, entry.configFlags)) {
                it.remove()
            }
        }
    }

    fun put(key: Key, entry: ImageVectorEntry) {
        // Replaces any existing entry for this key.
        cache[key] = WeakReference(entry)
    }
}
