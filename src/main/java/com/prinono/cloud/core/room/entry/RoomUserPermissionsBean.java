package com.prinono.cloud.core.room.entry;

/** A change of the local user's operate rights in a room; msgcode 11 = granted, else revoked. */
public class RoomUserPermissionsBean {
    public int id;
    public int mtype;
    public int msgcode;
}
