// Stand-in for the full-screen photo viewer library (outside code that can't be had here): a
// full-screen dialog that pages through the images, with the caller's overlay on top. Only the
// members the app calls; zoom and the opening transition from the thumbnail are not drawn.
package imageviewer

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Builder collects the images, the loader and the callbacks, and setCountVisible ends the chain by
 * building and showing the viewer. show pages through the images with a ViewPager2 whose adapter
 * makes one fit-centered ImageView per page and hands it to the loader. The overlay is stacked
 * above the pager in a FrameLayout, which becomes the dialog's content. Page changes and dismissal
 * are passed to the builder's callbacks, and close dismisses the dialog.
 */
class ImageViewer private constructor(private val builder: Builder<*>) {

    private val dialog = Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    private fun show(): ImageViewer {
        val pager = ViewPager2(builder.context).apply {
            adapter = builder.pagerAdapter()
            setCurrentItem(builder.startPosition, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    builder.onPageChange?.invoke(position)
                }
            })
        }
        val root = FrameLayout(builder.context).apply {
            addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
            builder.overlay?.let { addView(it, FrameLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT)) }
        }
        dialog.setContentView(root)
        dialog.setOnDismissListener { builder.onDismiss?.invoke() }
        dialog.show()
        return this
    }

    fun close() = dialog.dismiss()

    class Builder<T>(
        val context: Context,
        private val data: List<T>,
        private val loader: (ImageView, T) -> Unit,
    ) {
        internal var startPosition = 0
        internal var onPageChange: ((Int) -> Unit)? = null
        internal var overlay: View? = null
        internal var onDismiss: (() -> Unit)? = null
        private var transitionView: ImageView? = null
        private var zoomEnabled = true

        fun setImageView(imageView: ImageView?) = apply { transitionView = imageView }
        fun setStartPosition(position: Int) = apply { startPosition = position }
        fun setZoomEnabled(enabled: Boolean) = apply { zoomEnabled = enabled }
        fun setOnPageChange(listener: (Int) -> Unit) = apply { onPageChange = listener }
        fun setOverlay(view: View?) = apply { overlay = view }
        fun setOnDismiss(listener: () -> Unit) = apply { onDismiss = listener }

        /** Ends the chain: opens the viewer at the start position and returns it. */
        fun setCountVisible(visible: Boolean): ImageViewer {
            overlay?.visibility = if (visible) View.VISIBLE else View.GONE
            return ImageViewer(this).show()
        }

        internal fun pagerAdapter() = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = data.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(MATCH, MATCH)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                loader(holder.itemView as ImageView, data[position])
        }
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
