/*
 * Carries one localized category name, read from the JSON key localized_name, that can be passed
 * between Android components as a Parcelable.
 */
package com.go.tou.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TACategoryDTO(
  @Json(name = "localized_name")
  val localizedName: String,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(localizedName)
  }

  companion object CREATOR : Parcelable.Creator<TACategoryDTO> {
    override fun createFromParcel(parcel: Parcel): TACategoryDTO {
      // Reads the one string written by writeToParcel; the !! turns a null read into an exception.
      return TACategoryDTO(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<TACategoryDTO?> {
      return arrayOfNulls(size)
    }
  }
}
