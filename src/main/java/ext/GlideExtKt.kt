/*
 * Loads images into ImageViews through Glide from resource ids, URLs, URIs and bitmaps. Each
 * helper builds one request, adds an optional placeholder and targets the view. The variants
 * differ in crop, animation and corner rounding. Most of them bind the request to the view's
 * context. The two transformed helpers accept a nullable receiver and reuse the placeholder for
 * error and fallback.
 */
package ext

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadDrawableRes(res: Int?, placeholder: Int? = null) {
    Glide.with(this.context).load(res).also {
        if (placeholder != null) {
            it.placeholder(placeholder)
        }
    }.into(this)
}

fun ImageView.loadUrl(url: String?, placeholder: Int? = null) {
    Glide.with(this.context).load(url).also {
        if (placeholder != null) {
            it.placeholder(placeholder)
        }
    }.into(this)
}

/**
 * Unlike the other helpers, the request is bound to the application context rather than the view's
 * context, and the image is center-cropped.
 */
fun ImageView.loadUrlCenterCrop(url: String?, placeholder: Int?) {
    Glide.with(this.context.applicationContext).load(url).also {
        if (placeholder != null) {
            it.placeholder(placeholder)
        }
    }.apply(RequestOptions.centerCropTransform()).into(this)
}

/**
 * Sets only the placeholder and turns off Glide's transition animation with dontAnimate; no error
 * or fallback image is set here.
 */
fun ImageView.loadUrlWithFallback(url: String?, placeholder: Int? = null) {
    Glide.with(this.context).load(url).also {
        if (placeholder != null) {
            it.placeholder(placeholder)
        }
    }.dontAnimate().into(this)
}

/**
 * A null receiver loads nothing, although requestOptions is still built. The same placeholder id
 * is passed to placeholder, error and fallback.
 */
fun ImageView?.loadBitmapTransformed(bitmap: Bitmap?, radius: Int, placeholder: Int? = null) {
    // CenterCrop and RoundedCorners(radius) are passed together in a single transform call, in that order.
    val requestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(radius))
    this?.let { view ->
        Glide.with(view.context).load(bitmap).also {
            if (placeholder != null) {
                it.placeholder(placeholder).error(placeholder).fallback(placeholder)
            }
        }.apply(requestOptions).into(view)
    }
}

/**
 * Same as loadBitmapTransformed but loads from a URL; the options center-crop first and then round
 * the corners by radius pixels.
 */
fun ImageView?.loadUrlTransformed(url: String?, radius: Int, placeholder: Int? = null) {
    val requestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(radius))

    this?.let { view ->
        Glide.with(view.context).load(url).also {
            if (placeholder != null) {
                it.placeholder(placeholder).error(placeholder).fallback(placeholder)
            }
        }.apply(requestOptions).into(view)
    }
}

fun ImageView.loadUri(uri: Uri?) {
    Glide.with(this.context).load(uri).into(this)
}
