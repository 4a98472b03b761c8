/*
 * Holds one reservation's billing report as decoded from JSON by Moshi, with each property bound
 * to its JSON key by @Json. The key powerAndBatteryChargeMetricsDTO decodes into
 * BillingReportChargingSpeed, the type the adapter above reads. A nullable property may be null or
 * absent, while the rest are required. One helper builds a currency label from currencyString,
 * paymentInfo and a cost passed in by the caller.
 */
package com.go.tou.data.network.rest.responsebody

import android.content.Context
import com.go.tou.domain.entities.payment.PaymentDTO
import com.go.tou.domain.entities.payment.PaymentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime
import app.charger.map.QuantityFormatter

/**
 * generateAdapter = true makes Moshi generate this type's adapter at build time rather than
 * reading it by reflection.
 */
@JsonClass(generateAdapter = true)
data class BillingReportResponseBody(
    @Json(name = "locationName") val locationName: String,
    @Json(name = "locationId") val locationId: Long,
    @Json(name = "chargerId") val chargerId: Long,
    @Json(name = "connectorNumber") val connectorNumber: String,
    @Json(name = "connectorTypeId") val connectorTypeId: Long,
    @Json(name = "connectorTypeName") val connectorTypeName: String,
    @Json(name = "reservationStart") val reservationStart: LocalDateTime,
    @Json(name = "reservationEnd") val reservationEnd: LocalDateTime,
    @Json(name = "reservationStartOriginal") val reservationStartOriginal: LocalDateTime?,
    @Json(name = "reservationEndOriginal") val reservationEndOriginal: LocalDateTime?,
    @Json(name = "powerAndBatteryChargeMetricsDTO") val chargingSpeed: BillingReportChargingSpeed?,
    @Json(name = "totalPaid") val totalPaid: Double,
    @Json(name = "paymentActive") val paymentActive: Double,
    @Json(name = "paymentDowntime") val paymentDowntime: Double,
    @Json(name = "duration") val duration: Long,
    @Json(name = "consumed") val consumed: Float,
    @Json(name = "batteryDelta") val batteryDelta: Double,
    @Json(name = "effectiveChargingTime") val effectiveChargingTime: Long,
    @Json(name = "downtimeTime") val downtimeTime: Long,
    @Json(name = "canLeaveFeedback") val canLeaveFeedback: Boolean,
    @Json(name = "debt") val debt: Float?,
    @Json(name = "currencyString") val currencyString: String?,
    @Json(name = "paymentInfo") val paymentInfo: PaymentDTO?,
    @Json(name = "possibleAdditionalPayment") val possibleAdditionalPayment: Boolean?,
) {
    // For a CARD payment the result is currencyString alone. For any other payment type, or when
    // paymentInfo or its paymentType is null, it is currencyString, a hyphen, then estimateCost as
    // formatted by QuantityFormatter. A null currencyString becomes the text "null" in either
    // form.
    fun getCurrencyStringValue(context: Context, estimateCost: Float): String {
        return paymentInfo?.paymentType?.let {
            when (it) {
                PaymentType.CARD -> currencyString.toString()
                else -> "${currencyString}-${
                    QuantityFormatter.formatQuantity(context, estimateCost)
                }"
            }
        } ?: "${currencyString}-${QuantityFormatter.formatQuantity(context, estimateCost)}"
    }
}
