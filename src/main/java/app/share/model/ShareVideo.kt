package app.share.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Describes a video to be shared.
 */
class ShareVideo : ShareMedia<ShareVideo, ShareVideo.Builder> {
    /**
     * Fixed for every instance; it is not read from the builder or the parcel.
     */
    override val mediaType: ShareMedia.Type = ShareMedia.Type.VIDEO

    /**
     * Gets the uri of the video.
     *
     * @return The Uri of the video.
     */
    public val localUrl: Uri?
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must match the read order in the Parcel constructor: parent fields, then localUrl.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(localUrl, 0)
    }

    /**
     * Only Builder.build creates instances this way.
     */
    private constructor(builder: Builder) : super(builder) {
        localUrl = builder.getLocalUrl()
    }

    constructor(parcel: Parcel) : super(parcel) {
        localUrl = parcel.readParcelable(Uri::class.java.classLoader)
    }

    /**
     * Builder class for providing the appropriate data for constructing
     * [ShareVideo] instances.
     */
    class Builder : ShareMedia.Builder<ShareVideo, Builder>() {

        private var localUrl: Uri? = null

        fun getLocalUrl(): Uri? {
            return localUrl
        }

        fun setLocalUrl(localUrl: Uri?): Builder {
            this.localUrl = localUrl
            return this
        }

        /**
         * A null video leaves the builder unchanged.
         */
        override fun readFrom(video: ShareVideo?): Builder {
            return when {
                video == null -> {
                    this
                }
                else -> {
                    setLocalUrl(video.localUrl)
                }
            }
        }

        /**
         * Reads a ShareVideo from the parcel and copies its data into this builder.
         */
        fun readFrom(parcel: Parcel): Builder {
            // Expects a ShareVideo written with writeParcelable. A null entry yields an unchanged
            // builder.
            return readFrom(parcel.readParcelable<ShareVideo>(ShareVideo::class.java.classLoader))
        }

        override fun build(): ShareVideo {
            return ShareVideo(this)
        }

    }

    /**
     * Creator that reads a ShareVideo from a Parcel.
     */
    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ShareVideo> =
            object : Parcelable.Creator<ShareVideo> {
                override fun createFromParcel(source: Parcel): ShareVideo {
                    return ShareVideo(source)
                }

                override fun newArray(size: Int): Array<ShareVideo?> {
                    return arrayOfNulls<ShareVideo?>(size)
                }
            }
    }
}
