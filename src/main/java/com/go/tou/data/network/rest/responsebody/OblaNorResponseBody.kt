/*
 * Holds a metrics JSON object in which every key is optional; a missing key keeps its default,
 * zero for the numeric fields and null for savedMoney and customerLevel.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OblaNorResponseBody(
    @Json(name = "savedMoney") val savedMoney: SavedMoney? = null,
    @Json(name = "gasolineAvoid") val gasolineAvoid: Double? = 0.0,
    @Json(name = "treesSaved") val treesSaved: Long? = 0L,
    @Json(name = "aheadPercent") val aheadPercent: Long? = 0L,
    @Json(name = "customerLevel") val customerLevel: CustomerLevel? = null,
    @Json(name = "co2Reduced") val co2Reduced: Double? = 0.0
)
