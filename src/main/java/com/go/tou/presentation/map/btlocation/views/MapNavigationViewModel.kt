/*
 * Keeps map navigation state as LiveData for views to observe: the current and selected search
 * results, the route directions, and one-shot events for showing a result, picking a waypoint and
 * starting navigation. fetchDirections runs the directions request through launchHandled and posts
 * a NavigationRoute built from the response. Every update goes through postValue, so these methods
 * can be called from any thread and observers see the new value later.
 */
package com.go.tou.presentation.map.btlocation.views

import app.data.remote.DirectionsClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.go.tou.domain.entities.GetSmartDirectionsDTO
import com.go.tou.domain.entities.SearchResult
import com.go.tou.domain.entities.SmartDirectionsResponseDTO
import com.go.tou.domain.entities.locations.LocationWayPointDTO
import com.google.android.gms.maps.model.LatLng
import event.CheckInResponseEvent
import route.NavigationRoute
import ui.TaskViewModel

class MapNavigationViewModel(private val repository: DirectionsClient) : TaskViewModel() {
    val searchResultLive = MutableLiveData<SearchResult>()
    /**
     * Only this class writes the selected result; outside code sees it as LiveData.
     */
    private val _selectedSearchResultLive = MutableLiveData<SearchResult>()
    val selectedSearchResultLive: LiveData<SearchResult> = _selectedSearchResultLive
    /**
     * Each post wraps the payload in a new CheckInResponseEvent, unlike searchResultLive, which
     * stores the bare value.
     */
    val searchResultEvent = MutableLiveData<CheckInResponseEvent<SearchResult>>()

    val directionsLive = MutableLiveData<NavigationRoute?>()
    val waypointEvent = MutableLiveData<CheckInResponseEvent<LocationWayPointDTO>>()
    val navigationEvent = MutableLiveData<CheckInResponseEvent<Boolean>>()
    fun fetchDirections(data: GetSmartDirectionsDTO,
                        startLocation: LatLng,
                        endLocation: LatLng,
                        destinationName: String) {
        launchHandled({
            repository.getSmartDirections(data)
        }, { result ->
            val directions = result as SmartDirectionsResponseDTO
            // A null waypoint list becomes an empty list. Start, end and destination name are
            // passed through from the caller unchanged.
            directionsLive.postValue(NavigationRoute(startLocation, endLocation,
                directions.waypoints ?: emptyList(), directions.googleRoute, destinationName))
        })
    }


    fun setSelectedSearchResult(searchResult: SearchResult) {
        _selectedSearchResultLive.postValue(searchResult)
    }

    fun selectWaypoint(locationWayPointDTO: LocationWayPointDTO) {
        waypointEvent.postValue(CheckInResponseEvent(locationWayPointDTO))
    }

    fun startNavigation() {
        navigationEvent.postValue(CheckInResponseEvent(true))
        // Once navigation starts, directionsLive is reset to null, so its observers receive null
        // rather than the old route.
        directionsLive.postValue(null)
    }

    /**
     * Unlike setSearchResult, this leaves searchResultLive untouched and only emits an event.
     */
    fun showSearchResult(searchResult: SearchResult) {
        searchResultEvent.postValue(CheckInResponseEvent(searchResult))
    }

    fun setSearchResult(searchResult: SearchResult) {
        searchResultLive.postValue(searchResult)
    }
}
