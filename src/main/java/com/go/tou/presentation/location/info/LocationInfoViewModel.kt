/*
 * Holds one location's info for observers: a read-only state flow starts at null, and
 * loadLocationInfo runs the client request through launchHandled, writing the result only in its
 * success callback.
 */
package com.go.tou.presentation.location.info

import app.data.remote.DynamicLinksRepository
import app.data.remote.LocationApiClient
import com.go.tou.domain.entities.location.LocationInfoResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.TaskViewModel

class LocationInfoViewModel(
    private val locationRepository: LocationApiClient,
    private val dynamicLinksRepo: DynamicLinksRepository,
) : TaskViewModel() {

    /**
     * Null means nothing has loaded yet; each successful load replaces the whole value.
     */
    private val locationInfoState = MutableStateFlow<LocationInfoResponse?>(null)
    val locationInfo: StateFlow<LocationInfoResponse?> = locationInfoState.asStateFlow()

    fun loadLocationInfo(locationId: Long) {
        launchHandled(
            task = { locationRepository.fetchLocationPhotos(locationId) },
            onSuccess = { locationInfoState.value = it },
        )
    }
}
