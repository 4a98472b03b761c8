/*
 * Holds one charging connector decoded from JSON and turns its day-part tariffs into a display
 * list. getAllUniversalUiTariffs expands each day part using the Context, merges entries that
 * share a name and period, and sorts the result. getCurrentUniversalUiTariff builds on that list
 * and narrows it to the tariffs that apply at a given time.
 */
package com.go.tou.domain.entities.location

import android.content.Context
import com.go.tou.domain.entities.AccessTypeNew
import com.go.tou.domain.entities.ChargerActivationType
import com.go.tou.domain.entities.FastTrackTimePicker
import com.go.tou.domain.entities.hubject.UniversalDayPart
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ext.isWeekend
import ext.isWeekday
import org.threeten.bp.LocalDateTime
import tariff.UniversalUiTariff

/**
 * Moshi generates the adapter, so JSON without power or connectorType fails to decode because
 * those fields are non-null.
 */
@JsonClass(generateAdapter = true)
data class LocationConnector(

	@Json(name = "id")
	val id: Long,

	@Json(name = "orderNumber")
	val orderNumber: String?,

	@Json(name = "isVip")
	val isVip: Boolean?,

	@Json(name = "fastTrackTimePicker")
	val fastTrackTimePicker: FastTrackTimePicker?,

	@Json(name = "chargerImageUrl")
	val chargerImageUrl: String?,

	@Json(name = "workingHours")
	val workingHours: String?,

	@Json(name = "status")
	val status: ConnectorStatus?,

	@Json(name = "power")
	val power: String,

	@Json(name = "connectorType")
	val connectorType: ConnectorType,

	@Json(name = "activationTypes")
	val activationTypes: List<ChargerActivationType>?,

	@Json(name = "accessType")
	val accessType: AccessTypeNew?,

	@Json(name = "tariffs")
	val tariffs: List<UniversalDayPart>?,

	) {

	// Picks the tariffs for the current day of week, then weekend/workdays, then everyday as fallback.
	private fun findCurrentTariff(tariffs: List<UniversalUiTariff>, now: LocalDateTime): List<UniversalUiTariff> {
		return tariffs
			.filter { it.name.name == now.getDayOfWeek().toString() }
			.ifEmpty {
				if (now.isWeekend()) {
					tariffs.filter { it.name.name == "WEEKEND" }
				} else emptyList()
			}
			.ifEmpty {
				if (now.isWeekday()) {
					tariffs.filter { it.name.name == "WORKDAYS" }
				} else emptyList()
			}
			.ifEmpty {
				// When no earlier rule matched, EVERYDAY entries are used, and the result may
				// still be empty.
				tariffs.filter { it.name.name == "EVERYDAY" }
			}
	}

	private fun mergeUniversalTariffs(allTariffs: List<UniversalUiTariff>?): List<UniversalUiTariff>? {
		// Entries with equal name and period become one, with their references joined in input
		// order and the currency taken from the last entry in the group.
		return allTariffs?.groupBy { it.name to it.period }
			?.mapValues { (key, value) ->
				val mergedReferences = value.map { it.references.orEmpty() }.flatten()
				val currency = value.lastOrNull()?.currency

				UniversalUiTariff(
					name = key.first,
					period = key.second,
					references = mergedReferences,
					currency = currency
				)
			}
			?.values?.toList()
	}

	fun getAllUniversalUiTariffs(context: Context): List<UniversalUiTariff> {
		val allTariffs = tariffs
			?.map { it.getUniversalDayPartUiTariffs(context) }
			?.flatten()

		// Orders tariffs by the name constant's declaration order, then by period start time.
		return mergeUniversalTariffs(allTariffs)
			?.sortedWith(
				compareBy(
					{ it.name.ordinal },
					{ it.period.startTime }
				)
			)?.toList() ?: emptyList()
	}

	fun getCurrentUniversalUiTariff(now: LocalDateTime, context: Context): List<UniversalUiTariff> {
		val allTariffs = getAllUniversalUiTariffs(context)

		// A list of zero or one tariff skips day matching, so a lone WEEKEND tariff is returned
		// even on a Tuesday.
		return if (allTariffs.size > 1) {
			findCurrentTariff(allTariffs, now)
		} else {
			allTariffs
		}
	}
}
