package com.ld.smile.internal;

import org.jetbrains.annotations.NotNull;

import com.ld.smile.bean.CaptchaBean;
import com.ld.smile.net.ErrorType;

/**
 * Exception for a request that needs a captcha, carrying the CaptchaBean to show. Its error code
 * is fixed at 1001, the same code LDResult.isNeedCaptcha checks. The inherited stored code is
 * never set by this class and stays -1.
 */
public class LDCaptchaException extends LDException {

    public static final long serialVersionUID = 1L;

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    private final CaptchaBean captchaBean;

    public LDCaptchaException(@NotNull CaptchaBean captchaBean, @NotNull String errorMessage) {
        super(errorMessage);
        this.captchaBean = captchaBean;
    }

    @NotNull
    public final CaptchaBean getCaptchaBean() {
        return this.captchaBean;
    }

    @Override
    public int getErrorCode() {
        int errorType = ErrorType.ERROR_CAPTCHA;
        // This overrides the accessor instead of setting the field, so getCode still returns -1.
        return 1001;
    }

    @NotNull
    @Override
    public String toString() {
        return " " + getMessage() + " : " + getErrorCode() + " , captchaBean = " + captchaBean;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
