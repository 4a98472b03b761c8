/*
 * Models the reply to starting a fast-track charge, in which only status must be present and every
 * other field may be null or absent.
 */
package com.go.tou.domain.entities.fasttrack

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FastTrackStartResponses(
    @Json(name = "chargeBoxId") val chargeBoxId: String?,
    @Json(name = "status") val status: Int,
    @Json(name = "ocppIdTag") val ocppIdTag: String?,
    @Json(name = "connectorId")val connectorId: Long?,
    @Json(name = "paymentUrl") val paymentUrl: PaymentUrlModel?
)
