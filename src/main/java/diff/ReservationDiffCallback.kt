/*
 * Gives DiffUtil the sizes of two reservation snapshots and passes both comparisons to the item
 * callback, so list diffs and item diffs judge reservations the same way.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.domain.entities.reservations.Reservation
import reservation.decoration.ReservationDiffCallback as ItemCallback

/** Compares two reservation lists item by item as the reservation list does (ItemCallback). */
class ReservationDiffCallback(
    private val oldList: List<Reservation>,
    private val newList: List<Reservation>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * DiffUtil supplies positions within each list's size. Identity is checked first, and contents
     * are compared only for pairs judged to be the same item.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
        ItemCallback.areItemsTheSame(oldList[oldPosition], newList[newPosition])

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
        ItemCallback.areContentsTheSame(oldList[oldPosition], newList[newPosition])
}
