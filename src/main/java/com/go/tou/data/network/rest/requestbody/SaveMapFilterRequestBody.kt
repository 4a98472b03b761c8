/*
 * Carries the map filter choices sent to the server: five nullable lists of ids or codes, one
 * nullable configuration id, and three required Boolean flags, each serialized under its own
 * property name through Moshi.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Lists and the configuration id may be null or absent, but all three flags must always be given,
 * since they have no default.
 */
@JsonClass(generateAdapter = true)
data class SaveMapFilterRequestBody(
    @Json(name = "customerEVConfigurationId")
    var customerEVConfigurationId: Long?,
    @Json(name = "connectors")
    var connectors: List<Long>?,
    @Json(name = "powerTypes")
    var powerTypes: List<Int>?,
    @Json(name = "categories")
    var categories: List<Int>?,
    @Json(name = "operators")
    var operators: List<Long>?,
    @Json(name = "locationTypes")
    var locationTypes: List<Int>?,
    @Json(name = "hideLocationsOnRepair")
    var hideLocationsOnRepair: Boolean,
    @Json(name = "onlyPayAtThePump")
    var onlyPayAtThePump: Boolean,
    @Json(name = "onlyTwentyFourSeven")
    var onlyTwentyFourSeven: Boolean
)
