package app.reservation

import com.go.tou.domain.entities.EstimatedKwCost
import org.threeten.bp.LocalDateTime

data class EditReservationContainer(
    val start: LocalDateTime,
    val end: LocalDateTime,
    val isInProgress: Boolean,
    val price: EstimatedKwCost?
) {

    /**
     * A null other never counts as covered; otherwise both the start and the end checks must pass.
     */
    fun covers(other: EditReservationContainer?): Boolean {
        return other?.run {
            start.isEqual(this@EditReservationContainer.start) && end.isEqual(this@EditReservationContainer.end)
        } ?: false
    }
}
