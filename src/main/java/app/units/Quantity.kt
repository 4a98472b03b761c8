package app.units

/**
 * Represents a physical quantity (value + associated unit).
 * Provides conversion to other units.
 */
internal open class Quantity(
    val value: Double,
    val unit: MeasureUnit
) {
    /**
     * Goes through the base unit, and the receiver is left unchanged.
     */
    fun convertTo(unit: MeasureUnit): Quantity {
        val converted = unit.fromBase(this.unit.toBase(value))
        return Quantity(converted, unit)
    }
}
