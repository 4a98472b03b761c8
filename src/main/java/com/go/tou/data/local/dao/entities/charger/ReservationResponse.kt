/*
 * Holds a reservation reply in which every field may be null, so an absent or null JSON field
 * never stops parsing.
 */
package com.go.tou.data.local.dao.entities.charger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationResponse (
    @Json(name = "chargeBoxId") val chargeBoxId: String?,
    @Json(name = "status") val status: Long?,
    @Json(name = "ocppIdTag") val ocppIdTag: String?,
    @Json(name = "connectorId") val connectorId: Long?,
    @Json(name = "accepted")val accepted: Boolean?
)
