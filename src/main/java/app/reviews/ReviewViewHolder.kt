/*
 * Fills one rating row from a review: stars, customer and description text, an answer section
 * shown only when an answer exists, and both dates formatted with formatDdMmYyyy.
 */
package app.reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RatingItemBinding
import com.go.tou.domain.entities.location.review.LocationReviewsResponse
import ext.formatDdMmYyyy
import ext.toZonedDateTime
import ext.hide
import ext.show

class ReviewViewHolder(private val binding: RatingItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(locationReviewModel: LocationReviewsResponse) {
        val rating = locationReviewModel.rating

        val customer = locationReviewModel.customer

        val description = locationReviewModel.description

        binding.apply {
            ratingBar.rating = rating
            // Indicator mode keeps the user from changing the stars.
            ratingBar.setIsIndicator(true)
            footerText.text = customer
            detailText.text = description
        }

        // Holders are recycled, so both branches set visibility. A null or empty answer hides the
        // whole content layout.
        if (locationReviewModel.answer.isNullOrEmpty()) {
            binding.contentLayout.hide()
        } else {
            binding.contentLayout.show()
            binding.subtitleText.text = locationReviewModel.answer
        }

        // Each date goes through toLong and then toZonedDateTime. A null date stays null.
        val date = locationReviewModel.date?.toLong()?.toZonedDateTime()

        val answerDate = locationReviewModel.answerDate?.toLong()?.toZonedDateTime()

        // An empty string clears text left over from a review bound earlier.
        binding.valueText.text = date?.let(::formatDdMmYyyy) ?: ""

        binding.titleText.text = answerDate?.let(::formatDdMmYyyy) ?: ""
    }

    companion object {

        /**
         * Passes false for attachToParent because RecyclerView adds the view itself.
         */
        fun create(parent: ViewGroup) = ReviewViewHolder(RatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
