/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), whose autocomplete and place
 * details are answered by a Google server that cannot be reached here (and the version served is
 * not the API the app is written for, so pom.xml leaves it out). The client finds no predictions
 * and no places.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String token;

    private AutocompleteSessionToken(String token) {
        this.token = token;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return token;
    }
}
