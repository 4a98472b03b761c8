package app.chart

import app.charger.map.PriceFormatter

/**
 * The chart point the user selected: x is the time in minutes, y the power, data the battery
 * charge it carries (if any) and powerOffered the offered power at the same x (if any).
 * The accessors give the numbers as the summary's pointer texts show them.
 */
data class SelectedValue(
    val x: Float,
    val data: Any?,
    val y: Float,
    val powerOffered: Float?
) {
    fun title(): String = PriceFormatter.formatDecimal(y)

    fun subtitle(): String = PriceFormatter.formatDecimal(x)

    fun batteryValue(): String? = (data as? Float)?.let { PriceFormatter.formatDecimal(it) }

    fun powerOfferedValue(): String? = powerOffered?.let { PriceFormatter.formatDecimal(it) }
}
