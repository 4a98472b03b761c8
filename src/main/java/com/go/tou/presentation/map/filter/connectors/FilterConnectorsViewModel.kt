/*
 * Holds a connector list in LiveData for observers and exposes its ids. setConnectors writes
 * through setValue, so it has to be called on the main thread; getConnectorIds returns null until
 * a list has been set.
 */
package com.go.tou.presentation.map.filter.connectors

import com.go.tou.presentation.profile.mycars.entities.AdditionalConnector
import androidx.lifecycle.MutableLiveData
import ui.TaskViewModel

class FilterConnectorsViewModel : TaskViewModel() {

    private val connectors: MutableLiveData<List<AdditionalConnector>> = MutableLiveData()

    // Without force, only an unset or empty list is replaced
    fun setConnectors(connectors: List<AdditionalConnector>, force: Boolean = true) {
        if (force) {
            this.connectors.value = connectors
        } else {
            val currentConnectors: List<AdditionalConnector>? = this.connectors.value
            if (currentConnectors.isNullOrEmpty()) {
                this.connectors.value = connectors
            }
        }
    }
    fun getConnectors(): MutableLiveData<List<AdditionalConnector>> = connectors

    fun getConnectorIds(): List<Long>? = connectors.value?.map { it.id }
}
