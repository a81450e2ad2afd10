package com.prinono.cloud.core.room.entry;

/** A pending room invitation; msgcontent is JSON with uname and roomname. */
public class InviteBean {
    public int id;
    public int wjroomid;
    public int status;
    public int msgcode;
    public String msgcontent;

    @Override
    public String toString() {
        return "{id=" + id + ", room=" + wjroomid + ", status=" + status + ", msgcode=" + msgcode + "}";
    }
}
