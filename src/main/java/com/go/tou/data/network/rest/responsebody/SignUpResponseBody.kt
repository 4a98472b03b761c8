/*
 * Holds the token string read from a sign-up response JSON object.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpResponseBody(@Json(name = "token") val token: String)
