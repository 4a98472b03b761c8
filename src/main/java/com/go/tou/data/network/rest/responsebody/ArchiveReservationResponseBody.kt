/*
 * Holds one archived reservation as Moshi parses it from a REST response and derives display
 * values from it. getFullPriceString builds the price text from price, currencyString and
 * paymentType, with getCurrencyStringValue supplying the currency part. isDifferentTimeZone
 * compares the reservation's zone offset with the device's, and isItemIsSame compares content for
 * list diffing.
 */
package com.go.tou.data.network.rest.responsebody

import android.content.Context
import app.charger.map.QuantityFormatter
import app.resources.StringResourceIds
import com.go.tou.domain.entities.ApiTimeZone
import com.go.tou.domain.entities.payment.PaymentType
import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * The generated adapter fails parsing when a non-null field such as id, locationId or startReserve
 * is absent or null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class ArchiveReservationResponseBody(
    @Json(name = "id") var id: Long,
    @Json(name = "orderNumberId") var orderNumberId: String?,
    @Json(name = "chargerId") var chargerId: Long?,
    @Json(name = "locationId") var locationId: Long,
    @Json(name = "reserveStatus") var reserveStatus: ReservationStatus,
    @Json(name = "title") var title: String,
    @Json(name = "price") val price: Float?,
    @Json(name = "usedKWh") var usedKWh: Double?,
    @Json(name = "isVip") var isVip: Boolean?,
    @Json(name = "startReserve") var startReserve: LocalDateTime,
    @Json(name = "endReserve") var endReserve: LocalDateTime,
    @Json(name = "timeZone") val timeZone: ApiTimeZone?,
    @Json(name = "connectors") var connectors: List<ArchiveReservationConnectorResponseBody>,
    @Json(name = "currencyString") var currencyString: String?,
    @Json(name = "paymentType") var paymentType: PaymentType?,
    @Json(name = "possibleAdditionalPayment") var possibleAdditionalPayment: Boolean?,
) {
    /**
     * Only called when currencyString is non-null. For any type other than CARD, the formatted
     * cost follows a hyphen, e.g. "USD-" plus the formatted 12.5.
     */
    private fun getCurrencyStringValue(context: Context, estimateCost: Float): String =
        when (paymentType) {
            PaymentType.CARD -> "$currencyString"
            else -> "$currencyString-${QuantityFormatter.formatQuantity(context, estimateCost)}"
        }

    /**
     * A null price, or one at or below zero, yields the noPrice text. The return inside let exits
     * the whole function. With price 5.0, currency "EUR" and CARD, the result is "5.0 EUR".
     */
    fun getFullPriceString(context: Context): String = price?.let { priceVal ->
        if (priceVal <= 0.0f) return context.getString(StringResourceIds.noPrice)
        currencyString?.let {
            // This local shadows the property, and priceVal is also passed as the cost, so a
            // non-card result shows the amount twice.
            val currencyString = getCurrencyStringValue(context, priceVal)
            "$priceVal $currencyString"
        } ?: "$priceVal"
    } ?: context.getString(StringResourceIds.noPrice)

    // Compares the offset of the reservation's zone with the offset of the device's default zone.
    fun isDifferentTimeZone(): Boolean = timeZone?.let {
        // Both offsets are read at the same instant so that daylight-saving shifts are compared
        // consistently.
        val now = Instant.now()
        // A null zoneId leaves this null, which never equals systemOffset, so the result is true.
        val zone1Offset: ZoneOffset? = it.zoneId?.getRules()?.getOffset(now)
        val systemOffset =
            ZoneId.systemDefault().getRules().getOffset(now)
        zone1Offset != systemOffset
    } ?: false

    /**
     * Every field except id, paymentType and possibleAdditionalPayment is compared.
     */
    fun isItemIsSame(other: ArchiveReservationResponseBody) :Boolean {
        return  orderNumberId == other.orderNumberId
                && chargerId == other.chargerId
                && locationId == other.locationId
                && reserveStatus == other.reserveStatus
                && title == other.title
                &&price == other.price
                && usedKWh == other.usedKWh
                && isVip == other.isVip
                && startReserve == other.startReserve
                && endReserve == other.endReserve
                && timeZone == other.timeZone
                && connectors == other.connectors
                && currencyString == other.currencyString
    }
}
