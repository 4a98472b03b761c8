/*
 * Moshi maps reservation JSON into this entity, and the derived properties recompute their values
 * from the stored fields on every access. Epoch start, end and pay-deadline values become local or
 * zoned times in the reservation's own time zone. Check-in and payment flags and an Android
 * Location come from the raw fields. isItemIsSame compares content field by field, and
 * getFullPriceString builds a price label that falls back to a "free" string resource.
 */
package com.go.tou.domain.entities.reservations

import android.content.Context
import android.location.Location
import app.charger.map.QuantityFormatter
import app.resources.StringResourceIds
import com.go.tou.domain.entities.ApiTimeZone
import com.go.tou.domain.entities.fasttrack.PaymentUrlModel
import com.go.tou.domain.entities.payment.PaymentType
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ext.toLocalDateTime2
import ext.toZonedDateTime
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * The generated adapter fails when JSON lacks a non-nullable field such as checkins or
 * plugAndCharge, or holds null for one.
 */
@JsonClass(generateAdapter = true)
data class Reservation(
    @Json(name = "id") var id: Long,
    @Json(name = "locationId") var locationId: Long,
    @Json(name = "reservationStart") var reservationStart: Long,
    @Json(name = "reservationEnd") var reservationEnd: Long,
    @Json(name = "reservationStatus") var reservationStatus: ReservationStatus,
    @Json(name = "estimateCost") val estimateCost: Float?,
    @Json(name = "locationName") var locationName: String?,
    @Json(name = "locationAddress") var locationAddress: String?,
    @Json(name = "locationLatitude") var locationLatitude: Double,
    @Json(name = "locationLongitude") var locationLongitude: Double,
    @Json(name = "chargerId") var chargerId: Long,
    @Json(name = "chargerImageUrl") var chargerImageUrl: String?,
    @Json(name = "bookingComLink") var bookingComLink: String?,
    @Json(name = "orderNumber") var orderNumber: Int?,
    @Json(name = "orderNumberId") val orderNumberId: String?,
    @Json(name = "chargerOperatorName") var chargerOperatorName: String?,
    @Json(name = "downtimeCostPerMin") var downtimeCostPerMin: Int?,
    @Json(name = "reservationType") var reservationType: ReservationType?,
    @Json(name = "isDiamondClub") var isDiamondClub: Boolean?,
    @Json(name = "isSteve") var isSteve: Boolean?,
    @Json(name = "vip") val vip: Boolean?,
    @Json(name = "powerId") var powerId: Long?,
    @Json(name = "powerDesc") var powerDesc: Float?,
    @Json(name = "powerValueRange") var powerValueRange: String?,
    @Json(name = "connectors") var connectors: List<Int>?,
    @Json(name = "timeZone") val timeZone: ApiTimeZone?,
    @Json(name = "checkins") val checkins: List<CheckInResponse>,
    @Json(name = "chargeDetailsDTO") val chargeDetailsDTO: ChargeDetailsDTO?,
    @Json(name = "batteryCapacity") val batteryCapacity: Float?,
    @Json(name = "locationImageUrl") val locationImageUrl: String?,
    @Json(name = "paymentUrl") val paymentUrl: PaymentUrlModel?,
    @Json(name = "endPayTime") val endPayTime: Long?,
    @Json(name = "paymentType") val paymentType: PaymentType?,
    @Json(name = "currencyString") val currencyString: String?,
    @Json(name = "downtimeMinMaxTariff") val downtimeMinMaxTariff: DowntimeMinMaxTariff?,
    @Json(name = "plugAndCharge") val plugAndCharge: Boolean,
) {
    // Recomputed from the epoch value on every access; a missing time zone passes a null zone id
    // to toLocalDateTime2.
    val localDataTimeStart: LocalDateTime
        get() = reservationStart.toLocalDateTime2(timeZone?.zoneId)

    val localDataTimeEnd: LocalDateTime
        get() = reservationEnd.toLocalDateTime2(timeZone?.zoneId)

    val zonedDataTimeStart: ZonedDateTime
        get() = reservationStart.toZonedDateTime(timeZone?.zoneId)

    val zonedDataTimeEnd: ZonedDateTime
        get() = reservationEnd.toZonedDateTime(timeZone?.zoneId)

    // Null whenever endPayTime is absent; otherwise converted with the same zone rule as the start
    // and end times.
    val zonedDataTimeEndPayTime: ZonedDateTime?
        get() = endPayTime?.let { it.toZonedDateTime(timeZone?.zoneId) }

    // True as soon as the server returns at least one check-in entry; an empty list means no
    // check-in yet.
    val isCheckInIsDone: Boolean
        get() = checkins.isNotEmpty()

    // Only a present, strictly positive estimate counts: 12.5f gives true, while 0f or a null cost
    // gives false.
    val isPaid: Boolean
        get() = estimateCost?.let { it > 0f } ?: false

    // Identity comparison is equivalent to equality here because enum constants are singletons.
    val isWaitingForPayment: Boolean
        get() = reservationStatus === ReservationStatus.STATUS_WAITING_FOR_PAYMENT

    // A new Location object is built on every access, and it carries only the latitude and
    // longitude.
    val location: Location
        get() = Location("").apply {
            latitude = locationLatitude
            longitude = locationLongitude
        }

    val isDifferentTimeZone: Boolean
        get() {
            // Without a time zone the reservation is treated as local; a zone without an id counts as different
            val zoneId = (timeZone ?: return false).zoneId
            val now = Instant.now()
            // Offsets are compared at one shared instant instead of comparing zone ids. Two zones
            // that are both at +02:00 right now therefore count as the same. The result can change
            // across a daylight-saving switch in only one of the zones.
            val currentOffset = zoneId?.getRules()?.getOffset(now)
            return currentOffset != ZoneId.systemDefault().getRules().getOffset(now)
        }

    // Moshi decodes these constants by their names as written in the JSON.
    enum class ReservationType {
        FREE_CHARGING,
        PAID,
        NEED_CONFIRM,
        CUSTOMERS_GROUP,
        NEED_CONFIRM_PAID,
        SLAVE_RESERVATION,
        PAID_WHILE_NOT_CONFIRM;
    }

    // Every field takes part except id and the fields declared after batteryCapacity
    // (locationImageUrl, paymentUrl, endPayTime, paymentType, currencyString,
    // downtimeMinMaxTariff, plugAndCharge). A change in only those fields still reports the items
    // as the same. Lists are compared element by element.
    fun isItemIsSame(newItem: Reservation): Boolean {
        return locationId == newItem.locationId &&
                reservationStart == newItem.reservationStart &&
                reservationEnd == newItem.reservationEnd &&
                reservationStatus == newItem.reservationStatus &&
                estimateCost == newItem.estimateCost &&
                locationName == newItem.locationName &&
                locationAddress == newItem.locationAddress &&
                locationLatitude == newItem.locationLatitude &&
                locationLongitude == newItem.locationLongitude &&
                chargerId == newItem.chargerId &&
                chargerImageUrl == newItem.chargerImageUrl &&
                bookingComLink == newItem.bookingComLink &&
                orderNumber == newItem.orderNumber &&
                orderNumberId == newItem.orderNumberId &&
                chargerOperatorName == newItem.chargerOperatorName &&
                downtimeCostPerMin == newItem.downtimeCostPerMin &&
                reservationType == newItem.reservationType &&
                isDiamondClub == newItem.isDiamondClub &&
                isSteve == newItem.isSteve &&
                vip == newItem.vip &&
                powerId == newItem.powerId &&
                powerDesc == newItem.powerDesc &&
                powerValueRange == newItem.powerValueRange &&
                connectors == newItem.connectors &&
                timeZone == newItem.timeZone &&
                checkins == newItem.checkins &&
                chargeDetailsDTO == newItem.chargeDetailsDTO &&
                batteryCapacity == newItem.batteryCapacity
    }

    // A card payment yields just the currency text. Other payment types append a hyphen and the
    // formatted cost, giving currency, "-", then the formatted 12.5 for a cost of 12.5.
    // getFullPriceString returns earlier when currencyString is null.
    private fun getCurrencyStringValue(context: Context, estimateCost: Float): String = if (paymentType == PaymentType.CARD) {
        "$currencyString"
    } else "$currencyString-${QuantityFormatter.formatQuantity(context, estimateCost)}"

    // Worked cases: a cost of 12.5 with currency "EUR" and a CARD payment gives "12.5 EUR".
    // Another payment type gives "12.5 EUR-" followed by the formatted 12.5. A null currency gives
    // "12.5". A null cost falls through to the free string.
    fun getFullPriceString(context: Context): String = estimateCost?.run {
        if (this > 0) {
            // This non-local return leaves getFullPriceString itself with the bare number and
            // skips the currency formatting.
            currencyString ?: return estimateCost.toString()
            val currencyStringValue = getCurrencyStringValue(context, this)
            "$estimateCost $currencyStringValue"
        } else {
            // A zero or negative cost is shown as free, the same as a missing cost.
            context.getString(StringResourceIds.free)
        }
    } ?: context.getString(StringResourceIds.free)

}
