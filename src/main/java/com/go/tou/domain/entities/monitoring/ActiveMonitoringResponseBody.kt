package com.go.tou.domain.entities.monitoring

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// JSON body for active monitoring endpoint response body.
/**
 * @property id Response id.
 * @property location [MonitoringLocationResponseBody] instance.
 * @property connectors List of [MonitoringConnectorAvailabilityResponseBody] instances.
 * @property endsIn Ending point of monitoring.*/
@JsonClass(generateAdapter = true)
data class ActiveMonitoringResponseBody(
    @Json(name = "id") val id: Long = 0L,
    @Json(name = "location") val location: MonitoringLocationResponseBody,
    @Json(name = "connectors") val connectors: List<MonitoringConnectorAvailabilityResponseBody>,
    @Json(name = "endsIn") val endsIn: Long,

    ) {
    /**
     * Used by isTheSameContent, which compares every location field and the connectors but never
     * id or endsIn. So two bodies that differ only in those two still count as the same.
     * Connectors are compared index by index, so the same connectors in another order count as
     * different. Two empty lists match.
     */
    private fun isTheSameConnectors(newConnectors: List<MonitoringConnectorAvailabilityResponseBody>): Boolean {
        // Checking sizes first also keeps newConnectors[i] in range in the loop below.
        if (connectors.size != newConnectors.size) return false
        // Once any pair differs this stays false, though the loop still visits every index.
        var isTheSameAll = true
        // Check content of connectors
        connectors.forEachIndexed { i, item -> if (!item.isTheSameContent(newConnectors[i])) isTheSameAll = false }
        return isTheSameAll
    }

    /**
     * Checks content of all fields of current [ActiveMonitoringResponseBody] instance.
     *
     * @param newItem New [ActiveMonitoringResponseBody] instance to compare with current [ActiveMonitoringResponseBody] instance.
     * @return Comparison logic result for all fields content of [ActiveMonitoringResponseBody].
     * */
    fun isTheSameContent(newItem: ActiveMonitoringResponseBody): Boolean =
        (this.location.locationId == newItem.location.locationId) && (this.location.name == newItem.location.name) &&
                (this.location.street == newItem.location.street) && (this.location.additional == newItem.location.additional) &&
                (this.location.city == newItem.location.city) && (this.location.province == newItem.location.province) &&
                (this.location.postalCode == newItem.location.postalCode) && (this.location.latitude == newItem.location.latitude) &&
                (this.location.longitude == newItem.location.longitude) && (this.location.locationCategoryId == newItem.location.locationCategoryId) &&
                (this.location.locationCategory == newItem.location.locationCategory) && (this.location.partnerId == newItem.location.partnerId) &&
                (this.location.locationPhone == newItem.location.locationPhone) && (this.location.countryId == newItem.location.countryId) &&
                (this.location.country == newItem.location.country) && (this.location.locationImageUrls == newItem.location.locationImageUrls) &&
                (this.location.locationInfrastructures == newItem.location.locationInfrastructures) &&
                (this.location.workingHours == newItem.location.workingHours) &&
                (this.location.specialRequestReception == newItem.location.specialRequestReception) &&
                (this.location.forGroupOnly == newItem.location.forGroupOnly) && (this.location.gpsTrackOff == newItem.location.gpsTrackOff) &&
                (this.location.specialRequestCategories == newItem.location.specialRequestCategories) &&
                (this.location.mcReservation == newItem.location.mcReservation) && (this.location.steve == newItem.location.steve) &&
                (isTheSameConnectors(newItem.connectors))
}
