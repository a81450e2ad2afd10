/*
 * ConnectionHandler has two parts. First, it builds per-player text commands, sends them through
 * command, turns each reply into a code with code(), and on success updates the Player and
 * notifies the device controller before the caller's callback runs. Second, it keeps static
 * per-device flags and network types in concurrent maps that any thread may write. These maps
 * reject null keys and values, so every setter except updateNetwork throws on a null id.
 */
package app.device;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.channel.MessageUtils;
import com.prinono.cloud.core.channel.MsgRequest;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.channel.OnMsgListener;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.HardwareInfo;
import com.prinono.cloud.core.device.Player;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.cloud.holder.LinkCoreManager;
import app.log.Logger2;

/**
 * Player commands sent to the PC as text commands over the channel ("reboot --index 2"), and the
 * per-device connection notes the stream and feedback screens keep. Callbacks get 0 on success,
 * else the channel or device error.
 */
public final class ConnectionHandler {
    public static final String TAG = "Device--ConnectionHandler:";
    /**
     * Entries are only ever set, never removed, so a device once marked connected stays connected.
     */
    private static final Map<String, Boolean> connected = new ConcurrentHashMap<>();
    private static final Map<String, Object> networks = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> logUploaded = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> feedbackSubmitted = new ConcurrentHashMap<>();
    /**
     * Keyed by uuid rather than device id.
     */
    private static final Map<String, Boolean> states = new ConcurrentHashMap<>();

    private ConnectionHandler() {
    }

    /** Sends cmd for player; the reply goes to listener. */
    public static void command(Player player, String cmd, OnMsgListener listener) {
        MsgRequest request = new MsgRequest();
        request.channelId = player.deviceId;
        request.msgBody = MessageUtils.getCommand(player.playerIndex, cmd);
        // Half the 30000 that CloudPhoneCreator allows for creating a phone.
        request.timeout = 15000;
        request.listener = listener;
        Logger2.formatAndLog(TAG, "command %s: %s", player.getPlayerId(), cmd);
        LinkCoreManager.getInstance().getChannel().sendMessage(request);
    }

    /**
     * Returns 0 on success. Otherwise returns the channel or device error.
     */
    private static int code(MsgWrapper w) {
        LdMessage.Msg msg = w.msg instanceof LdMessage.Msg ? (LdMessage.Msg) w.msg : null;
        return MsgWrapper.isMsgSuccess(w.error, msg) ? 0 : MsgWrapper.getMsgError(w.error, msg);
    }

    /**
     * Appends the player's index to cmd. For example, rebooting index 3 sends "reboot --index 3"
     * and sets status 2 on success. Integer.MIN_VALUE as the status leaves it unchanged.
     */
    private static void simple(Player player, String cmd, int statusOnSuccess, PlayerCallback callback) {
        command(player, cmd + " --index " + player.playerIndex, w -> {
            int code = code(w);
            // The status is set before the notification, so listeners see the new value.
            if (code == 0 && statusOnSuccess != Integer.MIN_VALUE) player.playerStatus = statusOnSuccess;
            if (code == 0) LinkCoreManager.getInstance().getDeviceController().notifyPlayerUpdated(player);
            if (callback != null) callback.onPlayerEvent(player, code);
        });
    }

    public static void reboot(Player player, PlayerCallback callback) {
        simple(player, "reboot", 2, callback);
    }

    public static void shutdown(Player player, PlayerCallback callback) {
        simple(player, "quit", 0, callback);
    }

    public static void powerOn(Player player, PlayerCallback callback) {
        simple(player, "launch", 2, callback);
    }

    /** Copies the player into a new one on the same PC; the callback gets the copy on success. */
    public static void copy(Player player, PlayerCallback callback) {
        // No "--index" is added here, because the source is named by "--from".
        command(player, "copy --from " + player.playerIndex, w -> {
            int code = code(w);
            Player copy = player;
            if (code == 0) {
                // For each emulator in the reply, copy is reassigned, so the last one is what the
                // callback gets. An empty list leaves it as the source player.
                for (LdMessage.Emulator e : ((LdMessage.Msg) w.msg).getCommandRsp().getCmdList3().getEmulatorList()) {
                    copy = DeviceController.getOrCreatePlayer(player.deviceId, e.getUniIndexEmu());
                    copy.channelId = player.deviceId;
                    copy.playerName = e.getName();
                    copy.playerStatus = e.getStatus();
                    // The copy takes over the source player's user and link data.
                    copy.user.copy(player.user);
                    copy.link.copy(player.link);
                }
                DeviceController dc = LinkCoreManager.getInstance().getDeviceController();
                Device device = dc.getDeviceByChannel(player.deviceId);
                dc.queryPersonalDevicePlayer(device, id -> dc.notifyDeviceUpdated(device));
            }
            if (callback != null) callback.onPlayerEvent(copy, code);
        });
    }

