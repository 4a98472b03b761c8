/*
 * Shows countries in a RecyclerView. Every row holder shares one click listener, and bind is
 * skipped for a null item.
 */
package app.countries

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.go.tou.domain.entities.user.Country

class CountryAdapter(private val listener: CountryClickListener): ListAdapter<Country,CountryViewHolder>(CountryDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CountryViewHolder.create(parent, listener)

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = getItem(position)
        // When the item is null, the row keeps whatever it showed before.
        item?.let(holder::bind)
    }
}
