// Stand-in server routes for rooms (see StandInServer): rooms with members, shared players,
// settings, join codes, invitations and operate-right notices, in memory; plus the group chat
// relay the ZIM stand-in (stubs/im/zego/zim/ZIM.java) sends and polls through (zim/send, zim/history).
package server;

import com.google.gson.JsonElement;

import server.channel.ChannelServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoomRoutes {
    public static final class Member {
        public int id, wjroomid, membertype;
        public String useruid, username, nickname = "", headportraiturl = "";
        public long jointime;
    }

    public static final class RoomPlayer {
        public long roomdeviceid, jointime;
        public String sourceid, mnqname, uid, username;
        public int msid, optionauth, playertype, status = -1;
    }

    public static final class Room {
        public int wjroomid, roomLock, model = 1, indevice, userpower;
        public String roomName, zgylroomid, uid, userName, userAvatar = "", code;
        public long codeTime;
        public final List<Member> roomUsers = new ArrayList<>();
        public final List<RoomPlayer> roomPlayers = new ArrayList<>();
        public int userCount, playerCount;

        Member member(String uid) {
            for (Member m : roomUsers) if (m.useruid.equals(uid)) return m;
            return null;
        }
    }

    public static final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /** Invitations and operate-right notices by uid: maps shaped as InviteBean / RoomUserPermissionsBean. */
    static final Map<String, List<Map<String, Object>>> invites = new LinkedHashMap<>();
    static final Map<String, List<Map<String, Object>>> notices = new LinkedHashMap<>();
    static final Map<String, List<Map<String, Object>>> chat = new LinkedHashMap<>();
    static final AtomicInteger ids = new AtomicInteger(100);

    private RoomRoutes() {
    }

    static String name(String uid) {
        AccountRoutes.User u = AccountRoutes.userById(uid);
        return u == null ? uid : u.username;
    }

    static Room bean(Room r) {
        r.userCount = r.roomUsers.size();
        r.playerCount = r.roomPlayers.size();
        for (RoomPlayer p : r.roomPlayers) {
            DeviceRoutes.Pc pc = DeviceRoutes.pcBySource(p.sourceid);
            DeviceRoutes.Emu e = pc == null ? null : pc.emu(p.msid);
            if (e != null) p.status = e.status;
        }
        return r;
    }

    static void addMember(Room r, String uid, int type) {
        if (r.member(uid) != null) return;
        Member m = new Member();
        m.id = ids.getAndIncrement();
        m.wjroomid = r.wjroomid;
        m.useruid = uid;
        m.username = name(uid);
        m.membertype = type;
        m.jointime = System.currentTimeMillis() / 1000;
        r.roomUsers.add(m);
    }

    static void removeMember(Room r, String uid) {
        r.roomUsers.removeIf(m -> m.useruid.equals(uid));
        r.roomPlayers.removeIf(p -> uid.equals(p.uid));
    }

    static Room room(StandInServer.Req req) {
        return rooms.get(req.i("wjroomid", -1));
    }

    static Room byCode(String code) {
        for (Room r : rooms.values()) {
            if (r.code != null && r.code.equalsIgnoreCase(code) && System.currentTimeMillis() - r.codeTime < 24 * 3600_000L) return r;
        }
        return null;
    }

    static void notice(String uid, int roomId, int msgcode) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", ids.getAndIncrement());
        n.put("wjroomid", roomId);
        n.put("mtype", 2);
        n.put("msgcode", msgcode);
        notices.computeIfAbsent(uid, k -> new ArrayList<>()).add(n);
    }

    /** Change notice (ChangeResponseBody, 6 list, 7 players, 8 members, 10 settings, 11 rights) to the members' channels. */
    static void push(Room r, int type, String operate, String detail, String replenish) {
        for (Member m : new ArrayList<>(r.roomUsers)) ChannelServer.notifyChange(m.useruid, type, String.valueOf(r.wjroomid), operate, detail, replenish);
    }

    public static void register() {
        StandInServer.Handler list = req -> {
            synchronized (rooms) {
                String uid = req.p("uid", "");
                Map<String, Object> data = new LinkedHashMap<>();
                List<Room> created = new ArrayList<>(), joined = new ArrayList<>();
                for (Room r : rooms.values()) {
                    if (r.uid.equals(uid)) created.add(bean(r));
                    else if (r.member(uid) != null) joined.add(bean(r));
                }
                data.put("createroomlist", created);
                data.put("joinroomlist", joined);
                return StandInServer.ok(data);
            }
        };
        StandInServer.route("rcmnqRoom/getUserRoomListInfoHasDetail2", list);
        StandInServer.route("rcmnqRoom/getUserRoomListInfo", list);
        StandInServer.route("rcmnqRoom/getOneRoomDetailInfo2", req -> {
            synchronized (rooms) {
                Room r = room(req);
                return r == null ? StandInServer.fail(404, "The room does not exist") : StandInServer.ok(bean(r));
            }
        });
        StandInServer.route("rcmnqRoom/createRoom", req -> {
            synchronized (rooms) {
                String name = req.p("roomname", "").trim();
                if (name.isEmpty()) return StandInServer.fail(400, "The room name is empty");
                Room r = new Room();
                r.wjroomid = ids.getAndIncrement();
                r.roomName = name;
                r.zgylroomid = "zg" + r.wjroomid;
                r.uid = req.p("uid", "");
                r.userName = name(r.uid);
                addMember(r, r.uid, 1);
                rooms.put(r.wjroomid, r);
                StandInServer.log("room " + r.wjroomid + " created by " + r.uid);
                return StandInServer.ok(bean(r));
            }
        });
        StandInServer.route("rcmnqRoom/modifyName", req -> {
            synchronized (rooms) {
                Room r = room(req);
                if (r == null) return StandInServer.fail(404, "The room does not exist");
                if (req.params.containsKey("roomdeviceid")) {
                    for (RoomPlayer p : r.roomPlayers) if (String.valueOf(p.roomdeviceid).equals(req.p("roomdeviceid"))) p.mnqname = req.p("mnqname", "");
                } else if (req.params.containsKey("nickname")) {
                    Member m = r.member(req.p("uid", ""));
                    if (m != null) m.nickname = req.p("nickname", "");
                } else {
                    String name = req.p("roomname", "").trim();
                    if (name.isEmpty()) return StandInServer.fail(400, "The room name is empty");
                    r.roomName = name;
                }
                push(r, 8, "update", "", "");
                return StandInServer.ok(null);
            }
        });
        StandInServer.route("rcmnqRoom/getRoomInvitationCode", req -> {
            synchronized (rooms) {
                Room r = room(req);
                if (r == null || !r.uid.equals(req.p("uid"))) return StandInServer.fail(403, "Only the room owner can invite");
                if (byCode(String.valueOf(r.code)) != r) {
                    r.code = Integer.toString(ids.getAndIncrement() * 7919 + 100000, 36).toUpperCase();
                    r.codeTime = System.currentTimeMillis();
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("invitationCode", r.code);
                data.put("codevalidhour", 24);
                return StandInServer.ok(data);
            }
        });
        StandInServer.route("rcmnqRoom/getRoomInfoByCode", req -> {
            synchronized (rooms) {
                Room r = byCode(req.p("code", ""));
                return r == null ? StandInServer.fail(404, "The room code is wrong or has expired") : StandInServer.ok(bean(r));
            }
        });
        StandInServer.route("rcmnqRoom/inRoomByCode", req -> {
            synchronized (rooms) {
                Room r = byCode(req.p("code", ""));
                if (r == null) return StandInServer.fail(404, "The room code is wrong or has expired");
                if (r.member(req.p("uid", "")) != null) return StandInServer.fail(409, "You are already in this room");
                if (r.roomUsers.size() >= 10) return StandInServer.fail(409, "The room is full");
                addMember(r, req.p("uid", ""), r.roomLock == 1 ? 2 : 0);
                push(r, 8, "update", "", "");
                ChannelServer.notifyChange(req.p("uid", ""), 6, String.valueOf(r.wjroomid), "append", "", "");
                StandInServer.log("room " + r.wjroomid + " joined by " + req.p("uid"));
                return StandInServer.ok(String.valueOf(r.wjroomid));
            }
        });
        StandInServer.route("rcmnqRoom/userDeviceInRoom", req -> {
            synchronized (rooms) {
                Room r = room(req);
                String uid = req.p("uid", "");
                if (r == null || r.member(uid) == null) return StandInServer.fail(404, "The room does not exist");
                if (!r.uid.equals(uid) && r.indevice == 0) return StandInServer.fail(403, "Only the room owner can add devices");
                boolean add = req.i("isadd", 1) == 1;
                JsonElement players = req.json.get("players");
                if (players != null) for (JsonElement e : players.getAsJsonArray()) {
                    String source = e.getAsJsonObject().get("sourceid").getAsString();
                    int msid = e.getAsJsonObject().get("msid").getAsInt();
                    r.roomPlayers.removeIf(p -> p.sourceid.equals(source) && p.msid == msid);
                    if (!add) continue;
                    if (r.roomPlayers.size() >= 20) return StandInServer.fail(409, "A room holds at most 20 devices");
                    DeviceRoutes.Pc pc = DeviceRoutes.pcBySource(source);
                    DeviceRoutes.Emu emu = pc == null ? null : pc.emu(msid);
                    RoomPlayer p = new RoomPlayer();
                    p.roomdeviceid = ids.getAndIncrement();
                    p.sourceid = source;
                    p.msid = msid;
                    p.mnqname = emu == null ? source + "-" + msid : emu.name;
                    p.uid = uid;
                    p.username = name(uid);
                    p.optionauth = r.roomLock;
                    p.jointime = System.currentTimeMillis() / 1000;
                    r.roomPlayers.add(p);
                }
                push(r, 7, "update", "", "");
                return StandInServer.ok(null);
            }
        });
        StandInServer.route("rcmnqRoom/userDeviceOutRoom", req -> {
            synchronized (rooms) {
                Room r = room(req);
                if (r == null) return StandInServer.fail(404, "The room does not exist");
                r.roomPlayers.removeIf(p -> String.valueOf(p.roomdeviceid).equals(req.p("roomdeviceid")));
                push(r, 7, "update", "", "");
                return StandInServer.ok(null);
            }
        });
        StandInServer.route("rcmnqRoom/modifyOptionauth2", req -> {
            synchronized (rooms) {
                Room r = room(req);
                if (r == null) return StandInServer.fail(404, "The room does not exist");
                for (RoomPlayer p : r.roomPlayers) if (String.valueOf(p.roomdeviceid).equals(req.p("roomdeviceid"))) p.optionauth = req.i("optionauth", 0);
                push(r, 7, "update", "", "");
                return StandInServer.ok(null);
            }
        });
        StandInServer.route("rcmnqRoom/onOffRoomLock", req -> {
            synchronized (rooms) {
                Room r = room(req);
                if (r == null || !r.uid.equals(req.p("uid"))) return StandInServer.fail(403, "Only the room owner can change this");
                r.roomLock = req.i("roomlock", 0);
                push(r, 10, "update", "", "");
                return StandInServer.ok(null);
            }
        });
        StandInServer.route("rcmnqRoom/cutRoomSet", req -> {
            synchronized (rooms) {
                Room r = room(req);
                if (r == null || !r.uid.equals(req.p("uid"))) return StandInServer.fail(403, "Only the room owner can change this");
                int value = req.i("value", 0);
                switch (req.p("key", "")) {
                    case "model":
                        r.model = value;
                        r.userpower = value == 2 ? 2 : 0;
                        break;
                    case "m2_set":
                        r.indevice = value;
                        break;
                    case "m2_userpower": {
                        Member m = r.member(req.p("outuid", ""));
                        if (m == null || m.membertype == 1) return StandInServer.fail(404, "The member is not in the room");
                        m.membertype = value == 2 ? 2 : 0;
                        notice(m.useruid, r.wjroomid, value == 2 ? 11 : 12);
                        push(r, 11, "update", m.useruid, "");
                        return StandInServer.ok(null);
                    }
                    default:
                        return StandInServer.fail(400, "Unknown setting");
                }
                push(r, 10, "update", "", "");
                return StandInServer.ok(null);
            }
        });
        StandInServer.route("rcmnqRoom/inviteOutRoom", req -> {
            synchronized (rooms) {
                Room r = room(req);
                String out = req.p("outuid", "");
                boolean self = out.equals(req.p("uid")) && r != null && r.member(out) != null;
                if (r == null || !self && !r.uid.equals(req.p("uid")) || out.equals(r.uid)) return StandInServer.fail(403, "Only the room owner can remove members");
                removeMember(r, out);
                ChannelServer.notifyChange(out, 6, String.valueOf(r.wjroomid), "delete", "", self ? "deleteoutme" : "deleteouthe");
                push(r, 8, "update", "", "");
                return StandInServer.ok(null);
            }
        });
        StandInServer.route("rcmnqRoom/dissolveRoom", req -> {
            synchronized (rooms) {
                Room r = room(req);
                String uid = req.p("uid", "");
                if (r == null || r.member(uid) == null) return StandInServer.fail(404, "The room does not exist");
                if (r.uid.equals(uid)) {
                    rooms.remove(r.wjroomid);
                    push(r, 6, "delete", "", "");
                    StandInServer.log("room " + r.wjroomid + " disbanded");
                } else {
                    removeMember(r, uid);
                    ChannelServer.notifyChange(uid, 6, String.valueOf(r.wjroomid), "delete", "", "deleteoutme");
                    push(r, 8, "update", "", "");
                }
                return StandInServer.ok(null);
            }
        });
        StandInServer.route("rcmnqRoom/inviteInRoom", req -> {
            synchronized (rooms) {
                Room r = room(req);
                AccountRoutes.User u = AccountRoutes.byName(req.p("account"));
                if (r == null) return StandInServer.fail(404, "The room does not exist");
                if (u == null) return StandInServer.fail(404, "The account does not exist");
                if (r.member(u.uid) != null) return StandInServer.fail(409, "The account is already in the room");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", ids.getAndIncrement());
                m.put("wjroomid", r.wjroomid);
                m.put("status", 1);
                m.put("msgcode", 1);
                m.put("msgcontent", StandInServer.GSON.toJson(Map.of("uname", name(req.p("uid", "")), "roomname", r.roomName)));
                invites.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(m);
                return StandInServer.ok(null);
            }
        });
        StandInServer.route("rcmnqRoom/getMsgRoomInviteLists", req -> {
            synchronized (rooms) {
                return StandInServer.ok(new ArrayList<>(invites.getOrDefault(req.p("uid", ""), new ArrayList<>())));
            }
        });
        StandInServer.route("rcmnqRoom/handleRoomMsg", req -> {
            synchronized (rooms) {
                List<Map<String, Object>> mine = invites.getOrDefault(req.p("uid", ""), new ArrayList<>());
                for (Map<String, Object> m : mine) {
                    if (!String.valueOf(m.get("id")).equals(req.p("msgid"))) continue;
                    mine.remove(m);
                    Room r = rooms.get((Integer) m.get("wjroomid"));
                    if (req.i("agree", 0) != 1) return StandInServer.ok(null);
                    if (r == null) return StandInServer.fail(404, "The room does not exist");
                    addMember(r, req.p("uid", ""), r.roomLock == 1 ? 2 : 0);
                    push(r, 8, "update", "", "");
                    ChannelServer.notifyChange(req.p("uid", ""), 6, String.valueOf(r.wjroomid), "append", "", "");
                    return StandInServer.ok(String.valueOf(r.wjroomid));
                }
                return StandInServer.fail(404, "The invitation does not exist");
            }
        });
        StandInServer.route("rcmnqRoom/getMsgRoomIn2List", req -> {
            synchronized (rooms) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> n : notices.getOrDefault(req.p("uid", ""), new ArrayList<>())) {
                    if (String.valueOf(n.get("wjroomid")).equals(req.p("wjroomid"))) out.add(n);
                }
                return StandInServer.ok(out);
            }
        });
        StandInServer.route("rcmnqRoom/ackMsgRoomIn2", req -> {
            synchronized (rooms) {
                notices.getOrDefault(req.p("uid", ""), new ArrayList<>()).removeIf(n -> String.valueOf(n.get("id")).equals(req.p("id")));
                return StandInServer.ok(null);
            }
        });
        StandInServer.route("rcmnqRoom/getRoomOnlineUserNum", req -> StandInServer.ok(new LinkedHashMap<>()));
        StandInServer.route("rcmnqMPush/pushRonMsg", req -> StandInServer.ok(null));
        StandInServer.route("zim/send", req -> {
            synchronized (chat) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", ids.getAndIncrement());
                m.put("ts", System.currentTimeMillis());
                m.put("from", req.p("from", ""));
                m.put("name", req.p("name", ""));
                m.put("text", req.p("text", ""));
                chat.computeIfAbsent(req.p("group", ""), k -> new ArrayList<>()).add(m);
                return StandInServer.ok(m);
            }
        });
        StandInServer.route("zim/history", req -> {
            synchronized (chat) {
                long after = Long.parseLong(req.p("after", "0")), before = Long.parseLong(req.p("before", "0"));
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> m : chat.getOrDefault(req.p("group", ""), new ArrayList<>())) {
                    int id = (Integer) m.get("id");
                    if (id > after && (before == 0 || id < before)) out.add(m);
                }
                return StandInServer.ok(out);
            }
        });
    }
}
