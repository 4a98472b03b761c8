/*
 * Models a place's rating summary: the review count, the average rating and per-rating counts, all
 * required when Moshi decodes it.
 */
package com.go.tou.domain.entities.location.review

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationRatingResponse(
    @Json(name = "totalCount")
    val totalCount: Int,
    @Json(name = "averageRating")
    val averageRating: Float,
    @Json(name = "ratingCounts")
    val ratingCounts: List<ReviewRatingCount>
)
