package com.ld.sdk.account.listener;

/** Result of a login. */
public interface LoginListener {
    void callback(int code, String message, com.ld.sdk.account.entry.info.Session session);
}
