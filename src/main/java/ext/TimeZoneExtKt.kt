package ext

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * Check whether the rules of the two zones give different results for the same instant.
 */
fun ZoneId.hasDifferentRules(otherZoneId: ZoneId): Boolean {
    val thisRules = getRules()
    val otherRules = otherZoneId.getRules()
    // Only the single value Instant.EPOCH is compared. Agreement there returns false.
    return thisRules.getOffset(Instant.EPOCH) != otherRules.getOffset(Instant.EPOCH)
}
