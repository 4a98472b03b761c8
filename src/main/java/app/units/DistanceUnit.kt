/*
 * Defines distance units as fixed singletons, each with an id, name and symbol string resources,
 * and a factor passed on to MeasureUnit. The mile, kilometer and meter getters expose the units,
 * and fromId maps a stored id back to one of them. The factors are 1609.34, 1000.0 and 1.0, with
 * the meter at 1.0.
 */
package app.units

import app.resources.StringResourceIds

internal class DistanceUnit(
    id: Long,
    nameRes: Int,
    symbolRes: Int,
    factor: Double
) : MeasureUnit(id, nameRes, symbolRes, factor) {
    /**
     * This mutable flag lives on shared singletons, so setting it through one reference changes it
     * for every caller of the same unit.
     */
    var selected: Boolean = false

    companion object {
        private val MILE: DistanceUnit = DistanceUnit(
            id = 0L,
            nameRes = StringResourceIds.mileName,
            symbolRes = StringResourceIds.mileSymbol,
            factor = 1609.34
        )

        private val KILOMETER: DistanceUnit = DistanceUnit(
            id = 1L,
            nameRes = StringResourceIds.kilometerName,
            symbolRes = StringResourceIds.kilometerSymbol,
            factor = 1000.0
        )

        private val METER: DistanceUnit = DistanceUnit(
            id = 2L,
            nameRes = StringResourceIds.meterName,
            symbolRes = StringResourceIds.meterSymbol,
            factor = 1.0
        )

        val mile: DistanceUnit
            get() = MILE

        val kilometer: DistanceUnit
            get() = KILOMETER

        val meter: DistanceUnit
            get() = METER

        /**
         * The unit used while the user has chosen none.
         */
        val default: DistanceUnit
            get() = KILOMETER

        /**
         * Only mile and kilometer are listed; meter is left out, though fromId still resolves id 2
         * to METER.
         */
        fun values(): List<DistanceUnit> = listOf(MILE, KILOMETER)

        fun fromId(id: Long): DistanceUnit? {
            return when (id) {
                // The ids map as 0 to MILE, 1 to KILOMETER and 2 to METER, and any other id yields
                // null.
                mile.id -> MILE
                kilometer.id -> KILOMETER
                meter.id -> METER
                else -> null
            }
        }
    }
}
