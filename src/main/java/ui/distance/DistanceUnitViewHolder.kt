/*
 * Renders one distance unit as a clickable title and forwards taps to the DistanceSelectListener
 * it was built with. bind replaces the click listener on every rebind, so the listener always
 * targets the unit currently shown.
 */
package ui.distance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleTextBinding
import app.units.DistanceUnit

internal class DistanceUnitViewHolder(
    private val binding: TitleTextBinding,
    private val onSelected: DistanceSelectListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(distanceUnit: DistanceUnit) {
        binding.titleText.text = itemView.context.getText(distanceUnit.nameRes)
        binding.titleText.setOnClickListener { view: View ->
            onItemClick(distanceUnit, this, view)
        }
    }

    private fun onItemClick(
        distanceUnit: DistanceUnit, holder: DistanceUnitViewHolder, view: View
    ) {
        // Marks the tapped unit first; selectUnit then sets the flag on every listed item by
        // comparing ids.
        distanceUnit.selected = true
        holder.onSelected.selectUnit(distanceUnit)
    }

    companion object {
        fun create(
            parent: ViewGroup, onSelected: DistanceSelectListener
        ): DistanceUnitViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches rows itself.
            val binding = TitleTextBinding.inflate(inflater, parent, false)
            return DistanceUnitViewHolder(binding, onSelected)
        }
    }
}
