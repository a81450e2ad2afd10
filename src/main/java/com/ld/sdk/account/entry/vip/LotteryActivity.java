package com.ld.sdk.account.entry.vip;

/** A lottery activity result. */
public class LotteryActivity implements java.io.Serializable {
    public long activityid;
    public String title;
    public String reward;
}
