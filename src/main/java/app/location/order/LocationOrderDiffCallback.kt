/*
 * Diffs order services by equality alone. Any changed field makes an item count as removed and
 * re-added, rather than updated in place.
 */
package app.location.order

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.domain.entities.location.LocationOrderService

object LocationOrderDiffCallback : DiffUtil.ItemCallback<LocationOrderService>() {
    override fun areItemsTheSame(
        oldItem: LocationOrderService,
        newItem: LocationOrderService
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: LocationOrderService,
        newItem: LocationOrderService
    ): Boolean {
        return oldItem == newItem
    }
}
