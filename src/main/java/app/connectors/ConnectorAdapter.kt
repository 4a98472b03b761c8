/*
 * Lists AdditionalConnector rows with switches, giving every view holder the same
 * ConnectorListener so toggles reach one owner; ConnectorDiffCallback drives the list diffing.
 */
package app.connectors

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.go.tou.presentation.profile.mycars.entities.AdditionalConnector

class ConnectorAdapter(
    private val selectFilterConnector: ConnectorListener
) : ListAdapter<AdditionalConnector, ConnectorViewHolder>(
    ConnectorDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ConnectorViewHolder.create(parent, selectFilterConnector)

    override fun onBindViewHolder(holder: ConnectorViewHolder, position: Int) =
        holder.bind(getItem(position))
}
