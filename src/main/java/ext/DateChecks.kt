/*
 * Answers calendar-day questions about a LocalDateTime and ignores its time of day. Each function
 * converts the value to a LocalDate, then either compares it with a day derived from
 * LocalDate.now() or tests its day of week, so results depend on the clock at the moment of the
 * call.
 */
package ext

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

fun LocalDateTime.isBeforeToday(): Boolean {
    val today = LocalDate.now()
    return toLocalDate().isEqual(today)
}

fun LocalDateTime.isBeforeTomorrow(): Boolean {
    val tomorrow = LocalDate.now().plusDays(1)
    return toLocalDate().isEqual(tomorrow)
}

fun LocalDateTime.isWeekend(): Boolean {
    return toLocalDate().getDayOfWeek() == DayOfWeek.SATURDAY || toLocalDate().getDayOfWeek() == DayOfWeek.SUNDAY
}

/**
 * This is the negation of isWeekend, so every date counts as exactly one of the two.
 */
fun LocalDateTime.isWeekday(): Boolean = isWeekend().not()

fun LocalDateTime.isBeforeYesterday(): Boolean {
    val yesterday = LocalDate.now().minusDays(1)
    return toLocalDate().isEqual(yesterday)
}

/**
 * Compares the calendar day of a date time with today's in the system zone.
 */
object DateChecks {
    fun isToday(date: LocalDateTime): Boolean = date.toLocalDate() == LocalDate.now()

    fun isYesterday(date: LocalDateTime): Boolean = date.toLocalDate() == LocalDate.now().minusDays(1)

    fun isTomorrow(date: LocalDateTime): Boolean = date.toLocalDate() == LocalDate.now().plusDays(1)
}
