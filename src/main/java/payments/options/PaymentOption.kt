package payments.options

import com.stripe.android.model.PaymentMethod

/** One entry of a list of payment options; [ids] keys it, and a saved card adds its method's id. */
sealed class PaymentOption {
    abstract val ids: String?

    data class PaymentMethodOption(override val ids: String?, val paymentMethod: PaymentMethod?) : PaymentOption()
}
