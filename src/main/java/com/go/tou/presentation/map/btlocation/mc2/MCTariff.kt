/*
 * Holds one tariff read from JSON: the minMaxTariff text, a currency and a reference unit. Each is
 * nullable, so a missing key leaves that field null.
 */
package com.go.tou.presentation.map.btlocation.mc2

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tariff.TariffUnit

@JsonClass(generateAdapter = true)
data class MCTariff(@Json(name = "minMaxTariff")
                    val minMaxTariff: String?,
                    @Json(name = "currency")
                    val currency: Currency?,
                    @Json(name = "referenceUnit")
                    val referenceUnit: TariffUnit?
)
