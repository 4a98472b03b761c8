/*
 * Tells the paging list diff that two reservation rows are the same entry when their ids match.
 */
package archive

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.data.network.rest.responsebody.ArchiveReservationResponseBody

object ArchiveReservationDiffCallback : DiffUtil.ItemCallback<ArchiveReservationResponseBody>() {
    override fun areItemsTheSame(
        oldItem: ArchiveReservationResponseBody,
        newItem: ArchiveReservationResponseBody,
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ArchiveReservationResponseBody,
        newItem: ArchiveReservationResponseBody,
    ): Boolean {
        // Content equality is delegated to isItemIsSame, so its rules decide when a row is
        // rebound.
        return oldItem.isItemIsSame(newItem)
    }
}
