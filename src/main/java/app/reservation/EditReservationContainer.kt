package app.reservation

import com.go.tou.domain.entities.EstimatedKwCost
import jv.f_2

data class EditReservationContainer(
    val start: f_2,
    val end: f_2,
    val isInProgress: Boolean,
    val price: EstimatedKwCost?
) {

    /**
     * A null other never counts as covered; otherwise both the start and the end checks must pass.
     */
    fun covers(other: EditReservationContainer?): Boolean {
        return other?.run {
            start.x(this@EditReservationContainer.start) && end.x(this@EditReservationContainer.end)
        } ?: false
    }
}
