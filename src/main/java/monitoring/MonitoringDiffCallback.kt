/*
 * Diff rules for connector availability lists that treat no two items as the same.
 */
package monitoring

import androidx.recyclerview.widget.DiffUtil

import com.go.tou.domain.entities.monitoring.MonitoringConnectorAvailabilityResponseBody

object MonitoringDiffCallback : DiffUtil.ItemCallback<MonitoringConnectorAvailabilityResponseBody>() {
    /**
     * Returning false for every pair makes DiffUtil treat each new list as a full removal plus
     * insertion, so all rows are rebound on each submit.
     */
    override fun areItemsTheSame(oldItem: MonitoringConnectorAvailabilityResponseBody, newItem: MonitoringConnectorAvailabilityResponseBody): Boolean = false
    override fun areContentsTheSame(oldItem: MonitoringConnectorAvailabilityResponseBody, newItem: MonitoringConnectorAvailabilityResponseBody): Boolean = false
}
