/*
 * Holds three nullable values mapped by Moshi from the JSON keys kWh, cost and currency.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstimatedKwCost(@Json(name = "kWh") val kWh: Float?,
                           @Json(name = "cost") val cost: Float?,
                           @Json(name = "currency") val currency: String?)
