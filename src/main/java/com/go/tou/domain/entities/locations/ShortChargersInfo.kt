package com.go.tou.domain.entities.locations

import com.go.tou.domain.entities.location.ConnectorType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One connector of a location as the time picker lists it (TimePickerInfo.connectors); the fields
 * are the ones ShortChargersInfoJsonAdapter reads.
 */
@JsonClass(generateAdapter = true)
data class ShortChargersInfo(
    @Json(name = "id") val id: Long,
    @Json(name = "orderNumber") val orderNumber: String,
    @Json(name = "power") val power: String,
    @Json(name = "isVip") val isVip: Boolean,
    @Json(name = "connectorType") val connectorType: ConnectorType,
    @Json(name = "imageUrl") val imageUrl: String?
)
