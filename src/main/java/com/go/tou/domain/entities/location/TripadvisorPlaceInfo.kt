/*
 * Holds one place's details as decoded from JSON by Moshi, where non-null properties are required
 * and nullable ones may be absent. It also offers a property-by-property comparison.
 */
package com.go.tou.domain.entities.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TripadvisorPlaceInfo(
    @Json(name = "locationId")
    val locationId: Long,
    @Json(name = "numberOfReviews")
    val numberOfReviews: Int,
    @Json(name = "ratingImageUrl")
    val ratingImageUrl: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "address")
    val address: String,
    @Json(name = "locationString")
    val locationString: String?,
    @Json(name = "categoryName")
    val categoryName: String,
    @Json(name = "webUrl")
    val webUrl: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?
) {
    /**
     * Returns true only when all nine properties are equal. A class without a data modifier
     * compares by reference with ==, so two decoded copies of the same place would otherwise never
     * match.
     */
    fun isSame(other: TripadvisorPlaceInfo): Boolean {
        return !(locationId != other.locationId ||
                numberOfReviews != other.numberOfReviews ||
                ratingImageUrl != other.ratingImageUrl ||
                name != other.name ||
                address != other.address ||
                locationString != other.locationString ||
                categoryName != other.categoryName ||
                webUrl != other.webUrl ||
                imageUrl != other.imageUrl)
    }
}
