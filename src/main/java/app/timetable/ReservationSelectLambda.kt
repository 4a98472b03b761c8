package app.timetable

import app.timeslots.TimeSlot

/**
 * Selects the id of [slot] on the charger view model, if the slot has one.
 */
internal class ReservationSelectLambda(
    private val slot: TimeSlot,
    private val fragment: ReservationTimeTableFragment
) : () -> Unit {
    /**
     * A slot without an id selects nothing; the id is widened to Long.
     */
    override fun invoke() {
        slot.id?.let { id -> fragment.chargerViewModel.selectTimeSlotId(id.toLong()) }
    }
}
