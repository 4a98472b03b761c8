/*
 * Stand-in for Stripe's client (com.stripe.android.Stripe, served in payments-core, but it pays
 * through Stripe's servers). android-resources.sh leaves the served class out, so this one is on
 * the class path; Stripe's model classes (PaymentMethod, PaymentIntent, the params) stay served.
 *
 * Billing is not rebuilt: the stand-in answers unpaid. No payment method is created, and a
 * confirmed payment comes back failed, unless a test calls setTestPaymentsSucceed(true).
 */
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class Stripe @JvmOverloads constructor(
    context: Context,
    private val publishableKey: String,
    private val stripeAccountId: String? = null,
    private val enableLogging: Boolean = false,
) {
    private val handler = Handler(Looper.getMainLooper())

    /** The result comes back to the fragment's onActivityResult, to be passed to onPaymentResult. */
    @JvmOverloads
    fun confirmPayment(
        fragment: Fragment,
        confirmPaymentIntentParams: ConfirmPaymentIntentParams,
        stripeAccountId: String? = this.stripeAccountId,
    ) {
        val data = Intent().putExtra(EXTRA_CLIENT_SECRET, confirmPaymentIntentParams.clientSecret)
        handler.post { fragment.onActivityResult(PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data) }
    }

    fun onPaymentResult(
        requestCode: Int,
        data: Intent?,
        callback: ApiResultCallback<PaymentIntentResult>,
    ): Boolean {
        val clientSecret = data?.getStringExtra(EXTRA_CLIENT_SECRET)
        if (requestCode != PAYMENT_REQUEST_CODE || clientSecret == null) return false
        val paid = paymentsSucceed
        val intent = StandInModels.paymentIntent(
            JSONObject()
                .put("id", clientSecret.substringBefore("_secret"))
                .put("object", "payment_intent")
                .put("client_secret", clientSecret)
                .put("created", System.currentTimeMillis() / 1000)
                .put("livemode", false)
                .put("payment_method_types", JSONArray().put("card"))
                .put("status", if (paid) "succeeded" else "requires_payment_method"),
        )
        if (intent == null) {
            callback.onError(IllegalStateException("payment intent $clientSecret unreadable"))
        } else if (paid) {
            callback.onSuccess(StandInModels.paymentIntentResult(intent, StripeIntentResult.Outcome.SUCCEEDED, null))
        } else {
            callback.onSuccess(StandInModels.paymentIntentResult(intent, StripeIntentResult.Outcome.FAILED, "The payment was not made."))
        }
        return true
    }

    @JvmOverloads
    fun createPaymentMethod(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = this.stripeAccountId,
        callback: ApiResultCallback<PaymentMethod>,
    ) {
        handler.post {
            if (paymentsSucceed) {
                callback.onSuccess(newPaymentMethod(paymentMethodCreateParams.typeCode))
            } else {
                callback.onError(IllegalStateException("card_declined: no payment service here"))
            }
        }
    }

    companion object {
        /** Request code of the confirmation result that onPaymentResult takes. */
        const val PAYMENT_REQUEST_CODE = 50000
        private const val EXTRA_CLIENT_SECRET = "com.stripe.android.standin.CLIENT_SECRET"

        @Volatile
        private var paymentsSucceed = false

        /** Read by the served PaymentConfiguration.init: fraud signals go to Stripe's servers, so they stay off here. */
        var advancedFraudSignalsEnabled: Boolean = false

        /** For tests only: whether payment methods are made and payments succeed from now on. */
        @JvmStatic
        fun setTestPaymentsSucceed(succeed: Boolean) {
            paymentsSucceed = succeed
        }

        internal fun paymentsSucceedForTest(): Boolean = paymentsSucceed

        internal fun newPaymentMethod(type: String): PaymentMethod =
            StandInModels.paymentMethod(
                JSONObject()
                    .put("id", "pm_" + UUID.randomUUID().toString().replace("-", ""))
                    .put("object", "payment_method")
                    .put("created", System.currentTimeMillis() / 1000)
                    .put("livemode", false)
                    .put("type", type),
            )
    }
}
