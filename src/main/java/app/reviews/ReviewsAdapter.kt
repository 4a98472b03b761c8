/*
 * Paging adapter that shows reviews in ReviewViewHolder rows and uses ReviewDiffCallback to
 * compare them.
 */
package app.reviews

import android.view.ViewGroup
import com.go.tou.domain.entities.location.review.LocationReviewsResponse
import androidx.paging.PagingDataAdapter

class ReviewsAdapter : PagingDataAdapter<LocationReviewsResponse, ReviewViewHolder>(ReviewDiffCallback) {

    /**
     * Built from a new snapshot on each read.
     */
    val reviews: List<LocationReviewsResponse>
        get() = snapshot().items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReviewViewHolder.create(parent)

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        // A null item, such as a placeholder, is not bound.
        getItem(position)?.let(holder::bind)
    }
}
