/*
 * Uses full equality for both checks, so any changed field makes DiffUtil remove and reinsert the
 * row.
 */
package app.amenities

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.domain.entities.location.LocationAmenity

object AmenityDiffCallback : DiffUtil.ItemCallback<LocationAmenity>() {

    override fun areItemsTheSame(oldItem: LocationAmenity, newItem: LocationAmenity) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: LocationAmenity, newItem: LocationAmenity) =
        oldItem == newItem}
