/*
 * Lists the EV configurations of one car model in detail panel rows and reports the id of the row
 * that is tapped. Lists given to the ListAdapter are diffed by DiffCallback, and rows are inflated
 * in onCreateViewHolder. bind fills each row from one EvConfiguration, showing the not-available
 * text when the year, range or capacity is null or zero.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailPanelBinding
import app.charger.map.DistanceFormatter
import app.prefs.AppSharedPreferences
import app.units.kilometers
import com.go.tou.R
import com.go.tou.presentation.profile.mycars.entities.EvConfiguration
import ext.hide
import ext.loadUrl
import ext.show

/** Told the id of the configuration row that was tapped. */
interface ItemClickListener {
    fun onItemClick(itemId: Long)
}

/** The EV configurations of one car model, one row each; a tap reports the configuration's id. */
class ConfigurationAdapter(
    private val itemClickListener: ItemClickListener,
    private val pref: AppSharedPreferences
) : ListAdapter<EvConfiguration, ConfigurationAdapter.ConfigurationViewHolder>(DiffCallback) {

    /**
     * Not attached to parent here, because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ConfigurationViewHolder(
        DetailPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ConfigurationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ConfigurationViewHolder(private val binding: DetailPanelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: EvConfiguration) {
            val context = binding.root.context
            binding.secondContainer.show()
            binding.fifthLabel.hide()
            binding.iconImage.loadUrl(item.imageUrl, R.drawable.ic_car_loading_placeholder)
            binding.firstLabel.text = item.name
            // Null and 0 both count as missing: a yearFrom of 0 shows the not-available text,
            // while 2019 shows "2019".
            binding.fourthLabel.text = item.yearFrom?.takeIf { it != 0 }?.toString()
                ?: context.getText(R.string.value_not_available)
            // A range of 350.0 is passed on as kilometres and shown in the unit that pref selects;
            // 0.0 counts as missing.
            binding.thirdLabel.text = item.rangeEPA?.takeIf { it != 0.0 }
                ?.let { DistanceFormatter.formatDistance(context, it.kilometers, pref) }
                ?: context.getText(R.string.value_not_available)
            // Double.toString keeps the decimal point, so a capacity of 75 appears as 75.0 in the
            // formatted string.
            binding.secondLabel.text = item.batteryNominalCapacity?.takeIf { it != 0.0 }
                ?.let { context.getString(R.string.battery_capacity_value, it.toString()) }
                ?: context.getText(R.string.value_not_available)
            // The listener is replaced on every bind, so a reused row reports the id of the item
            // it shows now.
            binding.root.setOnClickListener { itemClickListener.onItemClick(item.id) }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<EvConfiguration>() {
        /**
         * Rows match by id, so a changed configuration with the same id is updated in place rather
         * than removed and added again.
         */
        override fun areItemsTheSame(oldItem: EvConfiguration, newItem: EvConfiguration) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: EvConfiguration, newItem: EvConfiguration) = oldItem == newItem
    }
}
