package diff

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.domain.entities.reservations.Reservation

/** Compares the stored and the fetched reservations: the same id is the same reservation. */
class ReservationDiffCallback(
    private val oldItems: List<Reservation>,
    private val newItems: List<Reservation>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPos: Int, newItemPos: Int): Boolean =
        oldItems[oldItemPos].id == newItems[newItemPos].id

    override fun areContentsTheSame(oldItemPos: Int, newItemPos: Int): Boolean =
        oldItems[oldItemPos] == newItems[newItemPos]
}
