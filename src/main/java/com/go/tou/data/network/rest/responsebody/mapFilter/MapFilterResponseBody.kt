/*
 * Describes the map filter options sent by the server as a Moshi data class; each property maps to
 * the JSON key named in its annotation, and only customerEVConfigurations and customerFilterDTO
 * may be null.
 */
package com.go.tou.data.network.rest.responsebody.mapFilter

import com.go.tou.presentation.profile.mycars.entities.AdditionalConnector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapFilterResponseBody(
    @Json(name = "customerEVConfigurations") val customerEVConfigurations: List<CustomerEVConfiguration>?,
    @Json(name = "connectorTypes") val connectorTypes: List<AdditionalConnector>,
    @Json(name = "powerTypes") val powerTypes: List<Int>,
    @Json(name = "categories") val categories: List<Int>,
    @Json(name = "operators") val operators: List<ChargerOperatorType>,
    @Json(name = "locationTypes") val locationTypes: List<FilterLocationType>,
    @Json(name = "customerFilterDTO") val customerFilterDTO: CustomerFilter?,
)
