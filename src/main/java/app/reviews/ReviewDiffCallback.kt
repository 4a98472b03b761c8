/*
 * Tells DiffUtil how to compare review entries. Entries with equal ids count as the same item, and
 * their contents match when isContentSame says so.
 */
package app.reviews

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.domain.entities.location.review.LocationReviewsResponse

object ReviewDiffCallback : DiffUtil.ItemCallback<LocationReviewsResponse>() {

    /**
     * When ids match but contents differ, the row is rebound in place instead of being replaced.
     */
    override fun areItemsTheSame(oldItem: LocationReviewsResponse, newItem: LocationReviewsResponse) = areIdsEqual(oldItem, newItem)

    override fun areContentsTheSame(oldItem: LocationReviewsResponse, newItem: LocationReviewsResponse) = areContentsEqual(oldItem, newItem)

    private fun areIdsEqual(oldItem: LocationReviewsResponse, newItem: LocationReviewsResponse) = oldItem.id == newItem.id

    private fun areContentsEqual(oldItem: LocationReviewsResponse, newItem: LocationReviewsResponse) = oldItem.isContentSame(newItem)
}
