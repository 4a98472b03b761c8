/*
 * Shows connector rows in a RecyclerView, diffed through MonitoringConnectorDiff. Every holder
 * gets the same toggle listener, and binding fills the holder from the item at the position in the
 * current list.
 */
package com.go.tou.presentation.monitoring

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.monitoring.diff.MonitoringConnectorDiff
import com.go.tou.data.network.rest.responsebody.MonitoringAvailableConnectorResponseBody

class ConnectorAdapter(private val connectorClickListener: MonitoringFragment.ConnectorToggleListener) :
    ListAdapter<MonitoringAvailableConnectorResponseBody, ConnectorViewHolder>(
        MonitoringConnectorDiff
    ) {

    /**
     * getItem reads the current submitted list, so position must be inside it.
     */
    fun bind(holder: ConnectorViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ConnectorViewHolder.create(
        parent,
        connectorClickListener
    )

    override fun onBindViewHolder(
        holder: ConnectorViewHolder,
        position: Int
    ) = bind(holder, position)
}
