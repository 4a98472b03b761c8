package com.go.tou.presentation.profile.oblanor

import androidx.lifecycle.MutableLiveData
import com.go.tou.data.network.rest.responsebody.OblaNorResponseBody
import event.CheckInResponseEvent
import app.data.remote.UserApiClient
import ui.TaskViewModel

class OblaNorViewModel(private val oblaNorRepo: UserApiClient) : TaskViewModel() {
    val oblaNorLiveData = MutableLiveData<OblaNorResponseBody>()
    fun loadOblaNor() {
        // The response goes to oblaNorLiveData for the fragment to render; failures reach errors
        // wrapped in a CheckInResponseEvent.
        launchHandled({ oblaNorRepo.fetchProfile() }, { oblaNor -> oblaNorLiveData.value = oblaNor }, {errors.value = CheckInResponseEvent(it)})
    }
}
