/*
 * Carries the favorite flag of a location response, which Moshi reads through a generated adapter.
 */
package com.go.tou.domain.entities.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteLocationResponse(
    @Json(name = "isFavorite") val isFavorite: Boolean,
)
