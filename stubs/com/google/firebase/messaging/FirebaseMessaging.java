/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (served in firebase-messaging, but its
 * token comes from Google's servers through Play services and a configured FirebaseApp, which are
 * not here). android-resources.sh leaves the served class out, so this one is on the class path.
 * It hands out one registration token for the app's process, made on first use.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
