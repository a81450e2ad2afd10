package com.ld.smile.internal;

import org.jetbrains.annotations.NotNull;

import com.ld.smile.net.ErrorType;

/**
 * Exception for a frozen account that carries a URL alongside the message. Its error code is fixed
 * at 1002, which matches LDResult.isAccountFreezing. The inherited stored code stays -1.
 */
public class LDFreezingException extends LDException {

    public static final long serialVersionUID = 1L;

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    private final String url;

    public LDFreezingException(@NotNull String url, @NotNull String errorMessage) {
        super(errorMessage);
        this.url = url;
    }

    @Override
    public int getErrorCode() {
        int errorType = ErrorType.ERROR_FREEZING;
        return 1002;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    @Override
    public String toString() {
        // Uses getErrorCode, so the string shows 1002 rather than the stored -1.
        return " " + getMessage() + " : " + getErrorCode() + " , url = " + url;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
