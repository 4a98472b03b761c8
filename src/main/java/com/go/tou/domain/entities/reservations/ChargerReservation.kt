package com.go.tou.domain.entities.reservations

import com.go.tou.domain.entities.ApiTimeZone
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ext.toLocalDateTime2
import app.charger.map.TimeFormats
import jv.c_2
import jv.f_2
import jv.p_2

@JsonClass(generateAdapter = true)
data class ChargerReservation(
        @Json(name = "id")
        var id: Long?,
        @Json(name = "chargerId")
        var chargerId: Long,
        @Json(name = "timeStart")
        var timeStart: Long,
        @Json(name = "timeEnd")
        var timeEnd: Long,
        @Json(name = "editableForUser")
        var editableForUser: Boolean,
        @Json(name = "status")
        var reservationStatus: ReservationStatus,
        @Json(name = "approximateAmount")
        var approximateAmount: Float?,
        @Json(name = "customerCarBrand")
        var customerCarBrand: String?,
        @Json(name = "customerCarModel")
        var customerCarModel: String?
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var timeZone: ApiTimeZone? = null

    // Epoch millis of the given local date-time, using the offset of the default zone
    private fun longFromLocalDataTime(ldt: f_2): Long {
        return ldt.A(p_2.t().f().b(ldt)).N()
    }

    fun getCarBrandAndModel(): String {
        // Missing parts become empty, so both null gives a single space and brand only gives
        // "Tesla ".
        val brand: String = this.customerCarBrand ?: ""
        val model: String = this.customerCarModel ?: ""
        return "$brand $model"
    }

    fun getDuration(): Long {
        val localDateTimeStart: f_2 = getStartLocalDataTime()
        val localDateTimeEnd: f_2 = getEndLocalDataTime()
        return c_2.f(localDateTimeStart, localDateTimeEnd).N()
    }

    fun getEndLocalDataTime(): f_2 {
        return timeEnd.toLocalDateTime2(timeZone?.zoneId)
    }

    fun getStartLocalDataTime(): f_2 {
        return timeStart.toLocalDateTime2(timeZone?.zoneId)
    }


    fun isInPast(): Boolean {
        val endLocalDataTime: f_2 = getEndLocalDataTime()
        // Without a timeZone or its zoneId, the zone comes from p_2.t().
        val zoneId = timeZone?.zoneId ?: p_2.t()
        val now: f_2 = f_2.a0(zoneId)
        return endLocalDataTime.w(now)
    }

    fun isInProgress(): Boolean {
        return reservationStatus === ReservationStatus.STATUS_CHARGING
    }

    /**
     * Only timeStart is rewritten; timeEnd keeps its value.
     */
    fun roundStartEndTimeValue() {
        val rounded = getStartLocalDataTime()
                .D0(0)
                .C0(0)
        val zoneId = timeZone?.zoneId ?: p_2.t()
        timeStart = TimeFormats.toEpochMillis(rounded, zoneId)
    }

    fun setZonedLocalTimeEnd(localDateTimeEnd: f_2) {
        // Converts through longFromLocalDataTime, not through timeZone as the getters do.
        timeEnd = longFromLocalDataTime(localDateTimeEnd)
    }

    fun setZonedLocalTimeStart(localDateTimeStart: f_2) {
        timeStart = longFromLocalDataTime(localDateTimeStart)
    }
}
