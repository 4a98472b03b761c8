/*
 * Creates a Stripe client from the publishable key already held by PaymentConfiguration, with an
 * optional account id and test mode on by default.
 */
package app.keys

import android.content.Context
import com.stripe.android.Stripe
import com.stripe.android.PaymentConfiguration

class KeyProviderConfig(
    private val context: Context,
    private val accountId: String? = null,
    private val testMode: Boolean = true
) {
    fun createConfig(): Stripe {
        return Stripe(
            context,
            PaymentConfiguration.getInstance(context).publishableKey,
            accountId,
            testMode
        )
    }
}
