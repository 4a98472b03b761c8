/*
 * Holds a map zoom level and two LatLng corners, far_left and near_right, read from and written to
 * JSON.
 */
package com.go.tou.domain.entities.map

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapScreenCoordinates(
    @Json(name = "zoom") val zoom: Float,
    @Json(name = "far_left") val far_left: LatLng,
    @Json(name = "near_right") val near_right: LatLng
)
