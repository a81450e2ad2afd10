package com.ld.sdk.account.entry.info;

/** VIP info (the stand-in server grants none). */
public class VipInfo implements java.io.Serializable {
    public int viptype;
    public int viplevel;
    public long cutofftime;
    public long residuetime;
    public long nowtime;
}
