package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DataClass: GoogleDirectionsPolylineDTO:
 *
 * Description:
 * Represents a data transfer object (DTO) for Google Directions Polyline.
 * This data class stores information about a polyline, which represents
 * a path in the directions API response.
 *
 * @property points A string representing the encoded points of the polyline
 * (used to represent the route in the directions API response).
 *
 * @constructor Creates a new instance of GoogleDirectionsPolylineDTO with the provided points.
 */
@JsonClass(generateAdapter = true)
data class GoogleDirectionsPolylineDTO(
    @Json(name = "points") val points: String?
) {
}
