/*
 * Holds three unit amounts (frozen, total and needed), read from and written to JSON under the
 * same names as its properties.
 */
package com.go.tou.domain.entities.reservations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationNotEnoughUnitsError(
    @Json(name = "freezeUnits")
    var freezeUnits: Double,
    @Json(name = "allUnits")
    var allUnits: Double,
    @Json(name = "neededUnits")
    var neededUnits: Double
)
