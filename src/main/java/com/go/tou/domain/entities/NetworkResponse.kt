/*
 * Generic envelope holding an optional error and typed data, each defaulting to null.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkResponse<T>(
    @Json(name = "error") val error: Error? = null,
    @Json(name = "data") val data: T? = null,
)
