/*
 * Holds a Float amount with its currency string, both non-null.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalculatedAmountDTO(
   @Json(name = "amount")
   val amount:Float,
   @Json(name = "currency")
   val currency:String,
   )
