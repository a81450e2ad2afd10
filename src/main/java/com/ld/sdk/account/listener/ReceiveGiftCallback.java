/*
 * Single-method callback for a gift claim, giving the code, the message and the package code.
 */
package com.ld.sdk.account.listener;

/** Gift claim result. */
public interface ReceiveGiftCallback {
    void callback(int code, String message, String packageCode);
}
