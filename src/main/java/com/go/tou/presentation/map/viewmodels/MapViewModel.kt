/*
 * Keeps the map's pins, the selected marker and an ordered "nearby" list for that selection.
 * setPins must run before onMarkerSelected, which orders the stored pins around the chosen one by
 * their side of the visible bounds' diagonal and publishes them with that pin's id and position.
 * selectLocation publishes a single created marker instead, and clearSelection resets both
 * selection flows.
 */
package com.go.tou.presentation.map.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.LocationFetcher
import com.go.tou.domain.entities.pin.MapMarker
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import ext.distanceBetween
import com.go.tou.presentation.map.map.MapCommand
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.TaskViewModel

class MapViewModel(private val userLocationRepository: LocationFetcher) :
    TaskViewModel() {

    private val mutablePins = MutableLiveData<List<MapMarker>>()
    val pins: LiveData<List<MapMarker>> = mutablePins

    /** True from a pins request until its answer. */
    val isLoading = MutableLiveData(false)

    /**
     * A default MutableSharedFlow has no replay, so commands emitted with no collector are lost.
     */
    val cameraCommands = MutableSharedFlow<MapCommand>()

    private val nearbyState =
        MutableStateFlow<Pair<List<MapMarker>, Pair<Long, LatLng>>?>(
            null
        )
    val nearby = nearbyState.asStateFlow()

    private val selectedMarkerState = MutableStateFlow<MapMarker?>(null)
    val selectedMarker = selectedMarkerState.asStateFlow()

    /**
     * Drops every pin at the center's position, then returns one side farthest-first, the center,
     * and the other side nearest-first. Lower distances 5 and 2 with upper distances 3 and 1 give
     * 5, 2, center, 1, 3.
     */
    private fun partitionPins(
        allPins: List<MapMarker>,
        centerPin: MapMarker,
        latLngBounds: LatLngBounds
    ): List<MapMarker> {
        val diagonalPins = allPins.filter { it.position != centerPin.position }

        val (upper, lower) = diagonalPins.partition {
            val northEast = latLngBounds.northeast
            val southWest = latLngBounds.southwest
            // Check if it's above the diagonal
            isAboveDiagonal(
                northEast, // bottom right (upper-right latitude, upper-right longitude)
                southWest, // up left (lower-left latitude, lower-left longitude)
                it.position
            )
        }

        return lower.sortedByDescending {
            it.position.distanceBetween(centerPin.position)
        } + listOf(centerPin) + upper.sortedBy {
            it.position.distanceBetween(centerPin.position)
        }
    }

    /**
     * Sign test against the line through both corners. With northeast (10,10) and southwest (0,0),
     * point (2,8) gives 20 < 80, true; point (8,2) gives 80 < 20, false; points on the line give
     * false.
     */
    private fun isAboveDiagonal(
        cBottomRight: LatLng,
        cUpLeft: LatLng,
        point: LatLng
    ): Boolean {
        return (cBottomRight.latitude - cUpLeft.latitude) * (cBottomRight.longitude - point.longitude) < (cBottomRight.latitude - point.latitude) * (cBottomRight.longitude - cUpLeft.longitude)
    }

    fun onMarkerSelected(pin: MapMarker, latLngBounds: LatLngBounds) {
        selectedMarkerState.value = pin
        // With no pins set yet, only the selection changes and nearby keeps its old value.
        val allPins = pins.value ?: return
        val partitioned = partitionPins(allPins, pin, latLngBounds)

        nearbyState.value =
            Pair(partitioned, Pair(pin.locationId, pin.position))
    }

    /**
     * Unlike onMarkerSelected, leaves nearby untouched.
     */
    fun setSelectedMarker(marker: MapMarker) {
        selectedMarkerState.value = marker
    }

    fun clearSelection() {
        selectedMarkerState.value = null
        nearbyState.value = null
    }

    fun selectLocation(locationId: Long, latLng: LatLng) {
        // Built from the id and position alone, not looked up in pins.
        val pin = MapMarker.createRepairMarker(locationId, latLng)
        selectedMarkerState.value = pin
        nearbyState.value =
            Pair(listOf(pin), Pair(pin.locationId, pin.position))
    }

    fun setPins(pins: List<MapMarker>) {
        mutablePins.value = pins
    }
}
