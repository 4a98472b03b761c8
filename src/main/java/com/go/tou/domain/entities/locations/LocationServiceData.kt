/*
 * Holds a service's type id and link, both required and non-null.
 */
package com.go.tou.domain.entities.locations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationServiceData(
    @Json(name = "type_id") var typeId: Int,
    @Json(name = "link") var link: String,
)
