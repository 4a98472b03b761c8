/*
 * Lists the pin kinds, each holding a type string equal to its constant name, and makes them
 * Parcelable by writing the constant name to the parcel and reading it back through valueOf.
 */
package com.go.tou.domain.entities.pin

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PinType(val type: String) : Parcelable {
    SMART("SMART"),
    HUBJECT("HUBJECT"),
    DUMMY("DUMMY"),
    TESLA_DESTINATION("TESLA_DESTINATION"),
    TESLA_SUPERCHARGER("TESLA_SUPERCHARGER");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<PinType> {
        override fun createFromParcel(parcel: Parcel): PinType {
            // Throws if the string read is null or names no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PinType?> {
            return arrayOfNulls(size)
        }
    }
}
