/*
 * Request body carrying device identity, push token, OS details and locale. releaseVersion and
 * osName take fixed defaults when the caller leaves them out, and the adapter still writes them.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceIdBody(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "brand") val brand: String,
    @Json(name = "model") val model: String,
    @Json(name = "deviceToken") val deviceToken: String,
    @Json(name = "osVersion") val osVersion: String,
    @Json(name = "releaseVersion") val releaseVersion: String = "6.4.9",
    @Json(name = "osName") val osName: String = "android",
    @Json(name = "locale") val locale: String
)
