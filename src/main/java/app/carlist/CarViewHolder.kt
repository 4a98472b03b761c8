/*
 * Binds one CustomerEVConfiguration into a DetailPanelBinding row of a RecyclerView, switching
 * between a placeholder layout and a filled detail layout. create inflates the binding without
 * attaching it to the parent and wraps it in a holder. bind picks the state by the id value -1 and
 * wires a row click that reports the adapter position to the CarClickListener. A null or zero
 * numeric field shows the "value not available" text instead of a number.
 */
package app.carlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.charger.map.DistanceFormatter
import filter.CarClickListener
import app.prefs.AppSharedPreferences
import app.units.kilometers
import com.go.tou.R
import com.go.tou.data.network.rest.responsebody.mapFilter.CustomerEVConfiguration
import app.binding.DetailPanelBinding
import ext.hide
import ext.loadUrl
import ext.show

class CarViewHolder(
    private val binding: DetailPanelBinding,
    private val onCarClicked: CarClickListener,
    private val pref: AppSharedPreferences
) : RecyclerView.ViewHolder(binding.root) {
    
    companion object {
        fun create(
            parent: ViewGroup,
            pref: AppSharedPreferences,
            onCarClicked: CarClickListener
        ): CarViewHolder {

            val inflater = LayoutInflater.from(parent.context)
            val binding = DetailPanelBinding.inflate(inflater, parent, false)

            return CarViewHolder(binding, onCarClicked, pref)
        }
    }
    
    fun bind(item: CustomerEVConfiguration, position: Int) {
        // An id of -1 marks the placeholder entry; any other id, including 0, fills in the
        // details.
        if (item.id == -1.toLong()) {
            bindEmptyState()
        } else {
            bindConfiguration(item)
        }
        
        // The listener is replaced on every bind, so a recycled view reports the position it was
        // last bound with, not an old one.
        binding.root.setOnClickListener {
            onCarClicked.onScrollRequested(position)
        }
    }

    private fun bindConfiguration(configuration: CustomerEVConfiguration) {
        // Both containers are set in each state because a recycled view may have shown the other
        // state before.
        binding.secondContainer.show()
        binding.fifthLabel.hide()
        binding.iconImage.loadUrl(configuration.imageUrl, R.drawable.ic_car_loading_placeholder)
        binding.firstLabel.text = configuration.name
        // A yearFrom of 0 counts as missing like null; 2019 shows as "2019".
        binding.fourthLabel.text = configuration.yearFrom?.takeIf { it != 0 }?.toString()
            ?: binding.root.context.getText(R.string.value_not_available)
        // The range is read as kilometers, and DistanceFormatter gets the preferences so it can
        // choose the displayed unit.
        binding.thirdLabel.text = configuration.rangeEPA?.takeIf { it != 0 }
            ?.let { DistanceFormatter.formatDistance(binding.root.context, it.kilometers, pref) }
            ?: binding.root.context.getText(R.string.value_not_available)
        // A capacity of 75.0f passes the text "75.0" into the battery_capacity_value format; 0.0f
        // counts as missing.
        binding.secondLabel.text = configuration.batteryNominalCapacity?.takeIf { it != 0.0f }
            ?.let { binding.root.context.getString(R.string.battery_capacity_value, it.toString()) }
            ?: binding.root.context.getText(R.string.value_not_available)
    }

    /**
     * Labels two to four keep any text from an earlier bind and are only hidden with their
     * container.
     */
    private fun bindEmptyState() {
        binding.iconImage.setImageResource(R.drawable.ic_car_empty_state)
        binding.firstLabel.setText(R.string.car_empty_state_title)
        binding.fifthLabel.show()
        binding.secondContainer.hide()
    }
}
