package com.prinono.cloud.core.room.entry;

import java.util.ArrayList;
import java.util.List;

/** One room as the server describes it: owner, settings, members and shared players. */
public class RoomItemBean {
    public int wjroomid;
    public String roomName;
    public String zgylroomid;
    public String uid;
    public String userName;
    public String userAvatar;
    public int userCount;
    public int playerCount;
    public int roomLock;
    public int model;
    public int indevice;
    public int userpower;
    public List<RoomUserBean> roomUsers = new ArrayList<>();
    public List<RoomPlayerBean> roomPlayers = new ArrayList<>();
}
