/*
 * Phone verification request: an optional captchaToken, a required "to" string, a
 * PhoneVerificationType, and a required GTCaptcha4Response under captchaTokenV2.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneVerificationRequestBody(
    @Json(name = "captchaToken") val captchaToken: String?,
    @Json(name = "to") val to: String,
    @Json(name = "type") val type: PhoneVerificationType,
    @Json(name = "captchaTokenV2") val captchaTokenV2: GTCaptcha4Response
)
