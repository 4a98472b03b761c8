/*
 * Binds one charger operator to a checkbox row and reports the user's toggles to a
 * FilterOperatorListener. A tap first writes the new state into the operator object itself and
 * then calls the listener, so the list item and the listener see the same value. Instances come
 * from create, which inflates the row layout against the parent without attaching it.
 */
package app.charger.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.go.tou.data.network.rest.responsebody.mapFilter.ChargerOperatorType
import app.binding.CheckboxItemBinding

internal class FilterOperatorViewHolder(
    private val binding: CheckboxItemBinding,
    private val selectFilterOperator: FilterOperatorListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(chargerOperator: ChargerOperatorType) {
        with(binding) {
            // The listener is set before checkBox.isChecked is assigned below. That assignment
            // fires the listener, but isPressed is false at that point, so rebinding a recycled
            // row reports no selection.
            checkBox.setOnCheckedChangeListener { button, b ->
                // Only user taps count, not programmatic state changes
                if (button.isPressed) if (b) {
                    chargerOperator.isChecked = true
                    selectFilterOperator.onOperatorSelected(chargerOperator)

                } else {
                    chargerOperator.isChecked = false
                    selectFilterOperator.onOperatorDeselected(chargerOperator)
                }
            }
            labelText.text = chargerOperator.name
            checkBox.isChecked = chargerOperator.isChecked
        }
    }

    companion object {
        internal fun create(parent: ViewGroup, selectFilterOperator: FilterOperatorListener): FilterOperatorViewHolder {
            return FilterOperatorViewHolder(
                binding = CheckboxItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                selectFilterOperator = selectFilterOperator
            )
        }
    }
}
