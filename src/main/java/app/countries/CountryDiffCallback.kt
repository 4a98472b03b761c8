/*
 * Reports every pair of countries as different items, so each list update treats all rows as
 * changed.
 */
package app.countries

import com.go.tou.domain.entities.user.Country
import androidx.recyclerview.widget.DiffUtil

object CountryDiffCallback : DiffUtil.ItemCallback<Country>() {
    override fun areItemsTheSame(oldItem: Country, newItem: Country) = false

    override fun areContentsTheSame(oldItem: Country, newItem: Country) = false
}
