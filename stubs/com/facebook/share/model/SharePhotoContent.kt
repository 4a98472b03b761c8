/*
 * Stand-in for the Facebook SDK (facebook-core and facebook-share, com.facebook): sharing goes
 * through the Facebook app and servers, which are not here, so pom.xml leaves the served
 * facebook-core out and these classes stand in for what the app calls.
 */
package com.facebook.share.model

class SharePhotoContent private constructor(builder: Builder) : ShareContent<SharePhotoContent, SharePhotoContent.Builder>() {
    val photos: List<SharePhoto> = builder.photos.toList()

    class Builder : ShareContent.Builder<SharePhotoContent, Builder>() {
        internal val photos = ArrayList<SharePhoto>()

        fun addPhoto(photo: SharePhoto?): Builder = apply { photo?.let { photos.add(it) } }

        override fun build(): SharePhotoContent = SharePhotoContent(this)
    }
}
