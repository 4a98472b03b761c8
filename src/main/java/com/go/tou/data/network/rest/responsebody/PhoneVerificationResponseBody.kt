/*
 * Moshi-mapped phone verification response in which the recipient, the status text and the count
 * are all required and non-null.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneVerificationResponseBody(
    @Json(name = "to") val to: String,
    @Json(name = "verificationStatus") val verificationStatus: String,
    @Json(name = "verificationCount") val verificationCount: Int
)
