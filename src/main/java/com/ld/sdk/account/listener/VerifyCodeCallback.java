package com.ld.sdk.account.listener;

/** Result of an SMS-code request. */
public interface VerifyCodeCallback {
    void callback(int code, String message, String data);
}
