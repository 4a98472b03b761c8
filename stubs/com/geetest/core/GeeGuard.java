/*
 * Stand-in for GeeTest's GeeGuard device check (com.geetest.core), which no registry here serves and
 * whose check runs on GeeTest's servers: each receipt carries a fresh token.
 */
package com.geetest.core;

import android.content.Context;

import java.util.UUID;

public final class GeeGuard {
    private GeeGuard() {
    }

    public static GeeGuardReceipt fetchReceipt(Context context, String data) {
        return new GeeGuardReceipt(UUID.randomUUID().toString());
    }
}
