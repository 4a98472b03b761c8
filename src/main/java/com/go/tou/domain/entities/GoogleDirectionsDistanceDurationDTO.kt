/*
 * Pairs a text string with an integer value, and both JSON keys are required.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleDirectionsDistanceDurationDTO(
    @Json(name = "text")
    val text: String,
    @Json(name = "value")
    val value: Int
)
