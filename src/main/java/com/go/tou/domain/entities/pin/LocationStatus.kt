/*
 * Availability state reported for a map location; MapMarker uses it to pick pin drawable and tint.
 */
package com.go.tou.domain.entities.pin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LocationStatus {
    AVAILABLE,
    OCCUPIED,
    ON_REPAIR,
    UNDEFINED
}
