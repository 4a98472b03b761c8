/*
 * Holds a required evName and an optional imageUrl, mapped to JSON keys of the same names.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerEV (
    @Json(name = "evName")
    val evName: String,
    @Json(name = "imageUrl")
    val imageUrl: String?
)
