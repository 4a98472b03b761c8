package com.go.tou.presentation.map.btlocation.views

import app.data.remote.DirectionsClient
import c4.d0_2
import c4.i0_2
import com.go.tou.domain.entities.GetSmartDirectionsDTO
import com.go.tou.domain.entities.SearchResult
import com.go.tou.domain.entities.locations.LocationWayPointDTO
import com.google.android.gms.maps.model.LatLng
import event.CheckInResponseEvent
import route.NavigationRoute
import ui.TaskViewModel

class MapNavigationViewModel(private val repository: DirectionsClient) : TaskViewModel() {
    val searchResultLive = i0_2<SearchResult>()
    /**
     * Only this class writes the selected result; outside code sees it as d0_2.
     */
    private val _selectedSearchResultLive = i0_2<SearchResult>()
    val selectedSearchResultLive: d0_2<SearchResult> = _selectedSearchResultLive
    val searchResultEvent = i0_2<CheckInResponseEvent<SearchResult>>()

    val directionsLive = i0_2<NavigationRoute?>()
    val waypointEvent = i0_2<CheckInResponseEvent<LocationWayPointDTO>>()
    val navigationEvent = i0_2<CheckInResponseEvent<Boolean>>()
    /**
     * The start, end and destination name come from the caller, not from the response.
     */
    fun fetchDirections(data: GetSmartDirectionsDTO,
                        startLocation: LatLng,
                        endLocation: LatLng,
                        destinationName: String) {
        // A response without waypoints gets an empty list, so the route never holds a null
        // waypoint list.
        launchHandled({
            repository.getSmartDirections(data)
        }) { directions ->
            directionsLive.m(NavigationRoute(startLocation, endLocation,
                directions.waypoints ?: emptyList(), directions.googleRoute, destinationName))
        }
    }


    fun setSelectedSearchResult(searchResult: SearchResult) {
        _selectedSearchResultLive.m(searchResult)
    }

    fun selectWaypoint(locationWayPointDTO: LocationWayPointDTO) {
        waypointEvent.m(CheckInResponseEvent(locationWayPointDTO))
    }

    /**
     * The navigation event is sent first, then the directions are reset to null, in that order.
     */
    fun startNavigation() {
        navigationEvent.m(CheckInResponseEvent(true))
        directionsLive.m(null)
    }

    fun showSearchResult(searchResult: SearchResult) {
        searchResultEvent.m(CheckInResponseEvent(searchResult))
    }

    fun setSearchResult(searchResult: SearchResult) {
        searchResultLive.m(searchResult)
    }
}
