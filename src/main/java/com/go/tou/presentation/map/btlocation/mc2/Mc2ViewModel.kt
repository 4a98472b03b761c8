/*
 * Gives observers two event streams. loadMcs fetches a reservation for a location id and posts it
 * to mcList, and publishLocationMcs posts a location id paired with a list to locationMcs. Both
 * use postValue, so they may be called from any thread.
 */
package com.go.tou.presentation.map.btlocation.mc2

import app.data.remote.ReservationApiClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import event.CheckInResponseEvent
import ui.TaskViewModel

class Mc2ViewModel(private val locationRepository: ReservationApiClient) : TaskViewModel() {
    private val mcListData = MutableLiveData<CheckInResponseEvent<*>>()
    private val locationMcInput = MediatorLiveData<CheckInResponseEvent<*>>()
    /**
     * Same object as locationMcInput, exposed under the LiveData type.
     */
    val locationMcs = locationMcInput as LiveData<CheckInResponseEvent<*>>
    val mcList: LiveData<CheckInResponseEvent<*>>
        get() = mcListData

    /**
     * Because onError is empty, a failed fetch posts nothing and mcList keeps its previous event.
     */
    fun loadMcs(locationId: Long) {
        launchHandled(
            task = { locationRepository.getReservation(locationId) },
            onSuccess = { mcListData.postValue(CheckInResponseEvent(it)) },
            onError = { }
        )
    }

    fun publishLocationMcs(locationId: Long, mcList: List<MCInfoResponse>) {
        locationMcInput.postValue(CheckInResponseEvent(locationId to mcList))
    }
}
