/*
 * Lets a row report a chosen distance unit back to its owner.
 */
package ui.distance

import app.units.DistanceUnit

internal interface DistanceSelectListener {
    fun selectUnit(distanceUnit: DistanceUnit)
}
