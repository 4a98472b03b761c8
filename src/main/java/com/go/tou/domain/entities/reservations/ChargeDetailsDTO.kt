/*
 * Holds one charging session's figures as read from JSON: energy in kWh, optional units and
 * currency id, and duration in milliseconds.
 */
package com.go.tou.domain.entities.reservations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeDetailsDTO(
    @Json(name = "usedKWh")
    val usedKWh: Double,
    @Json(name = "usedUnits")
    val usedUnits: Double?,
    @Json(name = "currencyId")
    val currencyId: Long?,
    @Json(name = "durationInMillis")
    val durationInMillis: Long
)
