/*
 * Runs a place search: each edit of the text field triggers a search, tied to the user's location,
 * through a view model shared with the activity, and its results, loading flag and selection
 * events drive the list, progress bar and field. The location is requested once at setup and
 * cached in a field. Edits made before it arrives send their own location request. Tapping a
 * result adds it to history, returns it through the router under one of two keys, and closes the
 * screen.
 */
package com.go.tou.presentation.search

import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import auth.AuthSession
import app.location.LocationFetcher
import app.prefs.AppSharedPreferences
import app.resources.LayoutResourceIds
import app.resources.StringResourceIds
import com.go.tou.data.location.LocationRepo
import com.go.tou.databinding.FragmentSearchBinding
import com.go.tou.domain.entities.SearchResult
import dagger.hilt.android.AndroidEntryPoint
import ext.fadeIn
import ext.fadeOutInvisible
import ext.fadeTo
import ext.hide
import ext.hideKeyboard
import ext.show
import ext.showKeyboard
import javax.inject.Inject
import search.SearchAdapter
import search.SearchDiffCallback
import search.SearchItemClickListener
import ui.viewBinding

@AndroidEntryPoint
class SearchFragment : HiltSearchFragment(LayoutResourceIds.fragmentSearch), View.OnClickListener,
        SearchItemClickListener {

    private val binding: FragmentSearchBinding by viewBinding(FragmentSearchBinding::bind)

    /**
     * Scoped to the activity, so results and the last selection event outlive this fragment's view
     * and are still there when the screen reopens.
     */
    private val viewModel: SearchViewModel by activityViewModels()

    @Inject
    lateinit var locationRepo: LocationRepo

    @Inject
    lateinit var dataStore: LocationFetcher

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    @Inject
    lateinit var cacheStore: AuthSession

    /**
     * Lazy, so the adapter is built only after injection has set appSharedPreferences.
     */
    private val adapter by lazy {
        SearchAdapter(
                diffCallback = SearchDiffCallback,
                onSearchItemClicked = this@SearchFragment,
                appSharedPreferences = appSharedPreferences
        )
    }

    /**
     * Stays null until the first location callback, and while null every edit triggers a fresh
     * location request.
     */
    var location: Location? = null

    companion object {
        /**
         * Separate keys let the receiving screen tell a plain pick from a directions request.
         */
        const val RESULT_KEY: String = "search_result_key"
        const val RESULT_KEY_NAVIGATE: String = "navigate_result_key"
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        binding.resultList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchFragment.adapter
        }
        binding.editText.showKeyboard()
        binding.secondIcon.setOnClickListener(this@SearchFragment)
        binding.ivClear.setOnClickListener(this@SearchFragment)
        // The callback's value replaces the cached field, so a null result leaves later edits
        // requesting again.
        locationRepo.requestUserLocation(this) { location ->
            this@SearchFragment.location = location
        }
    }

    override fun setupObservers() {
        viewModel.results.observe(viewLifecycleOwner) { results ->
            if (results?.firstOrNull()?.isFromHistory == true) {
                binding.titleText.show()
            } else {
                binding.titleText.hide()
            }
            adapter.submitList(results)
            // A null list counts as zero, which brings up the placeholder.
            updateEmptyState(results?.size ?: 0)
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.progressBar.fadeIn()
            } else {
                binding.progressBar.fadeOutInvisible()
            }
        }
        viewModel.events.observe(viewLifecycleOwner) {
            val place = it?.content
            if (place != null) {
                // setText fires the text watcher, so restoring a selected place also reruns the
                // search for its name; the next line moves the cursor to the end.
                binding.editText.setText(place.name)
                binding.editText.setSelection(binding.editText.text.toString().length)
            } else binding.editText.setText("")
        }
        // Nearby history loads only when no selection event is pending, so a restored place keeps
        // its query results.
        if (viewModel.events.value?.content == null) viewModel.loadNearbyHistory()
    }

    override fun setupData() {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The search runs for any text, including an empty string.
                if (location != null) location?.let { viewModel.search(s.toString(), it) }
                else {
                    // No known location yet: request one, then search
                    locationRepo.requestUserLocation(this@SearchFragment) {
                        // Each edit made while the location is unknown sends its own request, and
                        // each callback searches the text captured at that edit.
                        if (it != null) viewModel.search(s.toString(), it)
                    }
                }
                // The clear icon is visible only while the field has text.
                if (s.toString().isEmpty()) binding.ivClear.fadeTo(false)
                else binding.ivClear.fadeTo(true)
            }
        })
    }

    override fun onSearchItemClicked(searchResult: SearchResult) {
        activity?.hideKeyboard()
        viewModel.addToHistory(searchResult)
        viewModel.selectResult(searchResult)
        // This setText fires the watcher too, which starts a search for the chosen name just
        // before navigating back.
        binding.editText.setText(searchResult.name)
        router.apply {
            sendResult(RESULT_KEY, searchResult)
            navigateBack()
        }
    }

    override fun onDirectionsClick(searchResult: SearchResult) {
        activity?.hideKeyboard()
        router.apply {
            sendResult(RESULT_KEY_NAVIGATE, searchResult)
            navigateBack()
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.secondIcon) {
            activity?.hideKeyboard()
            router.navigateBack()
        } else if (v == binding.ivClear) {
            // The clear icon clears the search history; it does not empty the text field.
            viewModel.clearHistory()
        }
    }

    /**
     * With no rows, the placeholder fades in with a no-results subtitle.
     */
    private fun updateEmptyState(size: Int) {
        if (size > 0) {
            binding.gPlaceHolder.hide()
        } else {
            binding.gPlaceHolder.fadeTo(true)
            binding.subtitleText.setText(StringResourceIds.noSearchResults)
        }
    }
}
