/*
 * Shows a not-enough-units error on the map fragment, but only when the captured HTTP failure has
 * status 402, Payment Required.
 */
package com.go.tou.presentation.map

import com.go.tou.domain.entities.reservations.ReservationNotEnoughUnitsError
import java.net.HttpURLConnection
import retrofit2.HttpException

class ReservationErrorHandler(
    private val exception: HttpException,
    private val fragment: MapFragment
) : (ReservationNotEnoughUnitsError) -> Unit {
    override fun invoke(error: ReservationNotEnoughUnitsError) {
        // Any other status drops the error without showing anything; the check reads the exception
        // given at construction, not the error argument.
        if (exception.code() == HttpURLConnection.HTTP_PAYMENT_REQUIRED) {
            fragment.showNotEnoughUnitsError(error)
        }
    }
}
