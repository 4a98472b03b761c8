/*
 * Holds a partner's name, link and image link. Moshi parses it from JSON, and it passes between
 * Android components as a Parcelable whose write order in writeToParcel must match the read order
 * in Creator.
 */
package com.go.tou.presentation.shop.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Partner(
    @Json(name = "name") val name: String,
    @Json(name = "url") val url: String?,
    @Json(name = "imgUrl") val imgUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(imgUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Partner> = Creator()
    }

    class Creator : Parcelable.Creator<Partner> {
        override fun createFromParcel(parcel: Parcel): Partner {
            // name was written as non-null, so this assertion only fails on a parcel not produced
            // by writeToParcel.
            return Partner(parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }
}
