/*
 * Moshi model holding the non-null Boolean from the JSON key negativeBalanceExist.
 */
package com.go.tou.presentation.navigation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WSNegativeBalanceExist(
    @Json(name = "negativeBalanceExist")  val negativeBalanceExist: Boolean
) {

}
