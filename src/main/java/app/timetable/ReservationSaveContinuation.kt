/*
 * Wraps a reservation save as a suspend block that opens the fragment's save flow for the given
 * reservation.
 */
package app.timetable

import com.go.tou.domain.entities.reservations.Reservation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that saves [reservation] through [ReservationTimeTableFragment.saveReservation].
 */
internal class ReservationSaveContinuation(
    private val fragment: ReservationTimeTableFragment,
    private val reservation: Reservation
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Passes true as the second argument on every call.
        with(fragment) { openReservationSaveFlow(reservation, true) }
    }
}
