package app.charger.filter

import com.go.tou.data.network.rest.responsebody.mapFilter.ChargerOperatorType

/**
 * Told by an operator row when the user checks or unchecks it.
 */
interface FilterOperatorListener {
    fun onOperatorSelected(item: ChargerOperatorType)
    fun onOperatorDeselected(item: ChargerOperatorType)
}
