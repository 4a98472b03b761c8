package ext

import jv.d_2
import jv.p_2

/**
 * Check whether the rules of the two zones give different results for the same instant.
 */
fun p_2.hasDifferentRules(otherZoneId: p_2): Boolean {
    val thisRules = f()
    val otherRules = otherZoneId.f()
    // Only the single value d_2.c is compared. Agreement there returns false.
    return thisRules.a(d_2.c) != otherRules.a(d_2.c)
}
