/*
 * Pairs a rating with its count, both read from JSON as integers.
 */
package com.go.tou.domain.entities.location.review

import com.squareup.moshi.Json

data class ReviewRatingCount(
    @Json(name = "rating")
    val rating: Int,
    @Json(name = "count")
    val count: Int
)
