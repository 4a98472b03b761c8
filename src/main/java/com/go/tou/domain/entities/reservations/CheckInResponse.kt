/*
 * Carries the five fields of a check-in reply, each required and non-null, and maps each property
 * to a JSON key of the same name.
 */
package com.go.tou.domain.entities.reservations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.share.CheckinType
import app.share.SocialNetworkName

@JsonClass(generateAdapter = true)
data class CheckInResponse(
        @Json(name = "checkinType") val checkinType: CheckinType,
        @Json(name = "locationId") val locationId: Long,
        @Json(name = "reservationId") val reservationId: Long,
        @Json(name = "socialNetworkName") val socialNetworkName: SocialNetworkName,
        @Json(name = "bonus") val bonus: Int
)
