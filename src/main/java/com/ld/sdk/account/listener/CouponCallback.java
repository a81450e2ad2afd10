/*
 * Single-method callback that receives the coupon list result as one CouponResultInfo.
 */
package com.ld.sdk.account.listener;

/** Coupon list result. */
public interface CouponCallback {
    void callback(com.ld.sdk.account.api.result.CouponResultInfo info);
}
