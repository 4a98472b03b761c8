/*
 * Picks the localized plural form of the quantity unit resource for a number, using the integer
 * itself for whole values and the form for 100 otherwise.
 */
package app.charger.map

import android.content.Context
import app.resources.PluralIds
import kotlin.math.floor

abstract class QuantityFormatter {

    companion object {

        fun formatQuantity(context: Context, quantity: Float): String {
            // Fractional quantities use the plural form of 100
            val cnt = if (quantity == floor(quantity))
                // Whole floats convert exactly, e.g. 3.0 selects the form for 3; values beyond Int
                // range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
                quantity.toInt()
            else
                100

            return context.resources.getQuantityString(PluralIds.quantityUnit, cnt)
        }

        fun formatQuantityDouble(context: Context, quantity: Double): String {
            val cnt = if (quantity == floor(quantity))
                quantity.toInt()
            else
                100

            return context.resources.getQuantityString(PluralIds.quantityUnit, cnt)
        }

        fun formatQuantityInt(context: Context, quantity: Int): String {
            return context.resources.getQuantityString(PluralIds.quantityUnit, quantity)
        }
    }
}
