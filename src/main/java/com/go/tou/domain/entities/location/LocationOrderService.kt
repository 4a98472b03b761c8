/*
 * Holds one order service for a location, with a required name and link and an optional
 * description.
 */
package com.go.tou.domain.entities.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationOrderService(
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "link")
    val link: String
)
