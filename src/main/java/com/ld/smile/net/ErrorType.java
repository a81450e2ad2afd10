package com.ld.smile.net;

/** Server codes the SDK answers itself (captcha dialog, frozen account, expired token). */
public final class ErrorType {
    public static final int ERROR_CAPTCHA = 1001;
    public static final int ERROR_FREEZING = 1002;
    public static final int ERROR_TOKEN = 1003;

    private ErrorType() {
    }

    public static boolean isHandled(int code) {
        return code == ERROR_CAPTCHA || code == ERROR_FREEZING || code == ERROR_TOKEN;
    }
}
