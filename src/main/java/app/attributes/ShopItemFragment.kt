/*
 * Shows one shop product by id, lets the user buy it after a confirmation dialog, and lists its
 * attributes in a list inside a bottom sheet. The product id goes in through the fragment
 * arguments, and ShopItemViewModel loads the details from it. The details fill the header, the buy
 * button and the attribute list, and are also kept for the buy button's click. A finished purchase
 * opens the order screen, refreshes the shared shop info and reloads the product. Attribute taps
 * either run the attribute's own action or toggle it, scroll to it and may expand the sheet.
 */
package app.attributes

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import attributes.AttributeToggle
import com.go.tou.R
import com.go.tou.databinding.FragmentShopItemBinding
import com.go.tou.domain.entities.reservations.ReservationNotEnoughUnitsError
import com.go.tou.presentation.shop.data.ShopHistoryOrderItem
import com.go.tou.presentation.shop.data.ShopProductDetails
import com.go.tou.presentation.shop.data.attribites.Attribute
import com.go.tou.presentation.shop.livedata.ShopViewModel
import com.go.tou.presentation.shopitem.livedata.ShopItemViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ext.fadeIn
import ext.hide
import ext.loadUrl
import ext.show
import app.charger.map.NetworkErrorHandler
import app.navigation.Screens
import app.ui.dialogs.DialogHelper
import retrofit2.HttpException
import ui.viewBinding

class ShopItemFragment : PickerArgs(R.layout.fragment_shop_item), View.OnClickListener, AttributeClickListener, AttributeExpandListener {
    private val binding: FragmentShopItemBinding by viewBinding(ShopItemBinder.instance)

    private val viewModel: ShopItemViewModel by viewModels()
    private val shopViewModel by viewModels<ShopViewModel>()

    /**
     * Set only when the details observer delivers content; until then, tapping the buy button does
     * nothing.
     */
    private var productDetails: ShopProductDetails? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Created once per fragment instance, with the fragment passed in as both listeners.
     */
    private val adapter = AttributeAdapter(this, this)

    companion object {
        fun newInstance(itemId: Long): ShopItemFragment {
            return ShopItemFragment().apply {
                val bundle = Bundle().apply {
                    // loadItemIdFromArguments reads the id back with this same key.
                    putLong("SHOP_ITEM_ID", itemId)
                }
                arguments = bundle
            }
        }
    }

    private fun refreshItem() {
        // Starts the purchase; the outcome arrives through purchaseResult or failureState.
        viewModel.buyProduct()
    }

    private fun showProductDetails(shopProductDetails: ShopProductDetails) {
        binding.emptyText.text = shopProductDetails.title
        binding.button.text = getString(R.string.buy_for_price, shopProductDetails.getPriceStr(requireContext()))
        binding.button.fadeIn()
        if (!shopProductDetails.canBuy()) {
            // Only disables the button; nothing here enables it again if later details allow
            // buying.
            binding.button.disableButton()
        }

        binding.subtitleText.text = shopProductDetails.description
        binding.ivShopItemDetails.loadUrl(shopProductDetails.img)

        val dateStr = shopProductDetails.getDateStr()
        if (dateStr != null) {
            binding.titleText.text = dateStr
            binding.titleText.show()
        } else {
            binding.titleText.hide()
        }

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ShopItemFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Sorted by order; attributes with a non-positive order are not shown
        adapter.submitList(shopProductDetails.attributes.toMutableList().also {
            // The bottom item is added before sorting, so its own order decides its place and
            // whether the filter keeps it; e.g. orders 2, 0, 1 sort to 0, 1, 2 and leave 1, 2.
            it.add(Attribute.BottomUiAttribute())
        }.sortedWith(OrderComparator()).filter { it.order > 0 }.map { AttributeToggle(it) }.toMutableList())
    }

    private fun loadItemIdFromArguments() {
        // Without arguments nothing loads; a Bundle without the key returns 0L.
        arguments?.let { viewModel.loadProductDetails(it.getLong("SHOP_ITEM_ID")) }
    }

    private fun navigateToOrder(item: ShopHistoryOrderItem) {
        val screen = Screens.openOrderDetail(item, isFromBuy = true)
        router.navigate(screen)
    }

