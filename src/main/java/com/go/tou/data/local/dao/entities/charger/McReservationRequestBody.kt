/*
 * Carries a reservation request for one location id, start and end values and a list of charger
 * ids, all required.
 */
package com.go.tou.data.local.dao.entities.charger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class McReservationRequestBody (
    @Json(name = "locationId") val locationId: Long,
    @Json(name = "startReserve") val startReserve: Long,
    @Json(name = "endReserve") val endReserve: Long,
    @Json(name = "chargers") val chargers: List<Long>
)
