/*
 * Immutable response holder that pairs an optional payload with a numeric code and a message, and
 * classifies it through the IResult checks. Success compares the code against the success code
 * configured on the LDApi singleton. The captcha check compares against the fixed code 1001 and
 * the freezing check against 1002.
 */
package com.ld.smile.bean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.ld.smile.LDApi;
import com.ld.smile.net.ErrorType;

import java.io.Serializable;

public class LDResult<T> implements IResult, Serializable {

    @Nullable
    private final Integer code;

    @Nullable
    private final T data;

    @Nullable
    private final String message;

    /**
     * Every field is null here, so all three IResult checks return false.
     */
    public LDResult() {
        this(null, null, null);
    }

    @Nullable
    public Integer getCode() {
        return code;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Override
    public boolean isSuccess() {
        // A null code never counts as success; otherwise the code must equal LDApi's configured
        // success code, which is read again on each call.
        Integer code = this.getCode();
        int successCode = LDApi.Companion.getInstance().getSuccessCode();
        return code != null && code == successCode;
    }

    @Override
    public boolean isNeedCaptcha() {
        int errorType = ErrorType.ERROR_CAPTCHA;
        // Uses the same code that LDCaptchaException.getErrorCode returns, so a result and that
        // exception agree on 1001.
        return this.getCode() != null && this.getCode() == 1001;
    }

    @Override
    public boolean isAccountFreezing() {
        int errorType = ErrorType.ERROR_FREEZING;
        // Uses the same code that LDFreezingException.getErrorCode returns, so a result and that
        // exception agree on 1002.
        return this.getCode() != null && this.getCode() == 1002;
    }

    @NotNull
    @Override
    public String toString() {
        return "code: " + this.getCode() + " , msg: " + this.getMessage();
    }

    public LDResult(@Nullable T data, @Nullable Integer code, @Nullable String message) {
        this.data = data;
        this.code = code;
        this.message = message;
    }

}
