package app.share.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Base of the shareable contents (ShareOpenGraphContent, ShareStoryContent): a Parcelable whose
 * subclasses write their own fields after the base's, and read them back in the same order. The
 * base holds no fields of its own.
 */
abstract class ShareContent<P : ShareContent<P, E>, E> : Parcelable {

    protected constructor(parcel: Parcel)

    override fun writeToParcel(out: Parcel, flags: Int) {}
}
