/*
 * Wraps a single required reserveId for JSON through a Moshi generated adapter.
 */
package com.go.tou.data.local.dao.entities.charger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationTransactionBody(
    @Json(name = "reserveId")
    val reserveId: Long
)
