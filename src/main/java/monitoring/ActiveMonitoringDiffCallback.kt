/*
 * Tells a list differ when two active monitoring entries match, using a single content comparison
 * for both checks.
 */
package monitoring

import androidx.recyclerview.widget.DiffUtil

import com.go.tou.domain.entities.monitoring.ActiveMonitoringResponseBody

object ActiveMonitoringDiffCallback : DiffUtil.ItemCallback<ActiveMonitoringResponseBody>() {
    /**
     * Identity also uses the content check, so an entry whose content changes counts as removed
     * and re-added rather than updated.
     */
    override fun areItemsTheSame(oldItem: ActiveMonitoringResponseBody, newItem: ActiveMonitoringResponseBody): Boolean = oldItem.isTheSameContent(newItem)
    override fun areContentsTheSame(oldItem: ActiveMonitoringResponseBody, newItem: ActiveMonitoringResponseBody): Boolean = oldItem.isTheSameContent(newItem)
}
