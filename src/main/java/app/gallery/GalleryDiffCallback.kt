/*
 * Two image URL strings count as the same item, with the same contents, exactly when they are
 * equal.
 */
package app.gallery

import androidx.recyclerview.widget.DiffUtil

object GalleryDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = (oldItem == newItem)

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = (oldItem == newItem)
}
