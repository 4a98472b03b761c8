/*
 * Shows the details of a completed shop order passed in through the fragment's arguments, and can
 * announce success with a snackbar. newInstance packs the order item and the snackbar flag into a
 * bundle. setupViews reads them back, fills the labels and images, and shows buttons and
 * containers only for the fields the item has. setupData makes the fragment the click listener for
 * the back image and the three containers, and onClick routes each click to the phone action,
 * navigation, sharing or going back. The item is kept in a field so that onClick can reach it
 * after setupViews has run.
 */
package app.shop.success

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.charger.map.ClipboardUtils
import app.resources.DrawableIds
import app.resources.StringResourceIds
import com.go.tou.databinding.FragmentShopSuccessOrderBinding
import com.go.tou.presentation.shop.data.ShopHistoryOrderItem
import com.go.tou.presentation.shop.data.attribites.Attribute
import com.google.android.material.snackbar.Snackbar
import ext.Logger
import ext.hide
import ext.loadUrl
import ext.loadUrlTransformed
import ext.show
import ui.BaseFragment
import ui.viewBinding

class ShopSuccessOrderFragment : BaseFragment(DrawableIds.fragment_shop_success_order),
    View.OnClickListener {

    companion object {
        private const val SUCCESS_SHOP_ITEM = "SUCCESS_SHOP_ITEM"
        private const val SUCCESS_SHOP_NEED_TO_SHOW_SNACK =
            "SUCCESS_SHOP_NEED_TO_SHOW_SNACK"

        /**
         * Stores its inputs in the arguments bundle, which Android restores when it recreates the
         * fragment, so they are not lost the way constructor parameters would be.
         */
        fun newInstance(
            shopHistoryOrderItem: ShopHistoryOrderItem,
            needToShowSnack: Boolean
        ): Fragment = ShopSuccessOrderFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable(SUCCESS_SHOP_ITEM, shopHistoryOrderItem)
                    putBoolean(
                        SUCCESS_SHOP_NEED_TO_SHOW_SNACK,
                        needToShowSnack
                    )
                }
            }
    }

    private val binding: FragmentShopSuccessOrderBinding by viewBinding(FragmentShopSuccessOrderBinding::bind)

    /**
     * Set in setupViews and left null when the arguments hold no item; in that case the phone and
     * location container clicks do nothing.
     */
    private var item: ShopHistoryOrderItem? = null

    override fun setupObservers() {}

    override fun setupViews(inflatedView: View, args: Bundle?) {

        // The class-typed getParcelable overload exists only from API 33, so older releases use
        // the untyped one.
        val item: ShopHistoryOrderItem? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    SUCCESS_SHOP_ITEM,
                    ShopHistoryOrderItem::class.java
                )
            } else {
                arguments?.getParcelable(SUCCESS_SHOP_ITEM)
            }

        // Missing arguments and a missing key both yield false, so no snackbar is shown.
        val needToShowSnack =
            arguments?.getBoolean(SUCCESS_SHOP_NEED_TO_SHOW_SNACK) ?: false

        if (needToShowSnack) {
            Snackbar.make(
                binding.firstLayout,
                resources.getString(StringResourceIds.shop_success_snack_message),
                Snackbar.LENGTH_LONG
            ).show()
        }

        // The local val shadows this field, so the explicit this is what stores it for onClick.
        this.item = item

        item?.let {
            binding.thirdLabel.text = it.title
            binding.firstLabel.text = it.timeStr
            binding.secondLabel.text = it.description

            // The code button and the share container appear only when the item has a code;
            // tapping the button copies that code to the clipboard.
            it.code?.let { code ->
                binding.secondaryButton.show()
                binding.secondaryButton.text = code
                binding.secondaryButton.setOnClickListener { v ->
                    onCodeClick(
                        this@ShopSuccessOrderFragment,
                        code,
                        v
                    )
                }
                binding.thirdContainer.show()
            }

            // When the item has no image URL, the elvis branch hides the image view instead.
            it.img?.let { imgUrl ->
                binding.firstImage.loadUrlTransformed(imgUrl, 16)
            } ?: binding.firstImage.hide()

            it.webpage?.let { webpage ->
                binding.primaryButton.show()
                binding.primaryButton.setOnClickListener { v ->
                    onWebpageClick(
                        this@ShopSuccessOrderFragment,
                        webpage,
                        v
                    )
                }
            } ?: binding.primaryButton.hide()

            it.partner?.let { shopEntity ->
                binding.fourthLabel.text = shopEntity.name
                binding.ivProductLogo.loadUrl(shopEntity.imgUrl)
            }

            // These containers are shown only when the first list entry is non-null; this code
            // never hides them, so any other visibility comes from the layout.
            if (it.locationList?.firstOrNull() != null)
                binding.secondContainer.show()


            if (it.phoneNumbersList?.firstOrNull() != null)
                binding.firstContainer.show()

        }
    }

    override fun setupData() {
        binding.thirdImage.setOnClickListener(this)
        binding.firstContainer.setOnClickListener(this)
        binding.secondContainer.setOnClickListener(this)
        binding.thirdContainer.setOnClickListener(this)
    }

    override fun onClick(v: View) {

        if (v == binding.thirdImage) {

            activity?.onBackPressed()

        } else if (v == binding.firstContainer) {

            item?.let {
                it.phoneNumbersList?.apply {
                    // Acts only when the list has at most one entry: an empty list gives a null
                    // firstOrNull, and with two or more entries the click is ignored. The inner it
                    // is the phone attribute, which runs with its own value.
                    if (size <= 1) firstOrNull()?.let {
                        context?.let { context ->
                            it.execute(it.value, context)
                        }
                    }
                }
            }

        } else if (v == binding.secondContainer) {

            item?.let {
                it.locationList?.apply {

                    if (size <= 1) firstOrNull()?.let {
                        // Starts driving navigation to the encoded location; a location such as
                        // "Main St 1" becomes q=Main%20St%201.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("google.navigation:mode=d&q=" + Uri.encode(it))
                            )
                        )
                    }
                }
            }

        } else if (v == binding.thirdContainer) {

            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                // With a null item or a null code, an empty string is shared.
                putExtra(Intent.EXTRA_TEXT, item?.code ?: "")
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)

        } else if (v == binding.primaryButton) {

            // Opens the partner's url only when the item, the partner and the url are all present.
            item?.let {
                it.partner?.let {
                    it.url?.let {
                        openWebsite(it)
                    }
                }
            }

        }
    }

    private fun onCodeClick(
        fragment: ShopSuccessOrderFragment,
        code: String,
        view: View
    ) {

        // Returns without copying when the fragment has no context, for example after it has been
        // detached.
        ClipboardUtils.copyToClipboard(fragment.context ?: return, code)

    }

    private fun openWebsite(link: String) {
        try {

            val url = if (!link.startsWith("https://")) {
                "https://$link"
            } else {
                link
            }

            val i = Intent(Intent.ACTION_VIEW).apply {
                data = url.toUri()
            }

            ContextCompat.startActivity(
                requireContext(),
                i,
                null
            )
        } catch (e: Exception) {
            Logger.error("ProductWebAttribute", e.toString())
            ClipboardUtils.copyToClipboard(
                context = context ?: return,
                text = link,
                toastMessage = "Error open website, link copied to clipboard"
            )
        }
    }

    private fun onWebpageClick(
        fragment: ShopSuccessOrderFragment,
        webpageAttr: Attribute.ClickableAttribute.ProductWebAttribute,
        view: View
    ) {

        // Hands the click to the attribute's own execute, passing its value; nothing happens
        // without a context.
        webpageAttr.execute(
            webpageAttr.value,
            context ?: return
        )

    }
}
