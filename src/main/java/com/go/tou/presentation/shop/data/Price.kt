/*
 * One price entry parsed by Moshi; CategoryResponse compares lists of these by data-class equality
 * and formats the first one.
 */
package com.go.tou.presentation.shop.data

import app.bonus.PriceUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "id") val id: Long,
    @Json(name = "price") val price: Int,
    @Json(name = "unit") val unit: PriceUnit,
    @Json(name = "canBuy") val canBuy: Boolean
)
