/*
 * Lists reservations, diffing them by id, and hands the click listener to every view holder it
 * creates.
 */
package reservation.decoration

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.go.tou.domain.entities.reservations.Reservation

class ReservationAdapter(private val reservationClickListener: ReservationClickListener) :
    ListAdapter<Reservation, ReservationViewHolder>(ReservationDiffCallback) {

    /** Exposes the adapter's current list. */
    fun getItems(): List<Reservation> = currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReservationViewHolder {
        return ReservationViewHolder.create(parent, reservationClickListener)
    }

    override fun onBindViewHolder(holder: ReservationViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    /**
     * Stops the holder's countdown when its view is recycled, so a timer started for an earlier
     * reservation cannot call updateActionButton on a row now showing another one.
     */
    override fun onViewRecycled(holder: ReservationViewHolder) {
        super.onViewRecycled(holder)
        holder.cancelCountdown()
    }

}
