// Stand-in server routes for devices (see StandInServer): each account's PCs with their emulators,
// groups, shares and uploaded files, in memory. A new account starts with one PC holding two
// emulators and two games (one aiming), and one phone (devicetype: the LdMessage.DevicesType
// number); an account with phones gets sync rooms (rcmnq/sfid). Also starts the TCP
// channel stand-in (server.channel.ChannelServer) that answers the commands the app sends to those PCs.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import server.channel.ChannelServer;

public final class DeviceRoutes {
    public static final class Share { public String uid, username; public int isoperate; }

    public static final class Emu {
        public int msid, status, width = 720, height = 1280, dpi = 320, mnqid;
        public String name, cpu = "2", memory = "2048";
        public boolean root;
        public final List<Share> shares = new ArrayList<>();
        /** Files pushed to this emulator. */
        public final List<String> files = new ArrayList<>();
    }

    /** A game installed on a PC; keySupport is the GameLocalInfo bit set (1 key/mouse, 2 joystick). */
    public static final class Game {
        public int id, keySupport;
        public String name;
        /** An aiming game: its preset shows the crosshair. */
        public boolean aims;
    }

    public static final class Pc {
        public String sourceid, devicename, rcmac, owner;
        public int pcid;
        /** The PC's Windows sign-in password, which takes down its lock screen (locked until then). */
        public String password = "pc-pass";
        public boolean locked = true;
        /** Shut down from the app: the relay answers for it as offline from then on. */
        public boolean off;
        public final List<Emu> emus = new ArrayList<>();
        public final List<Game> games = new ArrayList<>();

        public Emu emu(int msid) {
            for (Emu e : emus) if (e.msid == msid) return e;
            return null;
        }
    }

    public static final class Group {
        public int groupid;
        public String groupname, owneruid;
        public final List<Map<String, Object>> items = new ArrayList<>();
    }

    public static final Map<String, List<Pc>> pcs = new ConcurrentHashMap<>();
    public static final Map<String, List<Group>> groups = new ConcurrentHashMap<>();
    public static final Map<String, List<Map<String, Object>>> files = new ConcurrentHashMap<>();
    public static final List<Map<String, Object>> opLog = new ArrayList<>();
    static final AtomicInteger ids = new AtomicInteger(1);

    private DeviceRoutes() {
    }

    /** The account's PCs; a new account gets one PC with two emulators. */
    public static synchronized List<Pc> pcsOf(String uid) {
        return pcs.computeIfAbsent(uid == null ? "" : uid, u -> {
            List<Pc> list = new ArrayList<>();
            Pc pc = new Pc();
            pc.pcid = ids.getAndIncrement();
            pc.sourceid = String.valueOf(800000 + pc.pcid);
            pc.devicename = "My PC";
            pc.rcmac = "02:00:00:00:00:" + String.format("%02x", pc.pcid & 0xff);
            pc.owner = u;
            for (int i = 0; i < 2; i++) {
                Emu e = new Emu();
                e.msid = i;
                e.mnqid = ids.getAndIncrement();
                e.name = "Phone " + (i + 1);
                e.status = i == 0 ? 1 : 0;
                pc.emus.add(e);
            }
            Game game = new Game();
            game.id = 7;
            game.name = "Speed Racer";
            game.keySupport = 1;
            pc.games.add(game);
            Game sniper = new Game();
            sniper.id = 8;
            sniper.name = "Sky Sniper";
            sniper.keySupport = 1;
            sniper.aims = true;
            pc.games.add(sniper);
            list.add(pc);
            return list;
        });
    }

    public static synchronized Pc pcBySource(String sourceid) {
        for (List<Pc> list : pcs.values()) for (Pc pc : list) if (pc.sourceid.equals(sourceid)) return pc;
        return null;
    }

    static Pc pcByMac(String uid, String mac) {
        for (Pc pc : pcsOf(uid)) if (pc.rcmac.equals(mac)) return pc;
        return null;
    }

