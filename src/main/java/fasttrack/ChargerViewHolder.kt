/*
 * Fills one charger row from a connector response and wires its clicks. bind shows either the
 * order layout or a plain label, depending on whether the order number validates. It then loads an
 * optional image, shows the type and icon of the first connector, and shows either the formatted
 * price or a fallback text. A row click passes the item to the selection listener, and an image
 * click opens a charger info dialog.
 */
package fasttrack

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChargerItemBinding
import app.charger.map.ConnectorUtils
import app.charger.map.PriceFormatter
import validation.ReservationOrderValidator
import app.resources.StringResourceIds
import app.ui.dialogs.DialogHelper
import com.go.tou.domain.entities.fasttrack.LocationConnectorResponseBody
import ext.DimenUtils
import ext.hide
import ext.loadUrlTransformed
import ext.show

class ChargerViewHolder constructor(
    private val binding: ChargerItemBinding,
    private val onSelected: ChargerSelectListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LocationConnectorResponseBody) {
        // Both branches set the visibility of both views, so a recycled row never shows both
        // layouts.
        if (ReservationOrderValidator.isValid(item.orderNumberId)) {
            binding.contentLayout.show()
            binding.timeText.setText(item.orderNumberId)
            binding.labelText.hide()
        } else {
            binding.contentLayout.hide()
            binding.labelText.show()
            binding.labelText.setText(item.orderNumberId)
        }
        binding.valueText.setText(item.powerValueRange)
        
        // A null URL is treated like an empty one, which hides the image.
        val url = item.chargerImageUrl ?: ""
        if (url.isEmpty()) {
            binding.imageView.hide()
        } else {
            binding.imageView.show()
            binding.imageView.loadUrlTransformed(item.chargerImageUrl, DimenUtils.dp(16))
            // The image has its own listener, so a tap on the image opens the info dialog and does
            // not select the row.
            binding.imageView.setOnClickListener { onOpenClick(item, it) }
        }
        binding.root.setOnClickListener { onSelectClick(item, it) }

        // Only the first connector id sets the title and icon. With a null or empty list this step
        // is skipped and those views keep their earlier content.
        val connectorId = item.connectorsId?.firstOrNull()
        if (connectorId != null) {
            val connector = ConnectorUtils.getConnectorType(connectorId)
            binding.dateText.setText(connector.connectorTitle)
            binding.divider.background = ContextCompat.getDrawable(binding.root.context, connector.img)
        }

        if (item.price == null) {
            // Without a price, a fixed unavailable text is shown instead of a formatted amount.
            binding.addressText.text = itemView.context.getText(StringResourceIds.priceUnavailable)
        } else {
            binding.addressText.text = PriceFormatter.formatPriceWithUnit(
                binding.root.context,
                item.price.toFloat(),
                item.currencyDto,
                item.referenceUnit
            )
        }
    }

    private fun onSelectClick(item: LocationConnectorResponseBody, view: View) {
        onSelected.select(item)
    }

    private fun onOpenClick(item: LocationConnectorResponseBody, view: View) {
        // The dialog opens with the context of the row's root view.
        binding.root.context?.let { DialogHelper.showChargerInfo(it, item) }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the row to its parent itself.
         */
        fun create(parent: ViewGroup, onSelected: ChargerSelectListener) =
            ChargerViewHolder(
                ChargerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onSelected
            )
    }
}
