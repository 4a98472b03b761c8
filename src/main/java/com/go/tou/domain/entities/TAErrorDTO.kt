/*
 * Carries an error code and a message, both required, read from JSON and passed between Android
 * components as a Parcelable.
 */
package com.go.tou.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TAErrorDTO(
  @Json(name = "code")
  val code: Int,
  @Json(name = "message")
  val message: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(code)
    dest.writeString(message)
  }

  companion object CREATOR : Parcelable.Creator<TAErrorDTO> {
    override fun createFromParcel(parcel: Parcel): TAErrorDTO {
      // Reads the int and then the string in the order writeToParcel wrote them; changing the
      // order on only one side would misread the parcel.
      return TAErrorDTO(parcel.readInt(), parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<TAErrorDTO?> {
      return arrayOfNulls(size)
    }
  }
}
