package com.go.tou.presentation.map.btlocation.mc2

import app.data.remote.ReservationApiClient
import c4.d0_2
import c4.g0_2
import c4.i0_2
import event.CheckInResponseEvent
import ui.TaskViewModel

class Mc2ViewModel(private val locationRepository: ReservationApiClient) : TaskViewModel() {
    private val mcListData = i0_2<CheckInResponseEvent<*>>()
    private val locationMcInput = g0_2<CheckInResponseEvent<*>>()
    /**
     * Same object as locationMcInput, exposed under the d0_2 type.
     */
    val locationMcs = locationMcInput as d0_2<CheckInResponseEvent<*>>
    val mcList: d0_2<CheckInResponseEvent<*>>
        get() = mcListData

    fun loadMcs(locationId: Long) {
        // onError is empty, so on failure mcList simply never emits.
        launchHandled(
            block = { locationRepository.getReservation(locationId) },
            onSuccess = { mcListData.m(CheckInResponseEvent(it)) },
            onError = { }
        )
    }

    fun publishLocationMcs(locationId: Long, mcList: List<MotorcycleEntity>) {
        // Id and list travel together as a Pair.
        locationMcInput.m(CheckInResponseEvent(locationId to mcList))
    }
}
