package app.timeslots

/**
 *  A mapping of days into the index of their first hour.
 *  For example, mapping of two days in the calendar would be represented as DayHourMapping(mapOf(day0 to 0, day1 to 24)).
 *
 *  @param mapping maps days into their start hours. The hour indexes must be >= 0 and in strictly ascending order.
 */
class DayHourMapping(mapping: Map<TimeSlot, Int>) {
    private val hours: List<Int>
    val days: List<TimeSlot>

    init {
        var last = -1
        for (entry in mapping.entries) {
            val hour = entry.value
            // last starts at -1, so a negative first hour is rejected, and so is a repeated hour.
            // The check follows the map's iteration order.
            if (hour <= last) {
                throw IllegalArgumentException("Index values must be >= 0 and in ascending order.")
            }
            last = hour
        }
        days = mapping.entries.map { it.key }
        hours = mapping.entries.map { it.value }
    }

    fun hourOf(day: TimeSlot): Int {
        val index = days.indexOf(day)
        if (index == -1) {
            throw IllegalArgumentException("Unknown day")
        }
        return hours[index]
    }

    fun findDayForHour(hour: Int): TimeSlot? {
        // The latest start not after hour wins: with starts 0 and 24, hour 30 gives the second day
        // and hour -1 gives null.
        hours.reversed().forEachIndexed { i, h ->
            if (h <= hour) {
                return days[days.size-i-1]
            }
        }
        return null
    }
}
