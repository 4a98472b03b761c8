/*
 * Renders one payment-type row. bind wires a click that reports the row's position, fills the name
 * and wallet image, paints a left-to-right gradient behind the image and picks detail text by
 * PaymentType. create inflates the row layout, and the companion's lazily parsed colors stand in
 * for gradient strings that are missing or fail to parse.
 */
package app.payment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import com.go.tou.domain.entities.payment.PaymentType
import app.binding.ItemPaymentTypeBinding
import ext.getColorCompat
import ext.loadUrl
import app.tou.paymenttype.UserPaymentType
import app.resources.ColorIds
import app.resources.ColorResourceIds
import app.resources.StringResourceIds
import app.charger.map.ConnectorUtils
import app.charger.map.PriceFormatter
import app.charger.map.QuantityFormatter

/**
 * ViewHolder for payment type items
 */
class PaymentTypeViewHolder(
    private val binding: ItemPaymentTypeBinding,
    private val paymentTypeClickListener: ItemSelectListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UserPaymentType) {
        // Set click listener on the root layout
        binding.root.setOnClickListener {
            // bindingAdapterPosition is read when the click happens rather than at bind time, so
            // it follows later moves of the row.
            paymentTypeClickListener.onItemSelected(bindingAdapterPosition)
        }

        val paymentType = item.getPaymentType()
        val context = binding.root.context

        binding.nameText.text = paymentType.getFormattedName(context)
        binding.imageView.loadUrl(item.getWalletImageUrl(), ColorIds.placeholder)
        val drawable = createGradientBackground(item.getWalletStartGradient(), item.getWalletEndGradient())
        // GradientDrawable takes this radius in pixels; it is set before the drawable becomes the
        // image background.
        drawable.cornerRadius = 16.0f
        binding.imageView.background = drawable

        // Types other than these three leave detailText unchanged from whatever an earlier bind of
        // this holder set.
        when (paymentType) {
            PaymentType.CARD -> {
                binding.detailText.text = ""
                binding.detailText.text = binding.root.context.getString(StringResourceIds.card)
            }
            // The amount goes in the accent color followed by a space, then currency, a dash and
            // the quantity text built from the same amount; a null amount is given as 0.0f to both
            // formatters.
            PaymentType.PERSONAL_WALLET, PaymentType.CORPORATE_WALLET -> {
                // Wallet bilgisi için miktar ve para birimi ile birlikte
                binding.detailText.text = SpannableStringBuilder().apply {
                    val color = itemView.context.getColorCompat(ColorResourceIds.accentColor)
                    inSpans(ForegroundColorSpan(color)) {
                        append("${PriceFormatter.formatDecimalTwo(item.getWalletAmount() ?: 0.0f)} ")
                    }
                    append("${item.getWalletCurrency()}-${QuantityFormatter.formatQuantity(itemView.context, item.getWalletAmount() ?: 0.0f)}")
                }
            }
            else -> Unit
        }
    }

    companion object {
        // Lazy renk değerlerini cache'le
        private val darkBlueColor by lazy { Color.parseColor("#003CC5") }
        /**
         * Each lazy color is parsed once on first access and then shared by every holder.
         */
        private val lightBlueColor by lazy { Color.parseColor("#0B63F6") }

        fun create(parent: ViewGroup, paymentTypeClickListener: ItemSelectListener): PaymentTypeViewHolder {
            // Passing false for attach leaves adding the row view to the parent to RecyclerView.
            val binding = ItemPaymentTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PaymentTypeViewHolder(binding, paymentTypeClickListener)
        }
    }

    private fun createGradientBackground(startGradient: String?, endGradient: String?): GradientDrawable {
        // A null gradient string and a string that parseColorOrNull rejects both fall back,
        // lightBlueColor for the start and darkBlueColor for the end.
        val startColor = startGradient?.let { ConnectorUtils.parseColorOrNull(it) } ?: lightBlueColor
        val endColor = endGradient?.let { ConnectorUtils.parseColorOrNull(it) } ?: darkBlueColor

        return GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(startColor, endColor)
        )
    }
}
