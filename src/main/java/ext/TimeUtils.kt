package ext

import android.content.Context
import android.widget.DatePicker
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.charger.map.TimeFormats
import java.util.Calendar
import java.util.Date

/**
 * Current day of week as a Monday-based index (Monday = 0, Sunday = 6)
 */
fun getCurrentWeekdayIndex(): Int {
    val calendar: Calendar = Calendar.getInstance()
    val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
    // Calendar counts SUNDAY as 1 and SATURDAY as 7, so Sunday gives 6, Monday (2) gives 0, and
    // Saturday (7) gives 5.
    return if (dayOfWeek - 1 == 0) 6 else dayOfWeek - 2
}

fun formatSecondsAsTime(
    seconds: Long,
    context: Context,
): String {
    val javaTime = Date()
    val secondsInHour: Long = 3600

    // Leftover seconds are dropped, and the Date keeps today's date and the current seconds. For
    // example, 5400 gives 1:30.
    javaTime.hours = (seconds / secondsInHour).toInt()
    javaTime.minutes = (seconds % secondsInHour / 60).toInt()

    return TimeFormats.formatElapsed(javaTime, context)
}

fun DatePicker.getPickerDate(): LocalDate {
    // DatePicker.month is zero-based, hence the +1.
    return LocalDate.of(year, month + 1, dayOfMonth)
}

fun Int.secondsToLocalTime(): LocalTime {
    // Example: 90061 % 86400 = 3661, giving 1 hour, 1 minute and 1 second.
    val seconds = this % 86_400 // get rid of extra days: 86400 seconds per day
    val hours = seconds / 3_600 // get number of full hours
    val minutes = (seconds % 3_600) / 60 // get number of full minutes
    val secs = (seconds % 3_600) % 60 // get seconds
    return LocalTime.of(hours, minutes, secs)
}

/**
 * Convert a Long timestamp into a LocalDateTime instance
 */
fun Long.toLocalDateTime2(zoneId: ZoneId?): LocalDateTime {
    val seconds = this
    // A null zoneId falls back to ZoneId.systemDefault().
    return Instant.ofEpochMilli(seconds)
        .atZone(zoneId ?: ZoneId.systemDefault())
        .toLocalDateTime()
}

/**
 * Convert a Long timestamp into a ZonedDateTime instance
 */
fun Long.toZonedDateTime(zoneId: ZoneId? = null): ZonedDateTime {
    val seconds = this
    return Instant.ofEpochMilli(seconds)
        .atZone(zoneId ?: ZoneId.systemDefault())
}

/**
 * Format a ZonedDateTime into the "dd.MM.yyyy" string representation
 */
fun formatDdMmYyyy(zonedDateTime: ZonedDateTime): String {
    // Day and month are zero-padded and the year has four digits, all separated by dots.
    return zonedDateTime.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
}
