/*
 * Moshi-serializable shop category record with a numeric id and title.
 */
package com.go.tou.presentation.shop

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopCategory(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
)
