/*
 * Holds one rated comment read from the keys id, user_name, rating, date and description. Only
 * user_name is nullable.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Comment(
        @Json(name = "id")
        var id: Long,
        @Json(name = "user_name")
        var userName: String?,
        @Json(name = "rating")
        var rating: Float,
        @Json(name = "date")
        var date: Long,
        @Json(name = "description")
        var description: String
)
