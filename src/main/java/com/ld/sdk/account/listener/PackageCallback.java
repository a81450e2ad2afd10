/*
 * Single-method callback that receives the gift package list as received-list beans from
 * PackageResultInfo.
 */
package com.ld.sdk.account.listener;

/** Gift package list result. */
public interface PackageCallback {
    void callback(java.util.List<com.ld.sdk.account.api.result.PackageResultInfo.DataBean.ReceivedlistBean> list);
}
