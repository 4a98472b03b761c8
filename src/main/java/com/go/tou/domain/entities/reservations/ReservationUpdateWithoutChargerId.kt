/*
 * Carries start and end values, a location and an optional reservation id, with no charger id;
 * unlike ReservationUpdate, its start, end and location keys use camelCase.
 */
package com.go.tou.domain.entities.reservations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationUpdateWithoutChargerId(
    @Json(name = "startReserve")
    var startReserve: Long,
    @Json(name = "endReserve")
    var endReserve: Long,
    @Json(name = "reservation_id")
    val reservationId: Long? = null,
    @Json(name = "locationId")
    val locationId: Long
)
