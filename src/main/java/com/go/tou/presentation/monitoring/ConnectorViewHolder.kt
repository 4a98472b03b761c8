package com.go.tou.presentation.monitoring

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchRowBinding2
import app.charger.map.ConnectorUtils
import com.go.tou.data.network.rest.responsebody.MonitoringAvailableConnectorResponseBody

class ConnectorViewHolder(
    private val binding: SwitchRowBinding2,
    private val connectorClickListener: MonitoringFragment.ConnectorToggleListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MonitoringAvailableConnectorResponseBody) {
        binding.imageView.setImageResource(ConnectorUtils.getConnectorType(item.id.toInt()).img)
        binding.textView.text = item.name

        binding.switchView.apply {
            // The switch shows whether this item is selected, set before the listener so a recycled
            // row reports no toggle for it. The listener is replaced on each bind, so a recycled
            // row reports toggles for the item it now shows, not an earlier one.
            setOnCheckedChangeListener(null)
            isChecked = connectorClickListener.isConnectorChecked(item.id)
            setOnCheckedChangeListener {_,  isChecked ->
                connectorClickListener.onConnectorToggled(item.id, isChecked)
            }
        }
    }

    companion object {

        /**
         * attachToRoot is false because RecyclerView attaches the row itself, while the parent
         * still supplies layout params.
         */
        fun create(parent: ViewGroup, connectorClickListener: MonitoringFragment.ConnectorToggleListener): ConnectorViewHolder =
            SwitchRowBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                ConnectorViewHolder(
                    it,
                    connectorClickListener
                )
            }
    }
}
