/*
 * Carries a signature and a data string read from JSON, with optional flags for an existing
 * transaction and the payment source.
 */
package com.go.tou.domain.entities.fasttrack

import payment.PaymentSource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentUrlModel(
    @Json(name = "signature")
    val signature: String,
    @Json(name = "data")
    val data: String,
    @Json(name = "existingTransaction")
    val existingTransaction: Boolean?,
    @Json(name = "paymentSource")
    val paymentSource: PaymentSource?
)
