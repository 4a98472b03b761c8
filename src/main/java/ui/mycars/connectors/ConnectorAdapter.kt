/*
 * Binds connector models into checkable rows through ListAdapter, which diffs submitted lists with
 * ConnectorDiffCallback; every row it creates shares the same selection listener.
 */
package ui.mycars.connectors

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.go.tou.presentation.profile.mycars.entities.EVPortModel

class ConnectorAdapter(
    private val selectAdditionalConnector: ConnectorSelectionListener,
) : ListAdapter<EVPortModel, ConnectorViewHolder>(ConnectorDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectorViewHolder =
        ConnectorViewHolder.create(parent, selectAdditionalConnector)

    override fun onBindViewHolder(holder: ConnectorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
