/*
 * Shows TripadvisorPlaceInfo items in a RecyclerView, diffing with TripadvisorDiffCallback. Every
 * row uses a TripadvisorViewHolder built with the click listener passed in here, and binding looks
 * up the item at the given position.
 */
package app.tripadvisor

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.go.tou.domain.entities.location.TripadvisorPlaceInfo

class TripadvisorAdapter(
    private val onTripAdvisorClickListener: TripadvisorClickListener
) : ListAdapter<TripadvisorPlaceInfo, RecyclerView.ViewHolder>(TripadvisorDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TripadvisorViewHolder.create(parent, onTripAdvisorClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates TripadvisorViewHolder and there
        // is a single view type.
        val tripadvisorViewHolder = holder as TripadvisorViewHolder
        val categoryHeaderInfoDTO = getItem(position)
        tripadvisorViewHolder.bind(categoryHeaderInfoDTO)
    }
}
