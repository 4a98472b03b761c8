package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DataClass: GoogleDirectionsResponseDTO
 *
 * Description:
 * Represents the model for a Google Directions API response.
 * This data transfer object (DTO) holds routes information returned from the API response.
 * The routes data includes polyline details and leg information for the directions between two points.
 *
 * @property routes The list of routes available between two points.
 * Each route contains information such as polylines, legs, and steps.
 *
 * @constructor Creates an instance of GoogleDirectionsResponseDTO with the given list of routes.
 */
@JsonClass(generateAdapter = true)
data class GoogleDirectionsResponseDTO(
    @Json(name = "routes") val routes: List<GoogleDirectionsRoutesDTO?>?
) {
}
