/*
 * Shows one connector as a row with a label, an icon loaded from a URL and a checkbox, and reports
 * each check or uncheck to the listener passed in by the adapter.
 */
package ui.mycars.connectors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckableItemBinding
import com.go.tou.presentation.profile.mycars.entities.EVPortModel
import ext.loadUrl

class ConnectorViewHolder(
    private val binding: CheckableItemBinding,
    private val selectAdditionalConnector: ConnectorSelectionListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EVPortModel) {
        binding.labelText.text = item.name
        binding.iconImage.loadUrl(item.imageURL)

        // A tap anywhere on the row flips the checkbox, so the report reaches the listener only
        // through the checkbox callback.
        binding.root.setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }

        // The old callback is removed before the bound state is set, so restoring a recycled row's
        // checkbox reports no change.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = item.isSelected
        // This callback captures the item from this bind, so reports name the current item.
        binding.checkBox.setOnCheckedChangeListener { _, isSelected ->
            if (isSelected) selectAdditionalConnector.onConnectorSelected(item)
            else selectAdditionalConnector.onConnectorDeselected(item)
        }
    }

    companion object {
        fun create(parent: ViewGroup, selectAdditionalConnector: ConnectorSelectionListener): ConnectorViewHolder =
            ConnectorViewHolder(
                binding = CheckableItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
                selectAdditionalConnector = selectAdditionalConnector,
            )
    }
}
