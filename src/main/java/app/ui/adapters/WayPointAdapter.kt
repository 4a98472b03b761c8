/*
 * Lists LocationWayPointDTO rows, passing the one click listener given to the adapter into every
 * view holder it creates, so all rows report taps to that listener.
 */
package app.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.go.tou.domain.entities.locations.LocationWayPointDTO
import app.directions.WayPointClickListener

class WayPointAdapter(private val clickListener: WayPointClickListener) :
    ListAdapter<LocationWayPointDTO, WayPointViewHolder>(WayPointDiffCallback) {

    override fun onBindViewHolder(holder: WayPointViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WayPointViewHolder {
        return WayPointViewHolder.create(parent, clickListener)
    }
}
