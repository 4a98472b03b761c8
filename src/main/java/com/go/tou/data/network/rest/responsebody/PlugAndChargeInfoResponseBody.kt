/*
 * Holds one plug-and-charge reply that pairs a short charger record with the customer's EV record;
 * both parts are required.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlugAndChargeInfoResponseBody(
        @Json(name = "shortChargerInfoDTO") val shortChargerInfo: PlugAndChargeShortChargerInfo,
        @Json(name = "customerEVDTO") val customerEV: CustomerEV
)
