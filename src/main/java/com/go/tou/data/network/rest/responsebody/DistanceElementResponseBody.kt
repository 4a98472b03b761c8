/*
 * Pairs a required text string with a required Long value, read from the JSON keys text and value.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistanceElementResponseBody(
    @Json(name = "text") val text: String,
    @Json(name = "value") val value: Long
)
