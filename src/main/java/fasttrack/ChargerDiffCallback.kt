/*
 * Matches charger rows by chargerId. Contents count as equal when the id and isSelected match. For
 * example, the same charger with only a new price is not rebound.
 */
package fasttrack

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.domain.entities.fasttrack.LocationConnectorResponseBody

object ChargerDiffCallback : DiffUtil.ItemCallback<LocationConnectorResponseBody>() {
    override fun areItemsTheSame(
        oldItem: LocationConnectorResponseBody,
        newItem: LocationConnectorResponseBody
    ): Boolean = oldItem.chargerId == newItem.chargerId

    override fun areContentsTheSame(
        oldItem: LocationConnectorResponseBody,
        newItem: LocationConnectorResponseBody
    ): Boolean = oldItem.chargerId == newItem.chargerId &&
        oldItem.isSelected == newItem.isSelected
}
