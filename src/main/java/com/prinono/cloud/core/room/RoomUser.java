package com.prinono.cloud.core.room;

import android.text.TextUtils;

import com.prinono.cloud.core.device.User;

/** A member of a room; memberType 1 = owner, 2 = member with operate rights, 0 = member. */
public class RoomUser extends User {
    public int id;
    public String nickname = "";
    public int roomId;
    public long jointime;

    /** The nickname set in the room, else the account name. */
    public String displayNameInRoom() {
        return TextUtils.isEmpty(nickname) ? name : nickname;
    }

    @Override
    public String toString() {
        return "{uid=" + uid + ", name=" + name + ", type=" + memberType + "}";
    }

    /** The "invite" cell that pads the member grid. */
    public static class InviteRoomUser extends RoomUser {
    }
}
