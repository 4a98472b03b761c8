/*
 * Binds one UniversalUiTariff to a summary row, with its period string as the value and one
 * inflated title/price pair per reference in the header. create inflates the row for
 * TariffAdapter.
 */
package alltariffs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderTextsBinding
import app.binding.SummaryRowBinding3
import ext.hide
import tariff.UniversalUiTariff

class DayPartViewHolder(
    private val binding: SummaryRowBinding3
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(universalDayPart: UniversalUiTariff) {

        binding.value.text = universalDayPart.period
            .getString(itemView.context)

        // Holders are reused, so old header views are cleared and visibility reset before binding.
        binding.header.removeAllViews()
        binding.header.visibility = View.VISIBLE
        // Null references hide the header; an empty list leaves it visible with no children.
        universalDayPart.references?.run {
            forEach {

                // Each pair is inflated without a parent, then added to the header.
                HeaderTextsBinding
                    .inflate(LayoutInflater.from(binding.root.context))
                    .also { headerTextsBinding ->

                    headerTextsBinding.titleText.text = it.getReferenceName()
                    headerTextsBinding.subtitleText.text =
                        it.getReferencePrice(
                            itemView.context,
                            universalDayPart.currency
                        )
                    binding.header.addView(headerTextsBinding.root)
                    }
                }
            } ?: binding.header.hide()

    }

    companion object Creator {
        fun create(parent: ViewGroup): DayPartViewHolder {
            return SummaryRowBinding3.inflate(
                LayoutInflater.from(parent.context),
                parent,
                /* attachToParent = */ false
            ).run {
                DayPartViewHolder(this)
            }

        }
    }
}
