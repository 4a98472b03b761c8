/*
 * Shows a screen bound to the CardItemBinding2 layout and turns taps on three of its views into
 * router calls; each of the two buttons also reports a boolean under DUPLICATED_PAYMENT_KEY.
 */
package ui.duplicatedpayment

import android.os.Bundle
import android.view.View
import app.attributes.PickerArgs
import app.binding.CardItemBinding2
import app.resources.DrawableIds
import ui.viewBinding

class DuplicatedPaymentFragment : PickerArgs(DrawableIds.Q), View.OnClickListener {

    private val binding by viewBinding(CardItemBinding2::bind)

    /**
     * This fragment does no setup of its own views and reads no arguments here; all wiring happens
     * in setupListeners.
     */
    override fun onViewInflated(inflatedView: View, args: Bundle?) {
    }

    /**
     * The fragment is the single listener for all three views, so onClick tells them apart by
     * comparing the tapped view against these same binding fields.
     */
    override fun setupListeners() {
        binding.run {
            firstImage.setOnClickListener(this@DuplicatedPaymentFragment)
            primaryButton.setOnClickListener(this@DuplicatedPaymentFragment)
            secondaryButton.setOnClickListener(this@DuplicatedPaymentFragment)
        }
    }

    /**
     * Every handled view ends with router.f(); only the two buttons store DUPLICATED_PAYMENT_KEY
     * first, so firstImage leaves it unset.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.firstImage -> router.f()
            binding.primaryButton -> {
                router.sendResult("DUPLICATED_PAYMENT_KEY", false)
                router.f()
            }
            binding.secondaryButton -> {
                router.sendResult("DUPLICATED_PAYMENT_KEY", true)
                router.f()
            }
        }
    }

    override fun observeData() {
    }

    companion object
}
