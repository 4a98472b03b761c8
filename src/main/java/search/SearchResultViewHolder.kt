/*
 * Fills one search result row with a name, an address, a formatted distance and an icon picked by
 * location type. It also connects the row's two tap targets to the listener. Because the holder is
 * reused for other items, bind sets every view and listener each time rather than relying on what
 * an earlier item left behind.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.charger.map.DistanceFormatter
import enums.LocationType
import app.prefs.AppSharedPreferences
import app.units.kilometers
import app.units.toMeters
import com.go.tou.R
import app.binding.ThreeLabelBinding
import com.go.tou.domain.entities.SearchResult

class SearchResultViewHolder(
    private val binding: ThreeLabelBinding,
    private val onSearchItemClicked: SearchItemClickListener,
    private val appSharedPreferences: AppSharedPreferences,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(searchResult: SearchResult) {
        binding.textView3.text = searchResult.name
        // A missing address clears the label, and a missing distance below sets null text, which
        // also leaves that label empty.
        binding.textView5.text = searchResult.address ?: ""
        binding.textView4.text =
            searchResult.approxDistance?.let {
                // The distance is converted from kilometers to meters and then formatted with the
                // user's preferences passed in.
                DistanceFormatter.formatDistance(
                    itemView.context, it.kilometers.toMeters(), appSharedPreferences
                )
            }
        binding.layout.setOnClickListener { onSearchItemClicked.onSearchItemClicked(searchResult) }
        binding.root.setOnClickListener { onSearchItemClicked.onDirectionsClick(searchResult) }
        // GO_TO_LOCATION gets its own icon and background, and any other value falls to else, so
        // both are set on every bind.
        when (searchResult.locationType) {
            LocationType.GO_TO_LOCATION -> {
                binding.imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_go_to_location
                    )
                )
                binding.imageView.setBackgroundResource(R.drawable.bg_go_to_location)
            }
            else -> {
                binding.imageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_search_location))
                binding.imageView.setBackgroundResource(R.drawable.bg_search_location)
            }
        }
    }

    companion object FACTORY {
        fun create(
            parent: ViewGroup,
            onSearchItemClicked: SearchItemClickListener,
            appSharedPreferences: AppSharedPreferences,
        ): SearchResultViewHolder {
            // attachToRoot is false because RecyclerView adds the row to its parent itself.
            val binding = ThreeLabelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SearchResultViewHolder(binding, onSearchItemClicked, appSharedPreferences)
        }

    }
}
