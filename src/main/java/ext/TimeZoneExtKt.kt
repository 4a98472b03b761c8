package ext

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * Check whether the rules of the two zones give different results for the same instant.
 */
fun ZoneId.hasDifferentRules(otherZoneId: ZoneId): Boolean {
    val thisRules = getRules()
    val otherRules = otherZoneId.getRules()
    // The complete rules are compared, including transitions and daylight saving rules.
    return thisRules != otherRules
}
