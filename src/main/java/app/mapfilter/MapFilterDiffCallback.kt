/*
 * Lets ListAdapter diff category lists: rows match by id, and a matched row is rebound only when
 * isSame returns false.
 */
package app.mapfilter

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.data.local.dao.entities.MapFilterCategory

object MapFilterDiffCallback : DiffUtil.ItemCallback<MapFilterCategory>() {
    override fun areItemsTheSame(oldItem: MapFilterCategory, newItem: MapFilterCategory): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame has already matched by id.
     */
    override fun areContentsTheSame(oldItem: MapFilterCategory, newItem: MapFilterCategory): Boolean {
        return newItem.isSame(oldItem)
    }
}
