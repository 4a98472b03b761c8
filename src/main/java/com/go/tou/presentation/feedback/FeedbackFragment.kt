/*
 * Collects a star rating and an optional written comment for one reservation and hands them to
 * FeedbackViewModel for submission. newInstance stores the reservation id and location name in the
 * arguments that setupViews and onClick later read. setupViews links the rating bar to its label
 * and the text field hint. setupData wires the buttons and a length check. The observers show or
 * hide the loading overlay, pass errors to NetworkErrorHandler, and on a successful submit hide
 * the keyboard, show a toast and navigate back.
 */
package com.go.tou.presentation.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RatingBar
import androidx.fragment.app.viewModels
import com.go.tou.databinding.FragmentFeedbackBinding
import app.charger.map.NetworkErrorHandler
import app.resources.DrawableIds
import app.resources.StringResourceIds
import ext.hideKeyboard
import ext.makeInvisible
import ext.show
import ext.showShortToast
import ui.viewBinding

class FeedbackFragment : HiltFeedbackFragment(DrawableIds.V), View.OnClickListener {
    val binding by viewBinding(FragmentFeedbackBinding::bind)

    val viewModel: FeedbackViewModel by viewModels()

    override fun setupViews(inflatedView: View, args: Bundle?) {
        arguments?.let { args ->
            val locationName = args.getString(ARG_LOCATION_NAME)
            if (locationName != null) {
                binding.locationText.text = getString(StringResourceIds.y2, locationName)
            }
        }

        // Set initial rating text
        binding.ratingText.text = getRatingText(binding.ratingBar.rating)

        // Set initial hint
        binding.feedbackLayout.hint = getFeedbackHint(binding.ratingBar.rating)

        // Update rating, text and hint when rating changes
        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                // Ensure minimum rating is 1 star
                val newRating = if (rating < 1.0f) 1.0f else rating
                binding.ratingBar.rating = newRating
                binding.ratingText.text = getRatingText(newRating)
                binding.feedbackLayout.hint = getFeedbackHint(newRating)
            }
    }

    override fun setupData() {
        binding.cancelButton.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)

        binding.tietFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not needed
            }

            override fun afterTextChanged(s: Editable?) {
                // The limit is on the whole text, so 500 characters still allow submitting while
                // 501 disable the button until the text is shortened.
                if (s.toString().length > MAX_CHAR) {
                    binding.submitButton.disableButton()
                } else {
                    binding.submitButton.enableButton()
                }
            }
        })
    }

    override fun setupObservers() {
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.loadingLayout.root.show()
            } else {
                binding.loadingLayout.root.makeInvisible()
            }
        }

        // Only content returned by getContentIfNotHandled reaches the handler, and the handler's
        // callback does nothing here.
        viewModel.errors.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { error ->
                NetworkErrorHandler.handleNetworkError(
                    error,
                    requireContext()
                ) {

                }
            }
        }

        viewModel.submitStatus.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {

                // The keyboard is hidden before navigating back, while this fragment's views are
                // still attached.
                hideKeyboard()
                showShortToast(getString(StringResourceIds.l2))

                router.navigateBack()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.cancelButton -> {
                router.navigateBack()
            }
            binding.submitButton -> {
                val rating = binding.ratingBar.rating
                // Guards against a rating below one star, which would otherwise be sent as 0.
                if (rating < 1) return

                // Bundle.getLong returns 0 for a missing key, so this only stops when there is no
                // arguments bundle at all.
                val reservationId = arguments?.getLong(ARG_RESERVATION_ID) ?: return

                val comment = binding.feedbackLayout.editText?.text.toString()

                // toInt drops any fraction, so 3.5 would be sent as 3. A blank or whitespace-only
                // comment is sent as null.
                viewModel.submitFeedback(
                    reservationId = reservationId,
                    rating = binding.ratingBar.rating.toInt(),
                    text = comment.ifBlank { null }
                )
            }
        }
    }

    private fun getRatingText(rating: Float): String {
        // Matching uses exact float values, so only whole ratings from 1 to 5 get a label. A value
        // such as 2.5 falls to the empty string.
        return when (rating) {
            1f -> getString(StringResourceIds.g2)
            2f -> getString(StringResourceIds.h2)
            3f -> getString(StringResourceIds.i2)
            4f -> getString(StringResourceIds.j2)
            5f -> getString(StringResourceIds.k2)
            else -> ""
        }
    }

    private fun getFeedbackHint(rating: Float): String {
        // Ratings of two stars or fewer get a different hint
        return if (rating > 2) {
            getString(StringResourceIds.f2)
        } else {
            getString(StringResourceIds.e2)
        }
    }

    companion object {
        private const val ARG_RESERVATION_ID = "RESERVATION_ID_LONG"
        private const val ARG_LOCATION_NAME = "LOCATION_NAME_STRING"
        private const val MAX_CHAR = 500

        /**
         * The only shown way to supply the reservation id, which onClick needs before it will
         * submit anything.
         */
        fun newInstance(reservationId: Long, locationName: String): FeedbackFragment {
            val fragment = FeedbackFragment()
            val args = Bundle()
            args.putLong(ARG_RESERVATION_ID, reservationId)
            args.putString(ARG_LOCATION_NAME, locationName)
            fragment.arguments = args
            return fragment
        }
    }
}
