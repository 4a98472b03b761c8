/*
 * Holds the sign-up details sent to the server: four required strings and an optional invitation
 * code that defaults to null.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only invitationCode may be left out when the object is constructed.
 */
@JsonClass(generateAdapter = true)
data class SignUpRequestBody(
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "phoneNumber")
    val phoneNumber: String,
    @Json(name = "registrationToken")
    val registrationToken: String,
    @Json(name = "invitationCode")
    val invitationCode: String? = null
)
