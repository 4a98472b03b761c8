/*
 * Pairs an optional route response with an optional waypoint list. waypoints is a var, so it can
 * be replaced after parsing.
 */
package com.go.tou.domain.entities

import com.go.tou.domain.entities.locations.LocationWayPointDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartDirectionsResponseDTO(
        @Json(name = "googleRoute") val googleRoute: GoogleDirectionsResponseDTO?,
        @Json(name = "waypoints") var waypoints: List<LocationWayPointDTO>?
)
