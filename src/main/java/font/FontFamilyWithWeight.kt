package font

import typography.FontFamily
import typography.FontWeight

/**
 * Omitting weight uses FontWeight's defaultWeight(); equality compares family and weight.
 */
data class FontFamilyWithWeight(
    val fontFamily: FontFamily,
    val weight: FontWeight = FontWeight.Companion.defaultWeight(),
)