    static List<Group> groupsOf(String uid) {
        return groups.computeIfAbsent(uid == null ? "" : uid, u -> new ArrayList<>());
    }

    static Group group(String uid, int id) {
        for (Group g : groupsOf(uid)) if (g.groupid == id) return g;
        return null;
    }

    /** Whether any of the PC's emulators is shared with uid; such a PC is listed to uid too. */
    static boolean sharedWith(Pc pc, String uid) {
        for (Emu e : pc.emus) for (Share s : e.shares) if (s.uid.equals(uid)) return true;
        return false;
    }

    static String nameOf(String uid) {
        AccountRoutes.User u = AccountRoutes.userById(uid);
        return u == null ? uid : u.username;
    }

    static Map<String, Object> pcBean(Pc pc) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pcid", pc.pcid);
        m.put("deviceUID", pc.owner);
        m.put("sourceid", pc.sourceid);
        m.put("devicename", pc.devicename);
        m.put("username", nameOf(pc.owner));
        m.put("rcmac", pc.rcmac);
        m.put("status", 1);
        List<Map<String, Object>> shares = new ArrayList<>();
        for (Emu e : pc.emus) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("mnqid", e.mnqid);
            s.put("msid", e.msid);
            s.put("mnqname", e.name);
            s.put("userShareList", e.shares);
            shares.add(s);
        }
        m.put("mnqsharelist", shares);
        List<Map<String, Object>> inRooms = new ArrayList<>();
        synchronized (RoomRoutes.rooms) {
            for (Emu e : pc.emus) {
                List<Integer> ids = new ArrayList<>();
                for (RoomRoutes.Room r : RoomRoutes.rooms.values()) {
                    for (RoomRoutes.RoomPlayer p : r.roomPlayers) if (pc.sourceid.equals(p.sourceid) && p.msid == e.msid) ids.add(r.wjroomid);
                }
                if (!ids.isEmpty()) inRooms.add(Map.of("msid", e.msid, "wjroomids", ids));
            }
        }
        m.put("mnqroomlist", inRooms);
        return m;
    }

    static void changed(String uid, int changeType, String listId, String operate) {
        ChannelServer.notifyChange(uid, changeType, listId, operate);
    }

    static void log(String uid, Pc pc, int msid, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("sourceid", pc.sourceid);
        m.put("msid", msid);
        m.put("content", content);
        m.put("updatetime", java.time.Instant.now().toString());
        synchronized (opLog) {
            opLog.add(m);
        }
    }

    public static void register() {
        ChannelServer.start();
        StandInServer.route("rcmnq/alllist", req -> {
            String uid = req.p("uid");
            Map<String, Object> data = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            for (Pc pc : pcsOf(uid)) list.add(pcBean(pc));
            for (List<Pc> all : pcs.values()) for (Pc pc : all) if (!pc.owner.equals(uid) && sharedWith(pc, uid)) list.add(pcBean(pc));
            data.put("pclist", list);
            List<Object> gl = new ArrayList<>();
            for (Group g : groupsOf(uid)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("num", g.items.size());
                m.put("groupid", g.groupid);
                m.put("owneruid", g.owneruid);
                m.put("groupname", g.groupname);
                gl.add(m);
            }
            data.put("grouplist", gl);
            Map<String, Object> phone = new LinkedHashMap<>();
            phone.put("sourceid", "7" + uid);
            phone.put("devicename", "My phone");
            phone.put("devicetype", "2");
            phone.put("status", 1);
            data.put("phonelist", java.util.Collections.singletonList(phone));
            return StandInServer.ok(data);
        });
        StandInServer.route("rcmnq/sfid", req -> {
            // A sync room: a new room id and the stream the syncing phone sends on, for an account that holds phones.
            List<Pc> held = pcsOf(req.p("uid"));
            if (held.isEmpty() || held.get(0).emus.isEmpty()) return StandInServer.fail(1, "No phone to sync");
            int room = ids.getAndIncrement();
            return StandInServer.ok(java.util.Arrays.asList(String.valueOf(room), held.get(0).sourceid + "-sync-" + room));
        });
        StandInServer.route("rcmnq/list", req -> {
            Group g = group(req.p("uid"), req.i("groupid", -1));
            return StandInServer.ok("groupmnq".equals(req.p("listtype")) && g != null ? g.items : new ArrayList<>());
        });
        StandInServer.route("rcmnq/modify", req -> {
            String name = req.p("devicename", "").trim();
            Pc pc = pcByMac(req.p("uid"), req.p("rcmac", ""));
            if (name.isEmpty()) return StandInServer.fail(1, "The name cannot be empty");
            if (pc == null) return StandInServer.fail(2, "No such computer");
            pc.devicename = name;
            StandInServer.log("rename pc " + pc.sourceid + " -> " + name);
            return StandInServer.ok(name);
        });
        StandInServer.route("rcmnq/delDevice", req -> {
            Pc pc = pcByMac(req.p("uid"), req.p("rcmac", ""));
            if (pc == null) return StandInServer.fail(2, "No such computer");
            pcsOf(req.p("uid")).remove(pc);
            StandInServer.log("delete pc " + pc.sourceid);
            return StandInServer.ok(pc.sourceid);
        });
        StandInServer.route("rcmnq/createGroup", req -> {
            String name = req.p("groupname", "").trim();
            if (name.isEmpty()) return StandInServer.fail(1, "The name cannot be empty");
            Group g = new Group();
            g.groupid = ids.getAndIncrement();
            g.groupname = name;
            g.owneruid = req.p("uid");
            groupsOf(g.owneruid).add(g);
            StandInServer.log("create group " + g.groupid + " " + name);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("num", 0);
            m.put("groupid", g.groupid);
            m.put("owneruid", g.owneruid);
            m.put("groupname", name);
            return StandInServer.ok(m);
        });
        StandInServer.route("rcmnq/modifyGroup", req -> {
            Group g = group(req.p("uid"), req.i("groupid", -1));
            String name = req.p("groupname", "").trim();
            if (name.isEmpty()) return StandInServer.fail(1, "The name cannot be empty");
            if (g == null) return StandInServer.fail(2, "No such group");
            g.groupname = name;
            return StandInServer.ok(name);
        });
        StandInServer.route("rcmnq/removeGroup", req -> {
            Group g = group(req.p("uid"), req.i("groupid", -1));
            if (g == null) return StandInServer.fail(2, "No such group");
            groupsOf(req.p("uid")).remove(g);
            return StandInServer.ok(null);
        });
        StandInServer.route("rcmnq/addGroupMnq", req -> {
            Group g = group(req.p("uid"), req.i("groupid", -1));
            if (g == null) return StandInServer.fail(2, "No such group");
            g.items.clear();
            if (req.json.has("mnqlist") && req.json.get("mnqlist").isJsonArray()) {
                for (JsonElement el : req.json.getAsJsonArray("mnqlist")) {
                    g.items.add(StandInServer.GSON.fromJson(el, Map.class));
                }
            }
            StandInServer.log("group " + g.groupid + " now " + g.items.size() + " players");
            return StandInServer.ok(g.items.size());
        });
        StandInServer.route("rcmnq/removeGroupMnq", req -> {
            Group g = group(req.p("uid"), req.i("groupid", -1));
            if (g == null) return StandInServer.fail(2, "No such group");
            if (req.json.has("mnqlist")) {
                for (JsonElement el : req.json.getAsJsonArray("mnqlist")) {
                    JsonObject o = el.getAsJsonObject();
                    g.items.removeIf(m -> ((Number) m.get("msid")).intValue() == o.get("msid").getAsInt()
                            && String.valueOf(m.get("rcmac")).equals(o.get("rcmac").getAsString()));
                }
            }
            return StandInServer.ok(g.items.size());
        });
        StandInServer.route("rcmnq/share", req -> {
            Pc pc = pcBySource(req.p("sourceid", ""));
            Emu e = pc == null ? null : pc.emu(req.i("msid", -1));
            AccountRoutes.User target = AccountRoutes.byName(req.p("shareaccount", "").trim());
            String to = target == null ? null : target.uid;
            if (e == null) return StandInServer.fail(2, "No such device");
            if (to == null) return StandInServer.fail(3, "The account does not exist");
            if (to.equals(req.p("uid"))) return StandInServer.fail(4, "You cannot share with yourself");
            e.shares.removeIf(s -> s.uid.equals(to));
            Share s = new Share();
            s.uid = to;
            s.username = target.username;
            s.isoperate = req.i("isoperate", 0);
            e.shares.add(s);
            log(to, pc, e.msid, "share");
            StandInServer.log("share " + pc.sourceid + "/" + e.msid + " with " + to);
            changed(req.p("uid"), 2, pc.sourceid, "update");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("mnqid", e.mnqid);
            m.put("msid", e.msid);
            m.put("userShareList", e.shares);
            return StandInServer.ok(m);
        });
        StandInServer.route("rcmnq/delShareMnq", req -> {
            Pc pc = pcBySource(req.p("sourceid", ""));
            int msid = req.i("msid", -1);
            if (pc == null || msid != 99999 && pc.emu(msid) == null) return StandInServer.fail(2, "No such device");
            // The desktop (99999) stands for the whole PC: its receiver leaves every share on it.
            for (Emu e : pc.emus) if (msid == 99999 || e.msid == msid) e.shares.removeIf(s -> s.uid.equals(req.p("shareuid")));
            StandInServer.log("unshare " + pc.sourceid + "/" + msid + " from " + req.p("shareuid"));
            return StandInServer.ok(null);
        });
        StandInServer.route("rcmnq/getMnqOpLog", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (opLog) {
                for (Map<String, Object> m : opLog) {
                    if (m.get("sourceid").equals(req.p("sourceid")) && ((Integer) m.get("msid")) == req.i("msid", -1)) out.add(m);
                }
            }
            return StandInServer.ok(out);
        });
        StandInServer.route("file/add", req -> {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", ids.getAndIncrement());
            f.put("uid", req.p("uid"));
            f.put("fileMd5", req.p("fileMd5", req.p("filemd5", "")));
            f.put("fileName", req.p("fileName", req.p("filename", "")));
            f.put("size", Long.parseLong(req.p("size", "0")));
            f.put("url", req.p("url", ""));
            f.put("exdesc", req.p("exdesc", ""));
            files.computeIfAbsent(req.p("uid", ""), u -> new ArrayList<>()).add(f);
            StandInServer.log("upload " + f.get("fileName"));
            return StandInServer.ok(f);
        });
        StandInServer.route("file/del", req -> {
            List<Map<String, Object>> list = files.computeIfAbsent(req.p("uid", ""), u -> new ArrayList<>());
            list.removeIf(f -> String.valueOf(f.get("id")).equals(req.p("id")) || String.valueOf(f.get("fileMd5")).equals(req.p("fileMd5")));
            return StandInServer.ok(null);
        });
        StandInServer.route("file/all_file", req -> StandInServer.ok(files.computeIfAbsent(req.p("uid", ""), u -> new ArrayList<>())));
        StandInServer.route("file/get", req -> {
            for (Map<String, Object> f : files.computeIfAbsent(req.p("uid", ""), u -> new ArrayList<>())) {
                if (String.valueOf(f.get("fileMd5")).equals(req.p("fileMd5"))) return StandInServer.ok(f);
            }
            return StandInServer.ok(null);
        });
        StandInServer.route("rcmnq/init", req -> StandInServer.ok(new LinkedHashMap<>()));
        StandInServer.route("userRelat/getAdJoinInfoV2", req -> StandInServer.ok(new LinkedHashMap<>()));
    }
}
