/*
 * Stand-in for Firebase Analytics' FirebaseAnalytics (served in play-services-measurement-api, but
 * it reports to Google's servers through Play services). android-resources.sh leaves the served
 * class out, so this one is on the class path. It keeps the events logged in this process, in
 * order, and writes each to the log.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<String> eventNames = new ArrayList<>();
    private final List<Bundle> eventParams = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        eventNames.add(name);
        eventParams.add(params == null ? null : new Bundle(params));
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }

    /** The names of the events logged so far, oldest first. */
    public synchronized List<String> getLoggedEventNames() {
        return Collections.unmodifiableList(new ArrayList<>(eventNames));
    }

    /** The parameters of the events logged so far, in the order of getLoggedEventNames. */
    public synchronized List<Bundle> getLoggedEventParams() {
        return Collections.unmodifiableList(new ArrayList<>(eventParams));
    }
}
