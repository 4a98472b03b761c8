/*
 * Moshi-mapped user level record with snake_case JSON keys, in which username must be present and
 * non-null and the level, rating, check-in, CO2 and position fields are nullable.
 */
package com.go.tou.domain.entities.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLevelDTO(
    @Json(name = "username") val username: String,
    @Json(name = "level") val level: Float?,
    @Json(name = "level_name") val levelName: String?,
    @Json(name = "partner_rating") val partnerRating: Float?,
    @Json(name = "check_ins") val checkIns: Long?,
    @Json(name = "decreased_co2") val decreasedCo2: Float?,
    @Json(name = "position") val position: Long?
)
