/*
 * Holds the state of one navigation run: the route polyline, start and destination coordinates,
 * the map markers drawn for it, the far and last locations, a counter and a flag. Moshi reads and
 * writes it through a generated adapter. The secondary constructor starts a run from a device
 * location, and stopNavigation takes the drawn objects off the map.
 */
package com.go.tou.domain.entities

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline

@JsonClass(generateAdapter = true)
data class DirectionsData(
        @Json(name = "polyline")
        var polyline: Polyline?,
        @Json(name = "farLocation")
        var farLocation: Location?,
        @Json(name = "lastLocation")
        var lastLocation: Location?,
        @Json(name = "startLocation")
        val startLocation: LatLng?,
        @Json(name = "destinationLocation")
        val destinationLocation: LatLng?,
        @Json(name = "bigDistanceCount")
        var bigDistanceCount: Int = 0,
        @Json(name = "externalMarker")
        var externalMarker: Marker? = null,
        @Json(name = "destinationMarker")
        var destinationMarker: Marker? = null,
        @Json(name = "smartDirections")
        var smartDirections: Boolean = false,
        @Json(name = "destinationAddress")
        var destinationAddress: String? = null
) {

    /**
     * Passes the start Location as farLocation and leaves polyline and lastLocation null, so the
     * remaining fields keep their defaults (counter 0, no markers, smartDirections false).
     */
    constructor(startLocation: Location, startLocationLatLng: LatLng, destinationLocation: LatLng,
                destinationAddress: String? = null)
            : this(null, startLocation, null, startLocationLatLng, destinationLocation, destinationAddress = destinationAddress)

    /**
     * Each remove runs through a safe call, so objects that were never drawn are skipped and the
     * method can be called again without failing.
     */
    fun stopNavigation() {
        destinationMarker?.remove()
        externalMarker?.remove()
        polyline?.remove()

        externalMarker = null
        polyline = null
    }
}
