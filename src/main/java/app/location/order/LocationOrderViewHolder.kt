/*
 * Binds one order service to a row by showing its name and sending its link to
 * LocationOrderListener when the name is tapped. create inflates the row layout against the parent
 * without attaching it, as RecyclerView requires.
 */
package app.location.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LocationOrderItemBinding
import com.go.tou.domain.entities.location.LocationOrderService

internal class LocationOrderViewHolder(
    private val binding: LocationOrderItemBinding,
    private val listener: LocationOrderListener,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(locationAmenity: LocationOrderService) {
        with(binding) {
            nameText.text = locationAmenity.name
            // The click listener is replaced on every bind, so a recycled row always reports the
            // link of the service it currently shows.
            nameText.setOnClickListener { listener.onLinkClick(locationAmenity.link) }
        }
    }

    companion object {
        internal fun create(
            parent: ViewGroup,
            listener: LocationOrderListener,
        ): LocationOrderViewHolder {
            return LocationOrderViewHolder(
                binding = LocationOrderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                listener = listener
            )
        }
    }
}
