/*
 * Shows a location's rating summary above a paged list of its reviews. setupObservers reads the
 * location id from the arguments and starts collecting the view model's rating flow and failure
 * events. It then wires a ReviewsAdapter to the RecyclerView, asks the view model to load the
 * rating and starts the review pager. Rating results fill the average star bar, the count text and
 * five per-star progress bars, while paging load states drive the loader and the empty view.
 */
package com.go.tou.presentation.location.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.go.tou.databinding.FragmentLocationReviewBinding
import com.go.tou.domain.entities.location.review.LocationRatingResponse
import com.go.tou.domain.entities.location.review.ReviewRatingCount
import ext.fadeIn
import ext.hide
import ext.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.charger.map.NetworkErrorHandler
import app.resources.DrawableIds
import app.resources.StringIds
import retrofit2.HttpException
import app.reviews.ReviewsAdapter
import ui.viewBinding

class LocationReviewFragment :
        HiltReviewFragment(DrawableIds.fragment_location_review), View.OnClickListener {

    /**
     * Holds the running pager collection; it is cancelled before a new one starts, so only one
     * collection feeds the adapter.
     */
    private var reviewJob: Job? = null
    private var ratingAdapter: ReviewsAdapter? = null

    val viewModel: LocationReviewViewModel by viewModels()

    val binding: FragmentLocationReviewBinding by viewBinding(FragmentLocationReviewBinding::bind)


    override fun setupViews(inflatedView: View, args: Bundle?) {}

    override fun hideKeyboard() {}

    override fun setupData() {}


    /**
     * Every bar gets the same maximum, the sum of all per-star counts, so each bar's fill is that
     * star's share. For example, counts 1, 1 and 2 give a maximum of 4, and the bar holding 2 is
     * half full.
     */
    private fun setBarMaxima(totalCount: Int) {
        binding.progress4.max = totalCount
        binding.progress9.max = totalCount
        binding.progress10.max = totalCount
        binding.progress5.max = totalCount
        binding.progress6.max = totalCount
    }

    /**
     * Star values 1 to 5 map to their bars; any other rating is skipped, and a bar with no entry
     * keeps its previous progress.
     */
    private fun bindRatingBars(ratingCounts: List<ReviewRatingCount>) {
        ratingCounts.forEach {
            when (it.rating) {
                1 -> binding.progress4.progress = it.count
                2 -> binding.progress9.progress = it.count
                3 -> binding.progress10.progress = it.count
                4 -> binding.progress5.progress = it.count
                5 -> binding.progress6.progress = it.count
            }
        }
    }

    /**
     * The star bar and average text appear only when the average is above zero. The count text
     * uses the response's totalCount, while the bar maxima use the summed per-star counts.
     */
    private fun bindRating(locationRating: LocationRatingResponse) {
        binding.hrOne.show()
        if (locationRating.averageRating > 0) {
            binding.ratingBar.fadeIn()
            binding.ratingBar.setRatingWithAnimation(locationRating.averageRating)
            binding.tvAvRating.text = locationRating.averageRating.toString()
            binding.tvAvRating.show()
            binding.ratingBar.setIsIndicator(true)
        } else {
            binding.ratingBar.hide()
            binding.tvAvRating.hide()
        }
        val totalCount = locationRating.ratingCounts.sumBy { it.count }
        setBarMaxima(totalCount)
        // The count text is set only while a context is attached, and totalCount picks the plural
        // form as well as filling the number.
        context?.let {
            binding.textRatingCount.text = resources.getQuantityString(
                    StringIds.rating_count,
                    locationRating.totalCount,
                    locationRating.totalCount)
        }
        bindRatingBars(locationRating.ratingCounts)
    }

    override fun setupObservers() {
        // A missing arguments bundle or key yields 0 as the id.
        val locationId: Long = arguments?.getLong("locationId") ?: 0

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.ratingFlow.collect {
                    // Null results and ratings with a zero total are ignored, so the summary views
                    // keep their previous state.
                    if (it != null && it.totalCount > 0) {
                        bindRating(it)
                    }
                }
            }
        }

        viewModel.failureState.observe(viewLifecycleOwner) {
            // Only a non-null HttpException taken from the event reaches the handler, which is
            // given an empty callback.
            val error: HttpException? = it.getContentIfNotHandled()
            if (error != null) {
                NetworkErrorHandler.handleNetworkError(error, requireContext()) {

                }

            }
        }
        // Toggles the loader and the empty state from the paging load state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ratingAdapter?.loadStateFlow?.collectLatest {
                    // Outside a refresh, the loader hides and the empty view shows only when the
                    // adapter holds no items. During a refresh, the loader shows only over an
                    // empty list, so existing reviews stay visible without it.
                    if (it.refresh != LoadState.Loading) {
                        binding.progressLocationReview.hide()
                        if (ratingAdapter?.itemCount == 0)
                            binding.contentError.show()
                        else
                            binding.contentError.hide()
                    }
                    if (it.refresh is LoadState.Loading) {
                        if (ratingAdapter?.itemCount == 0)
                            binding.progressLocationReview.show()
                        else
                            binding.progressLocationReview.hide()
                    }
                }
            }
        }
        ratingAdapter = ReviewsAdapter()
        binding.rvReviews.adapter = ratingAdapter
        binding.rvReviews.layoutManager = LinearLayoutManager(requireContext())

        // The rating load and the pager start only after the observers and the adapter exist, so
        // their first results have somewhere to go.
        viewModel.loadRating(locationId)
        reviewJob?.cancel()
        reviewJob = viewLifecycleOwner.lifecycleScope
                .launch {
                    viewModel.createReviewPager(locationId).collect {
                        ratingAdapter?.submitData(it)
                        // After each submission, the empty view is shown if the adapter's reviews
                        // are empty; it is not hidden here.
                        if (ratingAdapter?.reviews?.isEmpty() == true) {
                            binding.contentError.show()
                        }
                    }
                }
    }


    companion object {

        /**
         * Stores the id under "locationId", the key that setupObservers reads back.
         */
        fun newInstance(locationId: Long): LocationReviewFragment {
            val review = LocationReviewFragment()
            val args = Bundle()
            args.putLong("locationId", locationId)
            review.arguments = args
            return review
        }
    }

    override fun onClick(v: View?) {

    }
}
