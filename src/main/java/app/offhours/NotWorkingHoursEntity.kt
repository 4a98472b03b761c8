/*
 * Turns a weekly list of working hours into closed periods over the coming days, starting at
 * today's midnight. The week is rotated so that today's entry comes first, and each entry's index
 * becomes its day offset from today. Open and close times are read as seconds since midnight. Each
 * day yields zero, one or two OffHoursTimeSlots.
 */
package app.offhours

import com.go.tou.domain.entities.locations.WorkingHoursEntity
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle

private const val SECONDS_IN_DAY = 86400

data class NotWorkingHoursEntity(
    val workingHours: List<WorkingHoursEntity>,
) {

    fun getOffHourSlots(): List<OffHoursTimeSlots> {
        val list = mutableListOf<OffHoursTimeSlots>()
        val now = LocalDate.now().atStartOfDay()

        // Today's uppercased English full name, e.g. MONDAY, is compared with each entry's
        // dayOfWeek.
        val dayName = now.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH).uppercase(Locale.ENGLISH)
        // If no entry matches today, the list keeps its given order.
        val todayWorkingHoursIndex = workingHours.indexOfFirst { dayName == it.dayOfWeek }.coerceAtLeast(0)

        // Reorder the week so that it starts with today
        val updatedWorkingHours = workingHours.drop(todayWorkingHoursIndex).toMutableList()
        // With today at index 2 of seven entries, the order becomes 2, 3, 4, 5, 6, 0, 1.
        updatedWorkingHours.addAll(workingHours.take(todayWorkingHoursIndex))

        updatedWorkingHours.forEachIndexed { index, day ->
            if (day.closeTime == null || day.openTime == null) {
                // A missing open or close time makes the whole day one closed slot, from midnight
                // to the next midnight.
                list.add(
                    OffHoursTimeSlots(
                        now.plusDays(index.toLong()),
                        now.plusDays(index.toLong()).plusSeconds(SECONDS_IN_DAY.toLong()),
                    ),
                )
            } else if (day.closeTime < day.openTime) {
                // Close before open gives one slot between them on the same day. For example,
                // close 7200 and open 79200 give 02:00 to 22:00.
                list.add(
                    OffHoursTimeSlots(
                        now.plusDays(index.toLong()).plusSeconds(day.closeTime.toLong()),
                        now.plusDays(index.toLong()).plusSeconds(day.openTime.toLong()),
                    ),
                )
            } else {
                // Otherwise the day is closed before opening and after closing. An open time of 0
                // means there is no morning slot.
                if (day.openTime != 0) {
                    list.add(
                        OffHoursTimeSlots(
                            now.plusDays(index.toLong()),
                            now.plusDays(index.toLong()).plusSeconds(day.openTime.toLong()),
                        ),
                    )
                }
                // A close time of 86400 reaches midnight, so there is no evening slot. For
                // example, open 28800 and close 64800 give 00:00 to 08:00 and 18:00 to 24:00.
                if (day.closeTime != SECONDS_IN_DAY) {
                    list.add(
                        OffHoursTimeSlots(
                            now.plusDays(index.toLong()).plusSeconds(day.closeTime.toLong()),
                            now.plusDays(index.toLong()).plusSeconds(SECONDS_IN_DAY.toLong()),
                        ),
                    )
                }
            }
        }

        return list
    }
}
