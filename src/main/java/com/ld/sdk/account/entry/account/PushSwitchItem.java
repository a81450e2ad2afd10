package com.ld.sdk.account.entry.account;

/** Reply of the push switch. */
public class PushSwitchItem implements java.io.Serializable {
    public int pushswitch;
}
