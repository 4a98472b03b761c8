/*
 * Lists the states a connector can report and makes them Parcelable by writing each constant's
 * name and restoring it with valueOf.
 */
package com.go.tou.domain.entities.location

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ConnectorStatus : Parcelable {

  AVAILABLE,
  OCCUPIED,
  ON_REPAIR,
  CLOSED,
  UNDEFINED;

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(name)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConnectorStatus> = ConnectorStatusCreator()
  }

  class ConnectorStatusCreator : Parcelable.Creator<ConnectorStatus> {
    override fun createFromParcel(parcel: Parcel): ConnectorStatus {
      // This throws if the string is null or no longer names a constant, so renaming a constant
      // breaks parcels written under the old name.
      return ConnectorStatus.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ConnectorStatus?> {
      return arrayOfNulls(size)
    }

  }

}
