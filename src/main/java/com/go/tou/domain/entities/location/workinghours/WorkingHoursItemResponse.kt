/*
 * Holds one day's entry from JSON: the day, its hours type and its time ranges, all required, plus
 * an open-today flag that may be null.
 */
package com.go.tou.domain.entities.location.workinghours

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkingHoursItemResponse(
    @Json(name = "dayOfWeek")
    val dayOfWeek: DayOfWeek,
    @Json(name = "isCurrentDayOpen")
    val isCurrentDayOpen: Boolean?,
    @Json(name = "workingHoursType")
    val workingHoursType: WorkingHoursType,
    @Json(name = "ranges")
    val ranges: List<WorkingHoursRange>
)
