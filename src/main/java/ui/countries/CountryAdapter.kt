/*
 * Shows Country2 rows in a RecyclerView, inflating the given layout for each row and filling its
 * flag, name and code text views. setItems replaces the backing list and lets DiffUtil dispatch
 * only the changes it finds, matching rows by iso2. Tapping a bound row passes its country to
 * onItemClick.
 */
package ui.countries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.country.Country2
import app.resources.ResourceIds

class CountryAdapter(private var layoutResId: Int) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This init runs before the views below are looked up, which does no harm because the
         * listener reads country only on click. A row that is clicked before bind, or while
         * onItemClick is unset, does nothing.
         */
        init {
            itemView.setOnClickListener {
                country?.also { country -> onItemClick?.invoke(country) }
            }
        }

        /**
         * The inflated layout must contain all three ids, or the !! throws while the view holder
         * is being created.
         */
        private val countryFlag: TextView = view.findViewById<TextView>(ResourceIds.countryFlag)!!
        private val countryName: TextView = view.findViewById<TextView>(ResourceIds.countryName)!!
        private val countryCode: TextView = view.findViewById<TextView>(ResourceIds.countryCode)!!
        private var country: Country2? = null

        fun bind(country: Country2) {
            this.country = country
            countryFlag.text = country.getFlag()
            countryName.text = country.getName()
            countryCode.text = country.getCode().toString()
        }
    }

    private val items = mutableListOf<Country2>()
    var onItemClick: ((Country2) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(items[position])
    }


    fun setItems(items: List<Country2>) {
        // The diff is computed before the old contents are cleared. DiffCallback holds this.items
        // itself, not a copy, so computing it afterwards would compare the new list with itself.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    inner class DiffCallback(
        private val oldItems: List<Country2>,
        private val newItems: List<Country2>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].getIso2() == newItems[newItemPosition].getIso2()
        }

        /**
         * Contents are judged only by iso2, so a row whose iso2 is unchanged is not rebound even
         * if its name or flag changes.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].getIso2() == newItems[newItemPosition].getIso2()
        }
    }

}
