package archive

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.go.tou.data.network.rest.responsebody.ArchiveReservationResponseBody

class NewArchiveReservationAdapter(private val clickListener: ArchiveReservationClickListener) :
    PagingDataAdapter<ArchiveReservationResponseBody, ArchiveReservationViewHolder>(ArchiveReservationDiffCallback) {

    /**
     * Returns current list of reservations. Main use is to pass this to [ReservationDateHeaderDecoration]
     *
     * @return current reservation list
     */
    fun getCurrentReservations() = snapshot().items

    /**
     * Paging returns null for placeholders. Such a position is not bound and keeps whatever the
     * holder last showed.
     */
    override fun onBindViewHolder(holder: ArchiveReservationViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    /**
     * One row type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ArchiveReservationViewHolder.create(parent, clickListener)
}
