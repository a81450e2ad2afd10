package com.prinono.cloud.core.room.entry;

import java.util.ArrayList;
import java.util.List;

/** The rooms the user created and the rooms the user joined. */
public class RoomBean {
    public List<RoomItemBean> createroomlist = new ArrayList<>();
    public List<RoomItemBean> joinroomlist = new ArrayList<>();
}
