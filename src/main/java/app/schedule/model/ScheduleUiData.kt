/*
 * Holds a schedule's time slots and builds the highlighted slot range for a new or ongoing
 * reservation from its start and end times.
 */
package app.schedule.model

import app.reservation.view.ReservationBubbleDecoration
import org.threeten.bp.LocalDateTime as DateTimeValue
import app.timeslots.DayHourMapping
import app.timeslots.ReservationType
import app.timeslots.TimeSlot
import com.go.tou.domain.entities.EstimatedKwCost

data class ScheduleUiData(val timeSlots: List<TimeSlot>, var dayIndexer: DayHourMapping?) {

    fun buildSelection(
        timeStart: DateTimeValue,
        timeEnd: DateTimeValue,
        ongoing: Boolean,
        estimation: EstimatedKwCost?
    ): ReservationBubbleDecoration.NewReservationRange {
        // Example: with slots 10:00–10:30 and 10:30–11:00, a start of 10:15 and an end of 10:45
        // that fall inside them give startIndex 0 and endIndex 1; the result spans 10:15–11:00
        // with bubble range 0..1.
        var startIndex = this.timeSlots.indexOfFirst { it.start == timeStart }
        // fall back to the slot that contains the time
        if (startIndex == -1) {
            startIndex = this.timeSlots.indexOfFirst { it.contains(timeStart) }
        }

        var endIndex = this.timeSlots.indexOfFirst { it.end == timeEnd }
        if (endIndex == -1) {
            endIndex = this.timeSlots.indexOfFirst { it.contains(timeEnd) }
        }

        // endIndex must be found, because a time outside all slots leaves -1 and this lookup
        // throws.
        val lastSelection = timeSlots[endIndex]

        // The selection starts at the exact requested time but ends at the end of the last slot,
        // so only its end snaps to a slot boundary.
        val selectionTimeSlot = TimeSlot(
            start = timeStart,
            end = lastSelection.end,
            timeSlotType = if (ongoing) ReservationType.USER_RESERVATION_IN_PROGRESS else ReservationType.NEW_USER_RESERVATION,
            null
        )

        return ReservationBubbleDecoration.NewReservationRange(
            bubbleRange = (startIndex..endIndex),
            timeSlot = selectionTimeSlot,
            price = estimation
        )
    }
}
