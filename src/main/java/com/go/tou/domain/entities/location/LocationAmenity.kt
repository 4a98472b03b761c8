/*
 * Holds an amenity's id, name and image URL from JSON and makes it Parcelable, writing the int,
 * name and image URL and reading them back in that order through its creator.
 */
package com.go.tou.domain.entities.location

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class LocationAmenity(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name ="imageUrl") val imageUrl: String
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeInt(id)
            writeString(name)
            writeString(imageUrl)
        }
    }

    class LocationAmenityCreator: Parcelable.Creator<LocationAmenity>{
        override fun createFromParcel(parcel: Parcel): LocationAmenity {
            // Each readString result is asserted non-null, so a parcel holding a null string
            // throws instead of producing an amenity.
            return LocationAmenity(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                imageUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LocationAmenity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationAmenity> = LocationAmenityCreator()
    }

}
