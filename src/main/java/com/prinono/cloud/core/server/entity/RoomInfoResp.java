package com.prinono.cloud.core.server.entity;

import java.io.Serializable;
import java.util.List;

/** The rooms one emulator (msid) is in. */
public class RoomInfoResp implements Serializable {
    public int msid;
    public List<Integer> wjroomids;
}
