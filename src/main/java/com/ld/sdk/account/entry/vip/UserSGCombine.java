package com.ld.sdk.account.entry.vip;

/** The user's group-buy and coupon state. */
public class UserSGCombine implements java.io.Serializable {
    public Object coupon;
    public Object spellGroup;
}
