/*
 * Holds a min/max tariff string with its currency and reference unit; Moshi generates its adapter,
 * and all three fields are required.
 */
package com.go.tou.domain.entities.reservations

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tariff.TariffUnit

@JsonClass(generateAdapter = true)
data class DowntimeMinMaxTariff(
    @Json(name = "minMaxTariff")
    val minMaxTariff: String,
    @Json(name = "currency")
    val currency: Currency,
    @Json(name = "referenceUnit")
    val referenceUnit: TariffUnit
)
