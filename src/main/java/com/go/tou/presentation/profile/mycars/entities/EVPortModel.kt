/*
 * Describes one selectable port option read from JSON keys id, name and imageURL, and passed
 * between Android components as a Parcelable; the selection flag sits outside the constructor.
 */
package com.go.tou.presentation.profile.mycars.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EVPortModel(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String?,
    @Json(name = "imageURL") val imageURL: String?
) : Parcelable {

    /**
     * Not a constructor property, so data class equals, hashCode and copy leave it out.
     */
    var isSelected: Boolean = false

    /**
     * Unlike equals, this also compares isSelected: two models with id 5, equal name and imageURL,
     * but only one selected are equal under ==, yet this returns false.
     */
    fun isTheSameContent(model: EVPortModel): Boolean {
        return id == model.id && name == model.name && imageURL == model.imageURL && isSelected == model.isSelected
    }

    override fun describeContents() = 0

    /**
     * Fields are written in the order createFromParcel reads them, so changing one order without
     * the other shifts values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(name)
            writeString(imageURL)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EVPortModel> {
            override fun createFromParcel(source: Parcel) = EVPortModel(source.readLong(), source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<EVPortModel>(size)
        }
    }
}
