package com.go.tou.data.network.rest.responsebody.mapFilter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * CustomerEVConfiguration contains the information about an EV of the user
 * */
@JsonClass(generateAdapter = true)
data class CustomerEVConfiguration(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "yearFrom") val yearFrom: Int?,
    @Json(name = "yearTo") val yearTo: Int?,
    @Json(name = "batteryNominalCapacity") val batteryNominalCapacity: Float?,
    @Json(name = "rangeEPA") val rangeEPA: Int?,
    @Json(name = "inUse") val inUse: Boolean,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "connectors") val connectors: List<Long>
) {
    /**
     * Checks whether the content of this data class is equal to another
     * by comparing their properties.
     *
     * @param other another [CustomerEVConfiguration] to compare
     * @return true if they are equal, false otherwise
     */
    fun areContentsTheSame(other: CustomerEVConfiguration): Boolean {
        // Covers every constructor field. connectors is compared in order, so the same ids in a
        // different order count as different. The Float? values are boxed, so two NaN capacities
        // compare equal.
        return id == other.id && name == other.name &&
                yearFrom == other.yearFrom && yearTo == other.yearTo &&
                batteryNominalCapacity == other.batteryNominalCapacity &&
                rangeEPA == other.rangeEPA && inUse == other.inUse &&
                imageUrl == other.imageUrl && connectors == other.connectors
    }
}
