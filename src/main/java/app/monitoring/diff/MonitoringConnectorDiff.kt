/*
 * Supplies the DiffUtil comparison callback for lists of available monitoring connectors.
 */
package app.monitoring.diff

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.data.network.rest.responsebody.MonitoringAvailableConnectorResponseBody

// Items are never reported as equal, so every list update rebinds all rows.
object MonitoringConnectorDiff : DiffUtil.ItemCallback<MonitoringAvailableConnectorResponseBody>() {

    /**
     * Because this returns false, DiffUtil treats each new item as an insertion and each old one
     * as a removal, so areContentsTheSame is never called.
     */
    override fun areItemsTheSame(
        oldItem: MonitoringAvailableConnectorResponseBody,
        newItem: MonitoringAvailableConnectorResponseBody
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: MonitoringAvailableConnectorResponseBody,
        newItem: MonitoringAvailableConnectorResponseBody
    ): Boolean {
        return false
    }
}
