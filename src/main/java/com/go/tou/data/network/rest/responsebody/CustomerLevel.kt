/*
 * Holds an optional imgUrl that defaults to null when the JSON omits it.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerLevel(
    @Json(name = "imgUrl") val imgUrl: String? = null
)
