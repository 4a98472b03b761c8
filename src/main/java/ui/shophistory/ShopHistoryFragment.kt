/*
 * Shows the paged order history with pull-to-refresh, an empty-state container and navigation
 * buttons. Pages flow from the view model into the adapter through startCollecting, which
 * observeViewModel starts, while the view model's loading LiveData drives the refresh spinner. The
 * adapter's load states decide whether the empty container fades in or hides. Row taps come back
 * through openOrderDetails and open that order's detail screen.
 */
package ui.shophistory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.charger.map.NetworkErrorHandler
import app.navigation.Screens
import app.resources.DrawableIds
import app.binding.TimetableBinding
import com.go.tou.presentation.shop.data.ShopHistoryOrderItem
import com.go.tou.presentation.shophistory.viewmodel.ShopHistoryViewModel
import ext.DimenUtils
import ext.fadeIn
import ext.hide
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.decoration.ListItemDecoration

class ShopHistoryFragment : CarDetailsFragment(DrawableIds.fragmentShopHistory), View.OnClickListener, ShopItemClickListener {

    private val binding: TimetableBinding by binding(TimetableBinding::bind)

    private val viewModel: ShopHistoryViewModel by viewModels()

    private val adapter = ShopHistoryAdapter(this)

    /**
     * Holds the running page collection so that a new start replaces it instead of adding a second
     * one.
     */
    private var refreshJob: Job? = null

    private fun startCollecting() {
        // Cancelling first keeps two collectors from submitting data to the same adapter.
        refreshJob?.cancel()
        // Runs in the fragment's lifecycleScope, not the view's, so collection lasts until the
        // fragment itself is destroyed.
        refreshJob = lifecycleScope.launch {
            viewModel.getHistoryPages().collect {
                adapter.submitData(it)
            }
        }
    }

    override fun observeViewModel() {
        viewModel.loadingState.observe(this) {
            binding.swipeRefresh.isRefreshing = it
        }
        viewModel.errorState.observe(this) {
            // Only an error with non-null content is reported through NetworkErrorHandler.
            it.content?.let { message ->
                NetworkErrorHandler.handleNetworkError(message, requireContext()) {

                }
            }
        }
        startCollecting()
    }

    override fun onViewInflated(inflatedView: View, args: Bundle?) {
        // The spinner's travel starts at the empty text's y position and ends at 100dp converted
        // to pixels.
        binding.swipeRefresh.setProgressViewOffset(true, binding.emptyText.y.toInt(), DimenUtils.dpToPx(100))
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ShopHistoryFragment.adapter
            addItemDecoration(ListItemDecoration(requireContext()))
        }
        binding.list.scheduleLayoutAnimation()
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest {
                // A refresh that finishes with zero items, whether loaded or failed, fades the
                // empty container in, while a refresh in progress or any loaded row hides it.
                if (it.refresh !is LoadState.Loading && adapter.itemCount == 0) {
                    binding.container.fadeIn()
                }
                else binding.container.hide()
            }
        }
    }

    override fun setupListeners() {
        binding.button.setOnClickListener(this)
        binding.image.setOnClickListener(this)
        // The swipe only triggers a paging reload, and the spinner state comes from
        // viewModel.loadingState.
        binding.swipeRefresh.setOnRefreshListener {
            adapter.refresh()
        }
    }

    override fun openOrderDetails(shopHistoryOrderItem: ShopHistoryOrderItem) {
        router.navigate(Screens.openOrderDetail(shopHistoryOrderItem, false))
    }

    override fun onClick(v: View?) {
        // Only the button and image are registered with this listener, so any other view does
        // nothing.
        if(v == binding.button) {
            router.navigate(Screens.openAboutApp())
        }
        else if(v == binding.image) {
            activity?.onBackPressed()
        }
    }

}
