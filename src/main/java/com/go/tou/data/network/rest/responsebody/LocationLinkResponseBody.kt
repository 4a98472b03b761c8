/*
 * Holds the required, non-null shareLocationLink string parsed from a location-link response.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationLinkResponseBody(
    @Json(name = "shareLocationLink")
    val shareLocationLink: String
)
