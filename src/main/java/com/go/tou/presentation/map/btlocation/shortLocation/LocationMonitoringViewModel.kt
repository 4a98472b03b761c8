/*
 * Wraps each emission of the repository's connector stream in a CheckInResponseEvent for
 * observers. It also runs the repository's deleteMonitoring for a start time, publishing the
 * result to mutableState and any failure to errors.
 */
package com.go.tou.presentation.map.btlocation.shortLocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import event.CheckInResponseEvent
import app.repository.ConnectorRepository
import ui.TaskViewModel

class LocationMonitoringViewModel(
    private val monitoringRepo: ConnectorRepository,
) : TaskViewModel() {

    val mutableState = MutableLiveData<Boolean>()
    val state: LiveData<CheckInResponseEvent<*>> = monitoringRepo.observeConnectors().map {
        CheckInResponseEvent(it)
    }

    fun startMonitoring(startTime: Long) {
        launchHandled({
            monitoringRepo.deleteMonitoring(startTime)
        }, {
            // The result is cast to a nullable Boolean before being published.
            mutableState.value = it as Boolean?
        }, {
            errors.value = CheckInResponseEvent(it)
        })
    }
}
