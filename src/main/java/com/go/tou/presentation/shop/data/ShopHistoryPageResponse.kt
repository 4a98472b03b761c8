/*
 * One page of shop order history as parsed from JSON: page count, page size, a last-page flag and
 * its items.
 */
package com.go.tou.presentation.shop.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopHistoryPageResponse(
    @Json(name = "totalPages") var totalPages: Long,
    @Json(name = "size") var size: Long,
    @Json(name = "last") var last: Boolean,
    @Json(name = "content") var content: List<ShopHistoryOrderItem>,
)
