package ext

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.g0_2
import com.bumptech.glide.load.resource.bitmap.l_2
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadDrawableRes(res: Int?, placeholder: Int? = null) {
    Glide.with(this.context).load(res).also {
        if (placeholder != null) {
            it.e0(placeholder)
        }
    }.into(this)
}

fun ImageView.loadUrl(url: String?, placeholder: Int? = null) {
    Glide.with(this.context).load(url).also {
        if (placeholder != null) {
            it.e0(placeholder)
        }
    }.into(this)
}

fun ImageView.loadUrlCenterCrop(url: String?, placeholder: Int?) {
    // The application context ties this request to the app's lifetime rather than the view's
    // activity or fragment.
    Glide.with(this.context.applicationContext).load(url).also {
        if (placeholder != null) {
            it.e0(placeholder)
        }
    }.apply(RequestOptions.x0()).into(this)
}

fun ImageView.loadUrlWithFallback(url: String?, placeholder: Int? = null) {
    Glide.with(this.context).load(url).also {
        if (placeholder != null) {
            it.e0(placeholder)
        }
    }.g().into(this)
}

/**
 * A null receiver loads nothing, although requestOptions is still built. The same placeholder id
 * is passed to e0, m and n.
 */
fun ImageView?.loadBitmapTransformed(bitmap: Bitmap?, radius: Int, placeholder: Int? = null) {
    // l_2 and g0_2(radius) are passed together in a single v0 call, in that order.
    val requestOptions = RequestOptions().v0(l_2(), g0_2(radius))
    this?.let { view ->
        Glide.with(view.context).load(bitmap).also {
            if (placeholder != null) {
                it.e0(placeholder).m(placeholder).n(placeholder)
            }
        }.apply(requestOptions).into(view)
    }
}

/**
 * A null receiver loads nothing. Otherwise this matches loadBitmapTransformed but takes a url.
 */
fun ImageView?.loadUrlTransformed(url: String?, radius: Int, placeholder: Int? = null) {
    val requestOptions = RequestOptions().v0(l_2(), g0_2(radius))

    this?.let { view ->
        Glide.with(view.context).load(url).also {
            if (placeholder != null) {
                it.e0(placeholder).m(placeholder).n(placeholder)
            }
        }.apply(requestOptions).into(view)
    }
}

/**
 * No placeholder is set here, unlike the other loaders.
 */
fun ImageView.loadUri(uri: Uri?) {
    Glide.with(this.context).load(uri).into(this)
}