    public static void deletePhone(Device device, Player player, PlayerCallback callback) {
        // On success the status is first set to -4, and the player is then removed from the
        // device. A null device skips removal, but the callback still runs.
        simple(player, "remove", -4, (p, code) -> {
            if (code == 0 && device != null) {
                device.removePlayer(p.deviceId, p.playerIndex);
                DeviceController dc = LinkCoreManager.getInstance().getDeviceController();
                // The query uses the device looked up by channel, while the notification uses the
                // device that was passed in.
                dc.queryPersonalDevicePlayer(dc.getDeviceByChannel(p.deviceId), id -> dc.notifyDeviceUpdated(device));
            }
            if (callback != null) callback.onPlayerEvent(p, code);
        });
    }

    public static void modifyName(Player player, String name, PlayerCallback callback) {
        // Backslashes are escaped before quotes, so the backslashes added for quotes are not
        // doubled. For example, a"b is sent as "a\"b". A null name throws.
        command(player, "rename --index " + player.playerIndex + " --title \"" + name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"", w -> {
            int code = code(w);
            if (code == 0) {
                player.playerName = name;
                LinkCoreManager.getInstance().getDeviceController().notifyPlayerUpdated(player);
            }
            if (callback != null) callback.onPlayerEvent(player, code);
        });
    }

    public static void updateSetting(Player player, HardwareInfo info, PlayerCallback callback) {
        // The resolution is sent as width,height,dpi, for example "--resolution 720,1280,320", and
        // root is sent as 1 or 0.
        command(player, "modify --index " + player.playerIndex + " --resolution " + info.width + "," + info.height + ","
                + info.dpi + " --cpu " + info.cpu + " --memory " + info.memory + " --root " + (info.isRoot ? 1 : 0), w -> {
            int code = code(w);
            // Only the local hardware info is updated on success. No update notification is sent.
            if (code == 0) player.hwInfo.copy(info);
            if (callback != null) callback.onPlayerEvent(player, code);
        });
    }

    public static void modifyHardware(Player player, HardwareInfo info, PlayerCallback callback) {
        updateSetting(player, info, callback);
    }

    /** The player's resolution, CPU, RAM and root; the listener gets 0 and the info on success. */
    public static void fetchPlayerInfo(Player player, OnPlayerInfoListener listener) {
        command(player, "list3 --index " + player.playerIndex, w -> {
            int code = code(w);
            HardwareInfo info = new HardwareInfo();
            if (code == 0) {
                // Each emulator overwrites the same fields, so the last one wins.
                for (LdMessage.Emulator e : ((LdMessage.Msg) w.msg).getCommandRsp().getCmdList3().getEmulatorList()) {
                    info.width = e.getWidth();
                    info.height = e.getHeight();
                    info.dpi = e.getDpi();
                    info.rotation = e.getRotation();
                    info.cpu = e.getCpu();
                    info.memory = e.getMemory();
                    info.isRoot = e.getRoot();
                }
                player.hwInfo.copy(info);
            }
            // On failure the listener gets an empty HardwareInfo together with the error code. The
            // listener must not be null.
            listener.onPlayerReady(player, info, code);
        });
    }

    public static LdMessage.MemberInfo buildMemberInfo(LdMessage.MemberInfo info, boolean clearTime) {
        // Builds from an empty MemberInfo when info is null. Otherwise it edits a builder copy, so
        // the info passed in is left as it was.
        LdMessage.MemberInfo.Builder b = info == null ? LdMessage.MemberInfo.newBuilder() : info.toBuilder();
        if (clearTime) b.clearCutofftime().clearResiduetime();
        return b.build();
    }

    public static void markConnected(String deviceId) {
        connected.put(deviceId, true);
    }

    public static boolean isConnected(String deviceId) {
        // A missing entry counts as not connected.
        return Boolean.TRUE.equals(connected.get(deviceId));
    }

    public static void updateNetwork(String deviceId, Object networkType) {
        // Null arguments are ignored here, because the map would reject them.
        if (deviceId != null && networkType != null) networks.put(deviceId, networkType);
    }

    public static void onNetworkConnected(String deviceId, Object networkType) {
        updateNetwork(deviceId, networkType);
        Logger2.formatAndLog(TAG, "onNetworkConnected %s %s", deviceId, networkType);
    }

    public static void setState(String uuid, boolean state) {
        states.put(uuid, state);
    }

    public static void setLogUploaded(String deviceId, boolean uploaded) {
        logUploaded.put(deviceId, uploaded);
    }

    public static void setFeedbackSubmitted(String deviceId, boolean submitted) {
        feedbackSubmitted.put(deviceId, submitted);
    }
}
