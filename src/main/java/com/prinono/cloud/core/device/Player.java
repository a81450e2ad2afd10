/*
 * Holds one player's identity, status, link, hardware, owner, shares and room memberships, filled
 * from device messages, room rows and group list replies. The identity is deviceId plus
 * playerIndex, joined as "deviceId_index". Indexes from 99999 up are Windows screens, and
 * findMainScreenPlayer and the static getPlayerType look other players up in DeviceController's
 * shared map. The nested placeholder subclasses reuse the type as grid cells that carry only an id
 * or a size.
 */
package com.prinono.cloud.core.device;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.room.entry.RoomPlayerBean;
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
    /**
     * A value of -1 means offline; updatePlayerFromRoomDevice overwrites the status only while it
     * is still -1.
     */
    public int playerStatus = -1;
    public String playerName = "";
    public int serverId;
    public int apiLevel;
    public int playerType;
    public int bootProgress;
    public int videoStreamStatus;
    public int layoutPosition;
    public boolean isCapsLock;
    /** Lock-key states from the device; index 0 is Caps Lock. */
    public final int[] keyboardEvents = new int[8];
    public final LinkInfo link = new LinkInfo();
    public User user = new User();
    public final HardwareInfo hwInfo = new HardwareInfo();
    public final List<Integer> monitors = new ArrayList<>();
    public final List<User> shares = new ArrayList<>();
    /**
     * Keyed by room id; isInRoom is true once any entry exists.
     */
    public final Map<Long, RoomInfo> roomInfoMap = new LinkedHashMap<>();

    public static String getPlayerId(String deviceId, int playerIndex) {
        // Device "abc" with index 3 gives "abc_3"; its desktop gives "abc_99999".
        return deviceId + "_" + playerIndex;
    }

    public String getPlayerId() {
        return getPlayerId(deviceId, playerIndex);
    }

    public static boolean isWindows(int playerIndex) {
        // Uses >= so that extra monitors above 99999 also count as Windows.
        return playerIndex >= WINDOWS_INDEX;
    }

    public boolean isWindows() {
        return isWindows(playerIndex);
    }

    public static int parseStatus(LdMessage.Emulator e) {
        return e.getStatus();
    }

    public void updateCapsLock() {
        // Any non-zero first entry means Caps Lock is on; call this after keyboardEvents changes,
        // because isCapsLock is not updated otherwise.
        isCapsLock = keyboardEvents[0] != 0;
    }

    public int getPlayerType() {
        return playerType;
    }

    /** The emulator type of a known player with this index (LdMessage.AppVersion.EmulatorType number), -1 if none. */
    public static int getPlayerType(int playerIndex) {
        // Locks the shared map while scanning and returns the type of the first player with this
        // index on any device, since deviceId is not compared.
        synchronized (DeviceController.players) {
            for (Player p : DeviceController.players.values()) {
                if (p.playerIndex == playerIndex) return p.playerType;
            }
        }
        return -1;
    }

    public boolean offline() {
        return playerStatus == -1;
    }

    public boolean isMyPlayer() {
        // A player with no owner uid counts as the user's own.
        return user.uid == null || user.uid.isEmpty() || user.uid.equals(UserSession.getUid());
    }

    public String disPlayName() {
        // Falls back to the index as text, for example "3", when no name is set.
        return playerName == null || playerName.isEmpty() ? String.valueOf(playerIndex) : playerName;
    }

    /** Extra monitors (index above 99999) belong to the desktop player of the same device. */
    public Player findMainScreenPlayer() {
        if (playerIndex > WINDOWS_INDEX) {
            // Falls back to this player when the desktop player is not known.
            Player main = DeviceController.getPlayer(deviceId, WINDOWS_INDEX);
            if (main != null) return main;
        }
        return this;
    }

    public boolean isInRoom() {
        return !roomInfoMap.isEmpty();
    }

    /**
     * Synchronized on this player, so two callers cannot both insert for one room; the return
     * value is null when this call inserted info.
     */
    public synchronized RoomInfo putRoomInfoIfAbsent(long roomId, RoomInfo info) {
        RoomInfo old = roomInfoMap.get(roomId);
        if (old == null) roomInfoMap.put(roomId, info);
        return old;
    }

    public void updatePlayerFromRoomDevice(RoomPlayerBean b) {
        // Room rows carry the device id as sourceid, which is used for both channelId and
        // deviceId.
        channelId = b.sourceid;
        deviceId = b.sourceid;
        playerIndex = b.msid;
        playerName = b.mnqname;
        user.uid = b.uid;
        user.name = b.username;
        playerType = b.playertype;
        // The row's status is taken only while the player is offline, so a known live status is
        // not overwritten.
        if (playerStatus == -1) playerStatus = b.status;
    }

    public void updatePlayerFromGroupRsp(GroupPlayerItemRsp item) {
        channelId = item.channelid;
        // A null name in the reply keeps the current name, while the owner's uid and name are
        // overwritten on every call.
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
        /**
         * Only the id fields are set; the status stays -1, so offline() is true for this cell.
         */
        public EmptyPlaceholderPlayer(String deviceId, int playerIndex) {
            this.deviceId = deviceId;
            this.playerIndex = playerIndex;
        }
    }

    /** The "add" grid cell; size is how many players the room holds. */
    public static class AddPlaceholderPlayer extends Player {
        public int size;
    }

    /** A header grid cell. */
    public static class HeaderPlaceholderPlayer extends Player {
        public HeaderPlaceholderPlayer(String deviceId, int playerIndex) {
            this.deviceId = deviceId;
            this.playerIndex = playerIndex;
        }
    }

    /** A group title grid cell. */
    public static class GroupPlaceholderPlayer extends Player {
        public GroupPlaceholderPlayer(String deviceId, int playerIndex) {
            this.deviceId = deviceId;
            this.playerIndex = playerIndex;
        }
    }
}
