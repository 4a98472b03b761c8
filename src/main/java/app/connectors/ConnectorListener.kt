package app.connectors

import com.go.tou.presentation.profile.mycars.entities.AdditionalConnector

/**
 * Told by a connector row when the user switches it on or off.
 */
interface ConnectorListener {
    fun onConnectorSelected(item: AdditionalConnector)
    fun onConnectorDeselected(item: AdditionalConnector)
}
