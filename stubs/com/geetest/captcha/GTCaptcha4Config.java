/*
 * Stand-in for GeeTest's captcha SDK (com.geetest.captcha), which no registry here serves: the
 * settings of the captcha dialog. The stand-in shows no dialog, so they are only kept.
 */
package com.geetest.captcha;

public final class GTCaptcha4Config {
    private final boolean debug;
    private final int timeOut;
    private final boolean canceledOnTouchOutside;

    private GTCaptcha4Config(Builder builder) {
        debug = builder.debug;
        timeOut = builder.timeOut;
        canceledOnTouchOutside = builder.canceledOnTouchOutside;
    }

    public boolean isDebug() { return debug; }

    public int getTimeOut() { return timeOut; }

    public boolean isCanceledOnTouchOutside() { return canceledOnTouchOutside; }

    public static final class Builder {
        private boolean debug;
        private int timeOut;
        private boolean canceledOnTouchOutside;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public GTCaptcha4Config build() {
            return new GTCaptcha4Config(this);
        }
    }
}
