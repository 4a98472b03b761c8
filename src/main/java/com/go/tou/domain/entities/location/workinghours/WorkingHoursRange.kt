package com.go.tou.domain.entities.location.workinghours

import android.content.Context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ext.secondsToLocalTime

import app.charger.map.PriceFormatter
import app.resources.StringResourceIds

@JsonClass(generateAdapter = true)
data class WorkingHoursRange(
    @Json(name = "startTime")
    val startTime: Int,
    @Json(name = "endTime")
    val endTime: Int
) {
    /**
     * Both ends go through secondsToLocalTime and the same formatter, then fill the
     * workingHoursRange string with start first and end second.
     */
    fun getFormattedTime(context: Context): String {
        val startTimeOfDay = startTime.secondsToLocalTime()
        val endTimeOfDay = endTime.secondsToLocalTime()
        return context.getString(
            StringResourceIds.workingHoursRange,
            PriceFormatter.formatLocalDateTime(time = startTimeOfDay, context = context),
            PriceFormatter.formatLocalDateTime(time = endTimeOfDay, context = context),
        )
    }
}
