/*
 * Shows nearby locations as a horizontal card carousel and keeps it in step with the map's
 * selected marker in both directions. Both view models come from the parent fragment, so this
 * fragment shares their state with it. Swiping to a card sends that card's marker to the map view
 * model. Each new nearby list is scrolled to the current selection. The collector casts the
 * pager's adapter, so it depends on the ShortLocationInfoAdapter that setupViews installs.
 */
package com.go.tou.presentation.map.btlocation.shortLocation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.go.tou.R
import app.binding.PagerBinding
import com.go.tou.presentation.map.viewmodels.BottomSheetUIViewModel
import com.go.tou.presentation.map.viewmodels.MapViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ext.dp
import kotlinx.coroutines.launch
import ui.viewBinding

class ShortLocationFragment : HiltShortLocationFragment(
    R.layout.fragment_main_short_location_carousel,
) {

    private val binding by viewBinding(PagerBinding::bind)

    private val mapViewModel: MapViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val viewModel: BottomSheetUIViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and it restarts each time
            // the view returns to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mapViewModel.nearby.collect { pair ->
                    if (pair == null) return@collect
                    val adapter = binding.pager.adapter as ShortLocationInfoAdapter
                    // Scrolling waits for the commit callback, because the differ updates
                    // currentList only after the diff is applied.
                    adapter.differ.submitList(pair.first) {
                        scrollToSelectedMarker(adapter)
                    }
                }
            }
        }

        viewModel.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(8.dp))

        val adapter = ShortLocationInfoAdapter(this)
        binding.pager.adapter = adapter
        binding.pager.setPageTransformer(compositePageTransformer)
        // With clipping turned off and 32dp side padding, neighbouring cards show at the edges.
        // The 8dp margin transformer spaces the cards apart.
        binding.pager.clipToPadding = false
        binding.pager.clipChildren = false
        binding.pager.offscreenPageLimit = 3
        binding.pager.setPadding(32.dp, 0, 32.dp, 0)
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The pager's internal RecyclerView
        val recyclerView = binding.pager.getChildAt(0)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.isNestedScrollingEnabled = false
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each newly selected page publishes its marker back to the map view model.
                val marker = adapter.differ.currentList[position]
                mapViewModel.setSelectedMarker(marker)
            }
        })
    }

    override fun hideKeyboard() {}

    override fun setupData() {}

    override fun isSheetVisibleOnResume() = true

    private fun scrollToSelectedMarker(adapter: ShortLocationInfoAdapter) {
        mapViewModel.selectedMarker.value?.let { marker ->
            val index = adapter.differ.currentList.indexOfFirst { it.locationId == marker.locationId }
            // Passing false jumps straight to the card, without smooth scrolling.
            binding.pager.setCurrentItem(index, false)
        }
    }
}
