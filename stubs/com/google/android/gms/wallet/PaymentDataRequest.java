/*
 * Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), which no registry
 * here serves and which pays through Google Play services. Billing is not rebuilt: the stand-in
 * answers unpaid (Google Pay is not ready, and a payment sheet ends cancelled) unless a test sets a
 * payment through PaymentsClient.setTestPaymentData.
 */
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
