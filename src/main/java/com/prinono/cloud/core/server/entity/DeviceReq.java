package com.prinono.cloud.core.server.entity;

/** A PC or emulator named by mac/msid, with a new name or the account to share it with. */
public class DeviceReq {
    public String uid;
    public String sourceid;
    public String rcmac;
    public int msid;
    public String devicename;
    public String shareaccount;
    public int isoperate;
}
