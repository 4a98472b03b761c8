/*
 * Holds a required Boolean read from the JSON key subscriptionAvailability, renamed here to
 * monitoringAvailability.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonitoringAvailabilityResponseBody(
    @Json(name = "subscriptionAvailability")
    val monitoringAvailability: Boolean
)
