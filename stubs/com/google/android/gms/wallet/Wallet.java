/*
 * Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), which no registry
 * here serves and which pays through Google Play services. Billing is not rebuilt: the stand-in
 * answers unpaid (Google Pay is not ready, and a payment sheet ends cancelled) unless a test sets a
 * payment through PaymentsClient.setTestPaymentData.
 */
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(options);
    }

    public static final class WalletOptions {
        final int environment;
        final int theme;

        private WalletOptions(Builder builder) {
            environment = builder.environment;
            theme = builder.theme;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;
            private int theme;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public Builder setTheme(int theme) {
                this.theme = theme;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
