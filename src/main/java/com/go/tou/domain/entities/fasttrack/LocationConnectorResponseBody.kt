/*
 * Holds one charger's data as read from JSON: four required values, the rest nullable, plus a
 * mutable selection flag kept outside the constructor.
 */
package com.go.tou.domain.entities.fasttrack

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tariff.TariffUnit

@JsonClass(generateAdapter = true)
data class LocationConnectorResponseBody(
    @Json(name = "chargerId")
    val chargerId: Long,
    @Json(name = "orderNumberId")
    val orderNumberId: String,
    @Json(name = "vip")
    val vip: Boolean,
    @Json(name = "powerValueRange")
    val powerValueRange: String,
    @Json(name = "connectorsId")
    val connectorsId: List<Int>?,
    @Json(name = "chargerImageUrl")
    val chargerImageUrl: String?,
    @Json(name = "price")
    val price: String?,
    @Json(name = "referenceUnit")
    val referenceUnit: TariffUnit?,
    @Json(name = "currencyDto")
    val currencyDto: Currency?,
    @Json(name = "maxReserveDuration")
    val maxReserveDuration: Int?,
    @Json(name = "timeUntilChargerAvailable")
    val timeUntilChargerAvailable: String?,
    @Json(name = "defaultReserveDuration")
    val defaultReserveDuration: Int?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it: two entries
     * differing only in selection compare equal, and a copy starts at false again.
     */
    var isSelected: Boolean = false
}
