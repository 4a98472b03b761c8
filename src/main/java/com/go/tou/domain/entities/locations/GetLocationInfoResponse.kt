/*
 * Holds the details of one charging location as parsed from a JSON response by Moshi, with each
 * @Json name tying a property to its payload key. Nested lists bring in comments, chargers,
 * payments, working hours and MCGroup entries. Nullable properties accept a missing or null key,
 * while a non-null property with no default makes parsing fail when its key is absent or null.
 * Properties declared var can be changed after parsing.
 */
package com.go.tou.domain.entities.locations

import com.go.tou.domain.entities.ChargerInfo
import com.go.tou.domain.entities.Comment
import com.go.tou.domain.entities.payment.PaymentDTO
import com.go.tou.presentation.map.btlocation.mc2.MCGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLocationInfoResponse(
    @Json(name = "id")
    var id: Long,
    @Json(name = "title")
    var title: String,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "status")
    val status: Int,
    @Json(name = "comments_count")
    var commentsCount: Long,
    @Json(name = "rating")
    var rating: Float?,
    @Json(name = "services")
    val services: List<Long>?,
    @Json(name = "address")
    var address: String,
    @Json(name = "photo")
    val photo: List<String>?,
    @Json(name = "charger_count")
    val chargerCount: Long,
    @Json(name = "location_phone")
    val locationPhone: String?,
    @Json(name = "additional_services")
    val additionalServices: Boolean,
    @Json(name = "additional_info")
    val additionalInfo: String?,
    @Json(name = "categories")
    var categories: List<String>?,
    @Json(name = "last_comment")
    var lastComment: Comment?,
    @Json(name = "is_open")
    val isOpen: Boolean?,
    @Json(name = "working_hours")
    val workingHours: List<WorkingHoursEntity>?,
    @Json(name = "chargers")
    val chargers: List<ChargerInfo>?,
    @Json(name = "payments")
    val payments: List<PaymentDTO>?,
    @Json(name = "mcReservation")
    val mcReservation: Boolean,
    @Json(name = "mcConnectorTypes")
    val mcConnectorTypes: List<MCGroup>?,
    @Json(name = "favorite")
    val favorite: Boolean,
    @Json(name = "distance")
    var distance: Float?,
    @Json(name = "service_data")
    var serviceData: LocationServiceData?,
    @Json(name = "source_id")
    var sourceId: Int,
    @Json(name = "min_max_tariff")
    var minMaxTariff: String?,
    @Json(name = "couldBeActivated")
    var couldBeActivated: Boolean?,
    @Json(name = "gpsTrackOff")
    var gpsTrackOff: Boolean?
)
