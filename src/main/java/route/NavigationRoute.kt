package route

import android.location.Location
import com.go.tou.domain.entities.GoogleDirectionsResponseDTO
import com.go.tou.domain.entities.locations.LocationWayPointDTO
import com.google.android.gms.maps.model.LatLng

/**
 * A planned route: its two ends as the user chose them, the charging stops and Google's route
 * from the backend, and the destination's name.
 */
class NavigationRoute(
    val startLatLng: LatLng,
    val destinationLatLng: LatLng,
    val waypoints: List<LocationWayPointDTO>,
    val response: GoogleDirectionsResponseDTO?,
    val destination: String,
) {
    /** The start as a Location, for the navigation's far-location. */
    val startLocation: Location
        get() = Location("").apply {
            latitude = startLatLng.latitude
            longitude = startLatLng.longitude
        }

    /** The first route's length, the sum of its legs. */
    val distanceInMeters: Int
        get() = response?.routes?.firstOrNull()?.legs.orEmpty().sumOf { it?.distance?.value ?: 0 }
}
