package app.timetable

import android.graphics.Typeface
import spans.CustomTypefaceSpan

/**
 * Creates a [CustomTypefaceSpan] using the medium sans-serif typeface.
 */
internal object MediumTypefaceProvider :
    () -> CustomTypefaceSpan {
    /**
     * Builds a new span and typeface on each call; nothing is shared between callers.
     */
    override fun invoke(): CustomTypefaceSpan = CustomTypefaceSpan(Typeface.create(
        "sans-serif-medium",
        Typeface.NORMAL
    ))
}
