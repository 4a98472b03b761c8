/*
 * Holds one charger's data as parsed from JSON and derives display values from it: the charger's
 * time zone, today's working-hours text, and its tariffs. Tariff lookup is a chain. Each universal
 * day part is turned into UI tariffs, and the results are flattened. Entries with the same name
 * and period are merged and then sorted. getCurrentUniversalUiTariff then narrows the list to the
 * tariffs that apply at a given moment. Callers pass a Context, which is used to resolve string
 * resources.
 */
package com.go.tou.domain.entities

import android.content.Context

import subscription.SubscribeStatus

import com.go.tou.data.location.LocationRepo
import com.go.tou.domain.entities.hubject.UniversalDayPart
import com.go.tou.domain.entities.locations.WorkingHoursEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ext.getCurrentWeekdayIndex
import ext.formatSecondsAsTime
import ext.isWeekend
import ext.isWeekday

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

import tariff.UniversalUiTariff

import app.resources.StringResourceIds.UNKNOWN_WORKING_HOURS
import app.resources.StringResourceIds.WORKING_HOURS_RANGE

/**
 * Moshi generates the adapter for this class. ocppVersion, steve and locationId are var, so they
 * can be reassigned after parsing. All other properties are read-only.
 */
@JsonClass(generateAdapter = true)
data class ChargerInfo(
    @Json(name = "id") val id: Long,
    @Json(name = "vip") val vip: Boolean,
    @Json(name = "timeToNearestReservation") val timeToNearestReservation: Long?,
    @Json(name = "type_id") val typeId: Long,
    @Json(name = "type_desc") val typeDesc: String?,
    @Json(name = "access_type") val accessType: AccessType,
    @Json(name = "access_type_desc") val accessTypeDesc: String?,
    @Json(name = "power_desc") val powerDesc: Float?,
    @Json(name = "power_value_range") val powerValueRange: String?,
    @Json(name = "connectors") val connectors: List<Int>?,
    @Json(name = "status") val status: Int,
    @Json(name = "activations") val activations: List<Int>?,
    @Json(name = "tariffs") val tariffs: List<ChargerTariff>?,
    @Json(name = "universalDayPart") val universalDayPart: List<UniversalDayPart>?,
    @Json(name = "need_confirmation") val needConfirmation: Boolean,
    @Json(name = "ocpp_version") var ocppVersion: Int,
    @Json(name = "steve") var steve: Boolean?,
    @Json(name = "isHaveBooking") val isHaveBooking: Boolean?,
    @Json(name = "working_hours") val workingHours: List<WorkingHoursEntity>?,
    @Json(name = "charger_image_url") val chargerImageUrl: String?,
    @Json(name = "max_reserve_time") val maxReserveTime: Long?,
    @Json(name = "time_to_available_slot") val timeToAvailableSlot: Long?,
    @Json(name = "location_id") var locationId: Long,
    @Json(name = "coordinates") val coordinates: LocationRepo.Coordinates?,
    @Json(name = "orderNumberId") val orderNumberId: String?,
    @Json(name = "activationTypes") val activationTypes: List<ChargerActivationType>?,
    @Json(name = "subscribeStatus") val subscribeStatus: SubscribeStatus?,
    @Json(name = "timeZone") val timeZone: ApiTimeZone?,
    @Json(name = "fastTrackTimePicker") val fastTrackTimePicker: FastTrackTimePicker?,
) {
    // Zone of the charger, falling back to the system default zone
    val zoneId: ZoneId
        // Java callers see this getter under the name getTimeZone rather than getZoneId.
        @JvmName("getTimeZone")
        get() {
            return timeZone?.zoneId ?: ZoneId.systemDefault()
        }

    // Tries progressively broader groups and returns the first non-empty match: the exact day
    // name, then WEEKEND on weekend days, then WORKDAYS on weekdays, then EVERYDAY. The enum
    // constant's name is compared with DayOfWeek.toString(), for example "SATURDAY". For a
    // Saturday with only WORKDAYS and EVERYDAY tariffs, the first two filters find nothing and the
    // weekday branch is skipped, so EVERYDAY is returned. If nothing matches, the result is empty.
    private fun findCurrentTariff(tariffs: List<UniversalUiTariff>, now: LocalDateTime): List<UniversalUiTariff> {
        var tariff = tariffs.filter { it.name.name == now.getDayOfWeek().toString()  }

        if (tariff.isNotEmpty()) {
            return tariff
        }

        if (now.isWeekend()) {
            tariff = tariffs.filter { it.name.name == "WEEKEND" }
        }

        if (tariff.isNotEmpty()) {
            return tariff
        }

        if (now.isWeekday()) {
            tariff = tariffs.filter { it.name.name == "WORKDAYS" }
        }

        if (tariff.isNotEmpty()) {
            return tariff
        }

        return tariffs.filter { it.name.name == "EVERYDAY" }
    }

    private fun mergeUniversalTariffs(allTariffs: List<UniversalUiTariff>?): List<UniversalUiTariff>? {
        // Groups by the (name, period) pair, so duplicate slots collapse into one tariff. Groups
        // keep the order in which their keys first appear. References are concatenated in input
        // order. For example, two MONDAY entries with the same period and references [a] and [b]
        // become one entry with [a, b]. Currency is taken from the last entry in the group.
        return allTariffs?.groupBy { tariff -> Pair(tariff.name, tariff.period) }
            ?.mapValues { (_, tariffs) ->
                val mergedReferences = tariffs.flatMap { it.references ?: emptyList() }
                val mergedCurrency = tariffs.lastOrNull()?.currency

                UniversalUiTariff(
                    name = tariffs.first().name,
                    period = tariffs.first().period,
                    references = mergedReferences,
                    currency = mergedCurrency
                )
            }
            ?.values?.toList()
    }

    // Sorting uses the enum's declaration order first and the period start time second. A null
    // universalDayPart yields an empty list rather than null.
    fun getAllUniversalUiTariffs(context: Context): List<UniversalUiTariff> {
        return universalDayPart?.map { it.getUniversalDayPartUiTariffs(context) }
            ?.flatten()
            ?.let { mergeUniversalTariffs(it) }
            ?.sortedWith(
                compareBy<UniversalUiTariff>(
                    { it.name.ordinal },
                    { it.period.startTime }
                )
            )
            ?.toList()
            ?: emptyList()
    }

    fun getChargerWorkingHours(context: Context): String {
        // A missing or empty list falls back to the unknown-hours text.
        if (workingHours.isNullOrEmpty()) return context.getString(UNKNOWN_WORKING_HOURS)

        // Only a seven-entry list is read, treated as one entry per weekday and indexed by
        // getCurrentWeekdayIndex(). Lists of any other length reach the fallback at the end.
        if (workingHours.size == 7) {
            val currentDayIndex = getCurrentWeekdayIndex()
            val currentDayHours = workingHours[currentDayIndex]

            val openTime = currentDayHours.openTime
            val closeTime = currentDayHours.closeTime

            return if (openTime == null || closeTime == null) {
                context.getString(UNKNOWN_WORKING_HOURS)
            } else if (openTime == 0 && closeTime == 86_400) {
                context.getString(UNKNOWN_WORKING_HOURS)
            } else {
                context.getString(
                    WORKING_HOURS_RANGE,
                    formatSecondsAsTime(openTime.toLong(), context),
                    formatSecondsAsTime(closeTime.toLong(), context)
                )
            }
        }

        return context.getString(UNKNOWN_WORKING_HOURS)
    }

    fun getCurrentUniversalUiTariff(now: LocalDateTime, context: Context): List<UniversalUiTariff> {
        val tariffs = getAllUniversalUiTariffs(context)

        // Day selection runs only when there is more than one tariff. A single tariff is returned
        // whatever its name, so a lone WEEKEND tariff is also returned on weekdays.
        return if (tariffs.size > 1) {
            findCurrentTariff(tariffs, now)
        } else {
            tariffs
        }
    }
}
