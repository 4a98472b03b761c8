/*
 * Pairs a Compose font family with a weight, defaulting to FontWeight.Companion.defaultWeight().
 */
package font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

data class FontFamilyWithWeight(
    val fontFamily: FontFamily,
    val weight: FontWeight = FontWeight.Companion.defaultWeight(),
)
