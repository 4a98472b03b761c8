/*
 * Tells ListAdapter how to diff CustomerEVConfiguration lists: rows with equal ids are the same
 * item, and the item's own areContentsTheSame decides whether that row is rebound.
 */
package filter

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.data.network.rest.responsebody.mapFilter.CustomerEVConfiguration

object ConnectorDiffCallback : DiffUtil.ItemCallback<CustomerEVConfiguration>() {
    override fun areItemsTheSame(oldItem: CustomerEVConfiguration, newItem: CustomerEVConfiguration): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CustomerEVConfiguration, newItem: CustomerEVConfiguration): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }
}
