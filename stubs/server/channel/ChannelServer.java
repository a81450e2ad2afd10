// Stand-in for the relay server behind the app's TCP channel (NettyTcpChannel): a loopback Netty
// server that answers, from DeviceRoutes' in-memory PCs, the LdMessage requests the app sends to a
// PC (online query, heartbeat, "list3"/"reboot"/"rename"/"modify"... commands, PC reboot (it comes
// back and announces itself) and shutdown (it answers as offline after), file push, its game list,
// a game's window (asked, and in its stream's SEI), lock-screen unlock, sync invites), an air
// control connect to the account's own phone, and pushes change notices (msgId 10005) to the
// account's open channels. Its port is published in the system property cloud.channel.port.
// A started or rebooted phone reports its boot (AndroidBootNotify steps) to the owner's channels;
// online(pc) announces a PC that comes online.
package server.channel;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.channel.NettyTcpChannel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;
import server.DeviceRoutes;
import server.StandInServer;

public final class ChannelServer {
    static final Map<Channel, String> sessions = new ConcurrentHashMap<>();
    /** Input commands (key, touch, keycode, text, command, script) as received, newest last; tests read them. */
    public static final java.util.List<String> inputs = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    static Channel server;
    /** Oldest app version the PCs accept (OnlineNotifyRsp.minVersion); tests raise it. */
    public static volatile String minAppVersion = "1.0.0";
    /** The screen of the account's own phone. */
    static final int PHONE_WIDTH = 1080, PHONE_HEIGHT = 2400;
    static final java.util.concurrent.atomic.AtomicLong CONTENT_IDS = new java.util.concurrent.atomic.AtomicLong(1000);

    private ChannelServer() {
    }

