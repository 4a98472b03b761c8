/*
 * Holds the single email string, sent under the JSON key "email".
 */
package com.go.tou.data.network.rest.requestbody.userupdate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewLoginEmailRequestBody(@Json(name = "email") val email: String)
