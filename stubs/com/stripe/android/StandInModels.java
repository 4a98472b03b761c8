/*
 * Part of the Stripe stand-in (see Stripe.kt in this folder): makes Stripe's served model objects,
 * whose parsers and constructors the library keeps internal to Kotlin callers.
 */
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.parsers.PaymentIntentJsonParser;
import com.stripe.android.model.parsers.PaymentMethodJsonParser;

import org.json.JSONObject;

final class StandInModels {
    private StandInModels() {
    }

    static PaymentIntent paymentIntent(JSONObject json) {
        return new PaymentIntentJsonParser().parse(json);
    }

    static PaymentMethod paymentMethod(JSONObject json) {
        return new PaymentMethodJsonParser().parse(json);
    }

    static PaymentIntentResult paymentIntentResult(PaymentIntent intent, int outcome, String failureMessage) {
        return new PaymentIntentResult(intent, outcome, failureMessage);
    }

    static PaymentSessionData paymentSessionData(PaymentSessionConfig config) {
        return new PaymentSessionData(config);
    }
}
