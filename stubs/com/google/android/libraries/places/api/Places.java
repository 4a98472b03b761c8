/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), whose autocomplete and place
 * details are answered by a Google server that cannot be reached here (and the version served is
 * not the API the app is written for, so pom.xml leaves it out). The client finds no predictions
 * and no places.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API key must not be empty");
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient.Unreachable();
    }
}
