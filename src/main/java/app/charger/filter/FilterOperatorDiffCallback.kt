/*
 * Tells a ListAdapter how to diff two lists of charger operators. Rows are matched by id, and a
 * matched row is rebound only when its name or checked state has changed.
 */
package app.charger.filter

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.data.network.rest.responsebody.mapFilter.ChargerOperatorType

internal object FilterOperatorDiffCallback : DiffUtil.ItemCallback<ChargerOperatorType>() {
    override fun areItemsTheSame(
        oldItem: ChargerOperatorType,
        newItem: ChargerOperatorType
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ChargerOperatorType,
        newItem: ChargerOperatorType
    ): Boolean {
        return oldItem.id == newItem.id &&
                oldItem.name == newItem.name &&
                oldItem.isChecked == newItem.isChecked
    }
}
