/*
 * Carries an amount saved and its currency; when a key is missing from the JSON, the defaults 0.0
 * and null apply.
 */
package com.go.tou.data.network.rest.responsebody

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedMoney(@Json(name = "savedMoney") val savedMoney: Double = 0.0,
                      @Json(name = "currencyDto") val currencyDto: Currency? = null)
