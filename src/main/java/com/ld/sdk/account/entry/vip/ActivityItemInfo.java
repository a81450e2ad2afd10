/*
 * Serializable VIP activity item: the activity fields plus a pay_lottery_off number and an
 * activitymark string.
 */
package com.ld.sdk.account.entry.vip;

/** A VIP activity item. */
public class ActivityItemInfo implements java.io.Serializable {
    public long activityid;
    public String title;
    public String content;
    public int type;
    public int pay_lottery_off;
    public String activitymark;
}
