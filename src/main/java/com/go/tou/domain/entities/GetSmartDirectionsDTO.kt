/*
 * Holds a source place, a destination place, a current distance and a maximum distance, each
 * mapped to a snake_case JSON key for its generated Moshi adapter.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSmartDirectionsDTO(
        @Json(name = "source_place")
        val sourcePlace: String,
        @Json(name = "destination_place")
        val destinationPlace: String,
        @Json(name = "current_distance")
        val currentDistance: Double,
        @Json(name = "max_distance")
        val maxDistance: Double
)
