/*
 * Describes one charger in the plug-and-charge reply, read from JSON keys of the same names; only
 * imageUrl may be null or absent.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlugAndChargeShortChargerInfo(
        @Json(name = "id") val id: Long,
        @Json(name = "imageUrl") val imageUrl: String?,
        @Json(name = "orderNumberId") val orderNumberId: String,
        @Json(name = "powerValueRange") val powerValueRange: String,
        @Json(name = "vip") val vip: Boolean,
        @Json(name = "connectorTypeId") val connectorTypeId: Long
)
