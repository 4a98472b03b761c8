/*
 * Describes whether a place is open, whether it is open around the clock, and optional info text,
 * with each value tied to its JSON key.
 */
package com.go.tou.domain.entities.location

import com.squareup.moshi.Json

data class WorkingHoursGeneralInfo(
    @Json(name = "isOpen") val isOpen: Boolean,
    @Json(name = "isTwentyFourHoursAWeek") val isTwentyFourHoursAWeek: Boolean,
    @Json(name = "info") val info: String?
)
