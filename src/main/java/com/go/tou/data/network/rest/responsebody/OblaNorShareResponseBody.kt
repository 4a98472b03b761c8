/*
 * Moshi-mapped response holding the required, non-null list of share metrics under the key
 * shareMetrics.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OblaNorShareResponseBody (
    @Json(name = "shareMetrics") val shareMetrics: List<OblaNorShareMetrics>
)
