/*
 * Holds a time window as seconds since midnight, parcels it as two ints, and renders it as a
 * localized range or an all-day label.
 */
package com.go.tou.domain.entities.hubject

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.charger.map.PriceFormatter
import app.resources.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ext.secondsToLocalTime

@JsonClass(generateAdapter = true)
data class Period(
        @Json(name = "startTime")
        var startTime: Int,
        @Json(name = "endTime")
        var endTime: Int  ) : Parcelable {

    fun getString(context: Context): String {
        // The end is reduced modulo 86400, so 0 to 86400 gives 0 == 0 and shows the all-day
        // string; any window whose start equals its end, such as 3600 to 3600, does too.
        return if (startTime == (endTime%END_DAY_TIME_IN_SECONDS))
            context.getString(R.string.tou_twenty_four_x_seven)
        else {
            "( " +
            PriceFormatter.formatLocalDateTime(
                    startTime.secondsToLocalTime(), context) +
                " - " +
            PriceFormatter.formatLocalDateTime(
                    endTime.secondsToLocalTime(), context) +
                " )"
        }
    }


    //region Parcelable Object
    //----------------------------
    override fun describeContents(): Int = 0

    /**
     * Fields are written startTime then endTime, and createFromParcel reads them back in that same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startTime)
        parcel.writeInt(endTime)
    }

    companion object {
        private const val START_DAY_TIME_IN_SECONDS = 0
        private const val END_DAY_TIME_IN_SECONDS = 24 * 60 * 60 // 86400
        /**
         * This is a getter, so each access builds a new instance spanning 0 to 86400 seconds.
         */
        val wholeDay get() : Period {
            return Period(START_DAY_TIME_IN_SECONDS, END_DAY_TIME_IN_SECONDS)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Period> = object : Parcelable.Creator<Period> {
            override fun createFromParcel(parcel: Parcel): Period {
                return Period(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Period?> {
                return arrayOfNulls(size)
            }
        }
    }
    //----------------------------
    //endregion Parcelable Object
}
