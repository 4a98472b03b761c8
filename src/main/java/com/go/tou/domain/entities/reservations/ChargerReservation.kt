/*
 * Models one charger reservation as epoch-millisecond start and end times, plus a status and the
 * customer's car details, mapped to JSON by Moshi. Computed views turn those millis into local
 * date-times using the optional timeZone. The conversions written here fall back to the system
 * default zone when no zone is set. Setters and rounding write millis back, so local times read
 * and written only agree while the same timeZone is in place.
 */
package com.go.tou.domain.entities.reservations

import com.go.tou.domain.entities.ApiTimeZone
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ext.toLocalDateTime2
import app.charger.map.TimeFormats
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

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
     * Declared outside the constructor, so it takes no part in the data class's equals, hashCode,
     * copy or componentN functions.
     */
    var timeZone: ApiTimeZone? = null

    // Epoch millis of the given local date-time, in the reservation's zone or else the default zone
    private fun longFromLocalDataTime(ldt: LocalDateTime): Long {
        return ldt.atZone(timeZone?.zoneId ?: ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /**
     * Joins brand and model with one space and treats null as empty; for example, a brand alone
     * gives "Brand " and two nulls give " ".
     */
    val carBrandAndModel: String get() {
        val brand: String = this.customerCarBrand ?: ""
        val model: String = this.customerCarModel ?: ""
        return "$brand $model"
    }

    /**
     * Counts whole minutes between the start and end local date-times, truncated toward zero; for
     * example, a 90-second span gives 1, and an end before the start gives a negative value.
     */
    val duration: Long get() {
        val localDateTimeStart: LocalDateTime = startLocalDataTime
        val localDateTimeEnd: LocalDateTime = endLocalDataTime
        return Duration.between(localDateTimeStart, localDateTimeEnd).toMinutes()
    }

    val endLocalDataTime: LocalDateTime get() {
        return timeEnd.toLocalDateTime2(timeZone?.zoneId)
    }

    val startLocalDataTime: LocalDateTime get() {
        return timeStart.toLocalDateTime2(timeZone?.zoneId)
    }


    /**
     * True once the end, as a local time, is strictly before the current local time in the zone
     * chosen below.
     */
    fun isInPast(): Boolean {
        val endLocalDataTime: LocalDateTime = this.endLocalDataTime
        // Without a timeZone or its zoneId, the zone comes from ZoneId.systemDefault().
        val zoneId = timeZone?.zoneId ?: ZoneId.systemDefault()
        val now: LocalDateTime = LocalDateTime.now(zoneId)
        return endLocalDataTime.isBefore(now)
    }

    fun isInProgress(): Boolean {
        return reservationStatus === ReservationStatus.STATUS_CHARGING
    }

    /**
     * Sets the start's seconds and nanoseconds to zero, so 10:15:42.5 becomes 10:15:00. It then
     * stores the result as epoch millis through TimeFormats, using the same zone fallback as
     * isInPast. timeEnd is not touched.
     */
    fun roundStartEndTimeValue() {
        val rounded = startLocalDataTime
                .withSecond(0)
                .withNano(0)
        val zoneId = timeZone?.zoneId ?: ZoneId.systemDefault()
        timeStart = TimeFormats.toEpochMillis(rounded, zoneId)
    }

    fun setZonedLocalTimeEnd(localDateTimeEnd: LocalDateTime) {
        // Converts through longFromLocalDataTime, using timeZone as the getters do.
        timeEnd = longFromLocalDataTime(localDateTimeEnd)
    }

    fun setZonedLocalTimeStart(localDateTimeStart: LocalDateTime) {
        timeStart = longFromLocalDataTime(localDateTimeStart)
    }
}
