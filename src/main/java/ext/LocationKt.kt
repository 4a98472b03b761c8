/*
 * Converts between LatLng and Location. distanceBetween wraps both points in Location objects so
 * that Location.distanceTo can return the distance in metres.
 */
package ext

import android.location.Location
import com.google.android.gms.maps.model.LatLng

fun LatLng.distanceBetween(to: LatLng): Float {
    val from = this

    val locationA =
        Location("").apply {
            latitude = from.latitude
            longitude = from.longitude
        }
    val locationB =
        Location("").apply {
            latitude = to.latitude
            longitude = to.longitude
        }
    return locationA.distanceTo(locationB)
}

fun Location.toLatLng(): LatLng {
    val location = this
    return LatLng(location.latitude, location.longitude)
}
