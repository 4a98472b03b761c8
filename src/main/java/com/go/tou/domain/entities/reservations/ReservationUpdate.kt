/*
 * Carries a reservation's charger, start and end values, location, optional reservation id and
 * optional payment type, serialized under snake_case keys except paymentType; the two optional
 * fields default to null.
 */
package com.go.tou.domain.entities.reservations

import com.go.tou.domain.entities.payment.PaymentTypeParamsRequestBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationUpdate(
    @Json(name = "charger_id")
    var chargerId: Long,
    @Json(name = "start_reserve")
    var startReserve: Long,
    @Json(name = "end_reserve")
    var endReserve: Long,
    @Json(name = "location_id")
    val locationId: Long,
    @Json(name = "reservation_id") val reservationId: Long? = null,
    @Json(name = "paymentType") val paymentType: PaymentTypeParamsRequestBody? = null
)
