/*
 * Shows chargers in a diffed list and keeps a single selection. A click rebuilds the list with
 * only the clicked index flagged, reports that index through onChargerSelected and submits the new
 * list, so ChargerDiffCallback decides which rows rebind.
 */
package app.charger

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.go.tou.presentation.map.btlocation.mc2.MCInfoResponse

class ChargerListAdapter(
    private val onChargerSelected: (position: Int) -> Unit,
) : ListAdapter<MCInfoResponse, ChargerViewHolder>(ChargerDiffCallback), ChargerSelectionListener {

    override fun onItemClicked(position: Int) {
        // Copies each item so the submitted list holds new objects, carrying over the old flag
        // until the loop below resets it.
        val modified = currentList.map {
            it.copy().apply { isSelected = it.isSelected }
        }
        modified.forEachIndexed { index, item ->
            item.isSelected = index == position
            if (index == position) onChargerSelected(index)
        }
        submitList(modified)
    }

    fun getSelectedCharger(): MCInfoResponse? {
        return currentList.firstOrNull { it.isSelected }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChargerViewHolder.create(parent, this)

    override fun onBindViewHolder(holder: ChargerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
