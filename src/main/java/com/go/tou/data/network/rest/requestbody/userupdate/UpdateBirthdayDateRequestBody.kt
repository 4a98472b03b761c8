/*
 * Holds the date of birth as a mutable string under the JSON key "dateOfBirth".
 */
package com.go.tou.data.network.rest.requestbody.userupdate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBirthdayDateRequestBody(@Json(name = "dateOfBirth") var dateOfBirth: String)
