/*
 * Lists CustomerEVConfiguration items in a RecyclerView, diffed by ConnectorDiffCallback. Every
 * holder is created with the same preferences and click listener, and is bound with its item and
 * adapter position.
 */
package filter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.carlist.CarViewHolder
import app.prefs.AppSharedPreferences
import com.go.tou.data.network.rest.responsebody.mapFilter.CustomerEVConfiguration

class CarFilterAdapter(
    private val onCarClicked: CarClickListener,
    private val pref: AppSharedPreferences
) : ListAdapter<CustomerEVConfiguration, CarViewHolder>(ConnectorDiffCallback) {

    fun bindItem(holder: CarViewHolder, position: Int) {
        val item = getItem(position)
        // The position passed here is the row index at bind time.
        holder.bind(item,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        return CarViewHolder.create(parent, pref, onCarClicked)
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
