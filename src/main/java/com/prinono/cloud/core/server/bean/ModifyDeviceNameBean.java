package com.prinono.cloud.core.server.bean;

/** Renames a PC (by mac). */
public class ModifyDeviceNameBean {
    public String uid;
    public String rcmac;
    public String devicename;
}
