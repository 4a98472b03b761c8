/*
 * Holds a share-metric JSON object whose four keys are all optional and default to null; it also
 * implements Java Serializable.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OblaNorShareMetrics(
    @Json(name = "imgUrl") val imgUrl: String? = null,
    @Json(name = "metricType") val metricType: MetricType? = null,
    @Json(name = "data") val data: String? = null,
    @Json(name = "title") val title: String? = null
): Serializable
