package ext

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
