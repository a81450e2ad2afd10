package com.ld.smile.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;

/**
 * Unchecked SDK exception whose integer code is -1 unless a constructor or setCode supplies
 * another. Subclasses override getErrorCode to report a fixed value, while getCode and setCode
 * read and write the stored field directly.
 */
public class LDException extends RuntimeException {

    public static final long serialVersionUID = 1L;

    @NotNull
    public static final Companion Companion = new Companion();

    private int code = -1;

    public LDException() {
    }

    public LDException(@Nullable Integer code, @Nullable String errorMessage) {
        super(errorMessage);
        // A null code maps to -1, the same value the constructors without a code leave in place.
        this.code = code == null ? -1 : code;
    }

    public LDException(@Nullable String detailMessage) {
        super(detailMessage);
    }

    /**
     * The message is built with String.format, and a null format gives a null message.
     */
    public LDException(@Nullable String detailFormat, @NotNull Object  ...args) {
        super(format(detailFormat, args));
    }

    public LDException(@Nullable Throwable throwable) {
        super(throwable);
    }

    public LDException(@Nullable String detailMessage, @Nullable Throwable throwable) {
        super(detailMessage, throwable);
    }

    @NotNull
    @Override
    public String toString() {
        // This prints the stored field, not getErrorCode, which is why the subclasses override it
        // to show their fixed code.
        return " " + getMessage() + " : " + code + " ";
    }

    public int getErrorCode() {
        return code;
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    private static String format(String message, Object[] args) {
        // Example: the format "timeout after %d ms" with argument 3000 becomes "timeout after 3000
        // ms".
        return message != null ? String.format(message, Arrays.copyOf(args, args.length)) : null;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
