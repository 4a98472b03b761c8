/*
 * Adapter that shows image URL strings. GalleryDiffCallback compares the strings, each holder gets
 * the shared click callbacks, and binding passes the string at that position.
 */
package app.gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class GalleryAdapter(
    private val onGalleryImageClickListener: LocationFragmentCallbacks,
) : ListAdapter<String, GalleryImageViewHolder>(GalleryDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryImageViewHolder = GalleryImageViewHolder.create(parent, onGalleryImageClickListener)

    override fun onBindViewHolder(holder: GalleryImageViewHolder, position: Int) = holder.bindImage(getItem(position))
}
