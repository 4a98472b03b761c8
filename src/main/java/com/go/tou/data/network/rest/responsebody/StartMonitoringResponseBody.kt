/*
 * Carries a location name and its list of connector bodies, both non-null, mapped from the JSON
 * keys of the same names.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartMonitoringResponseBody(
        @Json(name = "locationName") val locationName: String,
        @Json(name = "connectors") val connectors: List<MonitoringAvailableConnectorResponseBody>
)
