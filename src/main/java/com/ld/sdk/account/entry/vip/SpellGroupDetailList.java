package com.ld.sdk.account.entry.vip;

/** One member of a group-buy. */
public class SpellGroupDetailList implements java.io.Serializable {
    public String username;
    public String headPortraitUrl;
}
