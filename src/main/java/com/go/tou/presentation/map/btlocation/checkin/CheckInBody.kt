package com.go.tou.presentation.map.btlocation.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.share.CheckinType
import app.share.SocialNetworkName

/**
 * תוכן הבקשה (Body) לביצוע Check-in
 */
@JsonClass(generateAdapter = true)
data class CheckInBody(
    /**
     * סוג ה-check-in
     */
    @Json(name = "checkinType") val checkinType: CheckinType,
    
    /**
     * מזהה המיקום בו המשתמש מבצע check-in
     */
    @Json(name = "locationId") val locationId: Long,
    
    /**
     * מזהה ההזמנה (Reservation)
     */
    @Json(name = "reservationId") val reservationId: Long,
    
    /**
     * שם הרשת החברתית
     */
    @Json(name = "socialNetworkName") val socialNetworkName: SocialNetworkName
)
