/*
 * Holds one required report text, read and written under the JSON key text.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarReportModel(
    @Json(name = "text") val text: String
)
