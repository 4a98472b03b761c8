/*
 * Holds the numeric country id, sent under the JSON key "countryId".
 */
package com.go.tou.data.network.rest.requestbody.userupdate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCountryRequestBody(@Json(name = "countryId") val countryId: Long)
