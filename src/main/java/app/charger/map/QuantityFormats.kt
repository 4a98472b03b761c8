/*
 * Passes each number to Context.getString with a format string resource, so the caller's Context
 * supplies the localized text.
 */
package app.charger.map

import android.content.Context
import app.resources.StringResourceIds

/**
 * Number formatting helpers backed by string resources.
 */
abstract class QuantityFormats private constructor() {
    companion object {
        fun formatMeasure(context: Context, measure: Double): String {
            return context.getString(StringResourceIds.measureFormat, measure)
        }

        fun formatAmount(context: Context, measure: Double): String {
            return context.getString(StringResourceIds.amountFormat, measure)
        }

        fun formatWholeNumber(context: Context, measure: Float): String {
            // toInt truncates toward zero, so 7.9f becomes "7" and -2.5f becomes "-2"; the
            // resource receives the number as a String.
            return context.getString(StringResourceIds.wholeNumberFormat, measure.toInt().toString())
        }
    }
}
