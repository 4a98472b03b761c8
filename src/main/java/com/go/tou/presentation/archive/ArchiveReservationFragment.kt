/*
 * Shows a paged list from the view model's uiState in a RecyclerView with date headers, and a
 * search field that writes the query into resultState. A load-state collector switches the screen
 * between the list, a no-match state and an empty state, where a two-stage Lottie animation plays.
 * Adapter callbacks and header buttons route to other screens, clear the search or smoothly scroll
 * back to the top. setupViews must run before a scroll-to-top click, because it creates the
 * scroller that the click uses.
 */
package com.go.tou.presentation.archive

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import archive.NewArchiveReservationAdapter
import archive.ArchiveReservationClickListener
import archive.ReservationDateHeaderDecoration
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.go.tou.R
import com.go.tou.databinding.FragmentArchiveReservationBinding
import com.go.tou.presentation.timetable.view.TimetableSmoothScroller
import app.charger.map.NetworkErrorHandler
import ext.fadeInWithDuration
import ext.hide
import ext.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.navigation.Screens
import retrofit2.HttpException
import ui.viewBinding

class ArchiveReservationFragment : HiltArchiveFragment(R.layout.fragment_archive_reservation), View.OnClickListener,
    ArchiveReservationClickListener {
    private val viewModel by viewModels<ArchiveReservationViewModel>()
    val binding by viewBinding(FragmentArchiveReservationBinding::bind)
    private val adapter = NewArchiveReservationAdapter(this)

    /**
     * Assigned only in setupViews, so scrollToTop before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jumpSmoothScroller: TimetableSmoothScroller

    override fun onLocationSelected(id: Long) {
        router.navigateTo(Screens.openChargingMonitor(id, true))
    }

    override fun onReservationSelected(reservationId: Long) {
        router.navigateTo(Screens.openChargingSummary(reservationId))
    }

    override fun setupObservers() {
        with(viewModel) {
            loading.observe(viewLifecycleOwner) {
                if (it) {
                    binding.progressIndicator.show()
                }
                else {
                    binding.progressIndicator.hide()
                }
            }
            // The event content is cast to HttpException; null content does nothing, and the
            // handler is given an empty callback.
            failureState.observe(viewLifecycleOwner) {
                (it.content as HttpException?)?.let {
                    NetworkErrorHandler.handleNetworkError(it, requireContext()) {
                    }
                }
            }
        }

        // collectLatest cancels a pending submitData when newer PagingData arrives, and the scope
        // ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    override fun setupViews(view: View, bundle: Bundle?) {
        jumpSmoothScroller = TimetableSmoothScroller(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(ReservationDateHeaderDecoration(requireContext()))

        val searchInput = binding.etArchiveReservationsSearch
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // An empty query resets resultState to null, while one or two characters show the
            // clear button but leave resultState alone; for example, deleting from "abc" to "ab"
            // keeps the "abc" filter active.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s?.toString() ?: ""
                if (query.isEmpty()) {
                    binding.imageTwo.hide()
                    viewModel.resultState.value=null
                }
                else {
                    binding.imageTwo.show()
                    // Only search once at least three characters are typed
                    if (query.length >= 3) {
                        viewModel.resultState.value=query
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        viewLifecycleOwner.lifecycleScope.launch {

            // Item count is read on each load-state change, and nothing changes while refresh is
            // Loading, so the empty state does not flash during a reload.
            adapter.loadStateFlow.collectLatest { loadStates: CombinedLoadStates ->


                val isListEmpty = adapter.itemCount == 0


                if (loadStates.refresh !is LoadState.Loading) {

                    if(isListEmpty)
                    {
                        // An empty list with search text means no matches, so the result counter
                        // shows; with no text it means no data at all, so the empty toolbar and
                        // animation are used instead.
                        if (binding.etArchiveReservationsSearch.text.toString().length > 0) {
                            binding.imageFour.fadeInWithDuration(300)
                            binding.counterText.fadeInWithDuration(300)
                            binding.toolbarLayout.hide()
                        }
                        else
                        {
                            binding.appBar.setExpanded(false)
                            binding.listLayout.hide()
                            binding.toolbarLayout.show()
                            binding.imageFour.hide()
                            binding.counterText.hide()
                            playLottie(binding.lavArchiveReservation)
                        }
                        (binding.actionButton as View).hide()
                        binding.recyclerView.hide()
                    }
                    else
                    {
                        binding.toolbarLayout.hide()
                        binding.imageFour.hide()
                        binding.counterText.hide()
                        binding.recyclerView.show()
                        binding.listLayout.show()
                        binding.appBar.setExpanded(true)
                        binding.actionButton.show()
                    }
                }
            }
        }
    }

    override fun hideKeyboard() {

    }

    override fun setupData() {
        binding.imageOne.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.imageTwo.setOnClickListener(this)
    }

    /**
     * Views are matched by reference against the bound views.
     */
    override fun onClick(v: View?) {
        when {
            v == binding.imageOne -> {
                router.exit()
            }

            v == binding.actionButton -> {
                val recyclerView = binding.recyclerView
                // Posting defers the scroll until the RecyclerView's pending layout has run.
                recyclerView.post {
                    scrollToTop(recyclerView)
                }
            }

            v == binding.imageTwo -> {
                // Clearing the text fires onTextChanged with an empty query, which hides this
                // button and sets resultState to null.
                binding.etArchiveReservationsSearch.setText("")
            }
        }
    }

    // Plays the intro animation once, then switches to the endlessly looping one
    private fun playLottie(lottieView: LottieAnimationView) {
        // Captured by the listener below, so each call to playLottie starts its own
        // intro-then-loop sequence.
        var isFirstLoop = true
        // Loads synchronously on the calling thread; if the result has no value, the view keeps
        // its current composition.
        LottieCompositionFactory.fromRawResSync(requireContext(), R.raw.box_empty_dark)?.let {
            it.value?.let(lottieView::setComposition)
        }

        // A repeat count of 1 plays the intro twice, and the first repeat callback replaces the
        // second pass with the loop.
        lottieView.setRepeatCount(1)


        // playLottie runs on every empty load state, so old listeners are cleared to keep them
        // from stacking and re-swapping compositions.
        lottieView.removeAllAnimatorListeners()
        lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                if (isFirstLoop) {


                    isFirstLoop = false
                    // Swapping the composition and calling playAnimation again restarts playback
                    // from the loop animation's first frame.
                    LottieCompositionFactory.fromRawResSync(requireContext(), R.raw.box_empty_loop_dark)?.let {
                        it.value?.let(lottieView::setComposition)
                    }


                    lottieView.setRepeatCount(ValueAnimator.INFINITE)
                    lottieView.playAnimation()
                }
            }
        })


        lottieView.playAnimation()
    }


    /**
     * The same scroller instance is reused for every jump, with its target reset to position 0
     * each time.
     */
    private fun scrollToTop(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        jumpSmoothScroller.targetPosition = 0
        layoutManager.startSmoothScroll(jumpSmoothScroller)
    }

    companion object
}
