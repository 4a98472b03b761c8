/*
 * Shows connector availability items as ConnectorViewHolder rows; each submitted list is diffed
 * with MonitoringDiffCallback, which reports no matches, so every update rebinds every row.
 */
package monitoring

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.go.tou.domain.entities.monitoring.MonitoringConnectorAvailabilityResponseBody

class MonitoringAdapter : ListAdapter<MonitoringConnectorAvailabilityResponseBody, ConnectorViewHolder>(
    MonitoringDiffCallback) {

    override fun onBindViewHolder(holder: ConnectorViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectorViewHolder {
        return  ConnectorViewHolder.create(parent)
    }

}
