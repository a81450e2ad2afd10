package com.prinono.cloud.core.channel;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import com.google.gson.Gson;
import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.channel.tcp.message.ChangeResponseBody;
import com.prinono.cloud.core.channel.tcp.message.DeviceResponseBody;
import com.prinono.cloud.core.channel.tcp.message.PushResponseBody;
import com.prinono.cloud.core.channel.tcp.message.UserResponseBody;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.log.Logger2;
import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;
import session.UserSession;

/**
 * The TCP channel to the relay server, over Netty. A frame is: msgId, reqId, respId, error (ints),
 * channelId, body (length-prefixed); the body is an LdMessage.Msg for msgId 10001, else JSON. The
 * server address is the host of the REST setting (system property cloud.server) and the port in
 * cloud.channel.port. Listeners and replies run on the main thread.
 */
public class NettyTcpChannel implements IChannel {
    public static final String TAG = "Channel--";
    public static final int MSG_LOGIN = 1;
    public static final int MSG_LD = 10001;

    private final List<OnChannelListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, MsgRequest> pending = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private EventLoopGroup group;
    private volatile Channel ch;
    private volatile boolean wanted;

    @Override
    public synchronized void connect() {
        wanted = true;
        if (ch != null && ch.isActive()) return;
        String server = System.getProperty("cloud.server");
        String port = System.getProperty("cloud.channel.port");
        if (server == null || port == null) {
            Logger2.formatAndLog(TAG, "no channel server set");
            main.post(() -> notifyDisconnect(-1));
            return;
        }
        for (OnChannelListener l : listeners) main.post(l::onConnecting);
        if (group == null) group = new NioEventLoopGroup(1);
        new Bootstrap().group(group).channel(NioSocketChannel.class).handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel c) {
                c.pipeline().addLast(new LengthFieldBasedFrameDecoder(1 << 22, 0, 4, 0, 4), new LengthFieldPrepender(4),
                        new SimpleChannelInboundHandler<ByteBuf>() {
                            @Override
                            protected void channelRead0(ChannelHandlerContext ctx, ByteBuf buf) {
                                onFrame(buf);
                            }

                            @Override
                            public void channelInactive(ChannelHandlerContext ctx) {
                                onClosed(ctx.channel());
                            }
                        });
            }
        }).connect(URI.create(server).getHost(), Integer.parseInt(port)).addListener(f -> {
            if (f.isSuccess()) {
                Channel c = ((io.netty.channel.ChannelFuture) f).channel();
                synchronized (NettyTcpChannel.this) {
                    if (!wanted) {
                        c.close();
                        return;
                    }
                    ch = c;
                }
                Map<String, String> login = new HashMap<>();
                login.put("uid", UserSession.getUid());
                login.put("token", UserSession.getUserInfo().token);
                login.put("deviceId", UserSession.getDeviceId());
                ch.writeAndFlush(encode(MSG_LOGIN, 0, 0, 0, "", gson.toJson(login).getBytes(StandardCharsets.UTF_8)));
                for (OnChannelListener l : listeners) main.post(l::onConnect);
            } else {
                Logger2.formatAndLog(TAG, "connect failed: %s", f.cause());
                main.post(() -> notifyDisconnect(-1));
            }
        });
    }

    private void onClosed(Channel c) {
        if (ch == c) {
            ch = null;
            main.post(() -> notifyDisconnect(wanted ? -2 : 0));
        }
    }

    private void notifyDisconnect(int code) {
        for (OnChannelListener l : listeners) l.onDisConnect(code);
        for (Integer id : pending.keySet()) fail(id);
    }

    @Override
    public synchronized void disConnect() {
        wanted = false;
        Channel c = ch;
        ch = null;
        if (c != null) c.close();
        // Done with the waiting requests before returning (their timeouts too), so a caller tearing the session down
        // next (LinkCoreManager.shutdown) hears nothing of them afterwards.
        main.removeCallbacksAndMessages(pending);
        for (Integer id : pending.keySet()) fail(id);
        if (c != null) main.post(() -> notifyDisconnect(0));
    }

    @Override
    public boolean isConnected() {
        Channel c = ch;
        return c != null && c.isActive();
    }

    @Override
    public void sendMessage(MsgRequest request) {
        if (request.reqId == 0) request.reqId = MessageUtils.getNextSeq();
        Channel c = ch;
        if (!request.sendOnly && request.listener != null) {
            pending.put(request.reqId, request);
            if (request.timeout > 0) HandlerCompat.postDelayed(main, () -> fail(request.reqId), pending, request.timeout);
        }
        if (c == null || !c.isActive()) {
            main.post(() -> fail(request.reqId));
            return;
        }
        byte[] body = request.msgBody instanceof LdMessage.Msg ? ((LdMessage.Msg) request.msgBody).toByteArray()
                : gson.toJson(request.msgBody).getBytes(StandardCharsets.UTF_8);
        c.writeAndFlush(encode(request.msgBody instanceof LdMessage.Msg ? MSG_LD : request.msgId, request.reqId,
                request.respId, 0, request.channelId, body));
    }

    private void fail(int reqId) {
        MsgRequest r = pending.remove(reqId);
        if (r == null) return;
        MsgWrapper w = new MsgWrapper();
        w.msgId = MSG_LD;
        w.channelId = r.channelId;
        w.reqId = reqId;
        w.respId = reqId;
        w.error = MsgWrapper.TIMEOUT;
        w.isResponseMsg = true;
        r.listener.onReceive(w);
    }

    private void onFrame(ByteBuf buf) {
        MsgWrapper w = decode(buf);
        try {
            if (w.msgId == MSG_LD) {
                w.msg = LdMessage.Msg.parseFrom((byte[]) w.msg);
            } else {
                Class<?> type = w.msgId == 10003 ? PushResponseBody.class : w.msgId == 10004 ? DeviceResponseBody.class
                        : w.msgId == 10005 ? ChangeResponseBody.class : w.msgId == 10007 ? UserResponseBody.class : null;
                String json = new String((byte[]) w.msg, StandardCharsets.UTF_8);
                w.msg = type == null ? json : gson.fromJson(json, type);
            }
        } catch (Exception e) {
            Logger2.formatAndLog(TAG, "bad frame %s: %s", w, e);
            return;
        }
        main.post(() -> {
            MsgRequest r = w.respId == 0 ? null : pending.remove(w.respId);
            w.isResponseMsg = r != null;
            if (r != null) r.listener.onReceive(w);
            for (OnChannelListener l : listeners) l.onReceive(w);
        });
    }

    @Override
    public void addListener(OnChannelListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeListener(OnChannelListener listener) {
        listeners.remove(listener);
    }

    /** One frame, without the length prefix (the pipeline adds it). */
    public static ByteBuf encode(int msgId, int reqId, int respId, int error, String channelId, byte[] body) {
        byte[] id = (channelId == null ? "" : channelId).getBytes(StandardCharsets.UTF_8);
        ByteBuf b = Unpooled.buffer(24 + id.length + body.length);
        b.writeInt(msgId).writeInt(reqId).writeInt(respId).writeInt(error);
        b.writeInt(id.length).writeBytes(id);
        b.writeInt(body.length).writeBytes(body);
        return b;
    }

    /** Reads a frame; msg holds the raw body bytes. */
    public static MsgWrapper decode(ByteBuf b) {
        MsgWrapper w = new MsgWrapper();
        w.msgId = b.readInt();
        w.reqId = b.readInt();
        w.respId = b.readInt();
        w.error = b.readInt();
        byte[] id = new byte[b.readInt()];
        b.readBytes(id);
        w.channelId = new String(id, StandardCharsets.UTF_8);
        byte[] body = new byte[b.readInt()];
        b.readBytes(body);
        w.msg = body;
        return w;
    }
}
