/*
 * Holds the shop main-page payload. bonusCount is required, while historyCount and categories may
 * be absent or null.
 */
package com.go.tou.presentation.shop.data

import com.go.tou.presentation.shop.ShopCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopMainPageResponse(
    @Json(name = "bonusCount")
    val bonusCount: Int,

    @Json(name = "historyCount")
    val historyCount: Int?,

    @Json(name = "categories")
    val categories: List<ShopCategory>?,
)
