package com.ld.sdk.account.entry.info;

/** A message of the account message box. */
public class AccountMsgInfo implements java.io.Serializable {
    public long id;
    public String title;
    public String content;
    public String time;
    public int type;
    public int msgType;
}
