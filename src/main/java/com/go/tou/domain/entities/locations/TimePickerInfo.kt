/*
 * Holds a location name, the customer's wallet and its connectors; with @JsonClass, Moshi
 * serializes it through TimePickerInfoJsonAdapter.
 */
package com.go.tou.domain.entities.locations

import com.go.tou.domain.entities.UserWallet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimePickerInfo(
        @Json(name = "locationName") var locationName: String,
        @Json(name = "customerWallet") var customerWallet: UserWallet,
        @Json(name = "connectors") var connectors: List<ShortChargersInfo>
)
