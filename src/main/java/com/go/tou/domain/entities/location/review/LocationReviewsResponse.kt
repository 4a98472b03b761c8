/*
 * Holds one review read from JSON. The id, rating, customer and description are required, while
 * date, answer and answerDate may be null. isContentSame is true only when all seven properties of
 * the two reviews are equal.
 */
package com.go.tou.domain.entities.location.review

import com.squareup.moshi.Json

data class LocationReviewsResponse(
    @Json(name = "id")
    val id: Long,
    @Json(name = "rating")
    val rating: Float,
    @Json(name = "date")
    val date: Long?,
    @Json(name = "customer")
    val customer: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "answer")
    val answer: String?,
    @Json(name = "answerDate")
    val answerDate: Long?,
) {
    fun isContentSame(newItem: LocationReviewsResponse) =
        id == newItem.id && rating == newItem.rating && date == newItem.date &&
                customer == newItem.customer && description == newItem.description &&
                answer == newItem.answer && answerDate == newItem.answerDate
}
