/*
 * A point given as latitude and longitude doubles, used for the origin and destinations of a
 * distance request.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistanceLatLng(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double
)
