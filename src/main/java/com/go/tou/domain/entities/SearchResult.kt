/*
 * Holds one search hit read from JSON, with derived coordinate and navigation-window values.
 * isFromHistory is set after construction rather than passed to the constructor.
 */
package com.go.tou.domain.entities

import enums.LocationType
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResult(
    @Json(name = "locationType") val locationType: LocationType,
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "address") val address: String?,
    @Json(name = "approxDistance") val approxDistance: Double?,
    @Json(name = "lat") val lat: Double,
    @Json(name = "lng") val lng: Double
) {
    /**
     * Declared in the body, so the data-class equals, hashCode, copy and toString ignore it, and a
     * copy resets it to false.
     */
    var isFromHistory: Boolean = false

    val latLng: LatLng
        get() = LatLng(lat, lng)

    val isNeedToShowNavigationWindow: Boolean
        get() = locationType != LocationType.GO_TO_LOCATION
}
