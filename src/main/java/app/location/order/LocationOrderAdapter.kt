/*
 * Lists location order services as clickable rows, diffed with LocationOrderDiffCallback. Every
 * holder receives the same listener and passes it a service's link when tapped.
 */
package app.location.order

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.go.tou.domain.entities.location.LocationOrderService

internal class LocationOrderAdapter(
    private val listener: LocationOrderListener,
) : ListAdapter<LocationOrderService, LocationOrderViewHolder>(LocationOrderDiffCallback) {
    override fun onBindViewHolder(holder: LocationOrderViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationOrderViewHolder {
        return LocationOrderViewHolder.create(parent, listener)
    }
}
