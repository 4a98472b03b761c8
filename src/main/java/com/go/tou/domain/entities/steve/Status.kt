/*
 * Charging event kinds that a SteveChargersStatus report's status may hold.
 */
package com.go.tou.domain.entities.steve

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Status{
    START_CHARGING, STOP_CHARGING, STATUS_CHARGER_CONNECTION_ERROR
}
