package com.go.tou.domain.entities.locations

import com.squareup.moshi.Json

/**
 * A charging location along a planned route (SmartDirectionsResponseDTO.waypoints): shown by
 * title and address, and passed on to the maps link by its coordinates.
 */
data class LocationWayPointDTO(
    @Json(name = "title") val title: String,
    @Json(name = "address") val address: String?,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double
)
