/*
 * Holds one day type with its time periods, loaded from JSON and parcelable, and maps each period
 * into a UniversalUiTariff for that day.
 */
package com.go.tou.domain.entities.hubject

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import tariff.DayType
import tariff.UniversalUiTariff

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class AvailabilityTimes  (
    @Json(name = "on")
    var on: DayType,
    @Json(name = "periods")
    var periods: List<Period> = emptyList()
) : Parcelable  {
    fun getPeriodsWithName(): List<UniversalUiTariff> {
        // With no periods the result is an empty list.
        return periods.map { UniversalUiTariff(on, it, null, null) }
    }
}
