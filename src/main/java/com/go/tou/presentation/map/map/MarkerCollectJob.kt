package com.go.tou.presentation.map.map

/**
 * Collects the selected marker from the view model and hands each value
 * to a [MarkerSelectionCollector].
 */
internal class MarkerCollectJob(
    private val fragment: MapWrapperFragment,
) {
    /**
     * Each call builds a fresh collector bound to this fragment.
     */
    suspend fun collectMarkers() {
        fragment.mapViewModel.selectedMarker.collect(MarkerSelectionCollector(fragment))
    }
}
