package com.prinono.cloud.core.server.exception;

/** The server refused the session token (codes 8 and 28). */
public class TokenException extends Exception {
    public TokenException(String message) {
        super(message);
    }
}
