/*
 * Holds a location's map pin type, optional GPS-tracking flag, coordinates, optional payment
 * options and its connector list, as read from JSON.
 */
package com.go.tou.domain.entities.location

import com.go.tou.domain.entities.payment.PaymentDTO
import com.go.tou.domain.entities.pin.PinType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter asks Moshi codegen to produce an adapter for this class.
 */
@JsonClass(generateAdapter = true)
data class LocationConnectorResponse(
    @Json(name = "pinType")
    val pinType: PinType,
    @Json(name = "isGPSTrackOn")
    val isGPSTrackOn: Boolean?,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "paymentOptions")
    val paymentOptions: List<PaymentDTO>?,
    @Json(name = "connectors")
    val connectors: List<LocationConnector>
)
