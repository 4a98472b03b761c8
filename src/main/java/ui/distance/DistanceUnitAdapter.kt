package ui.distance

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.units.DistanceUnit

internal class DistanceUnitAdapter(
    private val onDistanceUnitSelected: (DistanceUnit) -> Unit
) : ListAdapter<DistanceUnit, DistanceUnitViewHolder>(DistanceUnitDiffCallback), DistanceSelectListener {

    /**
     * Marks the matching item (by id) in a copy of the list and resubmits it. Only then does
     * it run the callback that saves the choice.
     */
    override fun selectUnit(distanceUnit: DistanceUnit) {
        val list = currentList.toMutableList()
        list.forEach { it.selected = it.id == distanceUnit.id }
        submitList(list)

        onDistanceUnitSelected(distanceUnit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistanceUnitViewHolder {
        return DistanceUnitViewHolder.create(parent, this)
    }

    override fun onBindViewHolder(holder: DistanceUnitViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Holders are reused, so every bind replaces the text and the click listener.
     */
    fun bindItem(holder: DistanceUnitViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
