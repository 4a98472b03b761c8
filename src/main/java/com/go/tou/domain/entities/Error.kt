/*
 * Carries an error as a numeric code plus an optional message, two time-left values and optional
 * reservation details, with a Moshi adapter generated from the Json names. The class is open, so
 * other classes can extend it.
 */
package com.go.tou.domain.entities

import com.go.tou.domain.entities.reservations.ReservationNotEnoughUnitsError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JvmOverloads gives Java callers constructors that omit trailing defaulted arguments, starting
 * from code alone.
 */
@JsonClass(generateAdapter = true)
open class Error @JvmOverloads constructor(@Json(name = "code") val code: Int,
                 @Json(name = "message") val message: String? = null,
                 @Json(name = "time_left") val timeLeft: Long? = null,
                 @Json(name = "time_left_date") val timeLeftDate: Long? = null,
                 @Json(name = "reservationNotEnoughUnitsError") val reservationNotEnoughUnitsError: ReservationNotEnoughUnitsError? = null) {
    /** The error of a reservation the wallet can't pay for (HTTP 402), as ResponsePresenter builds it. */
    constructor(code: Int, reservationNotEnoughUnitsError: ReservationNotEnoughUnitsError) :
        this(code, null, null, null, reservationNotEnoughUnitsError)
}
