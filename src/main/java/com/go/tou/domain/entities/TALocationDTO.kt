/*
 * Holds one location record decoded from JSON and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two must always be changed together. Nested address,
 * category and error objects are written inline through their own writeToParcel and read back
 * through their own CREATOR, so no class name is stored.
 */
package com.go.tou.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a JSON object missing any key still builds an instance with that
 * property left null.
 */
@JsonClass(generateAdapter = true)
data class TALocationDTO(
    @Json(name = "location_id") val locationId: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "distance") val distance: Float?,
    @Json(name = "address_obj") val addressObj: TAAddressDTO?,
    @Json(name = "latitude") var latitude: Double?,
    @Json(name = "longitude") var longitude: Double?,
    @Json(name = "rating") var rating: Float?,
    @Json(name = "web_url") var webUrl: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "rating_image_url") var ratingImageUrl: String?,
    @Json(name = "see_all_photos") var seeAllPhotos: String?,
    @Json(name = "category") var category: TACategoryDTO?,
    @Json(name = "num_reviews") var numReviews: String?,
    @Json(name = "error") val error: TAErrorDTO?
) : Parcelable {

    // Nullable values are preceded by a presence flag: 0 for null, 1 for a value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag because Parcel.writeString records null itself and
        // readString returns it.
        parcel.writeString(locationId)
        parcel.writeString(name)
        // Each property is first copied into a local so it can be smart-cast to non-null; for the
        // var properties such as latitude, checking the property directly would not compile.
        val distance = this.distance
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(distance)
        }
        val addressObj = this.addressObj
        if (addressObj == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects are written into the same parcel, so their bytes sit between this
            // record's flag and the next field.
            addressObj.writeToParcel(parcel, flags)
        }
        val latitude = this.latitude
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        val longitude = this.longitude
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        val rating = this.rating
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rating)
        }
        parcel.writeString(webUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(ratingImageUrl)
        parcel.writeString(seeAllPhotos)
        val category = this.category
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        parcel.writeString(numReviews)
        val error = this.error
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TALocationDTO> {
            override fun createFromParcel(parcel: Parcel): TALocationDTO {
                // Each readInt consumes the presence flag written for the matching nullable field;
                // for example, a null distance wrote 0, so readFloat is skipped and the next
                // readInt is the address flag.
                return TALocationDTO(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else TAAddressDTO.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TACategoryDTO.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() != 0) TAErrorDTO.CREATOR.createFromParcel(parcel) else null
                )
            }

            // Used when the framework needs a typed array; every slot starts as null.
            override fun newArray(size: Int): Array<TALocationDTO?> {
                return arrayOfNulls(size)
            }
        }
    }


}
