package com.ld.projectcore.entity;

/**
 * Body of the list requests of the user's devices, groups and share messages.
 */
public class UserDeviceListReq {
    public String uid;
    public int page;
    public int size;
}
