package com.prinono.cloud.core.server.bean;

/** A share offer sent to this account. */
public class ShareMsgBean {
    public int id;
    public String fromuid;
    public String fromusername;
    public String sourceid;
    public int msid;
    public int status;
}
