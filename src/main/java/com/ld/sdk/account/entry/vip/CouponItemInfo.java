package com.ld.sdk.account.entry.vip;

/** A coupon. */
public class CouponItemInfo implements java.io.Serializable {
    public long usercouponid;
    public long couponid;
    public String name;
    public int type;
    public double amount;
    public double fullamount;
    public long starttime;
    public long endtime;
    public int status;
    public int couponRight;
    public long effectStarttime;
    public long effectEndtime;
    public long nowtime;
    /** "all" or the product ids it applies to, e.g. "199,200". */
    public String actRange;
    public int couponType;
}
