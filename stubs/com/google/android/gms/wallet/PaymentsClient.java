/*
 * Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), which no registry
 * here serves and which pays through Google Play services. Billing is not rebuilt: the stand-in
 * answers unpaid (Google Pay is not ready, and a payment sheet ends cancelled) unless a test sets a
 * payment through PaymentsClient.setTestPaymentData.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private static String testPaymentData;

    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    /**
     * For tests only: the PaymentData JSON that the payment sheet hands back from now on, or null
     * (the default) for no payment.
     */
    public static synchronized void setTestPaymentData(String paymentDataJson) {
        testPaymentData = paymentDataJson;
    }

    private static synchronized String paymentData() {
        return testPaymentData;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(paymentData() != null);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String json = paymentData();
        if (json == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Google Pay is not available")));
        }
        return Tasks.forResult(new PaymentData(json));
    }
}
