/*
 * Holds a car id and a non-null name read from JSON keys id and name.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElectrocarModel(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String
)
