/*
 * Models one row cell whose distance and duration may be absent or null, while status is required.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistanceRowElementResponseBody(
    @Json(name = "distance")
    val distance: DistanceElementResponseBody?,
    @Json(name = "duration")
    val duration: DistanceElementResponseBody?,
    @Json(name = "status")
    val status: String
)
