package app.schedule.model

import app.timeslots.DayHourMapping
import app.timeslots.TimeSlot
import org.threeten.bp.LocalDate

/** Maps the first slot of each day in a schedule to its index in the schedule. */
object DayIndexerFactory {
    fun create(slots: List<TimeSlot>): DayHourMapping {
        val mapping = LinkedHashMap<TimeSlot, Int>()
        var lastDay: LocalDate? = null
        slots.forEachIndexed { index, slot ->
            val day = slot.start.toLocalDate()
            if (day != lastDay) {
                mapping[slot] = index
                lastDay = day
            }
        }
        return DayHourMapping(mapping)
    }
}
