package com.prinono.cloud.core.server.bean;

/** This phone's id on the server after rcmnq/regDevice. */
public class RegisterDeviceBean {
    public String sourceid;
}
