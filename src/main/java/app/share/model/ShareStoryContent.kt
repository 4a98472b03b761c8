/*
 * Story share content that is written to and rebuilt from a Parcel. The constructor reads the
 * fields in the same order that writeToParcel writes them, after the superclass part. Changing one
 * order without the other misreads the Parcel.
 */
package app.share.model

import android.os.Parcel
import android.os.Parcelable

class ShareStoryContent : ShareContent<ShareStoryContent, Any> {

    val title: String?
    val description: String?
    val openGraphObject: ShareOpenGraphObject?
    val video: ShareVideo?

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(title)
        out.writeString(description)
        out.writeParcelable(openGraphObject, 0)
        out.writeParcelable(video, 0)
    }
    constructor(parcel: Parcel) : super(parcel) {
        title = parcel.readString()
        description = parcel.readString()
        val photoBuilder = ShareOpenGraphObject.SharePhotoBuilder().readFrom(parcel)

        openGraphObject = when {
            // No object is built when the builder got neither a bitmap nor an image URL, so
            // openGraphObject is left null.
            photoBuilder.bitmap == null && photoBuilder.imageUrl == null -> null
            else -> {
                photoBuilder.build()
            }
        }
        // If the Parcel holds a null video, readFrom leaves the builder unchanged. build then
        // returns a ShareVideo with a null localUrl, so video is never null after reading.
        video = ShareVideo.Builder().readFrom(parcel).build()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareStoryContent> =
            object : Parcelable.Creator<ShareStoryContent> {
                override fun createFromParcel(parcel: Parcel): ShareStoryContent {
                    return ShareStoryContent(parcel)
                }

                override fun newArray(size: Int): Array<ShareStoryContent?> {
                    return arrayOfNulls(size)
                }
            }

    }
}
