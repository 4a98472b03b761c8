package app.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.domain.entities.locations.LocationWayPointDTO

// Items are never treated as the same, so every list update rebinds all rows.
object WayPointDiffCallback : DiffUtil.ItemCallback<LocationWayPointDTO>() {
    /**
     * Because this returns false, DiffUtil treats every row as removed and reinserted.
     * areContentsTheSame is then never reached.
     */
    override fun areItemsTheSame(oldItem: LocationWayPointDTO, newItem: LocationWayPointDTO): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: LocationWayPointDTO, newItem: LocationWayPointDTO): Boolean {
        return false
    }
}
