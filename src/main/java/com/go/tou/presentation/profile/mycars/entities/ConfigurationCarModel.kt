/*
 * Groups an electric car model and its brand with the list of EV configurations; all three are
 * required when read from JSON.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurationCarModel(
    @Json(name = "electrocarModel") val electrocarModel: ElectrocarModel,
    @Json(name = "carBrand") val carBrand: CarBrand,
    @Json(name = "evConfigurations") val evConfigurations: List<EvConfiguration>
)