    public static synchronized void start() {
        if (server != null) return;
        NioEventLoopGroup group = new NioEventLoopGroup(1);
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel c) {
                        c.pipeline().addLast(new LengthFieldBasedFrameDecoder(1 << 22, 0, 4, 0, 4), new LengthFieldPrepender(4),
                                new SimpleChannelInboundHandler<ByteBuf>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, ByteBuf buf) throws Exception {
                                        onFrame(ctx.channel(), NettyTcpChannel.decode(buf));
                                    }

                                    @Override
                                    public void channelInactive(ChannelHandlerContext ctx) {
                                        sessions.remove(ctx.channel());
                                    }
                                });
                    }
                }).bind("127.0.0.1", Integer.getInteger("standin.channel.port", 0)).syncUninterruptibly().channel();
        int port = ((java.net.InetSocketAddress) server.localAddress()).getPort();
        System.setProperty("cloud.channel.port", String.valueOf(port));
        StandInServer.log("channel listening on port " + port);
    }

    /** Tells the account's open channels that a list changed (ChangeResponseBody). */
    public static void notifyChange(String uid, int changeType, String listId, String operate) {
        notifyChange(uid, changeType, listId, operate, "", "");
    }

    public static void notifyChange(String uid, int changeType, String listId, String operate, String detailid, String replenish) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("changeType", changeType);
        body.put("listId", listId);
        body.put("operate", operate);
        body.put("detailid", detailid);
        body.put("replenish", replenish);
        byte[] json = StandInServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        sessions.forEach((ch, u) -> {
            if (u.equals(uid)) ch.writeAndFlush(NettyTcpChannel.encode(10005, 0, 0, 0, listId, json));
        });
    }

    /** Account notice (msgId 1, the code as error: 103 signed in elsewhere, 101/102/104 offline, 107 frozen) to the account's channels. */
    public static void notifyAccount(String uid, int code) {
        sessions.forEach((ch, u) -> {
            if (u.equals(uid)) ch.writeAndFlush(NettyTcpChannel.encode(1, 0, 0, code, "", new byte[0]));
        });
    }

    static void onFrame(Channel ch, MsgWrapper w) throws Exception {
        if (w.msgId == NettyTcpChannel.MSG_LOGIN) {
            Map<?, ?> login = StandInServer.GSON.fromJson(new String((byte[]) w.msg, StandardCharsets.UTF_8), Map.class);
            sessions.put(ch, String.valueOf(login.get("uid")));
            StandInServer.log("channel login " + login.get("uid"));
            return;
        }
        if (w.msgId != NettyTcpChannel.MSG_LD) return;
        LdMessage.Msg req = LdMessage.Msg.parseFrom((byte[]) w.msg);
        if (req.getType() == LdMessage.Msg.Type.CommandReq
                && req.getCommandReq().getCmd().matches("(key|touch|keycode|text|command|script) .*")) {
            inputs.add(w.channelId + " " + req.getCommandReq().getCmd());
            return;
        }
        LdMessage.Msg.Builder rsp = LdMessage.Msg.newBuilder().setUid(req.getUid()).setDeviceID(w.channelId)
                .setUniIndexEmu(req.getUniIndexEmu());
        DeviceRoutes.Pc pc = DeviceRoutes.pcBySource(w.channelId);
        if (pc == null && req.getType() == LdMessage.Msg.Type.AirControlConnectReq && w.channelId.equals("7" + sessions.get(ch))) {
            // The account's own phone (DeviceRoutes' phonelist: "7" + uid) takes the connection: a room, its streams, its screen.
            long room = CONTENT_IDS.getAndIncrement();
            String stream = w.channelId + "-" + room;
            rsp.setType(LdMessage.Msg.Type.AirControlConnectRes).setAirControlConnectRes(LdMessage.AirControlConnectRes.newBuilder()
                    .setRoomId(room).setStreamId(stream + "-video").setControlStreamID(stream + "-control").setMsgStreamId(stream + "-msg")
                    .setPhoneScreenWidth(PHONE_WIDTH).setPhoneScreenHeight(PHONE_HEIGHT).setIsScreenOn(1));
        } else if (pc == null) {
            rsp.setType(req.getType()).setErrorCode(LdMessage.ErrorCode.ERR_DeviceNotExist);
        } else if (pc.off) {
            rsp.setType(req.getType()).setErrorCode(LdMessage.ErrorCode.ERR_DeviceOffline);
        } else {
            synchronized (pc) {
                answer(pc, req, rsp);
            }
        }
        if (req.getType() == LdMessage.Msg.Type.CommandReq) {
            StandInServer.log("channel " + w.channelId + ": " + req.getCommandReq().getCmd() + " -> " + rsp.getErrorCode());
        } else if (req.getType() == LdMessage.Msg.Type.AirControlConnectReq) {
            StandInServer.log("channel " + w.channelId + ": air control connect -> " + rsp.getErrorCode());
        }
        ch.writeAndFlush(NettyTcpChannel.encode(NettyTcpChannel.MSG_LD, w.reqId, w.reqId, 0, w.channelId, rsp.build().toByteArray()));
        if (pc != null && req.getType() == LdMessage.Msg.Type.RebootWindowsReq) online(pc); // the PC comes back up
        if (pc != null && rsp.getErrorCode() == LdMessage.ErrorCode.ERR_NoError && req.getCommandReq().getCmd().matches("(launch|reboot) .*")) {
            // The phone boots: the PC reports its steps (50 %, 94 %, running) to its owner's channels and the asking one.
            DeviceRoutes.Emu e = pc.emu(parse(args(req.getCommandReq().getCmd()).get("index")));
            for (int step = 1; step <= 3; step++) {
                int s = step;
                ch.eventLoop().schedule(() -> {
                    synchronized (pc) {
                        if (e.status != 2 || pc.emu(e.msid) != e) return; // stopped or removed meanwhile
                        if (s == 3) e.status = 1;
                    }
                    notice(pc, ch, LdMessage.Msg.newBuilder().setType(LdMessage.Msg.Type.AndroidBootNotify).setUniIndexEmu(e.msid)
                            .setAndroidBoot(LdMessage.AndroidBootNotify.newBuilder().setStep(s)));
                }, 700L * step, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        }
    }

    /** The PC comes online: it announces itself to its owner's channels. */
    public static void online(DeviceRoutes.Pc pc) {
        notice(pc, null, LdMessage.Msg.newBuilder().setType(LdMessage.Msg.Type.OnlineNotify));
    }

    /** A notice of the PC to its owner's open channels and to also (if not null). */
    static void notice(DeviceRoutes.Pc pc, Channel also, LdMessage.Msg.Builder m) {
        byte[] b = m.setDeviceID(pc.sourceid).build().toByteArray();
        sessions.forEach((c, u) -> {
            if (u.equals(pc.owner) || c == also) c.writeAndFlush(NettyTcpChannel.encode(NettyTcpChannel.MSG_LD, 0, 0, 0, pc.sourceid, b));
        });
    }

    static void answer(DeviceRoutes.Pc pc, LdMessage.Msg req, LdMessage.Msg.Builder rsp) {
        switch (req.getType()) {
            case OnlineNotify:
                rsp.setType(LdMessage.Msg.Type.OnlineNotifyRsp).setAppVersion(LdMessage.AppVersion.newBuilder()
                        .setVersion("9.0.0").setMinVersion(minAppVersion)
                        .setOsVersion("10.0").addEmulatorType(LdMessage.AppVersion.EmulatorType.Android9_64));
                return;
            case HeartBeat:
                rsp.setType(LdMessage.Msg.Type.HeartBeat);
                return;
            case RebootWindowsReq:
                rsp.setType(LdMessage.Msg.Type.RebootWindowsRsp);
                StandInServer.log("reboot " + pc.sourceid);
                return;
            case ShutDownWindowsReq:
                rsp.setType(LdMessage.Msg.Type.ShutDownWindowsRsp);
                pc.off = true;
                StandInServer.log("shutdown " + pc.sourceid);
                return;
            case FilePushReq:
                rsp.setType(LdMessage.Msg.Type.FilePushRsp).setFilePushRsp(LdMessage.FilePushRsp.newBuilder()
                        .setId(req.getFilePushReq().getId()).addAllUniIndexEmu(req.getFilePushReq().getUniIndexEmuList()));
                for (int i : req.getFilePushReq().getUniIndexEmuList()) {
                    DeviceRoutes.Emu e = pc.emu(i);
                    if (e != null) e.files.add(req.getFilePushReq().getName());
                }
                StandInServer.log("file push " + req.getFilePushReq().getName() + " to " + pc.sourceid + " " + req.getFilePushReq().getUniIndexEmuList());
                return;
            case ContentReq: {
                LdMessage.ContentsRsp.Builder contents = LdMessage.ContentsRsp.newBuilder();
                for (LdMessage.ContentReq c : req.getContentsReq().getContentsList()) {
                    long id = CONTENT_IDS.getAndIncrement();
                    LdMessage.ContentRsp.Builder r = LdMessage.ContentRsp.newBuilder().setContentID(id).setRoomID(id)
                            .setStreamID(pc.sourceid + "-" + id).setBroadcastStreamID(pc.sourceid + "-" + id + "-b");
                    java.util.List<Integer> idx = c.hasVideoComposite() ? c.getVideoComposite().getUniIndexEmuListList()
                            : java.util.Collections.singletonList(c.hasVideoGame() ? c.getVideoGame().getUniIndexEmu() : c.getVideoCommon().getUniIndexEmu());
                    int n = Math.max(1, idx.size()), cols = (int) Math.ceil(Math.sqrt(n));
                    for (int i = 0; i < idx.size(); i++) {
                        r.addLayoutList(LdMessage.Layout.newBuilder().setUniIndexEmu(idx.get(i)).setX((i % cols) / (float) cols)
                                .setY((i / cols) / (float) cols).setWidth(1f / cols).setHeight(1f / cols));
                    }
                    contents.addContents(r);
                    LdMessage.LayoutTypeNotify.Builder sei = LdMessage.LayoutTypeNotify.newBuilder().setContentID(id).setContentType(c.getType())
                            .addAllUniIndexEmu(idx).addAllLayout(r.getLayoutListList());
                    try { sei.setDeviceID(Long.parseLong(pc.sourceid)); } catch (NumberFormatException ignored) { }
                    // A game's stream also carries its window (the game id is its player index): the whole 1920x1080 screen.
                    for (DeviceRoutes.Game g : pc.games) if (c.hasVideoGame() && g.id == c.getVideoGame().getUniIndexEmu())
                        sei.setWindInfoNotify(LdMessage.WindowInfoNotify.newBuilder().setGameId(g.id).setCurrentGameID(g.id).setIsKnownGame(true)
                                .setHwnd(0x10000 + g.id).setGameWinSize(LdMessage.Point.newBuilder().setX(1920).setY(1080)).setGameWindPos(LdMessage.Point.newBuilder()));
                    im.zego.zegoexpress.ZegoExpressEngine.SEI.put(r.getStreamID(), LdMessage.Msg.newBuilder()
                            .setType(LdMessage.Msg.Type.LayoutTypeNotify).setLayoutTypeNotify(sei).build().toByteArray());
                }
                rsp.setType(LdMessage.Msg.Type.ContentRsp).setContentsRsp(contents);
                StandInServer.log("contents " + pc.sourceid + " x" + req.getContentsReq().getContentsCount());
                return;
            }
            case CommandReq:
                rsp.setType(LdMessage.Msg.Type.CommandRsp);
                command(pc, req.getCommandReq().getCmd(), rsp);
                return;
            case GameInfoReq: {
                LdMessage.GameInfoRsp.Builder games = LdMessage.GameInfoRsp.newBuilder();
                for (DeviceRoutes.Game g : pc.games) {
                    games.addGameLocalItem(LdMessage.GameLocalItem.newBuilder().setInfo(LdMessage.GameLocalInfo.newBuilder()
                            .setGameId(g.id).setName(g.name).setGameKeySupportMode(g.keySupport).setIsKnow(true)));
                }
                rsp.setType(LdMessage.Msg.Type.GameInfoRsp).setGameInfoRsp(games);
                return;
            }
            case InviteIntoRoomReq: {
                // A sync invite: the PC's phones join the room, one that it doesn't hold is refused.
                for (int i : req.getInviteIntoRoomReq().getUniIndexEmuList()) {
                    if (pc.emu(i) == null) rsp.setErrorCode(LdMessage.ErrorCode.ERR_PlayerNotExist);
                }
                rsp.setType(LdMessage.Msg.Type.InviteIntoRoomRsp);
                StandInServer.log("invite " + pc.sourceid + " " + req.getInviteIntoRoomReq().getUniIndexEmuList() + " into room "
                        + req.getInviteIntoRoomReq().getRoomID() + " -> " + rsp.getErrorCode());
                return;
            }
            case OperateRecordReq:
                RecordStore.answer(pc.sourceid, req, rsp);
                return;
            case UnlockComputerReq: {
                // The lock screen: with no password it asks for one (10001), a wrong one asks again (10003).
                LdMessage.UnlockComputerReq u = req.getUnlockComputerReq();
                boolean ok = u.getUsePwd() && u.getPwd().equals(java.util.Base64.getEncoder()
                        .encodeToString(pc.password.getBytes(StandardCharsets.UTF_8)));
                if (ok) pc.locked = false;
                rsp.setType(LdMessage.Msg.Type.UnlockComputerRsp).setUnlockComputerRsp(LdMessage.UnlockComputerRsp.newBuilder()
                        .setSuccess(ok).setCode(ok ? 0 : u.getUsePwd() ? 10003 : 10001));
                StandInServer.log("unlock " + pc.sourceid + " -> " + (ok ? "unlocked" : "refused"));
                return;
            }
            case QueGameWndInfoReq: {
                // The game's window: its client area below a title bar, on the whole 1920x1080 screen.
                boolean held = pc.games.stream().anyMatch(g -> g.id == req.getQueGameWndInfoReq().getGameId());
                LdMessage.QueGameWndInfoRsp.Builder w = LdMessage.QueGameWndInfoRsp.newBuilder().setSuccess(held);
                if (held) w.setClientOnWindow(LdMessage.RectInfo.newBuilder().setTop(0.04f).setRight(1).setBottom(1))
                        .setClientInfo(LdMessage.RectInfo.newBuilder().setRight(1920).setBottom(1080));
                rsp.setType(LdMessage.Msg.Type.QueGameWndInfoRsp).setQueGameWndInfoRsp(w);
                StandInServer.log("game window " + pc.sourceid + " " + req.getQueGameWndInfoReq().getGameId() + " -> " + (held ? "found" : "none"));
                return;
            }
            default:
                rsp.setType(req.getType());
        }
    }

    /** "name --key value --key value", split as a command line: "..." keeps spaces, \ escapes the next character. */
    static Map<String, String> args(String cmd) {
        List<String> parts = new ArrayList<>();
        StringBuilder part = null;
        boolean quoted = false;
        for (int i = 0; i < cmd.length(); i++) {
            char c = cmd.charAt(i);
            if (c == ' ' && !quoted) {
                if (part != null) parts.add(part.toString());
                part = null;
                continue;
            }
            if (part == null) part = new StringBuilder();
            if (c == '"') quoted = !quoted;
            else part.append(c == '\\' && i + 1 < cmd.length() ? cmd.charAt(++i) : c);
        }
        if (part != null) parts.add(part.toString());
        Map<String, String> a = new LinkedHashMap<>();
        a.put("", parts.isEmpty() ? "" : parts.get(0));
        for (int i = 1; i + 1 < parts.size(); i += 2) a.put(parts.get(i).replace("--", ""), parts.get(i + 1));
        return a;
    }

    static void command(DeviceRoutes.Pc pc, String cmd, LdMessage.Msg.Builder rsp) {
        Map<String, String> a = args(cmd);
        String op = a.get("");
        LdMessage.CmdList3.Builder list = LdMessage.CmdList3.newBuilder();
        if (op.equals("list3")) {
            String idx = a.get("index");
            for (DeviceRoutes.Emu e : pc.emus) {
                if (idx == null || ("," + idx + ",").contains("," + e.msid + ",")) list.addEmulator(emulator(e));
            }
            if (idx == null || ("," + idx + ",").contains(",99999,")) {
                list.addEmulator(LdMessage.Emulator.newBuilder().setUniIndexEmu(99999).setName(pc.devicename).setStatus(1)
                        .setWidth(1920).setHeight(1080).setDpi(160).setMonitors(1));
            }
            rsp.setCommandRsp(LdMessage.CommandRsp.newBuilder().setCmdList3(list));
            return;
        }
        if (op.equals("add")) {
            DeviceRoutes.Emu c = new DeviceRoutes.Emu();
            for (DeviceRoutes.Emu o : pc.emus) c.msid = Math.max(c.msid, o.msid + 1);
            c.name = "Phone " + (c.msid + 1);
            pc.emus.add(c);
            rsp.setCommandRsp(LdMessage.CommandRsp.newBuilder().setCmdList3(list.addEmulator(emulator(c))));
            return;
        }
        DeviceRoutes.Emu e = pc.emu(parse(a.getOrDefault("index", a.getOrDefault("from", "-1"))));
        if (e == null) {
            rsp.setErrorCode(LdMessage.ErrorCode.ERR_PlayerNotExist);
            return;
        }
        switch (op) {
            case "reboot":
            case "launch":
                e.status = 2; // booting, running at its last boot step
                break;
            case "quit":
                e.status = 0;
                break;
            case "remove":
                pc.emus.remove(e);
                break;
            case "rename":
                if (a.getOrDefault("title", "").trim().isEmpty()) {
                    rsp.setErrorCode(LdMessage.ErrorCode.ERR_ParseError);
                    return;
                }
                e.name = a.get("title").trim();
                break;
            case "copy": {
                DeviceRoutes.Emu c = new DeviceRoutes.Emu();
                for (DeviceRoutes.Emu o : pc.emus) c.msid = Math.max(c.msid, o.msid + 1);
                c.name = e.name + "-copy";
                c.width = e.width;
                c.height = e.height;
                c.dpi = e.dpi;
                c.cpu = e.cpu;
                c.memory = e.memory;
                c.root = e.root;
                pc.emus.add(c);
                list.addEmulator(emulator(c));
                break;
            }
            case "modify": {
                String[] r = a.getOrDefault("resolution", e.width + "," + e.height + "," + e.dpi).split(",");
                e.width = parse(r[0]);
                e.height = parse(r[1]);
                e.dpi = parse(r[2]);
                e.cpu = a.getOrDefault("cpu", e.cpu);
                e.memory = a.getOrDefault("memory", e.memory);
                e.root = "1".equals(a.getOrDefault("root", e.root ? "1" : "0"));
                break;
            }
            default:
                rsp.setErrorCode(LdMessage.ErrorCode.ERR_ParseError);
                return;
        }
        rsp.setCommandRsp(LdMessage.CommandRsp.newBuilder().setCmdList3(list));
    }

    static LdMessage.Emulator.Builder emulator(DeviceRoutes.Emu e) {
        return LdMessage.Emulator.newBuilder().setUniIndexEmu(e.msid).setName(e.name).setStatus(e.status).setWidth(e.width)
                .setHeight(e.height).setDpi(e.dpi).setApilevel(28).setCpu(e.cpu).setMemory(e.memory).setRoot(e.root);
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException ex) {
            return -1;
        }
    }
}
