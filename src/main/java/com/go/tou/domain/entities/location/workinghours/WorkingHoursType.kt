/*
 * Declares three working-hours kinds; generateAdapter is false, so Moshi codegen builds no adapter
 * for it.
 */
package com.go.tou.domain.entities.location.workinghours

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WorkingHoursType {
    RANGE,
    TWENTY_FOUR_HOURS,
    CLOSED
}
