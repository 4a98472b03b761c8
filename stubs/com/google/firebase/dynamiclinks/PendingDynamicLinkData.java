/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), which no registry here
 * serves at the version the app uses and whose short links are resolved on Google's servers: the
 * deep link that an opened link carries.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;
    private final long clickTimestamp;

    PendingDynamicLinkData(Uri link, long clickTimestamp) {
        this.link = link;
        this.clickTimestamp = clickTimestamp;
    }

    public Uri getLink() {
        return link;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }
}
