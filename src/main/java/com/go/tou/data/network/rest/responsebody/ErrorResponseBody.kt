/*
 * Models an error response body as six JSON fields, each nullable, so a missing or null field
 * parses without failing.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ErrorResponseBody(
    @Json(name = "type")
    val type: String?,

    @Json(name = "status")
    val status: Int?,

    @Json(name = "path")
    val path: String?,

    @Json(name = "message")
    val message: String?,

    @Json(name = "detail")
    val detail: String?,

    @Json(name = "messageLocalized")
    val messageLocalized: String?
)
