/*
 * Holds one page of shop categories, and the JsonClass annotation lets Moshi find
 * ShopCategoryPageResponseJsonAdapter for it.
 */
package com.go.tou.presentation.shop.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopCategoryPageResponse(
    @Json(name = "totalPages") var totalPages: Long,
    @Json(name = "size") var size: Long,
    @Json(name = "last") var last: Boolean,
    @Json(name = "content") var content: List<CategoryResponse>
)
