/*
 * A plain brand record with an id and a name, read and written as JSON through Moshi.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarBrand(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String
)
