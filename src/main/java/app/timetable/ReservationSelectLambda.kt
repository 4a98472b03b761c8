package app.timetable

import app.timeslots.TimeSlot

/**
 * Cancels the reservation of [slot] through the charger view model, if the slot has one.
 */
internal class ReservationSelectLambda(
    private val slot: TimeSlot,
    private val fragment: ReservationTimeTableFragment
) : () -> Unit {
    /**
     * A slot without an id cancels nothing; the id is widened to Long.
     */
    override fun invoke() {
        slot.id?.let { id -> fragment.chargerViewModel.cancelReservation(id.toLong()) }
    }
}
