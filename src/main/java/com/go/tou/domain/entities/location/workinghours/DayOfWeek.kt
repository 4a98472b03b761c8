/*
 * Lists the seven weekdays, each holding a string resource id for its display name. Moshi's enum
 * handling maps JSON strings to these constants by name.
 */
package com.go.tou.domain.entities.location.workinghours

import com.squareup.moshi.JsonClass

import app.resources.StringResourceIds

@JsonClass(generateAdapter = false)
enum class DayOfWeek(val strRes: Int) {
    MONDAY(StringResourceIds.dayMonday),
    TUESDAY(StringResourceIds.dayTuesday),
    WEDNESDAY(StringResourceIds.dayWednesday),
    THURSDAY(StringResourceIds.dayThursday),
    FRIDAY(StringResourceIds.dayFriday),
    SATURDAY(StringResourceIds.daySaturday),
    SUNDAY(StringResourceIds.daySunday),
}
