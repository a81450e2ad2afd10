package com.ld.sdk.account.listener;

/** Result code (1000 = success) and message. */
public interface RequestListener {
    void callback(int code, String message);
}
