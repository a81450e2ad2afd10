/*
 * Converts any request failure into an LDException, keeping HTTP status codes and using -1 for
 * everything else.
 */
package com.ld.smile.net;

import com.ld.smile.internal.LDException;

import java.io.IOException;

import retrofit2.HttpException;

/** Maps any failure of a request to an LDException (HTTP status or -1). */
public final class LDNetErrorHandler {
    private LDNetErrorHandler() {
    }

    public static LDException onError(Throwable t) {
        // An LDException passes through unchanged, so errors built elsewhere keep their code.
        if (t instanceof LDException) return (LDException) t;
        if (t instanceof HttpException) {
            HttpException e = (HttpException) t;
            // For example, a 404 response becomes code 404 with the HTTP reason phrase as the
            // message.
            return new LDException(e.code(), e.message());
        }
        // Network I/O failures get -1 and a message prefixed with network error.
        if (t instanceof IOException) return new LDException(-1, "network error: " + t.getMessage());
        return new LDException(-1, String.valueOf(t));
    }
}
