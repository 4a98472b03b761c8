package com.go.tou.data.location

import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.location.LocationFetcher
import com.squareup.moshi.Json
import kotlinx.coroutines.launch

/**
 * The user's location for the screens that measure distances or search around it.
 */
class LocationRepo(private val locationFetcher: LocationFetcher) {

    /**
     * Hands the device's location to the callback while the owner lives; null when permission or
     * the location setting is missing.
     */
    fun requestUserLocation(owner: LifecycleOwner, callback: (Location?) -> Unit) {
        owner.lifecycleScope.launch { callback(locationFetcher.getLocationIfReady()) }
    }

    /** A point as the backend sends it, e.g. a charger's place in ChargerInfo. */
    data class Coordinates(
        @Json(name = "latitude") val latitude: Double,
        @Json(name = "longitude") val longitude: Double
    )
}
