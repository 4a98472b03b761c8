/*
 * Matches items by id and counts them as changed only when isSelected differs, so changes to other
 * fields cause no rebind.
 */
package app.mapstyle

import androidx.recyclerview.widget.DiffUtil

object MapStyleDiffCallback : DiffUtil.ItemCallback<MapStyleDTO>() {
    override fun areItemsTheSame(oldItem: MapStyleDTO, newItem: MapStyleDTO): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MapStyleDTO, newItem: MapStyleDTO): Boolean {
        return oldItem.isSelected == newItem.isSelected
    }
}
