package app.share.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Base of a shared medium (ShareVideo): a Parcelable of one [Type], built by its [Builder] or read
 * back from a parcel. The base holds no fields of its own.
 */
abstract class ShareMedia<M : ShareMedia<M, B>, B : ShareMedia.Builder<M, B>> : Parcelable {

    enum class Type { PHOTO, VIDEO }

    abstract val mediaType: Type

    protected constructor(builder: Builder<M, B>)

    protected constructor(parcel: Parcel)

    override fun writeToParcel(out: Parcel, flags: Int) {}

    abstract class Builder<M : ShareMedia<M, B>, B : Builder<M, B>> {
        /** Copies the fields of [media] into this builder. */
        abstract fun readFrom(media: M?): B

        abstract fun build(): M
    }
}
