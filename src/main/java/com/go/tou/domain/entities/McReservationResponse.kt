package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DataClass: McReservationResponse
 *
 * Description:
 * Holds the result of an Mc reservation.
 *
 * This class contains a charger identifier and its approximate cost and kW.
 *
 *
 * @property chargerId charger identifier.
 * @property approximateCost approximate Cost and kW of charging
 */
@JsonClass(generateAdapter = true)
data class McReservationResponse(
  @Json(name = "chargerId") var chargerId: Long,
  @Json(name = "estimatedCostAndKWh") var approximateCost: EstimatedKwCost?
)
