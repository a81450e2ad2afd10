/*
 * Single-method callback that receives the account message box as a list of AccountMsgInfo.
 */
package com.ld.sdk.account.listener;

/** Message list result. */
public interface MsgListener {
    void callback(java.util.List<com.ld.sdk.account.entry.info.AccountMsgInfo> list);
}
