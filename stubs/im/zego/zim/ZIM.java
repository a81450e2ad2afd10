// Stand-in for the ZEGO ZIM SDK (room chat), which cannot be had here: only what the app calls.
// Group messages go through the stand-in server (routes zim/send and zim/history in
// server.RoomRoutes, base URL from the system property "cloud.server"); a poller delivers other
// users' messages of the joined groups on the main thread.
package im.zego.zim;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import im.zego.zim.callback.*;
import im.zego.zim.entity.*;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ZIM {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private ScheduledExecutorService poller;
    private ZIMEventHandler handler;
    private ZIMUserInfo user;
    /** Joined group → id of the last message seen. */
    private final Map<String, Long> groups = new ConcurrentHashMap<>();
    private final Map<String, ZIMConversation> conversations = new ConcurrentHashMap<>();

    /**
     * The config and application are ignored here, unlike ZIM, which uses the app ID and sign to
     * reach ZEGO's service.
     */
    public static ZIM create(ZIMAppConfig config, Application application) {
        return new ZIM();
    }

    public void setEventHandler(ZIMEventHandler handler) {
        this.handler = handler;
    }

    /**
     * Login always reports success here without reaching any server, unlike ZIM, whose login can
     * fail with an error.
     */
    public void login(ZIMUserInfo userInfo, ZIMLoggedInCallback callback) {
        user = userInfo;
        if (poller == null) {
            poller = Executors.newSingleThreadScheduledExecutor();
            poller.scheduleWithFixedDelay(this::poll, 300, 300, TimeUnit.MILLISECONDS);
        }
        main.post(() -> callback.onLoggedIn(new ZIMError()));
    }

    public void logout() {
        if (poller != null) poller.shutdownNow();
        poller = null;
        groups.clear();
    }

    public void destroy() {
        logout();
        io.shutdownNow();
    }

    /**
     * The info is built locally, with the group ID as its name, while ZIM asks its server for the
     * group's real name and details.
     */
    public void queryGroupInfo(String groupID, ZIMGroupInfoQueriedCallback callback) {
        main.post(() -> callback.onGroupInfoQueried(fullInfo(groupID), new ZIMError()));
    }

    /**
     * The given name and member IDs are ignored: this stub only joins the group, while ZIM creates
     * the group with that name and adds those members.
     */
    public void createGroup(ZIMGroupInfo info, java.util.List<String> userIDs, ZIMGroupCreatedCallback callback) {
        joinGroup(info.groupID, (g, e) -> callback.onGroupCreated(g, new ArrayList<>(), new ArrayList<>(), e));
    }

    /** Joining marks every message already in the group as seen. */
    public void joinGroup(String groupID, ZIMGroupJoinedCallback callback) {
        io.execute(() -> {
            ArrayList<ZIMMessage> all = fetch(groupID, 0, 0);
            ZIMError error = all == null ? new ZIMError(ZIMErrorCode.NETWORK_ERROR, "no server") : new ZIMError();
            if (all != null) {
                groups.put(groupID, all.isEmpty() ? 0 : all.get(all.size() - 1).messageID);
                conversation(groupID).lastMessage = all.isEmpty() ? null : all.get(all.size() - 1);
            }
            main.post(() -> callback.onGroupJoined(fullInfo(groupID), error));
        });
    }

    public void queryConversation(String conversationID, ZIMConversationType type, ZIMConversationQueriedCallback callback) {
        main.post(() -> callback.onConversationQueried(conversation(conversationID), new ZIMError()));
    }

    public void clearConversationUnreadMessageCount(String conversationID, ZIMConversationType type, ZIMConversationUnreadMessageCountClearedCallback callback) {
        conversation(conversationID).unreadMessageCount = 0;
        main.post(() -> {
            changed(conversationID);
            callback.onConversationUnreadMessageCountCleared(conversationID, type, new ZIMError());
        });
    }

    /** The newest config.count messages before config.nextMessage (all when count is 0), oldest first. */
    public void queryHistoryMessage(String conversationID, ZIMConversationType type, ZIMMessageQueryConfig config, ZIMMessageQueriedCallback callback) {
        // config.reverse is ignored in this stub, though ZIM uses it to choose the query
        // direction.
        io.execute(() -> {
            ArrayList<ZIMMessage> list = fetch(conversationID, 0, config.nextMessage == null ? 0 : config.nextMessage.messageID);
            ZIMError error = list == null ? new ZIMError(ZIMErrorCode.NETWORK_ERROR, "no server") : new ZIMError();
            ArrayList<ZIMMessage> result = new ArrayList<>();
            if (list != null) {
                result.addAll(list.subList(config.count > 0 ? Math.max(0, list.size() - config.count) : 0, list.size()));
            }
            main.post(() -> callback.onMessageQueried(conversationID, type, result, error));
        });
    }

    /**
     * The conversation type and send config are ignored, and a message that is not text goes out
     * with empty text, unlike ZIM, which sends other message types with their content.
     */
    public void sendMessage(ZIMMessage message, String toConversationID, ZIMConversationType type, ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        message.senderUserID = user == null ? "" : user.userID;
        main.post(() -> callback.onMessageAttached(message));
        io.execute(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("group", toConversationID);
            body.addProperty("from", message.senderUserID);
            body.addProperty("name", user == null ? "" : user.userName);
            body.addProperty("text", message instanceof ZIMTextMessage ? ((ZIMTextMessage) message).message : "");
            JsonElement data = post("zim/send", body);
            ZIMError error = new ZIMError();
            if (data == null) {
                error = new ZIMError(ZIMErrorCode.NETWORK_ERROR, "no server");
            } else {
                message.messageID = data.getAsJsonObject().get("id").getAsLong();
                message.timestamp = data.getAsJsonObject().get("ts").getAsLong();
            }
            ZIMError e = error;
            main.post(() -> callback.onMessageSent(message, e));
        });
    }

    private void poll() {
        for (Map.Entry<String, Long> g : groups.entrySet()) {
            ArrayList<ZIMMessage> list = fetch(g.getKey(), g.getValue(), 0);
            if (list == null || list.isEmpty()) continue;
            groups.put(g.getKey(), list.get(list.size() - 1).messageID);
            ArrayList<ZIMMessage> others = new ArrayList<>();
            for (ZIMMessage m : list) {
                if (user == null || !m.senderUserID.equals(user.userID)) others.add(m);
            }
            ZIMConversation c = conversation(g.getKey());
            c.lastMessage = list.get(list.size() - 1);
            c.unreadMessageCount += others.size();
            if (!others.isEmpty()) {
                main.post(() -> {
                    if (handler == null) return;
                    handler.onReceiveGroupMessage(this, others, g.getKey());
                    changed(g.getKey());
                });
            }
        }
    }

    private void changed(String id) {
        if (handler == null) return;
        ZIMConversationChangeInfo info = new ZIMConversationChangeInfo();
        info.conversation = conversation(id);
        ArrayList<ZIMConversationChangeInfo> list = new ArrayList<>();
        list.add(info);
        handler.onConversationChanged(this, list);
    }

    private ZIMConversation conversation(String id) {
        ZIMConversation c = conversations.get(id);
        if (c == null) {
            c = new ZIMConversation();
            c.conversationID = id;
            conversations.put(id, c);
        }
        return c;
    }

    private static ZIMGroupFullInfo fullInfo(String groupID) {
        ZIMGroupFullInfo info = new ZIMGroupFullInfo();
        info.baseInfo.groupID = groupID;
        info.baseInfo.groupName = groupID;
        return info;
    }

    /** Messages of a group with after < id < before (before 0 = no bound), oldest first; null without the server. */
    private ArrayList<ZIMMessage> fetch(String group, long after, long before) {
        JsonObject body = new JsonObject();
        body.addProperty("group", group);
        body.addProperty("after", after);
        body.addProperty("before", before);
        JsonElement data = post("zim/history", body);
        if (data == null) return null;
        ArrayList<ZIMMessage> list = new ArrayList<>();
        for (JsonElement e : (JsonArray) data) {
            JsonObject o = e.getAsJsonObject();
            ZIMTextMessage m = new ZIMTextMessage();
            m.messageID = o.get("id").getAsLong();
            m.timestamp = o.get("ts").getAsLong();
            m.senderUserID = o.get("from").getAsString();
            m.message = o.get("text").getAsString();
            list.add(m);
        }
        return list;
    }

    private static JsonElement post(String path, JsonObject body) {
        String base = System.getProperty("cloud.server");
        if (base == null) return null;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                return reply.get("code").getAsInt() == 200 ? reply.get("data") : null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
