/*
 * Stand-in for Play in-app updates' AppUpdateManagerFactory (served in app-update, but its manager
 * asks the Play Store app, which is not here). android-resources.sh leaves the served factory out,
 * so this one is on the class path. It hands out the library's own FakeAppUpdateManager, one for the
 * application as the Play Store is one: it answers that no update is available, and a caller may
 * set otherwise through it.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    private static FakeAppUpdateManager manager;
    private static Context managerContext;

    public static synchronized AppUpdateManager create(Context context) {
        if (manager == null || managerContext != context.getApplicationContext()) {
            managerContext = context.getApplicationContext();
            manager = new FakeAppUpdateManager(managerContext);
        }
        return manager;
    }
}
