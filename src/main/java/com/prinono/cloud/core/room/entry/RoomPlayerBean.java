package com.prinono.cloud.core.room.entry;

/** One player shared into a room (sourceid = its device, msid = its index). */
public class RoomPlayerBean {
    public long roomdeviceid;
    public String sourceid;
    public int msid;
    public String mnqname;
    public String uid;
    public String username;
    public int optionauth;
    public long jointime;
    public int playertype;
    public int status = -1;
}
