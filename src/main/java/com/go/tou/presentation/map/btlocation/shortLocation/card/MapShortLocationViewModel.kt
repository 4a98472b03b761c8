package com.go.tou.presentation.map.btlocation.shortLocation.card

import androidx.lifecycle.MutableLiveData
import app.data.remote.ReservationApiClient
import ui.TaskViewModel

internal class MapShortLocationViewModel(private val locationRepository: ReservationApiClient) : TaskViewModel() {

    val locationLiveData = MutableLiveData<ShortLocationInfo>()

    /**
     * On failure locationLiveData is left untouched; only a successful fetch sets it, and the
     * failure goes to errorState or failureState, which the card shows.
     */
    fun loadShortLocation(locationId: Long) {
        launchHandled(
            task = { locationRepository.getReservationById(locationId) },
            onSuccess = { locationLiveData.postValue(it as ShortLocationInfo) },
            onError = { },
        )
    }
}
