/*
 * Stand-in for the Facebook SDK (facebook-core and facebook-share, com.facebook): sharing goes
 * through the Facebook app and servers, which are not here, so pom.xml leaves the served
 * facebook-core out and these classes stand in for what the app calls.
 */
package com.facebook.share.model

import android.graphics.Bitmap

class SharePhoto private constructor(builder: Builder) {
    val bitmap: Bitmap? = builder.bitmap
    val caption: String? = builder.caption

    class Builder {
        internal var bitmap: Bitmap? = null
        internal var caption: String? = null

        fun setBitmap(bitmap: Bitmap?): Builder = apply { this.bitmap = bitmap }

        fun setCaption(caption: String?): Builder = apply { this.caption = caption }

        fun build(): SharePhoto = SharePhoto(this)
    }
}
