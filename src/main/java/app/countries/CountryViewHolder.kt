/*
 * Renders one country row. It shows the name and puts an end-edge icon only on the selected
 * country. A row click passes the country's id to the listener; the country object is not passed.
 */
package app.countries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelBinding
import app.resources.ColorIds
import com.go.tou.domain.entities.user.Country

class CountryViewHolder(
    private val binding: LabelBinding,
    private val listener: CountryClickListener
): RecyclerView.ViewHolder(binding.root) {
    fun bind(country: Country) {
        binding.label.setText(country.name)
        // The arguments are start, top, end and bottom, and 0 means no drawable. Clearing the end
        // slot for unselected countries keeps a recycled row from showing an old icon.
        binding.label.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (country.isSelected) ColorIds.selectedIcon else 0,
            0
        )
        // The listener is reset on every bind, so a recycled row reports its current country.
        binding.root.setOnClickListener { onCountryClick(country, it) }
    }

    private fun onCountryClick(country: Country, view: View) {
        listener.onCountrySelected(country.id)
    }

    companion object {
        fun create(parent: ViewGroup, listener: CountryClickListener): CountryViewHolder {
            return CountryViewHolder(
                LabelBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener)
        }
    }
}
