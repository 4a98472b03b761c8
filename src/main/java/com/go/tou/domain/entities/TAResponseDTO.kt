/*
 * Wraps a status code and an optional list of locations from one JSON response.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TAResponseDTO(
    @Json(name = "status") val status: Int,
    @Json(name = "data") val data: List<TALocationDTO>?
)
