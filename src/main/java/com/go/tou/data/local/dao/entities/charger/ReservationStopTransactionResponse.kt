/*
 * Holds five nullable fields read from one JSON object, so any absent or null key simply leaves
 * that field null.
 */
package com.go.tou.data.local.dao.entities.charger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter true, Moshi uses the companion adapter class instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class ReservationStopTransactionResponse(
	@Json(name = "chargeBoxId")
	val chargeBoxId: String?,
	@Json(name = "status")
	val status: Int?,
	@Json(name = "ocppIdTag")
	val ocppIdTag: String?,
	@Json(name = "connectorId")
	val connectorId: Int?,
	@Json(name = "transactionId")
	val transactionId: Int?
)
