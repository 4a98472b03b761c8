/*
 * Lists charger connectors in a RecyclerView and computes updates with ChargerDiffCallback. Each
 * row holder receives the shared selection listener, and the item at each position is bound
 * directly.
 */
package fasttrack

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.go.tou.domain.entities.fasttrack.LocationConnectorResponseBody

class ChargerAdapter(private val onChargerSelected: ChargerSelectListener): ListAdapter<LocationConnectorResponseBody, ChargerViewHolder>(ChargerDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChargerViewHolder.create(parent, onChargerSelected)

    override fun onBindViewHolder(holder: ChargerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
