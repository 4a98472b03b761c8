/*
 * Holds the three parts of a charger reservation response: the charger's details, its reservations
 * and the customer's wallet, each of which may be null.
 */
package com.go.tou.domain.entities

import com.go.tou.domain.entities.reservations.ChargerReservation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargerInfoForReservation(
        @Json(name = "chargerInfo")
        var chargerInfo: ChargerInfo?,
        @Json(name = "reservation")
        var reservation: List<ChargerReservation>?,
        @Json(name = "customerWallet")
        var customerUserWallet : UserWallet?,
)
