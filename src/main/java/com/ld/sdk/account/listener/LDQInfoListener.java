/*
 * Single-method callback that receives the store version lookup as an LDQInfoResult.
 */
package com.ld.sdk.account.listener;

/** Store version result. */
public interface LDQInfoListener {
    void callback(com.ld.sdk.account.api.result.LDQInfoResult result);
}
