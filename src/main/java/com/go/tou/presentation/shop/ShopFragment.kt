/*
 * Shows the shop screen: a bonus-total headline and a tabbed pager of categories, or an
 * empty-state layout when there are no categories. The view model is asked for shop info on every
 * resume and on swipe-to-refresh. Its shopInfo, loadingState and failureState streams drive the
 * headline, the pager contents, the refresh spinner and network error handling. setupViews builds
 * the pager adapter and setupPager ties it to the tab strip; showShopData later fills it with
 * categories.
 */
package com.go.tou.presentation.shop

import adapters.ShopPageAdapter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import com.go.tou.databinding.FragmentShopBinding
import com.go.tou.presentation.shop.data.ShopMainPageResponse
import com.go.tou.presentation.shop.livedata.ShopViewModel
import com.google.android.material.tabs.TabLayoutMediator
import app.charger.map.NetworkErrorHandler
import ext.dp
import ext.fadeIn
import ext.getColorCompat
import ext.hide
import ext.hideKeyboard
import ext.setSwipeRefreshOffset
import ext.show
import app.navigation.Screens
import app.resources.ColorResourceIds
import app.resources.DrawableIds
import app.resources.StringIds
import retrofit2.HttpException
import ui.viewBinding

class ShopFragment : HiltShopFragment(DrawableIds.fragmentShop), View.OnClickListener {

    private val binding by viewBinding(FragmentShopBinding::bind)
    private val viewModelDelegate by viewModels<ShopViewModel>()
    private var shopPageAdapter: ShopPageAdapter? = null
    private var selectedTabPosition: Int? = null

    private val viewModel: ShopViewModel
        get() = viewModelDelegate

    override fun setupViews(inflatedView: View, args: Bundle?) {
        val adapter = ShopPageAdapter(this)
        shopPageAdapter = adapter
        setupPager(adapter)
        // Posted so that topLayout has been laid out first; the refresh indicator then starts at
        // its bottom edge, so a y of 0 and a height of 180 give an offset of 180.
        binding.topLayout.post {
            val swipeOffset = (binding.topLayout.y + binding.topLayout.height).toInt()
            val refreshLayout = binding.srlShop
            refreshLayout.setSwipeRefreshOffset(swipeOffset)
        }
    }

    private fun setupPager(shopPageAdapter: ShopPageAdapter) {
        binding.pager.adapter = shopPageAdapter
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            selectedTabPosition = position
            // Tab titles come from the adapter's current items, so they follow whatever
            // showShopData last assigned.
            val item = shopPageAdapter.items[position]
            tab.setText(item.title)
        }.attach()
    }

    override fun setupObservers() {

        viewModel.shopInfo.observe(viewLifecycleOwner, {
            showShopData(it)
        })

        viewModel.loadingState.observe(viewLifecycleOwner, {
            binding.srlShop.isRefreshing = it
        })

        viewModel.failureState.observe(viewLifecycleOwner, {
            // A null payload is ignored; otherwise the HTTP error goes to the shared handler with
            // an empty callback.
            val error = it.content as HttpException?
            if (error != null) {
                NetworkErrorHandler.handleNetworkError(
                    error, requireContext()
                ) { }
            }
        })
    }

    override fun setupData() {
        binding.actionButton.setOnClickListener(this)

        binding.srlShop.setOnRefreshListener {
            viewModel.loadShopInfo()
        }
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard(binding.toolbar)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the bonus total each time the screen returns to the foreground.
        viewModel.loadShopInfo()
    }

    /**
     * These size spans are built once and reattached to each new headline builder.
     */
    private val bonusSpan = AbsoluteSizeSpan(20.dp)
    private val categorySpan = AbsoluteSizeSpan(14.dp)

    private fun showShopData(shopData: ShopMainPageResponse) {

        // Created on each call because requireContext needs the fragment to be attached.
        val colorSpan = ForegroundColorSpan(requireContext().getColorCompat(ColorResourceIds.bonusCountColor))
        val spannable = SpannableStringBuilder()
        spannable.apply {
            // For a bonusCount of 120, the number occupies 0 to 3 at 20dp, and the space plus the
            // plural word from 3 onward get 14dp and the bonus colour.
            val bonusCountStart = length
            append(shopData.bonusCount.toString())
            val bonusCountEnd = length
            setSpan(bonusSpan, bonusCountStart, bonusCountEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val categoryStart = length
            append(" ")
            // The plural form is picked by bonusCount, so 1 and 120 can read differently.
            append(context?.resources?.getQuantityString(StringIds.bonuses, shopData.bonusCount))
            val categoryEnd = length

            setSpan(categorySpan, categoryStart, categoryEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(colorSpan, categoryStart, categoryEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.titleText.text = spannable

        // A null or empty category list shows the empty-state layouts instead of the tabs.
        if (!shopData.categories.isNullOrEmpty()) {
            binding.bottomLayout.hide()
            binding.topLayout.show()
            binding.pager.fadeIn()
            shopPageAdapter?.items = shopData.categories
            binding.middleLayout.hide()
        } else {
            binding.bottomLayout.show()
            binding.topLayout.hide()
            binding.pager.hide()
            binding.middleLayout.fadeIn()
        }
    }

    /**
     * Only the action button is registered with this listener, in setupData.
     */
    override fun onClick(v: View?) {
        if (v == binding.actionButton) {
            router.navigateTo(Screens.instance.openAccount())
        }
    }
}
