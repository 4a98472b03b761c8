/*
 * Payment request body carrying one required integer, "units".
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentBody(
    @Json(name = "units") val units: Int
)
