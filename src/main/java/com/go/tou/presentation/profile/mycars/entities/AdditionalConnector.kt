/*
 * Holds a connector option with an id and a name. It is read and written as JSON through Moshi and
 * passed between Android components as a Parcelable. The selection flag sits outside the
 * constructor, so the data-class equality and the parcel both leave it out.
 */
package com.go.tou.presentation.profile.mycars.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel

@JsonClass(generateAdapter = true)
data class AdditionalConnector(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String
) : Parcelable {

    /**
     * Not written to the parcel, so an unparceled copy always starts unselected.
     */
    @IgnoredOnParcel
    var isSelected = false

    /**
     * Unlike equals, which covers only id and name, this also compares isSelected.
     */
    fun isTheSameContent(other: AdditionalConnector): Boolean =
        id == other.id && name == other.name && isSelected == other.isSelected

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<AdditionalConnector> {
        /**
         * Reads the long and then the string, the same order writeToParcel writes them; a null
         * name fails the !! check.
         */
        override fun createFromParcel(parcel: Parcel): AdditionalConnector {
            return AdditionalConnector(
                id = parcel.readLong(),
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdditionalConnector?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalConnector> = ParcelCreator()
    }
}
