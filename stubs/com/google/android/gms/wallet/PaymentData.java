/*
 * Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), which no registry
 * here serves and which pays through Google Play services. Billing is not rebuilt: the stand-in
 * answers unpaid (Google Pay is not ready, and a payment sheet ends cancelled) unless a test sets a
 * payment through PaymentsClient.setTestPaymentData.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    PaymentData(String json) {
        this.json = json;
    }

    /** The payment data that AutoResolveHelper put into a result intent, or null. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
