package app.reviews

import android.view.ViewGroup
import com.go.tou.domain.entities.location.review.LocationReviewsResponse
import l4.k0_2

class ReviewsAdapter : k0_2<LocationReviewsResponse, ReviewViewHolder>(ReviewDiffCallback) {

    /**
     * Read afresh on every access, not cached here.
     */
    val reviews: List<LocationReviewsResponse>
        get() = m().c()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReviewViewHolder.create(parent)

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        // A null item leaves the holder unbound at that position.
        getItem(position)?.let(holder::bind)
    }
}
