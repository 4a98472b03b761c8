/*
 * Moshi-serialized value record: usedWatt, spent and canActivatePlugAndCharge must be present and
 * non-null, while the three text fields and batteryCharge may be null or absent.
 */
package com.go.tou.domain.entities.steve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SteveMeterValue(
    @Json(name = "usedWatt") val usedWatt: Double,
    @Json(name = "spent") val spent: Double,
    @Json(name = "downTime") val downTime: String?,
    @Json(name = "downtimeStart") val downtimeStart: String?,
    @Json(name = "speed") val speed: String?,
    @Json(name = "batteryCharge") val batteryCharge: Float?,
    @Json(name = "canActivatePlugAndCharge") val canActivatePlugAndCharge: Boolean
)
