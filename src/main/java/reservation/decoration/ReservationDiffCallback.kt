/*
 * Matches reservations by id, then uses the entity's own comparison to decide whether a matched
 * row must be rebound.
 */
package reservation.decoration

import androidx.recyclerview.widget.DiffUtil

import com.go.tou.domain.entities.reservations.Reservation

object ReservationDiffCallback : DiffUtil.ItemCallback<Reservation>() {
    override fun areItemsTheSame(oldItem: Reservation, newItem: Reservation): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Reservation, newItem: Reservation): Boolean = oldItem.isItemIsSame(newItem)
}
