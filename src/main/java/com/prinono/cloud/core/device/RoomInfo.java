/*
 * Holds one player's place in one room: the room id, fixed by the constructor, plus the player's
 * id, join time, auth value and name. toString prints only the room id, player id and name.
 */
package com.prinono.cloud.core.device;

import java.io.Serializable;

/** A player's place in one room. */
public class RoomInfo implements Serializable {
    public long roomId;
    public long roomPlayerId;
    public long roomPlayerJoinTime;
    public int roomPlayerAuth;
    public String roomPlayerName;

    public RoomInfo(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return "{roomId=" + roomId + ", playerId=" + roomPlayerId + ", name=" + roomPlayerName + "}";
    }
}
