package app.timeslots

import com.go.tou.domain.entities.reservations.ChargerReservation

/**
 * What the timetable is opened for: a new reservation, the user's reservation that is in progress,
 * an upcoming one, or a reservation id still to be looked up in the charger's list.
 */
sealed class TimePickerType(open val reservation: ChargerReservation? = null) {

    /** A new reservation: arrival time and duration are picked. */
    class Create : TimePickerType()

    /** A reservation in progress: only its duration can change. */
    class Session(override val reservation: ChargerReservation) : TimePickerType(reservation)

    /** An upcoming reservation: it can be moved, extended, shortened or deleted. */
    class Booking(override val reservation: ChargerReservation) : TimePickerType(reservation)

    /** Opened to update the reservation with this id, before the reservation is loaded. */
    class Edit(val id: Long) : TimePickerType()

    val reservationId: Long? get() = if (this is Edit) id else reservation?.id

    val isEditMode: Boolean get() = reservation != null

    val isUpdateMode: Boolean get() = this !is Create

    val isInProgress: Boolean get() = this is Session

    val showsDistance: Boolean get() = this is Create

    fun hasReservation() = reservation != null

    /** An existing reservation is saved with the update wording of the button. */
    fun usesAlternateAction() = isEditMode
}
