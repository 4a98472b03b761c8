/*
 * Shows a two-column paged grid of shop categories for the category id passed through newInstance.
 * observeData reports HTTP failures from the view model and then starts loading. Pages are
 * collected in the fragment's lifecycle scope and pushed into the adapter. Clicks come back
 * through ShopItemClickListener: external links open in a custom tab, and other items navigate to
 * a station detail screen.
 */
package app.shop

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import app.binding.RecyclerBinding
import app.charger.map.NetworkErrorHandler
import app.navigation.Screens
import app.resources.DrawableIds

import com.go.tou.presentation.shop.livedata.ShopViewModel

import ext.DimenUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.HttpException
import ui.viewBinding

class ShopFragment : ShopBaseFragment(DrawableIds.shopPage), ShopItemClickListener {

    companion object {
        /**
         * Stores the id under the same key that loadCategory reads back.
         */
        fun newInstance(categoryId: Long): ShopFragment {
            val fragment = ShopFragment()
            val args = Bundle()
            args.putLong("CATEGORY_ID", categoryId)
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by viewBinding(RecyclerBinding::bind)

    private val viewModel: ShopViewModel by viewModels()

    private val adapter = CategoryAdapter(this)
    private var loadJob: Job? = null

    override fun onShown() = Unit
    override fun onHidden() = Unit

    override fun openExternalLink(externalLink: String) =
        Screens.openInCustomTab(externalLink, requireContext())

    override fun openItem(itemId: Long) =
        router.navigateTo(Screens.openStationDetail(itemId))

    override fun observeData() {
        // Only a non-null HttpException content is passed to the network error handler, and a null
        // content is ignored.
        viewModel.failureState.observe(this, Observer { event ->
            val error = event.content as HttpException?
            if (error != null)
                NetworkErrorHandler.handleNetworkError(error, requireContext()) {}
        })
        loadCategory()
    }

    override fun setupView(inflatedView: View, savedInstanceState: Bundle?) {
        with(binding.recyclerList) {
            // This span count of 2 must match spanCount in the decoration, or its column and row
            // math no longer lines up with the layout.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@ShopFragment.adapter
            addItemDecoration(
                GridSpacingDecoration(
                    spanCount = 2,
                    horizontalSpacing = DimenUtils.dpToPx(8),
                    verticalSpacing = DimenUtils.dpToPx(16)
                )
            )
        }
    }

    // Cancels any previous load before collecting the pages of the requested category
    private fun loadCategory() {
        arguments?.let {
            // Bundle.getLong returns 0 when the key is absent.
            val categoryId = it.getLong("CATEGORY_ID")
            // Cancelling first keeps a single collector feeding submitData.
            loadJob?.cancel()
            loadJob = lifecycleScope.launch {
                viewModel
                    .loadPagedItems(categoryId)
                    .collect {
                        adapter.submitData(it)
                    }
            }
        }
    }
}
