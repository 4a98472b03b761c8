/*
 * Holds a connector type's id, name and image URL, mapped from JSON with Moshi and passed between
 * Android components as a Parcelable whose creator reads the fields back in the order they were
 * written.
 */
package com.go.tou.domain.entities.location

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ConnectorType(
    @Json(name = "id") val id: Long,
    @Json(name="name") val name: String,
    @Json(name= "imageUrl") val imageUrl: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel: the long, then name, then imageUrl. Any mismatch
     * misreads every field after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeLong(id)
            writeString(name)
            writeString(imageUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectorType> = ConnectorTypeCreator()
    }
    class ConnectorTypeCreator: Parcelable.Creator<ConnectorType> {
        override fun createFromParcel(parcel: Parcel): ConnectorType {
            return ConnectorType(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                imageUrl =  parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ConnectorType?> {
            return arrayOfNulls(size)
        }

    }

}
