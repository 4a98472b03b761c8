/*
 * Holds a customer's saved map filter and turns it into a save request. toRequestBody passes every
 * field except customerId by position, so the order must match SaveMapFilterRequestBody's
 * constructor.
 */
package com.go.tou.data.network.rest.responsebody.mapFilter

import com.go.tou.data.network.rest.requestbody.SaveMapFilterRequestBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedMapFilter(
    @Json(name = "customerId") val customerId: Long,
    @Json(name = "customerEVConfigurationId") val customerEVConfigurationId: Long?,
    @Json(name = "connectors") val connectors: List<Long>?,
    @Json(name = "powerTypes") val powerTypes: List<Int>?,
    @Json(name = "categories") var categories: List<Int>?,
    @Json(name = "operators") var operators: List<Long>?,
    @Json(name = "locationTypes") var locationTypes: List<Int>?,
    @Json(name = "hideLocationsOnRepair") val hideLocationsOnRepair: Boolean,
    @Json(name = "onlyPayAtThePump") val onlyPayAtThePump: Boolean,
    @Json(name = "onlyTwentyFourSeven") val onlyTwentyFourSeven: Boolean,
) {
    fun toRequestBody(): SaveMapFilterRequestBody {
        return SaveMapFilterRequestBody(
            customerEVConfigurationId,
            connectors,
            powerTypes,
            categories,
            operators,
            locationTypes,
            hideLocationsOnRepair,
            onlyPayAtThePump,
            onlyTwentyFourSeven,
        )
    }

    fun isFilterEnabled(): Boolean {
        // Only null is tested, so an empty list still counts as enabled; for example, connectors =
        // emptyList() returns true. categories is not consulted.
        return connectors != null || powerTypes != null || operators != null || locationTypes != null
    }
}
