/*
 * Moshi-mapped reply object with required data and existingTransaction fields and optional
 * signature and paymentSource, decoded by the generated adapter of the same name.
 */
package com.go.tou.domain.entities.user

import payment.PaymentSource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishWalletResponseDTO(
    @Json(name = "signature")
    var signature: String?,
    @Json(name = "data")
    var data: String,
    @Json(name = "existingTransaction")
    var existingTransaction: Boolean,
    @Json(name = "paymentSource")
    var paymentSource: PaymentSource?
)
