/*
 * Request body pairing one origin point with a list of destination points, each serialized as a
 * latitude/longitude object.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistanceRequestBody(
    @Json(name = "origin") val origin: DistanceLatLng,
    @Json(name = "destinations") val destinations: List<DistanceLatLng>
)
