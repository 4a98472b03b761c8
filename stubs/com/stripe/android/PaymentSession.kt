/*
 * Stand-in for Stripe's PaymentSession (served in payments-core, but its card picker lists and adds
 * cards through Stripe's servers; see Stripe in this folder). Billing answers unpaid: the picker
 * has no card to offer, so no payment method is selected, unless a test calls
 * Stripe.setTestPaymentsSucceed(true), when a new card is selected.
 */
package com.stripe.android

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

class PaymentSession(
    fragment: Fragment,
    private val config: PaymentSessionConfig,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: PaymentSessionListener? = null
    private var data = StandInModels.paymentSessionData(config)

    interface PaymentSessionListener {
        fun onCommunicatingStateChanged(isCommunicating: Boolean)

        fun onPaymentSessionDataChanged(data: PaymentSessionData)

        fun onError(errorCode: Int, errorMessage: String)
    }

    fun init(listener: PaymentSessionListener) {
        this.listener = listener
        listener.onPaymentSessionDataChanged(data)
    }

    @JvmOverloads
    fun presentPaymentMethodSelection(selectedPaymentMethodId: String? = null) {
        handler.post {
            val listener = listener ?: return@post
            listener.onCommunicatingStateChanged(true)
            val card = if (Stripe.paymentsSucceedForTest()) Stripe.newPaymentMethod("card") else null
            data = data.copy(paymentMethod = card)
            listener.onCommunicatingStateChanged(false)
            listener.onPaymentSessionDataChanged(data)
        }
    }

    /** The stand-in starts no activity, so no result is its own. */
    fun handlePaymentData(requestCode: Int, resultCode: Int, data: Intent): Boolean = false

    fun clearPaymentMethod() {
        data = data.copy(paymentMethod = null)
    }

    fun onCompleted() {
        listener = null
    }
}
