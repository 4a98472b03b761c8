package com.go.tou.presentation.map.map

import com.go.tou.domain.entities.pin.MapMarker
import ext.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the selected marker to the fragment and, if there is one,
 * centers the camera on it with a zoom computed for it.
 */
internal class MarkerSelectionCollector(
    private val fragment: MapWrapperFragment,
) : FlowCollector<MapMarker?> {
    override suspend fun emit(value: MapMarker?) {
        onMarkerSelected(value)
    }

    /**
     * A null marker still reaches showInfoWindow but leaves the camera where it is.
     */
    suspend fun onMarkerSelected(marker: MapMarker?) {
        Logger.log("lastSelectedCard", "lastSelectedCard: $marker")
        fragment.showInfoWindow(marker)
        marker?.let {
            // The zoom depends on the marker, so it is computed for each selection rather than
            // reused.
            val zoom = fragment.getZoomForNearestMarker(marker)
            Logger.log("lastSelectedCard", "zoom: $zoom")
            fragment.executeCommand(MapCommand.CenterOnLatLngWithZoom(marker.position, true, zoom))
        }
    }
}
