/*
 * JSON model of a location category, with Moshi generating its adapter class.
 */
package com.go.tou.presentation.map.btlocation.shortLocation.card

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationCategory(
    @Json(name = "id") val id: Long,
    @Json(name = "typeName") val typeName: String,
    @Json(name = "imageUrl") val imageUrl: String,
)
