/*
 * Carries a location's header data: its name, favorite flag, optional category, image list and
 * optional rating, with each property's JSON key given by its Json annotation.
 */
package com.go.tou.domain.entities.location

import com.go.tou.presentation.map.btlocation.shortLocation.card.LocationCategory
import com.squareup.moshi.Json

data class LocationHeaderResponse(
    @Json(name = "name")
    val name: String,
    @Json(name = "isFavorite")
    val isFavorite: Boolean,
    @Json(name = "locationCategory")
    val locationCategory: LocationCategory?,
    @Json(name = "images")
    val images: List<String>,
    @Json(name = "rating")
    val rating: Float?
)
