/*
 * Pairs a required comment with an optional answer that has the same Comment shape.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentAnswer(
        @Json(name = "comment")
        var comment: Comment,
        @Json(name = "answer")
        var answer: Comment?
)
