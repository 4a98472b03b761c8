/*
 * Holds one charger status report; only chargeBoxId and timestamp are non-null, and every other
 * field may be null.
 */
package com.go.tou.domain.entities.steve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use the generated SteveChargersStatusJsonAdapter for this
 * class.
 */
@JsonClass(generateAdapter = true)
data class SteveChargersStatus(
        @Json(name = "chargeBoxId") val chargeBoxId: String,
        @Json(name = "connectorId") val connectorId: Int?,
        @Json(name = "timestamp") val timestamp: String,
        @Json(name = "status") val status: Status?,
        @Json(name = "errorCode") val errorCode: String?,
        @Json(name = "startMeterValue") val startMeterValue: Int?,
        @Json(name = "stopMeterValue") val stopMeterValue: String?,
        @Json(name = "stopReason") val stopReason: String?
)
