/*
 * Holds a clientSecret string and an existingTransaction flag. The adapter requires both fields in
 * JSON.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentIntentDTO (
    @Json(name = "clientSecret")
    val clientSecret: String,
    @Json(name = "existingTransaction")
    var existingTransaction: Boolean,
)
