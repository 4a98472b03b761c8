package font

import androidx.compose.ui.text.font.FontWeight

/** The weight a FontFamilyWithWeight takes when none is given: Compose's normal weight. */
fun FontWeight.Companion.defaultWeight(): FontWeight = FontWeight.Normal
