package com.ld.sdk.account.listener;

/** Result of one request: the parsed reply, or the error. */
public interface RequestCallback<T> {
    void callback(T result, Throwable error);
}
