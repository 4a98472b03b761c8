/*
 * Carries one charger id with start and end values, all required non-null longs, for
 * ReservationPriceBodyJsonAdapter.
 */
package com.go.tou.data.local.dao.entities.charger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationPriceBody (
    @Json(name = "chargerId") val chargerId: Long,
    @Json(name = "startReserve") val startReserve: Long,
    @Json(name = "endReserve") val endReserve: Long

)
