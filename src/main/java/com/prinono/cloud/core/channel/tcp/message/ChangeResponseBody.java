package com.prinono.cloud.core.channel.tcp.message;

/** Server notice 10005: a list (device 2, group 3, player 4, room 6-11) changed. */
public class ChangeResponseBody {
    public int changeType;
    public String listId = "";
    public String detailid = "";
    /** "add", "update", "delete" or "append". */
    public String operate = "";
    public String replenish = "";

    public boolean isDelete() {
        return "delete".equals(operate);
    }

    public boolean isAppend() {
        return "append".equals(operate);
    }

    @Override
    public String toString() {
        return "{changeType=" + changeType + ", listId=" + listId + ", operate=" + operate + ", detailid=" + detailid + "}";
    }
}
