/*
 * Carries one JSON object with a required numeric id and a required name string.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonitoringAvailableConnectorResponseBody(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String
)
