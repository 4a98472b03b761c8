/*
 * Holds one comments response that Moshi maps from snake_case JSON keys; comments is the only
 * property declared non-null, so the other four may hold null.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCommentsResponse(@param:Json(name = "user_comment") var userComment: Comment?,
                               @param:Json(name = "comments") var comments: List<CommentAnswer>,
                               @param:Json(name = "ratings_count") var ratingsCount: List<Long>?,
                               @param:Json(name = "rating") var rating: Float?,
                               @param:Json(name = "count") var count: Int?)
