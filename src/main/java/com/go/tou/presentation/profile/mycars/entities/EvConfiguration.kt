/*
 * Holds one EV configuration in which only id is required, while the year range, battery capacity,
 * EPA range and image URL may be null. isTheSameContent compares all seven constructor fields one
 * by one.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvConfiguration(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String?,
    @Json(name = "yearFrom") val yearFrom: Int?,
    @Json(name = "yearTo") val yearTo: Int?,
    @Json(name = "batteryNominalCapacity") val batteryNominalCapacity: Double?,
    @Json(name = "rangeEPA") val rangeEPA: Double?,
    @Json(name = "imageUrl") val imageUrl: String?
) {

    /**
     * Any field added to the constructor must be added here as well, or changes to it go unnoticed
     * by this check.
     */
    fun isTheSameContent(evConfiguration: EvConfiguration): Boolean {
        return id == evConfiguration.id &&
                name == evConfiguration.name &&
                yearFrom == evConfiguration.yearFrom &&
                yearTo == evConfiguration.yearTo &&
                batteryNominalCapacity == evConfiguration.batteryNominalCapacity &&
                rangeEPA == evConfiguration.rangeEPA &&
                imageUrl == evConfiguration.imageUrl
    }
}
