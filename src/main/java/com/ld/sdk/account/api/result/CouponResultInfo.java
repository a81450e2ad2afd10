/*
 * Payload with the coupon list, which is null when the reply has no list field.
 */
package com.ld.sdk.account.api.result;

/** The user's coupons. */
public class CouponResultInfo implements java.io.Serializable {
    public java.util.List<com.ld.sdk.account.entry.vip.CouponItemInfo> list;
}
