/*
 * Two verification types, SMS and CALL, each holding an identical string value.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PhoneVerificationType(val value: String) {
    SMS("SMS"),
    CALL("CALL")
}
