/*
 * Rows with the same connector id count as the same item, and isTheSameContent decides whether
 * that row must be rebound.
 */
package app.connectors

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.presentation.profile.mycars.entities.AdditionalConnector

object ConnectorDiffCallback : DiffUtil.ItemCallback<AdditionalConnector>() {

    override fun areItemsTheSame(oldItem: AdditionalConnector, newItem: AdditionalConnector) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AdditionalConnector, newItem: AdditionalConnector) =
        oldItem.isTheSameContent(newItem)}
