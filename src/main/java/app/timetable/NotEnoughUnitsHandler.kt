package app.timetable

import com.go.tou.domain.entities.reservations.ReservationNotEnoughUnitsError
import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * Passes a not-enough-units error on to the fragment when the request failed with HTTP 402.
 */
internal class NotEnoughUnitsHandler(
    private val exception: HttpException,
    private val fragment: ReservationTimeTableFragment
) : (ReservationNotEnoughUnitsError) -> Unit {
    override fun invoke(error: ReservationNotEnoughUnitsError) {
        onNotEnoughUnits(error)
    }

    fun onNotEnoughUnits(error: ReservationNotEnoughUnitsError) {
        // Only HTTP 402 reaches the fragment; every other status code is ignored here.
        if (exception.code() == HttpURLConnection.HTTP_PAYMENT_REQUIRED) {
            // The error object is passed on unchanged.
            fragment.showNotEnoughUnits(error)
        }
    }
}
