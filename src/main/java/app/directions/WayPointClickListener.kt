package app.directions

import com.go.tou.domain.entities.locations.LocationWayPointDTO

/** Told which waypoint row of the directions sheet was tapped. */
interface WayPointClickListener {
    fun onLocationSelected(locationWayPointDTO: LocationWayPointDTO)
}
