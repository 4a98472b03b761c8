package app.share.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * Shareable content holding media, an action object, tags and a caption.
 */
class ShareOpenGraphContent : ShareContent<ShareOpenGraphContent, Any> {
    /**
     * Getter for the media of this content.
     *
     * @return The media.
     */
    val media: app.share.model.ShareMedia<*, *>?

    /**
     * Getter for the action object of this content.
     *
     * @return The action object.
     */
    val action: app.share.model.ShareOpenGraphObject?

    private val tags: List<String>?

    /**
     * Getter for the caption of this content.
     *
     * @return The caption.
     */
    val caption: String?

    /**
     * Getter for the tags of this content.
     *
     * @return A copy of the tags, or null if there are none.
     */
    fun getTags(): List<String?>? {
        // Returns a copy so callers cannot change the stored tags.
        return if (tags == null) {
            null
        } else tags.toList()
    }

    /**
     * Used to read a ShareOpenGraphContent from a Parcel.
     * @param parcel The Parcel to read the object from.
     */
    constructor(parcel: Parcel) : super(parcel) {
        // Fields are read in the exact order writeToParcel writes them: parent fields, media,
        // action, tags, caption.
        media = parcel.readParcelable(app.share.model.ShareMedia::class.java.classLoader)
        action = parcel.readParcelable(app.share.model.ShareOpenGraphObject::class.java.classLoader)
        tags = readTags(parcel)
        caption = parcel.readString()
    }

    // An empty tag list is read back as null.
    private fun readTags(parcel: Parcel): List<String>? {
        // readStringList fills an existing list instead of returning one.
        val temp: MutableList<String> = ArrayList<String>()
        parcel.readStringList(temp)
        return if (temp.isEmpty()) null else temp.toList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Flags 0 is passed to the nested objects rather than the caller's flags.
        out.writeParcelable(media, 0)
        out.writeParcelable(action, 0)
        // A null tag list is written as null. On reading, it comes back as null, just like an
        // empty list.
        out.writeStringList(getTags())
        out.writeString(caption)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareOpenGraphContent> =
            object : Parcelable.Creator<ShareOpenGraphContent> {
                override fun createFromParcel(parcel: Parcel): ShareOpenGraphContent {
                    return ShareOpenGraphContent(parcel)
                }

                override fun newArray(size: Int): Array<ShareOpenGraphContent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
