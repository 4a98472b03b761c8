package ext

import android.content.Context
import android.widget.DatePicker
import jv.d_2
import jv.e_2
import jv.f_2
import jv.g_2
import jv.p_2
import jv.s_2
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

fun DatePicker.getPickerDate(): e_2 {
    // DatePicker.month is zero-based, hence the +1.
    return e_2.h0(year, month + 1, dayOfMonth)
}

fun Int.secondsToLocalTime(): g_2 {
    // Example: 90061 % 86400 = 3661, giving 1 hour, 1 minute and 1 second.
    val seconds = this % 86_400 // get rid of extra days: 86400 seconds per day
    val hours = seconds / 3_600 // get number of full hours
    val minutes = (seconds % 3_600) / 60 // get number of full minutes
    val secs = (seconds % 3_600) % 60 // get seconds
    return g_2.F(hours, minutes, secs)
}

/**
 * Convert a Long timestamp into a LocalDateTime instance
 */
fun Long.toLocalDateTime2(zoneId: p_2?): f_2 {
    val seconds = this
    // A null zoneId falls back to p_2.t().
    return d_2.A(seconds)
        .m(zoneId ?: p_2.t())
        .B()
}

/**
 * Convert a Long timestamp into a ZonedDateTime instance
 */
fun Long.toZonedDateTime(zoneId: p_2? = null): s_2 {
    val seconds = this
    return d_2.A(seconds)
        .m(zoneId ?: p_2.t())
}

/**
 * Format a ZonedDateTime into the "dd.MM.yyyy" string representation
 */
fun formatDdMmYyyy(zonedDateTime: s_2): String {
    // Day and month are zero-padded and the year has four digits, all separated by dots.
    return zonedDateTime.n(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
}
