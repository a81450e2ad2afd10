package com.prinono.cloud.core.server.bean;

/** One player in a group. */
public class GroupPlayerItemRsp {
    public String channelid;
    public int msid;
    public String mnqname;
    public String rcmac;
    public String uid;
    public String username;
}
