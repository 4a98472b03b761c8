package ext

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import jv.b_2
import jv.e_2
import jv.f_2

fun f_2.isBeforeToday(): Boolean {
    val today = e_2.c0()
    return B().x(today)
}

fun f_2.isBeforeTomorrow(): Boolean {
    val tomorrow = e_2.c0().p0(1)
    return B().x(tomorrow)
}

/**
 * Only SATURDAY and SUNDAY count as weekend. isWeekday is the exact complement.
 */
fun f_2.isWeekend(): Boolean {
    return B().P() == b_2.SATURDAY || B().P() == b_2.SUNDAY
}

fun f_2.isWeekday(): Boolean = isWeekend().not()

fun f_2.isBeforeYesterday(): Boolean {
    val yesterday = e_2.c0().Z(1)
    return B().x(yesterday)
}

/**
 * Compares the calendar day of a date time with today's in the system zone.
 */
object DateChecks {
    fun isToday(date: LocalDateTime): Boolean = date.toLocalDate() == LocalDate.now()

    fun isYesterday(date: LocalDateTime): Boolean = date.toLocalDate() == LocalDate.now().minusDays(1)

    fun isTomorrow(date: LocalDateTime): Boolean = date.toLocalDate() == LocalDate.now().plusDays(1)
}
