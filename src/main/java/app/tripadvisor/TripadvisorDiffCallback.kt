/*
 * Tells ListAdapter how to compare TripadvisorPlaceInfo lists: row identity is decided by isSame
 * and content equality by matching locationId.
 */
package app.tripadvisor

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.domain.entities.location.TripadvisorPlaceInfo

object TripadvisorDiffCallback : DiffUtil.ItemCallback<TripadvisorPlaceInfo>() {
    override fun areItemsTheSame(oldItem: TripadvisorPlaceInfo, newItem: TripadvisorPlaceInfo): Boolean {
        return oldItem.isSame(newItem)
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame matched; false makes the row rebind.
     */
    override fun areContentsTheSame(oldItem: TripadvisorPlaceInfo, newItem: TripadvisorPlaceInfo): Boolean {
        return oldItem.locationId == newItem.locationId
    }
}
