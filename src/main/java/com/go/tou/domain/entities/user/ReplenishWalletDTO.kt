/*
 * Moshi-serialized request carrying a float amount of units and the target wallet id, both
 * required.
 */
package com.go.tou.domain.entities.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplenishWalletDTO(
    @Json(name = "units") val units: Float,
    @Json(name = "walletId") val walletId: Long
)
