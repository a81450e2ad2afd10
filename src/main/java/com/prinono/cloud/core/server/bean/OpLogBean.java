package com.prinono.cloud.core.server.bean;

/** The last operation of one user on a shared device. */
public class OpLogBean {
    public String uid;
    public String sourceid;
    public int msid;
    public String content;
    public String updatetime;
}
