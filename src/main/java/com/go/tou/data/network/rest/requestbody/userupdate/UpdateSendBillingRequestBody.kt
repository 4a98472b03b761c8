/*
 * Holds the boolean sendBilling flag, sent under the JSON key "sendBilling".
 */
package com.go.tou.data.network.rest.requestbody.userupdate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateSendBillingRequestBody(@Json(name = "sendBilling") val sendBilling: Boolean)
