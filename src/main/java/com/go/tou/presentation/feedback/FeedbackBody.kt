/*
 * Feedback request body with a build-time Moshi adapter; JSON keys equal property names, and text
 * may be null.
 */
package com.go.tou.presentation.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackBody(
    @Json(name = "reservationId")
    val reservationId: Long,
    @Json(name = "rating")
    val rating: Int,
    @Json(name = "text")
    val text: String?
)
