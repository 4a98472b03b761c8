/*
 * Tells ListAdapter how to diff units: rows match by equality and are redrawn only when their
 * selected flag differs.
 */
package ui.distance

import androidx.recyclerview.widget.DiffUtil
import app.units.DistanceUnit

internal object DistanceUnitDiffCallback: DiffUtil.ItemCallback<DistanceUnit>() {
    override fun areItemsTheSame(oldItem: DistanceUnit, newItem: DistanceUnit): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: DistanceUnit, newItem: DistanceUnit): Boolean {
        return oldItem.selected == newItem.selected
    }
}
