/*
 * Holds a customer's map filter read from JSON: an optional EV configuration id and id lists, plus
 * three required flags, with helpers for a power-range fallback and an emptiness check.
 */
package com.go.tou.data.network.rest.responsebody.mapFilter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerFilter(
    @Json(name = "customerId")
    val customerId: Long,
    @Json(name = "customerEVConfigurationId")
    val customerEVConfigurationId: Long?,
    @Json(name = "connectors")
    val connectors: List<Long>?,
    @Json(name = "powerTypes")
    val powerTypes: List<Int>?,
    @Json(name = "categories")
    val categories: List<Int>?,
    @Json(name = "operators")
    val operators: List<Long>?,
    @Json(name = "locationTypes")
    var locationTypes: List<FilterLocationType>?,
    @Json(name = "hideLocationsOnRepair")
    val hideLocationsOnRepair: Boolean,
    @Json(name = "onlyPayAtThePump")
    val onlyPayAtThePump: Boolean,
    @Json(name = "onlyTwentyFourSeven")
    val onlyTwentyFourSeven: Boolean
) {
    /**
     * Falls back to the pair [min, max] when powerTypes is null or empty; e.g. null with min 0,
     * max 350 gives [0, 350].
     */
    fun getPowerTypesOrDefault(min: Int, max: Int): List<Int> =
        if (powerTypes.isNullOrEmpty()) listOf(min, max)
        else powerTypes

    /**
     * True only when every optional field is null and all three flags are false; an empty but
     * non-null list still counts as set, and customerId is not checked.
     */
    fun isFilterEmpty(): Boolean =
        !(customerEVConfigurationId != null ||
            connectors != null ||
            powerTypes != null ||
            categories != null ||
            operators != null ||
            locationTypes != null ||
            hideLocationsOnRepair ||
            onlyPayAtThePump ||
            onlyTwentyFourSeven)
}
