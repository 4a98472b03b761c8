/*
 * Holds the active monitoring list for its fragment and runs repository calls through
 * launchHandled. fetchMonitorings publishes the result of syncConnectorIds into monitorings, and
 * both calls wrap any failure in a CheckInResponseEvent posted to errors.
 */
package com.go.tou.presentation.profile.activemonitoring

import androidx.lifecycle.MutableLiveData
import app.repository.ConnectorRepository
import com.go.tou.domain.entities.monitoring.ActiveMonitoringResponseBody
import event.CheckInResponseEvent
import ui.TaskViewModel

class ActiveMonitoringViewModel(private val monitoringRepo: ConnectorRepository) : TaskViewModel() {

    /**
     * Written only in the success callback of fetchMonitorings.
     */
    val monitorings = MutableLiveData<List<ActiveMonitoringResponseBody>>()

    fun fetchMonitorings() {
        launchHandled(task = {
            monitoringRepo.syncConnectorIds()
        }, onSuccess = {
                monitorings.value = it
            }, onError = {
                errors.value = CheckInResponseEvent(it)
            })
    }

    fun deleteMonitoring(id: Long) {
        launchHandled(
            task = {
                monitoringRepo.deleteMonitoring(id)
            },
            onSuccess = NoOpBooleanCallback
        ) {
            errors.value = CheckInResponseEvent(it)
        }
    }

    /**
     * A single shared instance serves as the success callback wherever the Boolean result is
     * ignored.
     */
    private object NoOpBooleanCallback : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            // The result of the deletion is not used.
        }
    }
}
