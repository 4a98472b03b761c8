/*
 * Shortcuts that wrap a number as a meter or kilometer Quantity and convert any quantity into
 * meters.
 */
package app.units

internal inline val Number.meters: Quantity
    get() = Quantity(value = this.toDouble(), unit = DistanceUnit.meter)

internal inline val Number.kilometers: Quantity
    get() = Quantity(value = this.toDouble(), unit = DistanceUnit.kilometer)

internal inline fun Quantity.toMeters(): Quantity {
    return this.convertTo(unit = DistanceUnit.meter)
}
