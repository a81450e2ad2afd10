package com.ld.smile.net;

import com.google.gson.GsonBuilder;
import com.ld.smile.bean.CaptchaBean;

/** The captcha answer to send with the retried request, and the SDK's Gson settings. */
public final class CaptchaHolder {
    public static final CaptchaHolder INSTANCE = new CaptchaHolder();

    private volatile CaptchaBean captcha;

    private CaptchaHolder() {
    }

    public CaptchaBean getCaptcha() {
        return captcha;
    }

    public void setCaptcha(CaptchaBean captcha) {
        this.captcha = captcha;
    }

    public GsonBuilder gsonBuilder() {
        return new GsonBuilder().disableHtmlEscaping();
    }
}
