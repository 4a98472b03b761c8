/*
 * Keeps a location's working hours as a nullable list in a state flow starting at null, which the
 * fragment reads as not loaded. loadWorkingHours runs the client request through launchHandled and
 * sets the list only on success.
 */
package com.go.tou.presentation.location.info.workinghours

import app.data.remote.LocationApiClient
import com.go.tou.domain.entities.location.workinghours.WorkingHoursItemResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.TaskViewModel

class WorkingHoursViewModel(
    private val locationRepository: LocationApiClient,
) : TaskViewModel() {

    private val workingHoursState = MutableStateFlow<List<WorkingHoursItemResponse>?>(null)
    val workingHours: StateFlow<List<WorkingHoursItemResponse>?> = workingHoursState.asStateFlow()

    fun loadWorkingHours(locationId: Long) {
        launchHandled(
            task = { locationRepository.fetchLocationChargers(locationId) },
            onSuccess = { workingHoursState.value = it },
        )
    }
}
