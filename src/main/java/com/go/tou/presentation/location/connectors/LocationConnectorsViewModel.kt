/*
 * Loads a location's connector data and exposes the latest response as a read-only state flow. The
 * flow stays null until a load reaches onSuccess.
 */
package com.go.tou.presentation.location.connectors

import com.go.tou.domain.entities.location.LocationConnectorResponse
import com.go.tou.domain.entities.payment.PaymentDTO
import app.data.remote.LocationApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.TaskViewModel

class LocationConnectorsViewModel(
        private val locationRepository: LocationApiClient
) : TaskViewModel() {
    /**
     * Only stored here for callers to set and read; nothing in this class uses it.
     */
    var selectedPayment: PaymentDTO? = null
    private val connectorsState = MutableStateFlow<LocationConnectorResponse?>(null)
    val connectorsFlow: StateFlow<LocationConnectorResponse?> = connectorsState.asStateFlow()

    fun loadConnectors(locationId: Long) {
        launchHandled<LocationConnectorResponse>(
                task = { locationRepository.fetchLocationDetails(locationId) },
                onSuccess = { connectorsState.value = it }
        )
    }
}
