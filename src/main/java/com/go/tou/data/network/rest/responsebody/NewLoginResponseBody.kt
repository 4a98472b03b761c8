/*
 * Moshi-mapped login response in which the status text and verified flag are required, while
 * registrationToken and token may be absent or null.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewLoginResponseBody(
    @Json(name = "verificationStatus") val verificationStatus: String,
    @Json(name = "verificated") val verificated: Boolean,
    @Json(name = "registrationToken") val registrationToken: String?,
    @Json(name = "token") val token: String?
)
