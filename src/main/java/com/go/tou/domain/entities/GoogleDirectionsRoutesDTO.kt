package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DataClass: GoogleDirectionsRoutesDTO
 *
 * Description:
 * Represents a single route in the Google Directions API response.
 * This data transfer object (DTO) holds information about a specific route between two points,
 * including its polyline and leg details.
 *
 * @property overviewPolyline A GoogleDirectionsPolylineDTO object representing the overall route polyline.
 * @property legs A list of GoogleDirectionsLegsDTO objects, each representing a leg of the journey.
 *
 * @constructor Creates an instance of GoogleDirectionsRoutesDTO with the given overview polyline and list of legs.
 */
@JsonClass(generateAdapter = true)
data class GoogleDirectionsRoutesDTO(
    @Json(name = "overview_polyline") val overviewPolyline: GoogleDirectionsPolylineDTO?,
    @Json(name = "legs") val legs: List<GoogleDirectionsLegsDTO?>?
) {
}
