/*
 * Pairs one TimeSlot day with display flags for the schedule strip. Equality and hash use only the
 * day, so DiffCallback matches old and new items by day, and hasSameFlags then decides whether a
 * matched item is rebound.
 */
package app.timetable.schedule

import app.timeslots.TimeSlot

class DayItem(
    private val day: TimeSlot,
    private val isEnabled: Boolean,
    private val isHighlighted: Boolean,
    private var hasReservations: Boolean
) {
    val enabled get() = isEnabled
    fun getDay() = day
    fun hasReservations() = hasReservations

    // Compares the display flags only; identity is decided by the day.
    fun hasSameFlags(other: DayItem) =
        isEnabled == other.isEnabled &&
                isHighlighted == other.isHighlighted &&
                hasReservations == other.hasReservations

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DayItem && day == other.day
    }

    override fun hashCode() = day.hashCode()
}
