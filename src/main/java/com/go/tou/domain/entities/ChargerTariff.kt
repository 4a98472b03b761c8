/*
 * Holds one charging tariff read from JSON. Each property maps to a snake_case key, and only
 * downtime_cost may be null.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter pairs this class with ChargerTariffJsonAdapter, which builds it through these
 * constructor parameters.
 */
@JsonClass(generateAdapter = true)
data class ChargerTariff(
        @Json(name = "id")
        var id: Long,
        @Json(name = "name")
        var name: String,
        @Json(name = "time_start")
        var timeStart: Long,
        @Json(name = "time_end")
        var timeEnd: Long,
        @Json(name = "charge_cost")
        var chargeCost: Float,
        @Json(name = "downtime_cost")
        var downtimeCost: Float?,
        @Json(name = "currency")
        val currency: Currency
)
