/*
 * Tells the list diff which charger rows are the same item, and whether a row's shown contents
 * changed.
 */
package app.charger

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.presentation.map.btlocation.mc2.MCInfoResponse

object ChargerDiffCallback : DiffUtil.ItemCallback<MCInfoResponse>() {
    override fun areItemsTheSame(oldItem: MCInfoResponse, newItem: MCInfoResponse): Boolean {
        // Rows are matched by connector type id alone, not by the whole object.
        return oldItem.connectorTypeId == newItem.connectorTypeId
    }

    override fun areContentsTheSame(oldItem: MCInfoResponse, newItem: MCInfoResponse) = newItem.isContentSame(oldItem)
}
