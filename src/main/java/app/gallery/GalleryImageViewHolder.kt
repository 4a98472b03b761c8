/*
 * View holder for one gallery cell, which shows one of three states chosen by its string. Null
 * gives a static placeholder image, an empty string gives a running shimmer, and any other value
 * loads that URL. Only a loaded URL makes the image clickable, reporting the URL and the image
 * view to the callbacks.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGalleryImageBinding
import app.resources.ColorIds
import ext.hide
import ext.loadDrawableRes
import ext.loadUrl
import ext.show

class GalleryImageViewHolder(private val binding: ItemGalleryImageBinding, private val imageClickListener: LocationFragmentCallbacks) : RecyclerView.ViewHolder(binding.root) {

    fun bindImage(imageUrl: String?) {
        // Clearing the listener first stops a recycled holder from reporting a previously bound
        // URL. Only the URL branch installs a new listener.
        binding.ivImage.setOnClickListener(null)
        when {
            imageUrl == null -> {
                binding.placeholder.stopShimmer()
                binding.placeholder.hide()
                binding.ivImage.loadDrawableRes(ColorIds.imagePlaceholder)
            }
            // An empty string starts and shows the shimmer and loads nothing into the image view.
            imageUrl.isEmpty() -> {
                binding.placeholder.startShimmer()
                binding.placeholder.show()
            }
            else -> {
                binding.placeholder.stopShimmer()
                binding.placeholder.hide()
                binding.ivImage.loadUrl(imageUrl, ColorIds.imagePlaceholder)
                binding.ivImage.setOnClickListener { onImageClick(imageUrl, it) }
            }
        }
    }

    private fun onImageClick(imageUrl: String, view: View) {
        imageClickListener.onPhotoClick(imageUrl, binding.ivImage)
    }

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the holder's
         * root itself.
         */
        fun create(parent: ViewGroup, onGalleryImageClickListener: LocationFragmentCallbacks): GalleryImageViewHolder = GalleryImageViewHolder(ItemGalleryImageBinding.inflate(LayoutInflater.from(parent.context), parent, false), onGalleryImageClickListener)
    }
}
