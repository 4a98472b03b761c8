/*
 * Models one directions leg, where steps, distance and durations may each be null or absent;
 * durations is read from the JSON key "durations".
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleDirectionsLegsDTO(
    @Json(name = "steps")
    // times when steps array can be null
    val steps: List<GoogleDirectionsStepsDTO>?,
    @Json(name = "distance")
    val distance: GoogleDirectionsDistanceDurationDTO?,
    @Json(name = "durations")
    val durations: GoogleDirectionsDistanceDurationDTO?,
)
