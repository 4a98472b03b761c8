/*
 * Builds a distance request from a reported location to the stored coordinates and hands it to the
 * schedule view model to load.
 */
package app.timetable

import android.location.Location
import com.go.tou.data.location.LocationRepo
import com.go.tou.data.network.rest.requestbody.DistanceLatLng
import com.go.tou.data.network.rest.requestbody.DistanceRequestBody

/**
 * Requests the distance from the current location to [coordinates] once a location is known.
 */
internal class LocationDistanceCallback(
    private val coordinates: LocationRepo.Coordinates,
    private val fragment: ReservationTimeTableFragment
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        onLocation(location)
    }

    fun onLocation(location: Location?) {
        // A null location sends no request; otherwise the body holds one origin and a single-entry
        // destination list.
        location?.let { origin ->
            val body = DistanceRequestBody(
                DistanceLatLng(origin.latitude, origin.longitude),
                listOf(DistanceLatLng(coordinates.latitude, coordinates.longitude))
            )
            fragment.scheduleViewModel.loadDistance(body)
        }
    }
}
