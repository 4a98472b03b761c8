/*
 * Holds a reservation's start and end time, whether it is in progress, and an optional estimated
 * price.
 */
package app.reservation

import com.go.tou.domain.entities.EstimatedKwCost
import org.threeten.bp.LocalDateTime

data class ReservationContainer(
    val start: LocalDateTime,
    val end: LocalDateTime,
    val isInProgress: Boolean,
    val price: EstimatedKwCost? = null
) {

    /**
     * True only when other is non-null with exactly equal start and end; isInProgress and price
     * are ignored.
     */
    fun covers(other: ReservationContainer?): Boolean {
        return other?.run {
            start.isEqual(this@ReservationContainer.start) && end.isEqual(this@ReservationContainer.end)
        } ?: false
    }
}
