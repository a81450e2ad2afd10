/*
 * Serializable VIP activity with id, title, content and type as public fields.
 */
package com.ld.sdk.account.entry.vip;

/** A VIP activity. */
public class ActivityInfo implements java.io.Serializable {
    public long activityid;
    public String title;
    public String content;
    public int type;
}
