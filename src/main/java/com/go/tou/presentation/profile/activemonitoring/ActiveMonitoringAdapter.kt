/*
 * Shows each active monitoring as a row of a RecyclerView, letting ListAdapter diff new lists
 * through ActiveMonitoringDiffCallback. Row holders are built with the listener and context handed
 * to the adapter, bound by position and have their countdown stopped once recycled.
 */
package com.go.tou.presentation.profile.activemonitoring

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.go.tou.domain.entities.monitoring.ActiveMonitoringResponseBody
import com.go.tou.presentation.profile.activemonitoring.ActiveMonitoringFragment.MonitoringClickListener
import monitoring.ActiveMonitoringDiffCallback

class ActiveMonitoringAdapter(private val monitoringClickListener: MonitoringClickListener, private val context: Context) :
    ListAdapter<ActiveMonitoringResponseBody, ActiveMonitoringViewHolder>(
        ActiveMonitoringDiffCallback
    ) {
    override fun onBindViewHolder(holder: ActiveMonitoringViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveMonitoringViewHolder {
        return ActiveMonitoringViewHolder.create(parent, monitoringClickListener, context)
    }

    /**
     * Stopping here, before the holder is bound to another item, keeps its countdown from running
     * on after the row leaves use.
     */
    override fun onViewRecycled(holder: ActiveMonitoringViewHolder) = holder.stopCountdown()

}
