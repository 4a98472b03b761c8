package ui.mycars.connectors

import com.go.tou.presentation.profile.mycars.entities.EVPortModel

/** Told when a connector row of the car's connector list is checked or unchecked. */
interface ConnectorSelectionListener {
    fun onConnectorSelected(item: EVPortModel)
    fun onConnectorDeselected(item: EVPortModel)
}
