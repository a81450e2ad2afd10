package com.ld.sdk.account.listener;

/** Birthday card result. */
public interface BirthdayCardListener {
    void callback(String message, int value);
}
