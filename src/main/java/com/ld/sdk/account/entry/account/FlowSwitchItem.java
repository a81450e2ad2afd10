package com.ld.sdk.account.entry.account;

/** Reply of the data-saving switch. */
public class FlowSwitchItem implements java.io.Serializable {
    public int saveflowswitch;
}
