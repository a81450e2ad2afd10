package com.prinono.cloud.core.device;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.server.bean.GroupPlayerItemRsp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import session.UserSession;

/**
 * One emulator (or the PC desktop, index 99999, and its extra monitors after it) on a device,
 * keyed by deviceId + playerIndex.
 */
public class Player implements Serializable {
    public static final int WINDOWS_INDEX = 99999;

    public String deviceId = "";
    public String channelId = "";
    public int playerIndex;
    public int playerStatus = -1;
    public String playerName = "";
    public int serverId;
    public int apiLevel;
    public int playerType;
    public int bootProgress;
    public int videoStreamStatus;
    public boolean isCapsLock;
    public final LinkInfo link = new LinkInfo();
    public final User user = new User();
    public final HardwareInfo hwInfo = new HardwareInfo();
    public final List<Integer> monitors = new ArrayList<>();
    public final List<User> shares = new ArrayList<>();
    public final Map<Long, RoomInfo> roomInfoMap = new LinkedHashMap<>();

    public static String getPlayerId(String deviceId, int playerIndex) {
        return deviceId + "_" + playerIndex;
    }

    public String getPlayerId() {
        return getPlayerId(deviceId, playerIndex);
    }

    public static boolean isWindows(int playerIndex) {
        return playerIndex >= WINDOWS_INDEX;
    }

    public boolean isWindows() {
        return isWindows(playerIndex);
    }

    public static int parseStatus(LdMessage.Emulator e) {
        return e.getStatus();
    }

    public int getPlayerType() {
        return playerType;
    }

    public boolean offline() {
        return playerStatus == -1;
    }

    public boolean isMyPlayer() {
        return user.uid == null || user.uid.isEmpty() || user.uid.equals(UserSession.getUid());
    }

    public String disPlayName() {
        return playerName == null || playerName.isEmpty() ? String.valueOf(playerIndex) : playerName;
    }

    /** Extra monitors (index above 99999) belong to the desktop player of the same device. */
    public Player findMainScreenPlayer() {
        if (playerIndex > WINDOWS_INDEX) {
            Player main = DeviceController.getPlayer(deviceId, WINDOWS_INDEX);
            if (main != null) return main;
        }
        return this;
    }

    public synchronized RoomInfo putRoomInfoIfAbsent(long roomId, RoomInfo info) {
        RoomInfo old = roomInfoMap.get(roomId);
        if (old == null) roomInfoMap.put(roomId, info);
        return old;
    }

    public void updatePlayerFromGroupRsp(GroupPlayerItemRsp item) {
        channelId = item.channelid;
        if (item.mnqname != null) playerName = item.mnqname;
        user.uid = item.uid;
        user.name = item.username;
    }

    @Override
    public String toString() {
        return "{id=" + getPlayerId() + ", name=" + playerName + ", status=" + playerStatus + "}";
    }

    /** A blank grid cell. */
    public static class EmptyPlaceholderPlayer extends Player {
        public EmptyPlaceholderPlayer(String deviceId, int playerIndex) {
            this.deviceId = deviceId;
            this.playerIndex = playerIndex;
        }
    }

    /** The "add" grid cell. */
    public static class AddPlaceholderPlayer extends Player {
    }
}