    // Sizes the bottom sheet relative to the screen height
    private fun updateSheetHeight() {
        // From API R the display mode's physical height is used, which can differ from the usable
        // heightPixels read on older versions.
        val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display?.mode?.physicalHeight
        } else {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }

        // E.g. a height of 2000 px gives a peek of 900 px; toInt truncates any fraction.
        bottomSheetBehavior?.setPeekHeight((height!! * 0.45).toInt())
    }

    override fun onClickableAttribute(attribute: Attribute.ClickableAttribute) {
        context?.let { attribute.execute(attribute.text, it) }
    }

    private class OrderComparator : Comparator<Attribute> {
        /**
         * Sorts ascending; sortedWith is stable, so equal orders keep their insertion order.
         */
        override fun compare(o1: Attribute, o2: Attribute): Int = compareValues(o1.order, o2.order)

    }

    override fun observeData() {
        viewModel.productDetails.observe(this) {
            // Only non-null content updates the screen and the stored details.
            it.content?.let { details ->
                showProductDetails(details)
                setProductDetails(details)
            }
        }
        viewModel.purchaseResult.observe(this) {
            // A purchase navigates first, then refreshes the shared shop info and reloads this
            // product.
            it.content?.let { item ->
                navigateToOrder(item)
                shopViewModel.loadShopInfo()
                loadItemIdFromArguments()
            }
        }
        viewModel.loading.observe(this) { binding.refreshLayout.isRefreshing = it!! }

        viewModel.failureState.observe(this) {
            it.content?.let { error ->
                NetworkErrorHandler.handleNetworkError(error, requireContext(), NotEnoughUnitsHandler.instance)
            }
        }
        // The first load is requested after every observer is registered, so its result is seen.
        loadItemIdFromArguments()
    }

    override fun onViewInflated(inflatedView: View, args: Bundle?) {
        // BottomSheetBehavior.from throws unless actionRow's layout params carry a
        // BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.actionRow)
        updateSheetHeight()
    }

    override fun setupListeners() {
        binding.image.setOnClickListener(this)
        binding.button.setOnClickListener(this)

        binding.refreshLayout.setOnRefreshListener { loadItemIdFromArguments() }
    }

    override fun onClick(view: View?) {
        // One listener serves both views and tells them apart by identity.
        if (view == binding.image) {
            router.goBack()
        } else if (view == binding.button) {
            productDetails?.let {
                // The purchase runs only from the dialog's confirm callback.
                DialogHelper.showBuyConfirm(requireContext(), it.getPriceStr(requireContext())) {
                    refreshItem()
                }
            }
        }
    }

    /**
     * Passed to the network error handler for not-enough-units reservation errors.
     */
    private class NotEnoughUnitsHandler : (ReservationNotEnoughUnitsError?) -> Unit {
        companion object {
            val instance = NotEnoughUnitsHandler()
        }

        override fun invoke(data: ReservationNotEnoughUnitsError?) = handle(data)

        fun handle(data: ReservationNotEnoughUnitsError?) {

        }
    }

    override fun scrollToAttribute(attribute: Attribute) {
        // Matches the wrapped attribute by equality and returns quietly if it is not listed.
        val attr = adapter.currentList.firstOrNull { it.attribute == attribute } ?: return
        attr.toggle()
        val index = adapter.currentList.indexOf(attr)
        binding.list.smoothScrollToPosition(index)
        if (attr.isSelected) {
            bottomSheetBehavior?.setState(3)
        }
        // The toggle mutates an item already in the list, so the row is rebound explicitly; a list
        // diff would not notice the change.
        adapter.notifyItemChanged(index)
    }

    fun setProductDetails(details: ShopProductDetails) {
        productDetails = details
    }

    /**
     * Function object that the viewBinding delegate uses to bind this fragment's layout; one
     * shared instance is used.
     */
    private class ShopItemBinder : (View) -> FragmentShopItemBinding {
        companion object {
            val instance = ShopItemBinder()
        }

        override fun invoke(view: View): FragmentShopItemBinding {
            return bindView(view)
        }

        fun bindView(view: View): FragmentShopItemBinding {
            return FragmentShopItemBinding.bind(view)
        }
    }
}
