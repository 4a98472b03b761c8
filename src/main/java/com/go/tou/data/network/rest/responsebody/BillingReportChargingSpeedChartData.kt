/*
 * One chart point: reservation duration with delivered power, plus optional battery charge and
 * offered power.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only batteryCharge and powerOffered may be absent or null; a missing time or power fails
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class BillingReportChargingSpeedChartData(
    @Json(name = "reservationDuration") val time: Long,
    @Json(name = "batteryCharge") val batteryCharge: Float?,
    @Json(name = "power") val power: Float,
    @Json(name = "powerOffered") val powerOffered: Float?
)
