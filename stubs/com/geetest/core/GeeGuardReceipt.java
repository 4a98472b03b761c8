/*
 * Stand-in for GeeTest's GeeGuard device check (com.geetest.core), which no registry here serves:
 * the receipt GeeGuard.fetchReceipt hands back.
 */
package com.geetest.core;

public final class GeeGuardReceipt {
    private final String geeToken;

    GeeGuardReceipt(String geeToken) {
        this.geeToken = geeToken;
    }

    public String getGeeToken() {
        return geeToken;
    }
}
