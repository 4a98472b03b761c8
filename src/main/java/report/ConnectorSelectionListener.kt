package report

/** Told the index of the connector the user turned the picker to. */
interface ConnectorSelectionListener {
    fun onConnectorSelected(position: Int)
}
