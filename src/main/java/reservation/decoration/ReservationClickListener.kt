package reservation.decoration

import com.go.tou.domain.entities.reservations.Reservation

/** What a reservation row hands on: opening it, its cancel and pay controls. */
interface ReservationClickListener {
    fun openReservation(reservation: Reservation)

    fun onReservationCancelRequested(reservation: Reservation)

    fun onCancelClicked(id: Long)

    fun onPayClicked(reservation: Reservation)
}
