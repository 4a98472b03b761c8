/*
 * Binds one waypoint row, with the title in textView2 and the address in textView1, and forwards
 * taps on the row to the WayPointClickListener along with the bound item.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.go.tou.domain.entities.locations.LocationWayPointDTO
import app.directions.WayPointClickListener
import app.binding.TwoLabelBinding

class WayPointViewHolder(
    private val binding: TwoLabelBinding,
    private val clickListener: WayPointClickListener): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LocationWayPointDTO) {
        with(binding) {
            textView2.text = item.title
            textView1.text = item.address
            textView1.isSingleLine = true
            // The click listener is set again on each bind, so a recycled row reports the item it
            // now shows.
            root.setOnClickListener{
                onItemClick(item, it)
            }
        }
    }

    /**
     * The tapped view is ignored; only the item reaches the listener.
     */
    private fun onItemClick(item: LocationWayPointDTO, view: View) {
        clickListener.onLocationSelected(item)
    }

    companion object Factory {
        fun create(parent: ViewGroup, clickListener: WayPointClickListener): WayPointViewHolder {
            val binding = TwoLabelBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)

            return WayPointViewHolder(binding, clickListener)
        }
    }
}
