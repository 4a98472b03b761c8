/*
 * Holds four required strings that Moshi reads and writes under the same snake_case JSON keys.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GTCaptcha4Response(
    @Json(name = "lot_number")
    val lot_number: String,
    @Json(name = "pass_token")
    val pass_token: String,
    @Json(name = "gen_time")
    val gen_time: String,
    @Json(name = "captcha_output")
    val captcha_output: String
)
