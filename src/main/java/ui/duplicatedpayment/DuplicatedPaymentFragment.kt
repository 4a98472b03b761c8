package ui.duplicatedpayment

import android.os.Bundle
import android.view.View
import app.binding.CardItemBinding2
import app.resources.DrawableIds
import ui.viewBinding

class DuplicatedPaymentFragment : PickerArgs(DrawableIds.Q), View.OnClickListener {

    private val binding by viewBinding(CardItemBinding2::bind)

    override fun e0(inflatedView: View, args: Bundle?) {
    }

    override fun g0() {
        binding.run {
            firstImage.setOnClickListener(this@DuplicatedPaymentFragment)
            primaryButton.setOnClickListener(this@DuplicatedPaymentFragment)
            secondaryButton.setOnClickListener(this@DuplicatedPaymentFragment)
        }
    }

    /**
     * Every handled view ends with c0().f(); only the two buttons store DUPLICATED_PAYMENT_KEY
     * first, so firstImage leaves it unset.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.firstImage -> c0().f()
            binding.primaryButton -> {
                // primaryButton stores false and secondaryButton stores true, each before f()
                // runs.
                c0().c("DUPLICATED_PAYMENT_KEY", false)
                c0().f()
            }
            binding.secondaryButton -> {
                c0().c("DUPLICATED_PAYMENT_KEY", true)
                c0().f()
            }
        }
    }

    override fun d0() {
    }

    companion object
}
