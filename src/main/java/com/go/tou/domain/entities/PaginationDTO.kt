package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Representation of a paged response.
 *
 * It has two fields only:
 * - [data] - list of items.
 * - [count] - count of items.
 */
@JsonClass(generateAdapter = true)
data class PaginationDTO<T>(
    @Json(name = "data")
    var data: List<T?>?,
    @Json(name = "count")
    var count: Long
)
