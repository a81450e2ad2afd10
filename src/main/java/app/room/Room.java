/*
 * Keeps one room's state on top of a Device: member entries keyed by uid, the sets of pulled,
 * published and online stream ids, and per-player RoomInfo stored in each Player's roomInfoMap
 * under this roomId. update copies a server RoomItemBean in two passes. Users are upserted and
 * unlisted ones pruned, then selfUser is re-resolved. Players are upserted with their RoomInfo and
 * unlisted ones pruned. Player lookups first redirect a Windows player to its main-screen player,
 * so every screen of one PC shares one RoomInfo. Stream and online ids are matched to users by the
 * text before their first "-".
 */
package app.room;

import app.device.Device;
import app.util.ResourceUtils;

import com.ld.playstream.R;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.device.RoomInfo;
import com.prinono.cloud.core.device.User;
import com.prinono.cloud.core.room.RoomUser;
import com.prinono.cloud.core.room.entry.RoomItemBean;
import com.prinono.cloud.core.room.entry.RoomPlayerBean;
import com.prinono.cloud.core.room.entry.RoomUserBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import session.UserSession;

/**
 * 房间：用户、设备以及推拉流状态。
 */
public class Room extends Device {
    /**
     * Sole key for equals and hashCode, and the key under which each Player's RoomInfo for this
     * room is stored and looked up.
     */
    public long roomId;
    public String roomName;
    public boolean locked;
    public int userCount;

    /** 房间在线人数。 */
    public int onlineUserCount;

    /** Zego 房间 id。 */
    public String zegoRoomId;

    public int playerCount;

    /** 用户映射表（uid → RoomUser）。 */
    public Map<String, RoomUser> users = new LinkedHashMap<>();

    public boolean dirty = false;

    /** 拉流 id 集合。 */
    public Set<String> pullStreams = new HashSet<>();

    /** 推流 id 集合。 */
    public Set<String> publishStreams = new HashSet<>();

    /** 在线用户 id 集合。 */
    public Set<String> onlineUsers = new HashSet<>();

    public int model;
    public int inDevice;

    /** The owner: the room's Device user. */
    public final User owner = user;
    /** The local user's entry in this room. */
    public RoomUser selfUser = new RoomUser();
    /** 1000 / 2000 mark the list's "created" / "joined" headers. */
    public int type;
    /** 2 when the owner grants operate rights per member (manual mode). */
    public int userPower;
    public boolean isActive;
    /** Streams with sound: the local mic (published) and the pulled ones. */
    public final Set<String> micStreams = publishStreams;
    /**
     * Same Set instance as pullStreams, just as micStreams is publishStreams, so adding, removing
     * or clearStreams through either name changes both.
     */
    public final Set<String> cameraStreams = pullStreams;

