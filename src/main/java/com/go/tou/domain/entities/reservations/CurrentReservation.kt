/*
 * Models one charging reservation as the server sends it, with helpers that turn its raw fields
 * into values for display. Moshi builds instances from JSON. The methods then derive the cost
 * text, the start, end and pay-by times in the location's zone, whether check-in or payment
 * applies, and a platform Location from the stored coordinates. Every time helper passes the
 * optional zone's zoneId to the same extension functions, so all of them render times in one
 * consistent zone.
 */
package com.go.tou.domain.entities.reservations

import android.content.Context
import android.location.Location
import com.go.tou.domain.entities.ApiTimeZone
import com.go.tou.domain.entities.fasttrack.PaymentUrlModel
import com.go.tou.domain.entities.payment.PaymentType
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ext.toLocalDateTime2
import ext.toZonedDateTime
import app.charger.map.QuantityFormatter
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Moshi codegen requires every non-null parameter without a default, such as checkins and
 * plugAndCharge, to be present and non-null in the JSON, or parsing throws.
 */
@JsonClass(generateAdapter = true)
data class CurrentReservation(
    @Json(name = "id")
    var id: Long,

    @Json(name = "locationId")
    var locationId: Long,

    @Json(name = "reservationStart")
    var reservationStart: Long,

    @Json(name = "reservationEnd")
    var reservationEnd: Long,

    @Json(name = "reservationStatus")
    var reservationStatus: ReservationStatus,

    @Json(name = "estimateCost")
    val estimateCost: Float?,

    @Json(name = "locationName")
    var locationName: String?,

    @Json(name = "locationAddress")
    var locationAddress: String?,

    @Json(name = "locationLatitude")
    var locationLatitude: Double,

    @Json(name = "locationLongitude")
    var locationLongitude: Double,

    @Json(name = "chargerId")
    var chargerId: Long,

    @Json(name = "chargerImageUrl")
    var chargerImageUrl: String?,

    @Json(name = "bookingComLink")
    var bookingComLink: String?,

    @Json(name = "orderNumber")
    var orderNumber: Int?,

    @Json(name = "orderNumberId")
    val orderNumberId: String?,

    @Json(name = "chargerOperatorName")
    var chargerOperatorName: String?,

    @Json(name = "downtimeCostPerMin")
    var downtimeCostPerMin: Int?,

    @Json(name = "reservationType")
    var reservationType: ReservationType?,

    @Json(name = "isDiamondClub")
    var isDiamondClub: Boolean?,

    @Json(name = "isSteve")
    var isSteve: Boolean?,

    @Json(name = "vip")
    val vip: Boolean?,

    @Json(name = "powerId")
    var powerId: Long?,

    @Json(name = "powerDesc")
    var powerDesc: Float?,

    @Json(name = "powerValueRange")
    var powerValueRange: String?,

    @Json(name = "connectors")
    var connectors: List<Int>?,

    @Json(name = "timeZone")
    val timeZone: ApiTimeZone?,

    @Json(name = "checkins")
    val checkins: List<CheckInResponse>,

    @Json(name = "chargeDetailsDTO")
    val chargeDetailsDTO: ChargeDetailsDTO?,

    @Json(name = "batteryCapacity")
    val batteryCapacity: Float?,

    @Json(name = "locationImageUrl")
    val locationImageUrl: String?,

    @Json(name = "paymentType")
    val paymentType: PaymentType?,

    @Json(name = "endPayTime")
    val endPayTime: Long?,

    @Json(name = "paymentUrl")
    val paymentUrl: PaymentUrlModel?,

    @Json(name = "currencyString")
    val currencyString: String?,

    @Json(name = "plugAndCharge")
    val plugAndCharge: Boolean,

    @Json(name = "possibleAdditionalPayment")
    val possibleAdditionalPayment: Boolean?
) {
    // Returns an empty string when estimateCost, currencyString or paymentType is null.
    // Smart-casting estimateCost works only because it is a val.
    fun getUnitsStr(context: Context): String =
        if (estimateCost == null) ""
        else if (currencyString == null) ""
        else paymentType?.run {
            when (this) {
                // Card payments show only the currency. For example, with currency "EUR" and
                // estimateCost 12.5, CARD yields "EUR", while any other type yields "EUR-"
                // followed by the formatted quantity.
                PaymentType.CARD -> "$currencyString"
                else -> "$currencyString-${QuantityFormatter.formatQuantity(context, estimateCost)}"
            }
        } ?: ""

    enum class ReservationType {
        FREE_CHARGING, PAID, NEED_CONFIRM, CUSTOMERS_GROUP, NEED_CONFIRM_PAID, SLAVE_RESERVATION, PAID_WHILE_NOT_CONFIRM;
    }

    // Compares the reservation zone's offset with the device zone's offset at the same instant
    fun isDifferentTimeZone(): Boolean {
        // Without a reservation zone, control falls through to return false.
        timeZone?.run {
            // Reading both offsets at the same instant keeps daylight-saving rules aligned, so two
            // zones with equal offsets now count as the same.
            val now = Instant.now()
            // If zoneId is null, this offset is null and never equals the device offset, so the
            // method reports a difference.
            val offSetZone = timeZone.zoneId?.getRules()?.getOffset(now)
            val offSet = ZoneId.systemDefault().getRules().getOffset(now)
            return offSetZone != offSet
        }
        return false
    }

    fun getLocalDataTimeStart(): LocalDateTime =
        reservationStart.toLocalDateTime2(timeZone?.zoneId)

    fun getLocalDataTimeEnd(): LocalDateTime =
        reservationEnd.toLocalDateTime2(timeZone?.zoneId)

    fun getZonedDataTimeStart(): ZonedDateTime =
        reservationStart.toZonedDateTime(timeZone?.zoneId)

    fun getZonedDataTimeEnd(): ZonedDateTime =
        reservationEnd.toZonedDateTime(timeZone?.zoneId)

    val isCheckInIsDone: Boolean
        get() {
            // Any single check-in entry counts, whatever its content.
            return checkins.isNotEmpty()
        }

    val isPaid: Boolean
        get() {
            // A present cost of zero still counts as paid.
            return estimateCost != null
        }

    fun getEndPayTimeLocalDataTime(): LocalDateTime? =
        endPayTime?.run {
            // The pay deadline is converted with the same zone as the reservation times, so they
            // compare directly.
            endPayTime.toLocalDateTime2(timeZone?.zoneId)
        }

    // Builds a new Location on each call, so changes to the returned object never touch this
    // reservation.
    fun getLocation(): Location = Location("").apply {
        latitude = locationLatitude
        longitude = locationLongitude
    }
}
