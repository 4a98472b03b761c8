package model

import com.go.tou.domain.entities.location.LocationConnector
import com.go.tou.domain.entities.payment.PaymentType
import com.go.tou.domain.entities.pin.PinType

/**
 * One row of a location's connector list: the connector, the payment type and fast-track minutes
 * picked on it, and whether the row is open. [expanded] is not part of copy().
 */
data class ExpandableConnectorItem(
    val connectorId: Long,
    val locationId: Long,
    val connector: LocationConnector,
    var paymentType: PaymentType?,
    val pinType: PinType,
    val showPaymentType: Boolean,
    var chargingTime: Int? = null,
) {
    var expanded: Boolean = false
}
