/*
 * Holds the decoded details of one location: required coordinates, working-hours info and
 * Tripadvisor entries, plus optional contact, booking, amenity and order-service fields. Moshi
 * reads and writes it through LocationInfoResponseJsonAdapter, which it finds by the class name
 * because of the @JsonClass annotation.
 */
package com.go.tou.domain.entities.location

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationInfoResponse(
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "phoneNumber")
    val phoneNumber: String?,
    @Json(name = "address")
    val address: String?,
    @Json(name = "workingHoursGeneralInfo")
    val workingHoursGeneralInfo: WorkingHoursGeneralInfo,
    @Json(name = "additionalInfo")
    val additionalInfo: String?,
    @Json(name = "websiteLink")
    val websiteLink: String?,
    @Json(name = "bookingUrl")
    val bookingUrl: String?,
    @Json(name = "locationAmenities")
    val locationAmenities: List<LocationAmenity>?,
    @Json(name = "locationOrderServices")
    val locationOrderServices: List<LocationOrderService>?,
    @Json(name = "tripadvisorPlaceInfos")
    val tripadvisorPlaceInfos: List<TripadvisorPlaceInfo>
) {
    /**
     * Packs the two stored coordinates into a Google Maps LatLng, e.g. latitude 52.5 and longitude
     * 13.4 give LatLng(52.5, 13.4); a new LatLng is built on every call.
     */
    fun getLatLng(): LatLng {
        return LatLng(this.latitude, this.longitude)
    }
}
