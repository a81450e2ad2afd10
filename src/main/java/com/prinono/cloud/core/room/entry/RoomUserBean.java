package com.prinono.cloud.core.room.entry;

/** One member of a room; membertype 1 = owner, 2 = member with operate rights, 0 = member. */
public class RoomUserBean {
    public int id;
    public int wjroomid;
    public String useruid;
    public String username;
    public String nickname;
    public String headportraiturl;
    public long jointime;
    public int membertype;
}
