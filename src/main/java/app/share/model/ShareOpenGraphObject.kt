/*
 * Carries a shared photo as an optional bitmap and an optional image URL, and moves it through a
 * Parcel. writeToParcel writes the two values in a fixed order, and the parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package app.share.model

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** The photo a shared content carries: a bitmap or an image URL. */
class ShareOpenGraphObject private constructor(val bitmap: Bitmap?, val imageUrl: Uri?) : Parcelable {

    /**
     * Must read in writeToParcel's order, bitmap first and then the URL. Either one may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Bitmap::class.java.classLoader),
        parcel.readParcelable(Uri::class.java.classLoader),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(bitmap, 0)
        out.writeParcelable(imageUrl, 0)
    }

    class SharePhotoBuilder {
        var bitmap: Bitmap? = null
        var imageUrl: Uri? = null

        /** Reads a photo written with writeParcelable and copies it here; a null entry changes nothing. */
        fun readFrom(parcel: Parcel): SharePhotoBuilder {
            // Expects the whole object written as one Parcelable entry, as writeParcelable writes
            // it, not the two bare values that writeToParcel writes.
            parcel.readParcelable<ShareOpenGraphObject>(ShareOpenGraphObject::class.java.classLoader)?.let {
                bitmap = it.bitmap
                imageUrl = it.imageUrl
            }
            return this
        }

        fun build(): ShareOpenGraphObject = ShareOpenGraphObject(bitmap, imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareOpenGraphObject> =
            object : Parcelable.Creator<ShareOpenGraphObject> {
                override fun createFromParcel(parcel: Parcel) = ShareOpenGraphObject(parcel)

                override fun newArray(size: Int): Array<ShareOpenGraphObject?> = arrayOfNulls(size)
            }
    }
}
