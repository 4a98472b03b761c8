/*
 * Wraps one row's list of elements, which must be present in the JSON.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistanceRowResponseBody(
    @Json(name = "elements")
    val elements: List<DistanceRowElementResponseBody>
)
