/*
 * Holds one monitored location as decoded from JSON, with Moshi generating its adapter because of
 * @JsonClass.
 */
package com.go.tou.domain.entities.monitoring

import com.go.tou.domain.entities.locations.WorkingHoursEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * In the generated adapter, the non-null properties locationId, name, latitude and longitude must
 * appear with non-null values or decoding throws, while every nullable property becomes null when
 * absent or null. locationImageUrls, locationInfrastructures and specialRequestCategories are kept
 * as single strings with no parsing here. workingHours is decoded element by element through the
 * adapter for WorkingHoursEntity.
 */
@JsonClass(generateAdapter = true)
data class MonitoringLocationResponseBody(
    @Json(name = "locationId") val locationId: Long,
    @Json(name = "language") val language: String?,
    @Json(name = "name") val name: String,
    @Json(name = "street") val street: String?,
    @Json(name = "additional") val additional: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "province") val province: String?,
    @Json(name = "postalCode") val postalCode: String?,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "locationCategoryId") val locationCategoryId: Long?,
    @Json(name = "locationCategory") val locationCategory: String?,
    @Json(name = "partnerId") val partnerId: Long?,
    @Json(name = "locationPhone") val locationPhone: String?,
    @Json(name = "countryId") val countryId: Long?,
    @Json(name = "country") val country: String?,
    @Json(name = "locationImageUrls") val locationImageUrls: String?,
    @Json(name = "locationInfrastructures") val locationInfrastructures: String?,
    @Json(name = "workingHours") val workingHours: List<WorkingHoursEntity>?,
    @Json(name = "specialRequestReception") val specialRequestReception: Boolean?,
    @Json(name = "forGroupOnly") val forGroupOnly: Boolean?,
    @Json(name = "gpsTrackOff") val gpsTrackOff: Boolean?,
    @Json(name = "specialRequestCategories") val specialRequestCategories: String?,
    @Json(name = "mcReservation") val mcReservation: Boolean?,
    @Json(name = "steve") val steve: Boolean?
)
