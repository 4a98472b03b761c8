/*
 * Stand-in for GeeTest's captcha SDK (com.geetest.captcha), which no registry here serves and whose
 * check runs on GeeTest's servers. verifyWithCaptcha shows no puzzle: it hands back, on the main
 * thread, a passed result whose JSON holds a fresh lot number, pass token, time and output, the
 * fields the app forwards to its server.
 */
package com.geetest.captcha;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private String captchaId;
    private boolean destroyed;

    private GTCaptcha4Client() {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    public GTCaptcha4Client init(String captchaId, GTCaptcha4Config config) {
        this.captchaId = captchaId;
        return this;
    }

    /** Replaces the listener set before: the app adds one before every check. */
    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        successListeners.clear();
        successListeners.add(listener);
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListeners.clear();
        failureListeners.add(listener);
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        handler.post(() -> {
            if (destroyed) return;
            if (captchaId == null) {
                for (OnFailureListener listener : failureListeners) listener.onFailure("captcha not initialised");
                return;
            }
            String response = passedResponse();
            for (OnSuccessListener listener : successListeners) listener.onSuccess(true, response);
        });
        return this;
    }

    private static String passedResponse() {
        try {
            return new JSONObject()
                    .put("lot_number", UUID.randomUUID().toString().replace("-", ""))
                    .put("pass_token", UUID.randomUUID().toString().replace("-", ""))
                    .put("gen_time", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("captcha_output", UUID.randomUUID().toString())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void destroy() {
        destroyed = true;
        successListeners.clear();
        failureListeners.clear();
    }
}
