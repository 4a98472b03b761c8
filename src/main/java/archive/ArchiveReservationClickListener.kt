package archive

/** Told of taps on an archived reservation: the row opens its location, the button its summary. */
interface ArchiveReservationClickListener {
    fun onLocationSelected(id: Long)
    fun onReservationSelected(reservationId: Long)
}
