/*
 * Feeds the car list: submitted lists are diffed with CarDiffCallback, every row gets a
 * CarViewHolder built with the shared preferences and click listener, and binding hands the item
 * at that position to the holder.
 */
package app.mycars.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.prefs.AppSharedPreferences
import com.go.tou.presentation.profile.mycars.entities.CarModel

class CarListAdapter(
    private val clickListener: CarClickListener,
    private val pref: AppSharedPreferences,
) : ListAdapter<CarModel, CarViewHolder>(CarDiffCallback) {

    private fun bindItem(holder: CarViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder =
        CarViewHolder.create(parent, pref, clickListener)

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
