/*
 * Moshi model holding the non-null Int from the JSON key reservationsMonitoringsCount.
 */
package com.go.tou.presentation.navigation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WsReservationCount(
    @Json(name = "reservationsMonitoringsCount")  val reservationsMonitoringsCount: Int
) {

}
