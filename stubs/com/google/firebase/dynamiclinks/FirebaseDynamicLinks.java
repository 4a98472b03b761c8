/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), which no registry here
 * serves at the version the app uses and whose short links are resolved on Google's servers. Only
 * what the intent itself holds is read: a long link's "link" parameter, or else the intent's own
 * data as the deep link. An intent without data gives a null result, as for an app opened without a
 * link.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    protected FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        String link = data.isHierarchical() ? data.getQueryParameter("link") : null;
        Uri deepLink = link != null ? Uri.parse(link) : data;
        return Tasks.forResult(new PendingDynamicLinkData(deepLink, System.currentTimeMillis()));
    }
}
