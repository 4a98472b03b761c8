package app.units

/**
 * A unit of measure: its id (what the settings store), its name and symbol strings, and how many
 * base units one of it holds (see DistanceUnit: meters per unit).
 */
internal open class MeasureUnit(
    val id: Long,
    val nameRes: Int,
    val symbolRes: Int,
    val factor: Double,
) {
    fun toBase(value: Double): Double = value * factor

    fun fromBase(value: Double): Double = value / factor
}
