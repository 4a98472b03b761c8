package com.go.tou.domain.entities.monitoring

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// JSON serializable data class for active monitoring response availability.
/**
 * @property id Connector id.
 * @property available Number of available connectors.
 * @property all Number of all connectors.*/
@JsonClass(generateAdapter = true)
data class MonitoringConnectorAvailabilityResponseBody(
    @Json(name = "id") val id: Long,
    @Json(name = "available") val available: Long,
    @Json(name = "all") val all: Long,
) {
    /**
     * Checks all fields of the current [MonitoringConnectorAvailabilityResponseBody] instance with
     * all fields of the [newItem] instance that is new instance of a [MonitoringConnectorAvailabilityResponseBody] class.
     *
     * @param newItem New [MonitoringConnectorAvailabilityResponseBody] instance to compare with current [MonitoringConnectorAvailabilityResponseBody] instance.
     *
     * @return Result of comparison of all fields of the current [MonitoringConnectorAvailabilityResponseBody] instance with
     * all fields of the [newItem] instance that is new instance of a [MonitoringConnectorAvailabilityResponseBody] class.*/
    fun isTheSameContent(newItem: MonitoringConnectorAvailabilityResponseBody): Boolean =
        (this.id == newItem.id) && (this.available == newItem.available) &&
                (this.all == newItem.all)
}
