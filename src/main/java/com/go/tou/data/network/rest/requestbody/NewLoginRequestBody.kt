/*
 * Login request body with two required strings, serialized under "to" and "code".
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewLoginRequestBody(
    @Json(name = "to") val to: String,
    @Json(name = "code") val code: String
)
