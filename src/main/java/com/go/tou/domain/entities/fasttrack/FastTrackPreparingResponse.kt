/*
 * Carries one location's fast-track setup: its connectors and optional payment data, with the
 * chosen connector marked by each connector's mutable isSelected flag.
 */
package com.go.tou.domain.entities.fasttrack

import com.go.tou.domain.entities.payment.PaymentDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FastTrackPreparingResponse(
    @Json(name = "locationName") val locationName: String,
    @Json(name = "locationId") val locationId: Long,
    @Json(name = "availableConnectors") val availableConnectors: List<LocationConnectorResponseBody>,
    @Json(name = "paymentInfos") val paymentInfos: List<PaymentDTO>?
) {
    /**
     * Returns a lone connector whatever its flag; otherwise it returns the first flagged one, and
     * first throws NoSuchElementException if none is flagged, e.g. after unselectConnector or on
     * an empty list.
     */
    val selectedConnector: LocationConnectorResponseBody
        get() {
            if (availableConnectors.size == 1)
                return availableConnectors.first()

            return availableConnectors.first { e -> e.isSelected }
        }

    fun unselectConnector() {
        availableConnectors.forEach { e -> e.isSelected = false }
    }
}