    /**
     * 房间内用户排序：先按 jointime，其次按 id。
     */
    public static int compareUsers(RoomUser u1, RoomUser u2) {
        // Ascending by jointime, ties broken by id. It uses explicit comparisons rather than
        // subtracting longs, so the int result cannot overflow; e.g. jointime 5 vs 3 gives 1, and
        // equal jointime with id 2 vs 7 gives -1.
        if (u1.jointime > u2.jointime) {
            return 1;
        } else if (u1.jointime < u2.jointime) {
            return -1;
        } else {
            if (u1.id > u2.id) {
                return 1;
            } else if (u1.id < u2.id) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * 按设备在本房间的加入时间、其次按房间设备 id 排序传入的 player 列表。
     */
    public void sortPlayers(List<Player> players) {
        if (players != null) {
            // Sorts in place; Collections.sort is stable, so players that compare equal keep their
            // incoming order. A null list is ignored.
            Collections.sort(players, this::comparePlayers);
        }
    }

    /**
     * A player with no RoomInfo for this room reads as jointime 0 and id -1, so it sorts ahead of
     * every player that has one.
     */
    private int comparePlayers(Player p1, Player p2) {
        long jt1 = getRoomPlayerJoinTime(p1);
        long jt2 = getRoomPlayerJoinTime(p2);

        if (jt1 > jt2) {
            return 1;
        } else if (jt1 < jt2) {
            return -1;
        } else {
            long id1 = getRoomPlayerId(p1);
            long id2 = getRoomPlayerId(p2);

            if (id1 > id2) {
                return 1;
            } else if (id1 < id2) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * Authorized only when this room's RoomInfo has roomPlayerAuth exactly 1; a missing main
     * screen or RoomInfo yields false.
     */
    public boolean isPlayerAuthorized(Player player) {
        if (player.isWindows()) {
            player = player.findMainScreenPlayer();

            if (player == null) {
                return false;
            }
        }

        RoomInfo roomInfo = player.roomInfoMap.get(roomId);

        if (roomInfo == null) {
            return false;
        }

        return roomInfo.roomPlayerAuth == 1;
    }

    /**
     * Returns -1 when the main screen or this room's RoomInfo cannot be found.
     */
    public long getRoomPlayerId(Player player) {
        if (player.isWindows()) {
            player = player.findMainScreenPlayer();

            if (player == null) {
                return -1;
            }
        }

        RoomInfo roomInfo = player.roomInfoMap.get(roomId);
        if (roomInfo == null) {
            return -1;
        }

        return roomInfo.roomPlayerId;
    }

    /**
     * Returns 0 when the main screen or this room's RoomInfo cannot be found, so such players sort
     * first by join time.
     */
    public long getRoomPlayerJoinTime(Player player) {
        if (player.isWindows()) {
            player = player.findMainScreenPlayer();

            if (player == null) {
                return 0;
            }
        }

        RoomInfo roomInfo = player.roomInfoMap.get(roomId);
        if (roomInfo == null) {
            return 0;
        }

        return roomInfo.roomPlayerJoinTime;
    }

    /**
     * Window 设备终端显示名称格式 A-终端N
     */
    public String getPlayerName2(Player player) {
        // The base name comes from the main screen's RoomInfo, but the monitor number comes from
        // the player that was passed in.
        Player mainPlayer = player;
        if (player.isWindows()) {
            mainPlayer = player.findMainScreenPlayer();

            if (mainPlayer == null) {
                return "";
            }
        }

        RoomInfo playerRoomInfo = mainPlayer.roomInfoMap.get(roomId);
        if (playerRoomInfo == null) {
            return "";
        }

        if (mainPlayer.isWindows()) {
            if (mainPlayer.monitors.isEmpty()) {
                return playerRoomInfo.roomPlayerName;
            } else {
                // Windows 各屏的 playerIndex 从 99999 起算
                int indexInWindows = player.playerIndex - 99999;

                return playerRoomInfo.roomPlayerName + "-" + ResourceUtils.getString(R.string.computer_monitor) + (indexInWindows + 1);
            }
        } else {
            return playerRoomInfo.roomPlayerName;
        }
    }

    /**
     * Groups every player by its owner uid and returns that uid's group in getPlayers order. A uid
     * with no players gets a new empty list rather than null.
     */
    public List<Player> getPlayersByUid(String uid) {
        List<Player> players = getPlayers();
        Map<String, List<Player>> map = new LinkedHashMap<>();
        for (Player p : players) {
            List<Player> ls = map.get(p.user.uid);
            if (ls == null) {
                ls = new ArrayList<>();
                map.put(p.user.uid, ls);
            }
            ls.add(p);
        }
        List<Player> ret = map.get(uid);
        if (ret == null) {
            return new ArrayList<>();
        } else {
            return ret;
        }
    }

    /**
     * A 用户，B 用户，C 用户排序，如果 A 用户有多台设备则将其排到 A 用户中。
     */
    public List<Player> getSortedPlayers2() {
        // Walks members in join order and appends each member's players sorted by comparePlayers.
        // Players whose owner uid has no RoomUser entry are left out of the result.
        List<RoomUser> users = getSortedUsers();
        List<Player> result = new ArrayList<>();
        List<Player> players = getPlayers();
        Map<String, List<Player>> map = new LinkedHashMap<>();
        for (Player p : players) {
            List<Player> ls = map.get(p.user.uid);
            if (ls == null) {
                ls = new ArrayList<>();
                map.put(p.user.uid, ls);
            }
            ls.add(p);
        }
        if (users != null) {
            for (RoomUser user : users) {
                List<Player> ps = map.get(user.uid);
                if (ps != null) {
                    sortPlayers(ps);
                    result.addAll(ps);
                }
            }
        }

        return result;
    }

    /**
     * 取房间内用户，按加入时间排序后返回。
     */
    public List<RoomUser> getSortedUsers() {
        // getUserList returns a copy, so this sort never reorders the users map.
        List<RoomUser> userList = getUserList();

        Collections.sort(userList, Room::compareUsers);
        return userList;
    }

    /**
     * A new entry has only its uid set and is stored in users at once, so later calls return the
     * same instance.
     */
    public RoomUser getOrCreateUser(String uid) {
        RoomUser user;

        if (users.containsKey(uid)) {
            user = users.get(uid);
        } else {
            user = new RoomUser();
            user.uid = uid;
            users.put(uid, user);
        }

        return user;
    }

    /**
     * 成员类型为 1 或 2 时返回 true。
     */
    public boolean hasUser(String uid) {
        // Uses the same memberType 1-or-2 test as hasPermission; an unknown uid gives false.
        RoomUser user = users.get(uid);

        if (user == null) {
            return false;
        }

        return user.memberType == 1
                || user.memberType == 2;
    }

    public RoomUser getUser(String uid) {
        return users.get(uid);
    }

    public RoomUser findUser(String uid) {
        return users.get(uid);
    }

    /** Stream ids start with the uid. */
    public RoomUser findUserBySeq(String seq) {
        // E.g. "u12-3" looks up "u12"; a seq without "-" is used whole as the uid.
        return seq == null ? null : users.get(seq.split("-")[0]);
    }

    public List<RoomUser> getUsers() {
        return getUserList();
    }

    /** Owner (1) or member with operate rights (2). */
    public boolean hasPermission(String uid) {
        RoomUser user = users.get(uid);
        return user != null && (user.memberType == 1 || user.memberType == 2);
    }

    public boolean isMicOpen(String streamId) {
        return isPublishing(streamId);
    }

    public long getRoomDeviceId(Player player) {
        return getRoomPlayerId(player);
    }

    public List<RoomUser> getUserList() {
        // Copy in the map's insertion order, so callers may sort or change it without touching
        // users.
        return new ArrayList<>(users.values());
    }

    public long getRoomId() {
        return roomId;
    }

    /**
     * @return 前缀为 RID-，后续为 Zego 房间 id。
     */
    public String getRoomTag() {
        // The Zego id is appended as is, so a null zegoRoomId gives "RID-null".
        return "RID-" + zegoRoomId;
    }

    public boolean isSelf() {
        // True when this room's Device user is the logged-in session user.
        return UserSession.getUid().equals(this.user.uid);
    }

    public boolean isPublishing(String streamId) {
        return publishStreams.contains(streamId);
    }

    public boolean isPulling(String streamId) {
        return pullStreams.contains(streamId);
    }

    public boolean hasOnlineUserByUid(String uid) {
        // Linear scan over online ids that compares only the uid prefix, so any of a user's
        // streams counts.
        for (String id : onlineUsers) {
            String uid2 = id.split("-")[0];
            if (uid2.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasStreamByUid(String uid) {
        // Checks pulled and published ids together, matching on the text before the first "-".
        List<String> ids = new ArrayList<>(pullStreams);
        ids.addAll(publishStreams);
        for (String id : ids) {
            String uid2 = id.split("-")[0];
            if (uid2.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 清空拉流、推流以及在线用户集合。
     */
    public void clearStreams() {
        pullStreams.clear();
        publishStreams.clear();
        onlineUsers.clear();
    }

    /**
     * The name is written into the main screen's RoomInfo, so every screen of a Windows PC shows
     * it. Nothing happens when the main screen or RoomInfo is missing.
     */
    public void setPlayerName(Player player, String name) {
        if (player.isWindows()) {
            player = player.findMainScreenPlayer();

            if (player == null) {
                return;
            }
        }

        RoomInfo roomInfo = player.roomInfoMap.get(roomId);
        if (roomInfo == null) {
            return;
        }

        roomInfo.roomPlayerName = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Room room = (Room) o;

        // Rooms compare by roomId alone, which matches hashCode, so a refreshed Room can replace
        // an old one in a set or map.
        return roomId == room.roomId;

    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Replaces scalar fields wholesale, then syncs users and players so that only entries listed
     * in the bean remain.
     */
    public void update(RoomItemBean room) {
        this.roomId = room.wjroomid;
        this.roomName = room.roomName;
        this.userCount = room.userCount;
        this.playerCount = room.playerCount;
        this.zegoRoomId = room.zgylroomid;
        this.user.avatar = room.userAvatar;
        this.user.uid = room.uid;
        this.user.name = room.userName;
        this.deviceName = roomName;
        // Locked only when roomLock is exactly 1.
        this.locked = room.roomLock == 1;
        this.model = room.model;
        this.inDevice = room.indevice;
        this.userPower = room.userpower;

        // ===================================
        // 更新用户信息
        // ===================================
        int size = room.roomUsers.size();

        // Uids seen in this update; any map entry not in it is dropped below.
        Set<String> aliveUsers = new HashSet<>();

        for (int i = 0; i < size; i++) {
            RoomUserBean roomUserBean = room.roomUsers.get(i);
            RoomUser roomUser = getOrCreateUser(roomUserBean.useruid);
            roomUser.id = roomUserBean.id;
            roomUser.uid = roomUserBean.useruid;
            roomUser.name = roomUserBean.username;
            roomUser.nickname = roomUserBean.nickname;
            roomUser.avatar = roomUserBean.headportraiturl;
            roomUser.roomId = roomUserBean.wjroomid;
            roomUser.jointime = roomUserBean.jointime;
            roomUser.memberType = roomUserBean.membertype;

            users.put(roomUser.uid, roomUser);
            aliveUsers.add(roomUser.uid);
        }

        // Removal goes through the iterator, which avoids a ConcurrentModificationException while
        // walking the map.
        for (Iterator<Map.Entry<String, RoomUser>> iterator = users.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, RoomUser> entry = iterator.next();
            String uid = entry.getKey();

            if (!aliveUsers.contains(uid)) {
                iterator.remove();
            }
        }
        RoomUser self = users.get(UserSession.getUid());
        selfUser = self != null ? self : new RoomUser();

        // ===================================
        // 更新设备信息
        // ===================================

        Set<String> alivePlayers = new HashSet<>();

        for (int i = 0; i < room.roomPlayers.size(); i++) {
            RoomPlayerBean roomPlayerBean = room.roomPlayers.get(i);

            // This id is what the pruning loop below compares against the keys of players.
            String playerId = Player.getPlayerId(roomPlayerBean.sourceid, roomPlayerBean.msid);

            // 按 sourceid/msid 取本地 Player，没有则创建
            Player curPlayer = getOrCreatePlayer(roomPlayerBean.sourceid, roomPlayerBean.msid);

            RoomInfo roomInfo = new RoomInfo(roomId);
            // If the player already holds a RoomInfo for this room, that existing object is reused
            // and overwritten, so references held elsewhere see the new values.
            RoomInfo oldRoomInfo = curPlayer.putRoomInfoIfAbsent(roomId, roomInfo);

            if (oldRoomInfo != null) {
                roomInfo = oldRoomInfo;
            }

            roomInfo.roomPlayerName = roomPlayerBean.mnqname;
            roomInfo.roomPlayerId = roomPlayerBean.roomdeviceid;
            roomInfo.roomPlayerAuth = roomPlayerBean.optionauth;
            roomInfo.roomPlayerJoinTime = roomPlayerBean.jointime;

            // 解析成 Player 对象，同步到 players 集合里面
            curPlayer.updatePlayerFromRoomDevice(roomPlayerBean);

            alivePlayers.add(playerId);
        }

        // Drops any player not listed in this update, again through the iterator.
        for (Iterator<Map.Entry<String, Player>> iterator = players.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, Player> entry = iterator.next();
            String playerId = entry.getKey();

            if (!alivePlayers.contains(playerId)) {
                iterator.remove();
            }
        }
    }

    public void updateRoomInfo(RoomItemBean room) {
        update(room);
    }

    @Override
    public int hashCode() {
        return Objects.hash(roomId);
    }

    @Override
    public String toString() {
        return "Room{" +
                "roomId=" + roomId +
                ", roomName='" + roomName + '\'' +
                ", userCount=" + userCount +
                ", onlineUserCount=" + onlineUserCount +
                ", playerCount=" + playerCount +
                ", zegoRoomId='" + zegoRoomId + '\'' +
                ", pullStreams=" + pullStreams +
                ", publishStreams=" + publishStreams +
                ", onlineUsers=" + onlineUsers +
                '}';
    }
}
