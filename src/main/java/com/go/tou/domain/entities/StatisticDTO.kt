/*
 * Holds three integer counts, each of which is required when parsed from JSON.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticDTO(
    @Json(name = "countries") val countries: Int,
    @Json(name = "chargers") val chargers: Int,
    @Json(name = "users") val users: Int
)
