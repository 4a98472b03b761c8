package com.go.tou.presentation.map.btlocation.shortLocation.card

import observable.ObservableValue
import app.data.remote.ReservationApiClient
import ui.TaskViewModel

internal class MapShortLocationViewModel(private val locationRepository: ReservationApiClient) : TaskViewModel() {

    val locationLiveData = ObservableValue<ShortLocationInfo>()

    /**
     * On failure locationLiveData is left untouched; only a successful fetch sets it.
     */
    fun loadShortLocation(locationId: Long) {
        launchHandled(
            task = { locationRepository.getReservationById(locationId) },
            success = { locationLiveData.value = it },
            failure = { },
        )
    }
}
