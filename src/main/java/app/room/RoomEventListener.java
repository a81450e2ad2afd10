/*
 * Callback contract for room events. It has one method per kind of change: player size, content
 * and status, per-stream and per-user volume, online count, camera and mic toggles, a single room,
 * and the whole room list.
 */
package app.room;

import com.prinono.cloud.core.device.Player;

import java.util.List;

/**
 * 房间事件监听。
 */
public interface RoomEventListener {

    void onPlayerSizeChanged(String effectiveRoomId, String playerId, int serverRoomId, int visibility);

    void onPlayerChanged(Player player);

    void onPlayerStatusChanged(String playerId, int errorCode, int status);

    void onStreamVolumeChanged(String playerId, String streamId, float levelL);

    void onVolumeChanged(String uid, String userName, String roomName, float level);

    void onOnlineCountChanged(String roomName, int onlineCount);

    void onUserCameraChanged(String streamId, String playerName, String uid, boolean on);

    void onUserMicChanged(String streamId, String playerName, String uid, boolean on);

    void onRoomChanged(Room room);

    void onRoomListUpdated(int currentUserCount, List<Room> rooms);
}
