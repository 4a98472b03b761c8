/*
 * Turns each submitted LocationAmenity into an image-and-text row, with AmenityDiffCallback
 * deciding which rows change between lists.
 */
package app.amenities

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.go.tou.domain.entities.location.LocationAmenity

class AmenityAdapter : ListAdapter<LocationAmenity, AmenityViewHolder>(AmenityDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AmenityViewHolder.create(parent)

    /**
     * The elvis returning Unit lets a null item skip binding.
     */
    override fun onBindViewHolder(holder: AmenityViewHolder, position: Int) =
        getItem(position)?.let {
            holder.bind(it)
        } ?: Unit
}
