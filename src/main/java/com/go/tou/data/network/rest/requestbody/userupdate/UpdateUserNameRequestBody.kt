package com.go.tou.data.network.rest.requestbody.userupdate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both names are required; a missing or null one fails parsing.
 */
@JsonClass(generateAdapter = true)
public data class UpdateUserNameRequestBody(
    @Json(name = "firstName")
    public var firstName: String,
    @Json(name = "lastName")
    public var lastName: String,
)
