/*
 * Holds one day's name and its open and close times, all nullable, and checks the times against 0
 * and 86400 (24 × 60 × 60).
 */
package com.go.tou.domain.entities.locations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkingHoursEntity(
    @Json(name = "dayOfWeek") val dayOfWeek: String?,
    @Json(name = "closeTime") val closeTime: Int?,
    @Json(name = "openTime") val openTime: Int?
) {
    companion object {
        const val START_OF_DAY_IN_SECONDS = 0
        const val END_OF_DAY_IN_SECONDS = 86400
    }

    /**
     * A null time never equals a constant, so this gives false then; open 0 and close 86400 gives
     * true, but close 86399 gives false.
     */
    fun isOpenAllDay(): Boolean
            = openTime == START_OF_DAY_IN_SECONDS && closeTime == END_OF_DAY_IN_SECONDS

    fun isWorkingDay(): Boolean
    = closeTime != null && openTime != null
}
