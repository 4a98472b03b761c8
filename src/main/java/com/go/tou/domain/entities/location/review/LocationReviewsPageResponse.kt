/*
 * Models one page of location reviews: the total page count, the page size, whether this page is
 * the last one, and the reviews it contains.
 */
package com.go.tou.domain.entities.location.review

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationReviewsPageResponse(
    @Json(name = "totalPages")
    val totalPages: Long,
    @Json(name = "size")
    val size: Long,
    @Json(name = "last")
    val last: Boolean,
    @Json(name = "content")
    val content: List<LocationReviewsResponse>
)
