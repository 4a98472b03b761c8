package com.go.tou.data.location

import com.squareup.moshi.Json

/** The device-location side of the app; [Coordinates] is a point as the server sends it. */
class LocationRepo {

    data class Coordinates(
        @Json(name = "latitude") val latitude: Double,
        @Json(name = "longitude") val longitude: Double,
    )
}
