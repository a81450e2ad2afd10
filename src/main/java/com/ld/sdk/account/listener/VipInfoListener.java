package com.ld.sdk.account.listener;

/** VIP info result. */
public interface VipInfoListener {
    void callback(com.ld.sdk.account.entry.info.VipInfo info);
}
