/*
 * Shows each ShortChargersInfo as a centred, padded TextView reading its order number and power.
 * ListAdapter diffs each new list through Diff. A tap reports the row's current item and position
 * to the interaction.
 */
package selector

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.go.tou.domain.entities.locations.ShortChargersInfo
import ext.dpToPx

/** The chargers of a location in the timetable's selector; a tap goes to [interaction]. */
class ShortChargersAdapter(private val interaction: ChargerItemInteraction) :
    ListAdapter<ShortChargersInfo, ShortChargersAdapter.ChargerHolder>(Diff) {

    class ChargerHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargerHolder {
        /**
         * Converted once per holder and used as 12 dp on all four sides.
         */
        val padding = dpToPx(12)
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }
        return ChargerHolder(text)
    }

    override fun onBindViewHolder(holder: ChargerHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = "${item.orderNumber} · ${item.power}"
        holder.text.setOnClickListener {
            // Read at tap time because DiffUtil can move a row without rebinding it. The position
            // is NO_POSITION while the row is being removed or awaits layout, and such taps are
            // dropped.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) interaction.onConnectorClick(getItem(current), current)
        }
    }

    private object Diff : DiffUtil.ItemCallback<ShortChargersInfo>() {
        /**
         * A matching id marks the same charger, so the row is moved or updated rather than
         * replaced. Equality then decides whether it is bound again.
         */
        override fun areItemsTheSame(oldItem: ShortChargersInfo, newItem: ShortChargersInfo) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ShortChargersInfo, newItem: ShortChargersInfo) = oldItem == newItem
    }
}
