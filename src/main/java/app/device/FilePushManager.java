/*
 * Tracks the push of an uploaded file to cloud players and reports each player's status through
 * the callback. startPush groups the target players by device, stores a PushState per player under
 * the file id, posts a timeout on the given Handler and sends one request per device. The channel
 * listener calls updateDeviceState: players listed in a successful response get state 2, and every
 * player of a device whose request failed gets state 3. A timeout sets state 4 on players still
 * pushing, and startPush sets state 1.
 */
package app.device;

import android.os.Handler;
import android.text.TextUtils;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.channel.MsgRequest;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.channel.OnMsgListener;
import com.prinono.cloud.core.device.Player;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import session.UserSession;
import app.cloud.holder.LinkCoreManager;
import app.upload.UploadItem;

public class FilePushManager {

    /**
     * Three minutes, the time each player has before its push is marked timed out.
     */
    public static final int TIMEOUT_MS = 180_000;

    /**
     * Keyed by file id, then by player id; the shown methods add entries but never remove them.
     */
    public Map<Integer, Map<String, PushState>> pendingPushes = new HashMap<>();
    public PlayerStatusCallback callback;

    public void setCallback(PlayerStatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Reuses the file's state map, so a repeat call skips players still pushing and adds or
     * restarts the rest. Example: players on device A at indexes 0 and 2 and one on device B at
     * index 1 give two requests, A with {0, 2} and B with {1}.
     */
    public void startPush(Handler handler, Set<Player> itemList, UploadItem item) {
        if (itemList == null || item == null) {
            return;
        }

        Map<String, PushState> pushMap;
        if (pendingPushes.containsKey(item.id)) {
            pushMap = pendingPushes.get(item.id);
        } else {
            pushMap = new HashMap<>();
            pendingPushes.put(item.id, pushMap);
        }
        Map<String, Set<Integer>> devirceIdIndexPlayer = new HashMap<>();
        for (Player player : itemList) {
            Set<Integer> indexPlayer;
            if (devirceIdIndexPlayer.containsKey(player.deviceId)) {
                indexPlayer = devirceIdIndexPlayer.get(player.deviceId);
            } else {
                indexPlayer = new HashSet<>();
                devirceIdIndexPlayer.put(player.deviceId, indexPlayer);
            }
            PushState state = null;
            if (pushMap.containsKey(player.getPlayerId())) {
                state = pushMap.get(player.getPlayerId());
                if (state.isPushing()) {
                    continue;
                }
            }
            if (state == null) {
                state = new PushState();
            }
            state.player = player;
            state.fileName = item.name;
            state.state = 1;
            // Cancels any earlier timeout first so one state has at most one pending task;
            // removeCallbacks only works if the same Handler is passed each time.
            if (state.timeoutTask != null) {
                handler.removeCallbacks(state.timeoutTask);
                state.timeoutTask = null;
            }
            final PushState state0 = state;
            // Marks a push that is still pending after the timeout as timed out
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (state0.isPushing()) {
                        state0.state = 4;
                        if (callback != null) {
                            callback.onPlayerStatus(state0.player, state0.state);
                        }
                    }
                }
            };
            state.timeoutTask = task;
            handler.postDelayed(state.timeoutTask, TIMEOUT_MS);
            pushMap.put(player.getPlayerId(), state);
            indexPlayer.add(player.playerIndex);
        }
        for (Map.Entry<String, Set<Integer>> entry : devirceIdIndexPlayer.entrySet()) {
            sendFilePush(entry.getKey(), item.id, item.name, item.url, entry.getValue());
        }
    }

    /**
     * Returns null when the file id or the player is unknown.
     */
    public PushState getPushState(int fileId, Player player) {
        if (pendingPushes.containsKey(fileId)) {
            Map<String, PushState> states = pendingPushes.get(fileId);
            String key = player.getPlayerId();
            if (states != null && states.containsKey(key)) {
                return states.get(key);
            }
        }
        return null;
    }

    /**
     * Returns the live inner map, not a copy, so changes made to it affect the tracked states.
     */
    public Map<String, PushState> getPushStates(int fileId) {
        if (pendingPushes.containsKey(fileId)) {
            return pendingPushes.get(fileId);
        }
        return null;
    }

    /**
     * Does nothing when the device id is null or the URL is empty. One request carries every
     * player index for that device, and the channel id is the target device's id.
     */
    public void sendFilePush(String devId, final int fileId, String fileName, String url, Set<Integer> uniIndexEmu) {
        if (devId == null || TextUtils.isEmpty(url)) {
            return;
        }
        LdMessage.FilePushReq.Builder reqb = LdMessage.FilePushReq.newBuilder();
        reqb.setId(fileId);
        reqb.setUrl(url);
        reqb.setName(fileName);
        for (int t : uniIndexEmu) {
            reqb.addUniIndexEmu(t);
        }
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.FilePushReq)
                .setFilePushReq(reqb.build())
                .setDeviceID(UserSession.getDeviceId())
                .build();
        MsgRequest log = new MsgRequest();
        log.msgId = 0;
        log.channelId = devId;
        log.msgBody = msg;
        log.timeout = 0;
        log.listener = new OnMsgListener() {
            @Override
            public void onReceive(MsgWrapper msgWrapper) {
                LdMessage.Msg data = msgWrapper.msg instanceof LdMessage.Msg ? (LdMessage.Msg) msgWrapper.msg : null;
                // On success only a FilePushRsp is handled, using the response's own id and index
                // list; failure uses the captured file id and a null list, so every player of that
                // device gets state 3.
                if (MsgWrapper.isMsgSuccess(msgWrapper.error, data)) {
                    if (data.getType() == LdMessage.Msg.Type.FilePushRsp) {
                        List<Integer> indexList = data.getFilePushRsp().getUniIndexEmuList();
                        updateDeviceState(data.getFilePushRsp().getId(), msgWrapper.channelId, indexList, 2);
                    }
                } else {
                    updateDeviceState(fileId, msgWrapper.channelId, null, 3);
                }
            }
        };
        LinkCoreManager.getInstance().getChannel().sendMessage(log);
    }

    /**
     * Updates one player found by device id and index; an unknown file id or player is ignored.
     */
    public void updatePlayerState(int fileId, String deviceId, int index, int newState) {
        if (pendingPushes.containsKey(fileId)) {
            Map<String, PushState> pushStateMap = pendingPushes.get(fileId);
            String key = Player.getPlayerId(deviceId, index);
            if (pushStateMap.containsKey(key)) {
                PushState pushState = pushStateMap.get(key);
                pushState.state = newState;
                if (callback != null) {
                    callback.onPlayerStatus(pushState.player, newState);
                }
            }
        }
    }

    /**
     * deviceId must not be null since equals is called on it; a null index list applies the new
     * state to every tracked player of that device.
     */
    public void updateDeviceState(int fileId, String deviceId, List<Integer> indexList, int newState) {
        if (pendingPushes.containsKey(fileId)) {
            Map<String, PushState> pushStateMap = pendingPushes.get(fileId);
            for (PushState pushState : pushStateMap.values()) {
                if (deviceId.equals(pushState.player.deviceId)) {
                    if (indexList == null || indexList.contains(pushState.player.playerIndex)) {
                        pushState.state = newState;
                        if (callback != null) {
                            callback.onPlayerStatus(pushState.player, newState);
                        }
                    }
                }
            }
        }
    }

}
