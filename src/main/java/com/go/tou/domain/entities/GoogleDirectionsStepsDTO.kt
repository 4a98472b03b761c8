package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DataClass: GoogleDirectionsStepsDTO
 *
 * Description:
 * Represents the data transfer object (DTO) for a single step in a route found in the Google Directions API response.
 * This data class holds the polyline information for that specific step.
 *
 * @property polyline A GoogleDirectionsPolylineDTO object representing the polyline for this route step.
 *
 * @constructor Creates an instance of GoogleDirectionsStepsDTO with the given polyline.
 */
@JsonClass(generateAdapter = true)
data class GoogleDirectionsStepsDTO(
    @Json(name = "polyline") val polyline: GoogleDirectionsPolylineDTO?
) {
}
