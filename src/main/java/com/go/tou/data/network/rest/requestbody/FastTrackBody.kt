/*
 * Holds four required values, chargerId, duration, locationId and paymentType, which Moshi reads
 * and writes under JSON keys with the same names.
 */
package com.go.tou.data.network.rest.requestbody

import com.go.tou.domain.entities.payment.PaymentTypeParamsRequestBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FastTrackBody(
    @Json(name = "chargerId")
    val chargerId: Long,
    @Json(name = "duration")
    val duration: Long,
    @Json(name = "locationId")
    val locationId: Long,
    @Json(name = "paymentType")
    val paymentType: PaymentTypeParamsRequestBody
)
