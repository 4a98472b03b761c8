/*
 * Stand-in for Stripe's CustomerSession (served in payments-core, but it works through Stripe's
 * servers; see Stripe in this folder). It keeps the app's ephemeral key provider; no customer data
 * is fetched.
 */
package com.stripe.android

import android.content.Context

class CustomerSession private constructor(
    val ephemeralKeyProvider: EphemeralKeyProvider,
    val stripeAccountId: String?,
) {
    companion object {
        private var instance: CustomerSession? = null

        @JvmStatic
        @JvmOverloads
        fun initCustomerSession(
            context: Context,
            ephemeralKeyProvider: EphemeralKeyProvider,
            stripeAccountId: String? = null,
            shouldPrefetchEphemeralKey: Boolean = true,
        ) {
            instance = CustomerSession(ephemeralKeyProvider, stripeAccountId)
        }

        @JvmStatic
        fun getInstance(): CustomerSession =
            instance ?: throw IllegalStateException("Attempted to get instance of CustomerSession without initialization.")

        @JvmStatic
        fun endCustomerSession() {
            instance = null
        }
    }
}
