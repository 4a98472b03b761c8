/*
 * Loads monitoring availability and a location's connectors and starts monitoring through the
 * repository, each via launchHandled. Each call writes its result to its own LiveData and posts a
 * failure to errors wrapped in CheckInResponseEvent, so the three calls run independently and
 * finish in no fixed order.
 */
package com.go.tou.presentation.monitoring

import androidx.lifecycle.MutableLiveData
import event.CheckInResponseEvent
import app.repository.ConnectorRepository
import com.go.tou.data.network.rest.requestbody.MonitoringConnectorIdsRequestBody
import com.go.tou.data.network.rest.responsebody.MonitoringAvailabilityResponseBody
import com.go.tou.data.network.rest.responsebody.MonitoringAvailableConnectorResponseBody
import com.go.tou.data.network.rest.responsebody.StartMonitoringResponseBody
import ui.TaskViewModel

class ActivateMonitoringViewModel(private val repository: ConnectorRepository) : TaskViewModel() {

    val connectors = MutableLiveData<List<MonitoringAvailableConnectorResponseBody>>()
    val availability = MutableLiveData<MonitoringAvailabilityResponseBody?>()
    val startResult = MutableLiveData<StartMonitoringResponseBody?>()

    fun loadAvailability(){
        launchHandled({
            repository.fetchLatest()
        }, {
            availability.value = it
        }, {
            errors.value = CheckInResponseEvent(it)
        })
    }

    fun loadConnectors(locationId: Long) {
        launchHandled({
            repository.fetchMonitoring(locationId)
        }, {
            connectors.value = it
        }, {
            errors.value = CheckInResponseEvent(it)
        })
    }

    /**
     * startResult is set only by this call, so it stays null until a start returns.
     */
    fun startMonitoring(connectorIds: MonitoringConnectorIdsRequestBody, locationId: Long) {
        launchHandled({
            repository.postMonitoring(connectorIds, locationId)
        }, {
            startResult.value = it
        }, {
            errors.value = CheckInResponseEvent(it)
        })
    }
}
