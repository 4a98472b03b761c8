package app.gallery

import android.widget.ImageView

/** What the gallery rows hand back to the location screen that hosts them. */
interface LocationFragmentCallbacks {
    fun onPhotoClick(imageUrl: String, imageView: ImageView)
}
