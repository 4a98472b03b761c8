/*
 * Moshi-parsed charging-speed summary: peak and average power plus per-point chart data.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails when peakPower, averagePower or the chart list is missing or null,
 * since none has a default.
 */
@JsonClass(generateAdapter = true)
data class BillingReportChargingSpeed(
    @Json(name = "peakPower") val peakPower: Float,
    @Json(name = "averagePower") val averagePower: Float,
    @Json(name = "reservationReceivedMetricsDTOS") val chartData: List<BillingReportChargingSpeedChartData>,
)
