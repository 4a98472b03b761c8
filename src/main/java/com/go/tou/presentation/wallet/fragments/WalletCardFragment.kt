/*
 * Shows one wallet as a card with its balance, any frozen amount, a gradient background and a unit
 * icon. newInstance stores the wallet id in the arguments, and observeAndBindWallet reads it back
 * to look the wallet up in the WalletViewModel it shares with its parent fragment. bindWallet
 * fills every view from that wallet, and updateWallet lets the owner rebind the card with newer
 * data. A separate walletOffset progress value moves the icon and fades it independently of the
 * wallet data.
 */
package com.go.tou.presentation.wallet.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.inSpans
import androidx.fragment.app.viewModels
import com.go.tou.databinding.FragmentWalletCardBinding
import com.go.tou.domain.entities.UserWallet
import com.go.tou.presentation.wallet.viewmodel.WalletViewModel
import ext.applyVerticalInsetPadding
import ext.dp
import ext.getColorCompat
import ext.hide
import ext.loadUrl
import ext.show
import app.resources.ColorIds
import app.resources.ColorResourceIds
import app.resources.DrawableIds
import app.charger.map.ConnectorUtils
import app.charger.map.PriceFormatter
import app.charger.map.QuantityFormatter
import ui.viewBinding

class WalletCardFragment :
    BaseBindingFragment(DrawableIds.walletCardLayout) {

    private val binding by viewBinding(FragmentWalletCardBinding::bind)

    /**
     * Scoped to the parent fragment, so this card reads the same ViewModel instance as its parent
     * rather than creating its own.
     */
    private val viewModel by viewModels<WalletViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Both spans are shared by the balance text and the frozen-amount text, so the two lines
     * always use the same sizes.
     */
    private val titleSpan = AbsoluteSizeSpan(20.dp)
    private val subtitleSpan = AbsoluteSizeSpan(14.dp)

    private val cornerRadius = 24.dp.toFloat()
    /**
     * Used only when the wallet's own gradient color string cannot be parsed.
     */
    private val gradientStartColor by lazy {
        Color.parseColor("#203A43")
    }
    private val gradientEndColor by lazy {
        Color.parseColor("#2C5364")
    }

    override fun observeAndBindWallet() {
        // The observer is registered before the lookup, so the icon still follows the offset even
        // when the wallet is not found and the method returns early.
        viewModel.walletOffset.observe(viewLifecycleOwner) {
            updateUnitIcon(it)
        }

        val walletId =
            requireArguments().getLong("walletId")
        val wallet =
            viewModel.findWalletById(walletId = walletId) ?: return
        bindWallet(wallet = wallet)
    }

    override fun setupView(inflatedView: View, args: Bundle?) = Unit

    override fun applyWindowInsets() {
        binding.root.applyVerticalInsetPadding()
    }

    override fun onSetupComplete() = Unit

    fun updateWallet(userWallet: UserWallet) {
        bindWallet(wallet = userWallet)
    }

    private fun bindWallet(wallet: UserWallet) = with(binding) {
        val subtitleColorSpan =
            ForegroundColorSpan(requireContext().getColorCompat(ColorResourceIds.subtitleColor))

        // The text is a large formatted amount followed by a smaller, subtitle-colored " <currency
        // name>-<quantity>" suffix, all in one TextView.
        titleText.text =
            SpannableStringBuilder().apply {
                inSpans(titleSpan) {
                    append(PriceFormatter.formatDecimal(wallet.amount))
                }

                inSpans(subtitleSpan, subtitleColorSpan) {
                    append(" ${wallet.currency.name}-${QuantityFormatter.formatQuantity(requireContext(), wallet.amount)}")
                }
            }

        // The frozen section shows only when freezeAmount is strictly above zero; zero or a
        // negative value hides the whole group.
        if (wallet.freezeAmount > 0f) {
            valueText.text =
                SpannableStringBuilder().apply {
                    show(groupContent)

                    inSpans(titleSpan) {
                        append(PriceFormatter.formatDecimal(wallet.freezeAmount))
                    }

                    inSpans(subtitleSpan, subtitleColorSpan) {
                        append(" ${wallet.currency.name}-${QuantityFormatter.formatQuantity(requireContext(), wallet.freezeAmount)}")
                    }
                }
        } else {
            hide(groupContent)
        }

        // The gradient runs from the top-left to the bottom-right corner, and each end falls back
        // to its default color on its own.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                ConnectorUtils.parseColorOrNull(wallet.gradientStart) ?: gradientStartColor,
                ConnectorUtils.parseColorOrNull(wallet.gradientEnd) ?: gradientEndColor
            )
        ).apply {
            cornerRadius = 24.dp.toFloat()
            // Only the bottom corners stay rounded.
            cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                this@WalletCardFragment.cornerRadius,
                this@WalletCardFragment.cornerRadius,
                this@WalletCardFragment.cornerRadius,
                this@WalletCardFragment.cornerRadius
            )
        }

        ivUnitIcon.loadUrl(
            url = wallet.pictureUrl,
            placeholder = ColorIds.unitIconPlaceholder
        )

        layoutContainer.background = drawable
    }

    // As progress goes from 0 to 1, the icon's bias and alpha go from 1 to 0
    // and its start margin from 16dp to 32dp.
    private fun updateUnitIcon(progress: Float) = with(binding.ivUnitIcon) {
        val params: ConstraintLayout.LayoutParams =
            layoutParams as ConstraintLayout.LayoutParams
        params.apply {
            horizontalBias = (1 - progress)
            // For progress 0.5, the bias becomes 0.5, the margin becomes 24dp and the alpha
            // becomes 0.5.
            marginStart = (16.dp + 16.dp * progress).toInt()
        }
        // Reassigning layoutParams requests a new layout pass, so the new bias and margin take
        // effect.
        layoutParams = params

        binding.ivUnitIcon.alpha = (1 - progress)
    }

    companion object {
        fun newInstance(item: UserWallet): WalletCardFragment {
            return WalletCardFragment().apply {
                arguments = Bundle(1).apply {
                    // This key must match the one read in observeAndBindWallet; if the key is
                    // missing, getLong returns 0.
                    putLong("walletId", item.id)
                }
            }
        }
    }
}
