package com.ld.sdk.account.entry.account;

/** Reply of the play-time report. */
public class UsedLimitTimeItem implements java.io.Serializable {
    public int usedtime;
    public int limittime;
}
