/*
 * Sends a list of Long values as one JSON array under "connectorId".
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonitoringConnectorIdsRequestBody(
    @Json(name = "connectorId")
    val connectorId: List<Long>
)
