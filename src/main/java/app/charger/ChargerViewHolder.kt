/*
 * Binds one charger to its item layout and forwards row clicks to a ChargerSelectionListener.
 * create inflates the layout without attaching it to the parent. bind sets the VIP badge,
 * connector logo, background for the selected or unselected state, power text and price text, then
 * installs a click handler.
 */
package app.charger

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.go.tou.presentation.map.btlocation.mc2.MCInfoResponse
import databinding.ChargerItemBinding
import ext.hide
import ext.show
import app.charger.map.ConnectorUtils
import app.resources.ColorIds
import app.resources.StringResourceIds

class ChargerViewHolder(
    private val binding: ChargerItemBinding,
    private val listener: ChargerSelectionListener,
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, onSelected: ChargerSelectionListener): ChargerViewHolder {
            val binding = ChargerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChargerViewHolder(binding, onSelected)
        }
    }

    fun bind(item: MCInfoResponse) = with(binding) {
        if (item.vip) show(vip) else hide(vip)
        logo.background = ContextCompat.getDrawable(
            root.context,
            ConnectorUtils.getConnectorType(item.connectorTypeId.toInt()).img
        )
        root.background =
            if (item.isSelected) ContextCompat.getDrawable(root.context, ColorIds.selectedBackground)
            else ContextCompat.getDrawable(root.context, ColorIds.defaultBackground)
        kw.text = root.context.getString(StringResourceIds.powerFormat).format(item.powerValue)
        // Reads as "<minMaxTariff> <currency name>/<unit text>" when minMaxTariff is set; a null
        // currency or unit appears as "null" inside the string.
        price.text = item.tariff
            ?.takeIf { it.minMaxTariff != null }
            ?.let {
                "${it.minMaxTariff} ${it.currency?.name}/${it.referenceUnit?.getString(root.context)}"
            } ?: root.context.getString(StringResourceIds.tariffUnavailable)

        root.setOnClickListener {
            // Position is read at click time; if it is NO_POSITION (-1), onItemClicked flags no
            // item and calls no callback.
            listener.onItemClicked(absoluteAdapterPosition)
        }
    }
}
