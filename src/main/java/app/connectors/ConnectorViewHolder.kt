/*
 * Binds one connector row: its name, an icon chosen from the connector id through ConnectorUtils,
 * and a switch showing whether it is selected. Toggles made by the user are forwarded to the
 * ConnectorListener as select or deselect calls for the bound item.
 */
package app.connectors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.charger.map.ConnectorUtils
import app.binding.SwitchRowBinding
import com.go.tou.presentation.profile.mycars.entities.AdditionalConnector

class ConnectorViewHolder(
    private val binding: SwitchRowBinding,
    private val selectFilterConnector: ConnectorListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AdditionalConnector) {
        binding.labelText.text = item.name
        val connector = ConnectorUtils.getConnectorType(item.id.toInt())
        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context, connector.img))
        // When a recycled holder is rebound, this assignment can still fire the listener set for
        // the previous item.
        binding.toggleSwitch.isChecked = item.isSelected
        binding.toggleSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                if (isChecked) {
                    selectFilterConnector.onConnectorSelected(item)
                } else {
                    selectFilterConnector.onConnectorDeselected(item)
                }
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, selectFilterConnector: ConnectorListener) = ConnectorViewHolder(
            SwitchRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            selectFilterConnector
        )
    }
}
