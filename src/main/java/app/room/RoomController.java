/*
 * Coordinates voice rooms. It keeps the known rooms and the current one, drives the stream engine
 * for login, publishing, pulling and volume, and turns server change and push messages into
 * refreshes, invitations, kick-outs and permission popups. Engine work goes through getEngine,
 * which fetches the engine lazily, and engine calls are skipped while none is available. Entering
 * a room registers sound-level and room-state listeners; leaving undoes them in a fixed order.
 * Results reach the UI by fan-out to registered RoomEventListener instances, and several dialogs
 * hand off to the listener and subscriber classes of this package.
 */
package app.room;

import session.UserSession;
import clipboard.ClipboardHelper;
import app.video.YuvFrame;
import app.cloud.holder.LinkCoreManager;
import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import permission.PermissionExecutor;
import permission.PermissionRequester;
import prefs.PrefsUtils;
import app.retry.RxHelper;
import app.player.label.RoomUtils;
import app.stream.StreamClient;
import app.stream.StreamEventHandler;
import app.util.AppContext;
import app.util.Callbacks;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.blankj.utilcode.util.ActivityUtils;
import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.channel.tcp.message.ChangeResponseBody;
import com.prinono.cloud.core.channel.tcp.message.PushResponseBody;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.room.entry.InviteBean;
import com.prinono.cloud.core.room.entry.RoomInvitationCodeBean;
import com.prinono.cloud.core.room.entry.RoomItemBean;
import com.prinono.cloud.core.room.entry.RoomUserPermissionsBean;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.preview.PreviewActivity;
import com.prinono.cloud.view.room.RoomActivity;
import com.prinono.cloud.view.room.RoomInviteFragment;
import com.prinono.cloud.view.room.RoomRemoveUserView;
import com.lxj.xpopup.core.BasePopupView;

import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomController {

    public static final String LOG_TAG = "Room--RoomController:";
    /**
     * Publishing and the matching stop both use the main channel.
     */
    public static final ZegoPublishChannel publishChannel = ZegoPublishChannel.MAIN;
    /**
     * Receivers of every notify call. Because this is a HashSet, dispatch order is unspecified and
     * a listener added twice is called once. Listeners must not add or remove listeners from
     * inside a callback, because the set is iterated directly.
     */
    public Set<RoomEventListener> listeners = new HashSet<>();
    /**
     * Room whose pull list is maintained by startPullStream and stopPullStream; those update it
     * only when the room tag matches.
     */
    public Room currentRoom;
    /**
     * Known rooms keyed by numeric id, with access order off. getRoomList therefore returns rooms
     * in the order they were first put, and putting an existing id again keeps its position.
     */
    public Map<Long, Room> roomMap = new LinkedHashMap<>(10, 0.75f, false);
    /**
     * Posts invite notifications and deferred activity finishes onto the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled lazily by getEngine; read directly only after isEngineReady has returned true.
     */
    public StreamEventHandler engine;
    /**
     * Sound-level callback created by enterRoom and handed to the engine again by leaveRoom; each
     * enterRoom replaces it.
     */
    public StreamClient.RoomEngineEvent soundLevelListener;
    // 房间状态监听
    public StreamEventHandler.RoomListener roomLoginListener;
    //音量
    public Map<String, Float> soundLevels = new ConcurrentHashMap<>();
    public static final String ROOM_ID_PREFIX = "RID-";
    /**
     * Room id strings whose entry notification the server has accepted. EnterRoomSubscriber sets
     * entries, and only clearListeners clears them.
     */
    public Map<String, Boolean> notifiedRooms = new HashMap<>();
    /**
     * Latest pending notify runnable for each room id string, kept so that a repeated
     * notifyEnterRoom can cancel the earlier post before posting again.
     */
    public Map<String, Runnable> notifyRunnables = new HashMap<>();
    //房间操作权限变更提示弹窗
    public BasePopupView removeUserPopup;
    /**
     * One publish callback per stream id, reused by startPublishStream and removed by
     * stopPublishStream.
     */
    public Map<String, StreamEventHandler.PublisherListener> publishCallbacks = new HashMap<>();

    /**
     * Finishes the room screen only when it is on top and msg is non-empty; a null or empty
     * message leaves the screen open and shows no toast.
     */
    public static void finishRoomActivity(String msg) {
        if (ActivityUtils.getTopActivity() instanceof RoomActivity) {
            RoomActivity previewActivity = (RoomActivity) ActivityUtils.getTopActivity();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils3.show(msg);
                previewActivity.finish();
            }
        }
    }

    /**
     * Same value as getLocalUserName; this is the id added to and removed from onlineUsers on
     * local login and logout.
     */
    public String getUserId() {
        return UserSession.getAccountId();
    }

    //收到的邀请房间消息ID标识
    public List<String> invitedMsgIds = new ArrayList<>();

    /**
     * Does nothing without a current room. If the microphone permission is already granted,
     * publishing toggles at once, so calling this while publishing stops the local stream.
     * Otherwise the permission flow runs: the rationale dialog lets the user resume or cancel it,
     * a grant toggles publishing, and a denial does nothing.
     */
    public void startPublishWithPermission(Activity activity) {
        if (currentRoom == null) {
            return;
        }
        if (!PermissionRequester.hasPermission(activity, "android.permission.RECORD_AUDIO")) {
            PermissionRequester.with(activity).runtime().permission(
                    "android.permission.RECORD_AUDIO"
            ).rationale((context, list, permissionExecutor) -> {
                showMicPermissionDialog(activity, context, list, permissionExecutor);
            }).onGranted(permissions -> {
                onMicPermissionGranted(permissions);
            }).onDenied(permissions -> {
                onMicPermissionDenied(permissions);
            }).start();

        } else {
            // The local stream id is the account id, the same key the sound-level callback looks
            // for in publishStreams.
            Room currentRoom = getCurrentRoom();
            toggleStreamPublish(currentRoom, getLocalUserName());
        }
    }

    private void showMicPermissionDialog(Activity activity, Context context, List list, PermissionExecutor permissionExecutor) {
        DialogFactory.showConfirmDialog(activity, ResourceUtils.getString(R.string.microphone_permissions_are_required),
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.sure),
                new MicPermissionDialogListener(this, permissionExecutor));
    }

    private void onMicPermissionGranted(List permissions) {
        Room currentRoom = getCurrentRoom();
        toggleStreamPublish(currentRoom, getLocalUserName());
    }

    public Room getRoom(long roomId) {
        return roomMap.get(roomId);
    }

    public Room getRoom() {
        return currentRoom;
    }

    /**
     * The int is widened to long because the map's keys are Long; a boxed Integer key would never
     * match.
     */
    public Room findRoom(int roomId) {
        return roomMap.get((long) roomId);
    }

    /** Called on each login, after the controller is created. */
    public void init() {
        // Only the current room and the seen invite ids reset here; roomMap, listeners and
        // notified rooms are kept.
        currentRoom = null;
        invitedMsgIds.clear();
    }

    /** Called on logout. */
    public void release() {
        // Quitting first stops the current room's streams and clears currentRoom before the
        // listener and room collections are emptied.
        if (currentRoom != null) {
            quitRoom(currentRoom);
        }
        clearListeners();
        clearRooms();
    }

    /** Makes the room current and enters its voice session. */
    public void joinRoom(Room room) {
        // currentRoom must be set before enterRoom, because pulled streams are only recorded on
        // the room that is current.
        setCurrentRoom(room);
        enterRoom(room);
    }

    public void quitRoom(Room room) {
        leaveRoom(room);
        // Compared by reference, so a different Room object with the same id leaves currentRoom as
        // it is.
        if (currentRoom == room) {
            currentRoom = null;
        }
    }

    public void updateRoom(Room room) {
        // Unlike putRoom, this stores the object as given and tells listeners; putRoom applies a
        // bean and notifies no one.
        roomMap.put(room.roomId, room);
        notifyRoomChanged(room);
    }

    public void addInvite(InviteBean bean) {
        onInviteMessage(bean);
    }

    public String getSpeakerSeq() {
        return getTopSpeakerUserId();
    }

    public void startPublishStream(Room room, String streamID) {
        Logger2.formatAndLog(LOG_TAG, "startPublishStream roomId:%s streamId:%s", room, streamID);
        if (!isEngineReady()) {
            return;
        }
        // Unmutes the microphone, sets bitrate 100 and enables capture before starting;
        // stopPublishStream reverses these with mute, bitrate 0 and capture off.
        muteMicrophone(false);
        setBitrate(100);
        enableAudioCapture(true);
        StreamEventHandler.PublisherListener publishCallback = publishCallbacks.get(streamID);
        // The callback is built once per stream id and reused on later publishes. Each engine
        // event becomes a status code for listeners, with the engine's error passed along: 400 for
        // error, 200 for started, 300 for a state change.
        if (publishCallback == null) {
            publishCallback = new StreamEventHandler.PublisherListener() {
                @Override
                public void onPublishError(String streamId, int error) {
                    Logger2.formatAndLog(LOG_TAG, "onNoPublish code:%s", error);
                    notifyPublishState(streamId, 400, error);
                }

                @Override
                public void onPublishStarted(String streamId, int error) {
                    Logger2.formatAndLog(LOG_TAG, "onPublishing code:%s", error);
                    notifyPublishState(streamId, 200, error);
                }

                @Override
                public void onPublishStateChanged(String streamId, int error) {
                    Logger2.formatAndLog(LOG_TAG, "onPublish code:%s", error);
                    notifyPublishState(streamId, 300, error);
                }
            };
            publishCallbacks.put(streamID, publishCallback);
        }
        // Recorded in the room so that stopAllPublishing can find the stream when the room is
        // left.
        room.publishStreams.add(streamID);
        engine.startRelayPublish(room.getRoomTag(), streamID, publishChannel, publishCallback);
    }

    public List<Room> getRoomList() {
        // Returns a copy, so callers can iterate it while rooms are added or removed.
        return new ArrayList<>(roomMap.values());
    }

    public void startPullStream(String roomId, String streamID) {
        Logger2.formatAndLog(LOG_TAG, "startPullSteam");
        if (!isEngineReady()) {
            return;
        }
        // The player listener ignores every event; the only bookkeeping here is the pull list
        // below.
        engine.startPlay(roomId, streamID, new StreamEventHandler.PlayerListener() {
            @Override
            public void onFrameReceived(YuvFrame frame) {

            }

            @Override
            public void onSeiReceived(byte[] sei) {

            }

            @Override
            public void onPlayError(int error) {

            }

            @Override
            public void onStreamStarted(String streamId) {

            }

            @Override
            public void onConnect() {

            }

            @Override
            public void onPlayResumed() {

            }

            @Override
            public void onConnecting() {

            }

            @Override
            public void onPlayStatsUpdate(ZegoPlayStreamQuality zegoPlayStreamQuality) {

            }

            @Override
            public void onPlayQualityChanged(String streamId, ZegoStreamQualityLevel quality, ZegoStreamQualityLevel videoQuality) {

            }

            @Override
            public void onPlayStopped() {

            }
        });
        if (currentRoom != null && currentRoom.getRoomTag().equals(roomId)) {
            currentRoom.pullStreams.add(streamID);
        }
    }

    public Map<Long, Room> getRoomMap() {
        // Returns the live map, so changes made by callers change the controller's rooms.
        return roomMap;
    }

    public void stopPlayingAll() {
        if (!isEngineReady()) {
            return;
        }
        engine.onEngineStopped();
    }

    /**
     * Picks the stream with the highest level above zero and returns the text before its first
     * '-'. For example, levels {"42-a": 0.3, "7-b": 0.8} give "7". On a tie, the key the map
     * yields first wins. All-zero or empty levels return null.
     */
    public String getTopSpeakerUserId() {
        float maxSound = 0;
        String streamId = "";
        for (String key : soundLevels.keySet()) {
            float sound = soundLevels.get(key);
            if (sound > maxSound) {
                maxSound = sound;
                streamId = key;
            }
        }
        if (!TextUtils.isEmpty(streamId)) {
            return streamId.split("-")[0];
        }
        return null;
    }

    public void stopPreview() {
        if (!isEngineReady()) {
            return;
        }
        engine.onEngineClosed();
    }

    /**
     * Groups the players of every known room by deviceId. A device that appears in two rooms gets
     * one entry per room in its list.
     */
    public Map<String, List<Player>> getPlayersByDevice() {
        List<Room> rooms = getRoomList();
        Map<String, List<Player>> playerMap = new HashMap<>();
        for (Room room : rooms) {
            for (Player player : room.players.values()) {
                List<Player> device = playerMap.get(player.deviceId);
                if (device == null) {
                    device = new ArrayList<>();
                    playerMap.put(player.deviceId, device);
                }
                device.add(player);
            }
        }
        return playerMap;
    }

    /**
     * 停止某个音视频流推流
     *
     * @param streamId
     */
    public void stopPublishStream(Room room, String streamId) {
        if (!isEngineReady()) {
            return;
        }
        // Capture off, mute and bitrate 0 apply even for a stream id that was never published; the
        // engine is called only when a cached callback existed for that id.
        enableAudioCapture(false);
        muteMicrophone(true);
        setBitrate(0);
        StreamEventHandler.PublisherListener publishCallback = publishCallbacks.remove(streamId);
        if (publishCallback != null) {
            Logger2.formatAndLog(LOG_TAG, "stopPublishingStream roomId:%s streamId:%s", room, streamId);
            engine.startPublishWithChannel(room.getRoomTag(), streamId, publishChannel, publishCallback);
        }
        room.publishStreams.remove(streamId);
        // Dropping the id from soundLevels keeps its last level out of later top-speaker
        // calculations.
        soundLevels.remove(streamId);
    }

    public void stopLocalPreview() {
        if (!isEngineReady()) {
            return;
        }
        engine.onEngineStarted();
    }

    public void clearListeners() {
        // Also forgets notified rooms, so after release the next entry to any room sends its
        // notification again.
        listeners.clear();
        notifiedRooms.clear();
    }

    public void removeListener(RoomEventListener listener) {
        listeners.remove(listener);
    }

    public void putRoom(Room room, RoomItemBean bean) {
        roomMap.put(room.roomId, room);
        room.update(bean);
    }

    public void clearRooms() {
        roomMap.clear();
    }

    public void showDisbandRoomDialog(Activity activity, boolean finishActivity, Room room, Callbacks.Action1<Boolean> callback) {
        // The disband flow continues in DisbandRoomDialogListener and DisbandRoomSubscriber, which
        // leave the room and finish the activity only when finishActivity is true.
        DialogFactory.showConfirmDialog(activity, ResourceUtils.getString(R.string.sure_to_disband_room), ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.sure), new DisbandRoomDialogListener(this, room, activity, finishActivity, callback));
    }

    public void leaveRoom(Room room) {
        if (!isEngineReady()) {
            return;
        }
        // Order matters here. The engine is handed the sound-level listener, then preview,
        // publishing and pulling stop while the room's stream sets still name them. Only after
        // that are the sets cleared and the room logged out. Clearing first would leave streams
        // running with no record of them. Pending entry notifications are cancelled last.
        engine.onEngineReady(soundLevelListener);
        // 停止预览
        stopLocalPreview();
        // 停止推流
        stopAllPublishing(room);
        // 停止拉流
        stopAllPulling(room);
        room.clearStreams();
        logoutRoom(room);
        removeAllNotifyCallbacks();
    }

    /**
     * 登陆房间，可以接收到房间内的回调事件，流信息等内容
     *
     * @param room
     */
    public void loginRoom(Room room) {
        Logger2.formatAndLog(LOG_TAG, "loginRoom room:%s", room);
        if (!isEngineReady()) {
            return;
        }
        // 状态监听
        if (roomLoginListener == null) {
            // Built only when no listener exists, so it keeps the room of the loginRoom call that
            // created it until logoutRoom clears the field. All three callbacks act on that
            // captured room.
            roomLoginListener = new StreamEventHandler.RoomListener() {
                @Override
                public void onRoomStateChanged(String roomId, StreamEventHandler.RoomLoginState streamLoginState) {
                    Logger2.formatAndLog(LOG_TAG, "loginRoom roomID: %s RoomLoginState: %s", roomId, streamLoginState);
                    // CONNECTING is reported as 0 and CONNECTED as -1; any other state is logged
                    // but not forwarded.
                    if (streamLoginState.getValue() == StreamEventHandler.RoomLoginState.CONNECTING.getValue()) {
                        notifyLoginState(room.getRoomTag(), 0);
                    } else if (streamLoginState.getValue() == StreamEventHandler.RoomLoginState.CONNECTED.getValue()) {
                        notifyLoginState(room.getRoomTag(), -1);
                    }
                }

                @Override
                public void onUserEnter(String roomId, String userId, String streamId, boolean add) {
                    Logger2.formatAndLog(LOG_TAG, "onStreamChange roomID:%s userId:%s streamID:%s add:%s", roomId, userId, streamId, add);
                    if (room != null && room.getRoomTag().equals(roomId)) {
                        // An added stream in this room is pulled, unmuted and set to volume 100. A
                        // removed stream is stopped, muted and set to 0. Listeners hear of the
                        // change only afterwards.
                        if (add) {
                            startPullStream(roomId, streamId);
                            muteRemoteStream(streamId, false);
                            setRemoteVolume(streamId, 100);
                        } else {
                            stopPullStream(roomId, streamId);
                            muteRemoteStream(streamId, true);
                            setRemoteVolume(streamId, 0);
                        }
                        notifyStreamChange(roomId, userId, streamId, add);
                    }
                }

                @Override
                public void onUserExit(String roomId, String userId, String userName, boolean add) {
                    if (room != null && room.getRoomTag().equals(roomId)) {
                        // The add flag decides join or leave. onlineUsers changes before listeners
                        // are told, so they read the new membership.
                        if (add) {
                            room.onlineUsers.add(userId);
                        } else {
                            room.onlineUsers.remove(userId);
                        }
                        //在线人数
                        Logger2.formatAndLog(LOG_TAG, "onUserChange1 roomID:%s userId:%s userName:%s add:%s onlineUsers: %s", roomId, userId, userName, add, room.onlineUsers);
                        notifyUserChange(roomId, userId, userName, add);
                    }

                }
            };
        }
        //本地加入房间
        room.onlineUsers.add(getUserId());
        Logger2.formatAndLog(LOG_TAG, "onUserChange2 roomID:%s userId:%s userName:%s add:%s onlineUsers: %s", room.getRoomTag(), getUserId(), getUserId(), true, room.onlineUsers);
        // Registered under the room tag; logoutRoom removes it using the same tag and listener
        // object.
        engine.addRoomListener(room.getRoomTag(), roomLoginListener);
    }

    public void logoutRoom(Room room) {
        Logger2.formatAndLog(LOG_TAG, "logoutRoom roomId:%s", room);
        if (!isEngineReady()) {
            return;
        }
        if (room == null) {
            return;
        }
        String roomId = room.getRoomTag();
        //本地退出房间
        room.onlineUsers.remove(getUserId());
        Logger2.formatAndLog(LOG_TAG, "onUserChange3 roomID:%s userId:%s streamID:%s add:%s onlineUsers: %s", roomId, getUserId(), getUserId(), false, room.onlineUsers);
        engine.removeRoomListener(room.getRoomTag(), roomLoginListener);
        // Clearing the field makes the next loginRoom build a listener bound to its own room.
        roomLoginListener = null;
    }

    /**
     * 静音本地的麦克风
     *
     * @param mute
     */
    public void muteMicrophone(boolean mute) {
        if (!isEngineReady()) {
            return;
        }
        Logger2.formatAndLog(LOG_TAG, "muteMicrophone %s", mute);
        engine.onAudioStateChanged(mute);
    }

    /**
     * 静音远端流
     *
     * @param streamId
     * @param shouldMute
     */
    public void muteRemoteStream(String streamId, boolean shouldMute) {
        if (!isEngineReady()) {
            return;
        }
        engine.onRemoteMuteChanged(streamId, shouldMute);
    }

    public void setVideoEnabled(boolean enabled) {
        if (!isEngineReady()) {
            return;
        }
        engine.onMuteStateChanged(enabled);
    }

    public Room getCurrentRoom() {
        return currentRoom;
    }

    public void setCurrentRoom(Room room) {
        this.currentRoom = room;
    }

    public final void stopAllPublishing(Room room) {
        // Iterates a copy because stopPublishStream removes each id from room.publishStreams
        // during the loop.
        ArrayList<String> publishStreams = new ArrayList<>(room.publishStreams);
        for (String streamID : publishStreams) {
            stopPublishStream(room, streamID);
        }
    }

    public final void stopAllPulling(Room room) {
        // Copied for the same reason: stopPullStream removes ids from the current room's pull list
        // during the loop.
        ArrayList<String> pullStreams = new ArrayList<>(room.pullStreams);
        for (String streamID : pullStreams) {
            stopPullStream(room.getRoomTag(), streamID);
        }
    }

    public final void notifyEnterRoom(Room room) {
        // Skipped when the user config switch ronpushwitch is 0 or when the server has already
        // accepted a notification for this room. Otherwise any still-pending post for the same
        // room is cancelled and a fresh one is queued, so rapid re-entries collapse into one
        // pending post. The request invites every room user except the current uid.
        if (UserSession.getUserConfig().ronpushwitch == 0) {
            Logger2.formatAndLog(LOG_TAG, "notifyEnterRoom ronpushwitch -> [%s %s]", room.roomId, UserSession.getUserConfig().ronpushwitch);
            return;
        }
        String key = "" + room.roomId;
        Boolean hasNotify = notifiedRooms.get(key);
        if (hasNotify != null && hasNotify) {
            Logger2.formatAndLog(LOG_TAG, "notifyEnterRoom hasNotify -> [%s %s]", key, hasNotify);
            return;
        }
        mainHandler.removeCallbacks(notifyRunnables.get(key));
        Runnable runnable = () -> {
            Logger2.formatAndLog(LOG_TAG, "notifyEnterRoom runnable -> [%s %s]", key, hasNotify);
            // Copying the key set lets the current uid be removed without touching room.users.
            List<String> uids = new ArrayList<>(room.users.keySet());
            uids.remove(UserSession.getUid());
            ApiClient.getInstance().pushRoomInvite(key, room.roomName, uids)
                    .compose(RxHelper.schedulers())
                    .subscribe(new EnterRoomSubscriber(this, key));
        };
        notifyRunnables.put(key, runnable);
        mainHandler.post(runnable);
    }

    public final void removeAllNotifyCallbacks() {
        // Cancels posts that have not run yet but keeps the map entries; notifyEnterRoom
        // overwrites them per key later.
        Set<String> keys = notifyRunnables.keySet();
        for (String key : keys) {
            Runnable runnable = notifyRunnables.get(key);
            mainHandler.removeCallbacks(runnable);
        }
    }

    public StreamEventHandler getEngine() {
        // Fetched on first use and cached. While the user manager returns null, every
        // engine-dependent method returns early and tries the fetch again on its next call.
        if (engine == null) {
            engine = LinkCoreManager.getInstance().getUserManager().getStreamClientMgr();
        }
        return engine;
    }

    public final boolean isEngineReady() {
        return getEngine() != null;
    }

    public void onChangeNotify(MsgWrapper msgWrapper) {
        ChangeResponseBody msg = (ChangeResponseBody) msgWrapper.msg;
        Logger2.formatAndLog(LOG_TAG, "onChangeNotify msg:%s", msg);
        // Only change types 6, 7, 8, 10 and 11 act: 6 goes to onList, the others refresh the room
        // named by listId, and any other type is only logged.
        if (msg.changeType == 6) {
            onList(msg);
        } else if (msg.changeType == 7) {
            refreshRoom(msg);
        } else if (msg.changeType == 8) {
            refreshRoom(msg);
        } else if (msg.changeType == 10) {
            refreshRoom(msg);
        } else if (msg.changeType == 11) {
            refreshRoom(msg);
            // Type 11 also re-reads operate permissions when the current room is not the user's
            // own (isSelf false), listId is that room, the operation is "update" and detailid is
            // the current uid.
            if (currentRoom != null && !currentRoom.isSelf() && msg.listId.equals("" + currentRoom.roomId)
                    && msg.operate.equals("update") && msg.detailid.equals(UserSession.getUid())) {
                fetchOperatePermissions(currentRoom.roomId);
            }
        }
    }

    public final void onList(ChangeResponseBody msg) {
        // A deletion refetches room devices and closes room screens with a message chosen by
        // replenish: self-exit, kicked, or disbanded for any other value. An append only refetches
        // devices; anything else refreshes the named room.
        if (msg.isDelete()) {
            clearCurrentRoomInfo();
            if ("deleteoutme".equals(msg.replenish)) {//自己主动退出
                onKickedOut(msg.listId, AppContext.application.getString(R.string.you_quit_the_room));
            } else if ("deleteouthe".equals(msg.replenish)) {//被踢出
                onKickedOut(msg.listId, AppContext.application.getString(R.string.you_are_kicked_out_the_room));
            } else {
                //房间遭解散
                onKickedOut(msg.listId, AppContext.application.getString(R.string.room_disbanded));
            }
        } else if (msg.isAppend()) {
            clearCurrentRoomInfo();
        } else {
            refreshRoom(msg);
        }
    }

    /**
     * With a room screen on top, a non-empty message is toasted and the screen finished. With a
     * preview screen on top, that screen is finished and finishRoomActivity is posted to run after
     * this call, checking again whether a room screen is now on top and closing it too.
     */
    public void onKickedOut(String listId, String message) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof RoomActivity) {
            RoomActivity previewActivity = (RoomActivity) ActivityUtils.getTopActivity();
            if (!TextUtils.isEmpty(message)) {
                ToastUtils3.show(message);
                previewActivity.finish();
            }
        } else if (activity instanceof PreviewActivity) {
            PreviewActivity previewActivity = (PreviewActivity) ActivityUtils.getTopActivity();
            if (!TextUtils.isEmpty(message)) {
                ToastUtils3.show(message);
                previewActivity.finish();
            }
            mainHandler.post(() -> finishRoomActivity(message));
        }
    }


    public void onRoomClosed() {

    }

    public void onPushMessage(MsgWrapper msgWrapper) {
        Activity activity = ActivityUtils.getTopActivity();
        // Only acts while a live activity is on top. Within msgType 2, only type 1 shows an
        // invite. A content string that is not valid JSON leaves uname and roomname empty, and the
        // popup still appears.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        PushResponseBody msg = (PushResponseBody) msgWrapper.msg;
        if (msg.msgType == 2) {
            if (msg.type == 1) {
                String uname = "";
                String roomname = "";
                try {
                    JSONObject jsonObject = new JSONObject(msg.contentjson);
                    uname = jsonObject.optString("uname");
                    roomname = jsonObject.optString("roomname");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showInvitePopup("" + msg.msgid, msg.msgid, uname, roomname);
            }
        }
    }

    public void onInviteMessage(InviteBean msg) {
        // Same flow as onPushMessage for stored invites with status 1 and msgcode 1, keyed by the
        // message's own id.
        if (msg.status == 1 && msg.msgcode == 1) {
            String uname = "";
            String roomname = "";
            try {
                JSONObject jsonObject = new JSONObject(msg.msgcontent);
                uname = jsonObject.optString("uname");
                roomname = jsonObject.optString("roomname");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            showInvitePopup("" + msg.id, msg.wjroomid, uname, roomname);
        }
    }

    public void onPlayerUpdate(Player player) {
        notifyPlayerChanged(player);
    }

    public final void showInvitePopup(String key, int msgID, String uname, String roomname) {
        // Returns without a popup when the top activity is gone, finishing or a preview screen, or
        // when the key is already showing. The key stays in invitedMsgIds until the dialog is
        // dismissed, so a repeat of the same id is ignored while it is open and can show again
        // afterwards.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity instanceof PreviewActivity) {
            return;
        }
        if (invitedMsgIds.contains(key)) {
            return;
        }
        invitedMsgIds.add(key);
        // 名称来自消息内容，嵌入 HTML 前先转义
        DialogFactory.showConfirmDialogWithTitle(activity, "",
                AppContext.application.getString(R.string.invite_user_to_room, "<font color='#4D70FF'>" + TextUtils.htmlEncode(uname) + "</font>", "<font color='#4D70FF'>" + TextUtils.htmlEncode(roomname) + "</font>"),
                AppContext.application.getString(R.string.reject),
                AppContext.application.getString(R.string.agree),
                true,
                new DialogFactory.DialogListener() {

                    @Override
                    public void onCancel() {
                        // Both the success and the failure of a rejection are ignored.
                        ApiClient.getInstance().handleRoomMessage(key, false).compose(RxHelper.schedulers())
                                .subscribe(new ApiObserver<ApiResponse>() {
                                    @Override
                                    public void onError(@NonNull Throwable e) {

                                    }

                                    @Override
                                    public void onNext(@NonNull ApiResponse apiResponse) {

                                    }
                                });
                    }

                    @Override
                    public void onConfirm() {
                        ApiClient.getInstance().handleRoomMessage(key, true).compose(RxHelper.schedulers())
                                .subscribe(new ApiObserver<ApiResponse>() {
                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        ToastUtils3.show(AppContext.application.getString(R.string.join_fail));
                                    }

                                    @Override
                                    public void onNext(@NonNull ApiResponse apiResponse) {
                                        super.onNext(apiResponse);
                                        if (apiResponse.isSuccess()) {
                                            ToastUtils3.show(AppContext.application.getString(R.string.join_success));
                                            try {
                                                // data must be a String holding the joined room id;
                                                // a non-string or non-numeric value is caught and
                                                // only the preference write is skipped. The key is
                                                // uid-roomId, for example uid 55 and room 1203 give
                                                // "55-1203".
                                                int roomId = Integer.parseInt((String) apiResponse.data);
                                                PrefsUtils.putBoolean(UserSession.getUid() + "-" + roomId, true);
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            ToastUtils3.show(apiResponse.message);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onDismiss() {
                        invitedMsgIds.remove(key);
                    }
                });
    }

    public final void clearCurrentRoomInfo() {
        LinkCoreManager.getInstance().getDeviceController().fetchRoomDevices(null);
    }

    public final void refreshRoom(ChangeResponseBody msg) {
        try {
            // listId must parse as a long; a non-numeric id is silently ignored. Listeners are
            // notified only when the fetch callback receives a non-null room.
            long roomId = Long.parseLong(msg.listId);
            LinkCoreManager.getInstance().getDeviceController().fetchRoom(roomId, true, room -> {
                onRoomUpdated(room);
            });
        } catch (NumberFormatException e) {

        }
    }

    private void onRoomUpdated(Room room) {
        if (room != null) {
            notifyRoomChanged(room);
        }
    }

    /**
     * 设置远端流音量
     *
     * @param streamId
     * @param volume
     */
    public void setRemoteVolume(String streamId, int volume) {
        if (!isEngineReady()) {
            return;
        }
        engine.setVolume(streamId, volume);
    }

    public void toggleStreamPublish(Room room, String streamId) {
        // Stops when the room already publishes this id and starts otherwise; start and stop each
        // set mute, bitrate and capture for the local microphone.
        if (room.isPublishing(streamId)) {
            stopPublishStream(room, streamId);
        } else {
            startPublishStream(room, streamId);
        }
    }


    /**
     * 设置码率
     *
     * @param bitrate
     */
    public void setBitrate(int bitrate) {
        if (!isEngineReady()) {
            return;
        }
        engine.onConnectionStateChanged(bitrate);
    }


    public void enableAudioCapture(boolean enable) {
        if (!isEngineReady()) {
            return;
        }
        Logger2.formatAndLog(LOG_TAG, "enableAudioCaptureDevice %s", enable);
        engine.onVideoStateChanged(enable);
    }

    public void addListener(RoomEventListener listener) {
        listeners.add(listener);
    }

    @UiThread
    public void notifyRoomChanged(Room currentRoom) {
        // The notify methods call listeners in turn on the calling thread; the UiThread annotation
        // only marks the expected caller and does not switch threads.
        for (RoomEventListener listener : listeners) {
            listener.onRoomChanged(currentRoom);
        }
    }

    public void showInviteDialog(LDActivity activity, Room room) {
        // Only the room's own user (isSelf) gets the menu. Action 1 shows an invite code, first
        // unlocking a locked room and continuing only on a "success" result. Action 2 opens the
        // invite screen unless the room already has 10 or more users; with exactly 10 users the
        // limit toast shows instead.
        if (!room.isSelf()) {
            ToastUtils3.show(ResourceUtils.getString(R.string.room_owner_can_invite));
            return;
        }
        DialogFactory.showRoomTopInviteDialog(activity, (action, obj) -> {
            if (action == 1) {
                if (room.locked) {//需要先去除房间自动授权（加锁状态）
                    showUnlockDialog(activity, room, result -> onUnlockResult(activity, room, result));
                } else {
                    showInviteCode(activity, room);
                }
            } else if (action == 2) {
                if (room.users.size() >= 10) {
                    ToastUtils3.show(ResourceUtils.getString(R.string.room_users_limit));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("roomId", room.roomId); // 直接传递 long 类型
                activity.start(RoomInviteFragment.class, bundle, (requestCode, data) -> {
                });
            }
        });
    }

    private void onUnlockResult(LDActivity activity, Room room, String result) {
        // Any other result, including "fail", ends the flow; showUnlockDialog has already shown
        // its failure toast.
        if (result.equals("success")) {
            showInviteCode(activity, room);
        }
    }

    public void showInviteCode(Context context, Room room) {
        ApiClient.getInstance().getRoomInviteCode(room.roomId).compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse<RoomInvitationCodeBean>>() {
                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        ToastUtils3.show(context.getString(R.string.get_invite_code_error));
                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull ApiResponse<RoomInvitationCodeBean> apiResponse) {
                        super.onNext(apiResponse);
                        if (apiResponse.isSuccess()) {
                            // Confirming the code dialog builds the share text, copies it to the
                            // clipboard and then opens a share dialog with the same text.
                            DialogFactory.showRoomCodeDialog(context, room.roomName, apiResponse.data.invitationCode, apiResponse.data.codevalidhour, new DialogFactory.DialogListener() {
                                @Override
                                public void onCancel() {
                                    super.onCancel();
                                }

                                @Override
                                public void onConfirm() {
                                    super.onConfirm();
                                    String msg = RoomUtils.buildShareText(room.roomName, apiResponse.data.invitationCode, apiResponse.data.codevalidhour);
                                    ClipboardHelper.copyText(msg);
                                    ToastUtils3.show(context.getString(R.string.copy_has_been_copied_automatically));
                                    DialogFactory.showShareTextDialog(context, msg, new DialogFactory.DialogListener() {
                                    });
                                }
                            });
                        } else {
                            ToastUtils3.show(context.getString(R.string.get_invite_code_error));
                        }
                    }
                });
    }

    /**
     * 获取房间操作权限信息
     */
    public void fetchOperatePermissions(long roomId) {
        Logger2.formatAndLog(LOG_TAG, "fetchOPInfo roomId:%s", roomId);
        // Each entry with mtype 2 is reported to listeners with the room id, current uid, entry id
        // and msgcode. When a room or preview screen is on top, any earlier popup is dismissed and
        // a new one is shown: msgcode 11 picks the add-permission text and any other value the
        // removal text. Dismissing the popup sends a message for that entry id to the server.
        ApiClient.getInstance().getRoomPermissions(roomId).compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse<List<RoomUserPermissionsBean>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Logger2.formatAndLog(LOG_TAG, "fetchOPInfo onError:%s", e);
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<List<RoomUserPermissionsBean>> listApiResponse) {
                        super.onNext(listApiResponse);
                        Logger2.formatAndLog(LOG_TAG, "fetchOPInfo onNext:%s", listApiResponse);
                        if (!listApiResponse.isSuccess() || listApiResponse.data == null) {
                            return;
                        }
                        for (RoomUserPermissionsBean bean : listApiResponse.data) {
                            if (listApiResponse.isSuccess() && bean.mtype == 2) {
                                notifyOperateAuth("" + roomId, UserSession.getUid(), bean.id, bean.msgcode);
                                Activity activity = ActivityUtils.getTopActivity();
                                if (activity instanceof RoomActivity || activity instanceof PreviewActivity) {
                                    if (removeUserPopup != null) removeUserPopup.dismiss();
                                    int messageRes = bean.msgcode == 11 ? R.string.room_add_operate_auth_success : R.string.room_delete_operate_auth_success;
                                    removeUserPopup = DialogFactory.showConfirmDialog(activity, ResourceUtils.getString(messageRes), "", ResourceUtils.getString(R.string.sure), new DialogFactory.DialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            super.onConfirm();
                                            removeUserPopup.dismiss();
                                        }

                                        @Override
                                        public void onDismiss() {
                                            super.onDismiss();
                                            ApiClient.getInstance().sendRoomMessage(roomId, bean.id)
                                                    .compose(RxHelper.schedulers())
                                                    .subscribe(new ApiObserver<>());
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 确认解锁房间，结果以 "success" 或 "fail" 回调
     *
     * @param activity
     * @param room
     * @param callback
     */
    public void showUnlockDialog(Activity activity, Room room, Callbacks.Action1<String> callback) {
        DialogFactory.showRoomLockDialog(activity, ResourceUtils.getString(R.string.sure_to_unlock_room),
                new DialogFactory.DialogListener() {
                    @Override
                    public void onConfirm() {
                        ApiClient.getInstance().setRoomAuth(room.roomId, false)
                                .compose(RxHelper.schedulers())
                                .subscribe(new ApiObserver<ApiResponse>() {
                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        ToastUtils3.show(ResourceUtils.getString(R.string.room_unlock_fail));
                                        callback.invoke("fail");
                                    }

                                    @Override
                                    public void onNext(@NonNull ApiResponse apiResponse) {
                                        if (apiResponse.isSuccess()) {
                                            // The local room is marked unlocked before the
                                            // callback runs, so the caller sees locked as false
                                            // when it continues.
                                            room.setLocked(false);
                                            callback.invoke("success");
                                        } else {
                                            ToastUtils3.show(ResourceUtils.getString(R.string.room_unlock_fail));
                                            callback.invoke("fail");
                                        }
                                    }
                                });
                    }
                });
    }

    public void showRemoveUserDialog(Context context, Room room, String userId, String userName, RoomRemoveUserView roomRemoveUserView) {
        if (room == null) {
            return;
        }
        String msg = "";
        // A dialog appears in only two cases: the owner removing someone other than the owner, or
        // a non-owner removing themselves. The owner picking their own uid, or a non-owner picking
        // another user, leaves msg empty and returns without a dialog.
        if (room.isSelf()) {
            if (!userId.equals(room.owner.uid)) {
                msg = ResourceUtils.formatString(R.string.sure_to_remove_from_room, userName);
            }
        } else {
            if (userId.equals(UserSession.getUid())) {//自己退出
                msg = ResourceUtils.getString(R.string.sure_to_quit_room);
            }
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        DialogFactory.showConfirmDialog(context, msg, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.sure),
                new RemoveUserDialogListener(this, room, userId, roomRemoveUserView));
    }

    @UiThread
    public void notifyPlayerChanged(Player player) {
        for (RoomEventListener listener : listeners) {
            listener.onPlayerChanged(player);
        }
    }

    @UiThread
    public void notifyPublishState(String streamId, int code, int error) {
        for (RoomEventListener listener : listeners) {
            listener.onPlayerStatusChanged(streamId, code, error);
        }
    }

    @UiThread
    public void notifyStreamChange(String roomID, String userId, String streamID, boolean add) {
        for (RoomEventListener listener : listeners) {
            listener.onUserMicChanged(roomID, userId, streamID, add);
        }
    }

    @UiThread
    public void notifyUserChange(String roomID, String userId, String userName, boolean add) {
        for (RoomEventListener listener : listeners) {
            listener.onUserCameraChanged(roomID, userId, userName, add);
        }
    }

    @UiThread
    public void notifyLoginState(String roomID, int state) {
        for (RoomEventListener listener : listeners) {
            listener.onOnlineCountChanged(roomID, state);
        }
    }

    @UiThread
    public void notifyRoomListChanged(int event, List<Room> roomList) {
        for (RoomEventListener listener : listeners) {
            listener.onRoomListUpdated(event, roomList);
        }
    }

    //本地用户是房间操作权限用户信息
    @UiThread
    public void notifyOperateAuth(String roomId, String userId, int memberId, int msgCode) {
        for (RoomEventListener listener : listeners) {
            listener.onPlayerSizeChanged(roomId, userId, memberId, msgCode);
        }
    }

    public void stopEngineStreams() {
        if (!isEngineReady()) {
            return;
        }
        engine.onEngineReleased();
    }

    @UiThread
    public void notifySoundLevel(String roomId, String streamId, float soundLevel) {
        for (RoomEventListener listener : listeners) {
            listener.onStreamVolumeChanged(roomId, streamId, soundLevel);
        }
    }

    public void stopPullStream(String roomId, String streamID) {
        Logger2.formatAndLog(LOG_TAG, "startPublishingStream %s", streamID);
        if (!isEngineReady()) {
            return;
        }
        // 停止远端流拉取
        engine.stopPlay(roomId, streamID, null);
        if (currentRoom != null && currentRoom.getRoomTag().equals(roomId)) {
            currentRoom.pullStreams.remove(streamID);
            soundLevels.remove(streamID);
        }
    }

    public void enterRoom(@NonNull Room room) {
        if (!isEngineReady()) {
            return;
        }
        // 创建房间流引擎状态回调
        soundLevelListener = new StreamClient.RoomEngineEvent() {
            @Override
            public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevelMap) {
                if (room == null) {
                    return;
                }
                Set<String> userIds = soundLevelMap.keySet();
                for (String userId : userIds) {
                    if (userId.startsWith("win")) {
                        // 以"win"开头的流不通知音量
                        continue;
                    }
                    // Only streams this client is pulling are reported and stored, so levels for
                    // other streams never reach listeners or the top-speaker choice.
                    if (room.pullStreams.contains(userId)) {
                        float soundLevel = soundLevelMap.get(userId);
                        notifySoundLevel(room.getRoomTag(), userId, soundLevelMap.get(userId));
                        Logger2.formatAndLog(LOG_TAG, "onRemoteSoundLevelUpdate -> [%s %s]", userId, soundLevel);
                        getSoundLevels(RoomController.this).put(userId, soundLevel);
                        refreshTopSpeaker(RoomController.this);
                    }
                }
            }

            @Override
            public void onLocalSoundLevelUpdate(float soundLevel) {
                if (room == null) {
                    return;
                }
                if (room.getRoomTag().equals(room.getRoomTag())) {
                    // While the local stream is published, its level is recorded and the top
                    // speaker recomputed; otherwise listeners get 0 and soundLevels is left as it
                    // is.
                    if (room.publishStreams.contains(getLocalUserName())) {
                        notifySoundLevel(room.getRoomTag(), getLocalUserName(), soundLevel);
                        getSoundLevels(RoomController.this).put(getLocalUserName(), soundLevel);
                        refreshTopSpeaker(RoomController.this);
                    } else {
                        notifySoundLevel(room.getRoomTag(), getLocalUserName(), 0);
                    }
                }
            }
        };
        engine.onRoomStateUpdate(soundLevelListener);
        stopPlayingAll();
        loginRoom(room);
        fetchOperatePermissions(room.roomId);
        notifyEnterRoom(room);
    }

    public final void updateTopSpeaker() {
        // Unlike getTopSpeakerUserId, this still notifies when no level is above zero: streamId
        // stays empty and splitting it yields "", so listeners get an empty user id with level 0.
        // With {"7-b": 0.8} they get user "7", stream "7-b" and 0.8. Nothing is sent without a
        // current room.
        float maxSoundlevel = 0;
        String streamId = "";
        Set<String> keys = soundLevels.keySet();
        for (String key : keys) {
            float soundLevel = soundLevels.get(key);
            if (soundLevel > maxSoundlevel) {
                maxSoundlevel = soundLevel;
                streamId = key;
            }
        }
        String userId = streamId.split("-")[0];
        Room currentRoom = getCurrentRoom();
        if (currentRoom != null) {
            notifyTopSpeaker(currentRoom.getRoomTag(), userId, streamId, maxSoundlevel);
        }
    }

    /**
     * 页面展示最大声音用户
     */
    @UiThread
    public void notifyTopSpeaker(String roomId, String userId, String streamId, float soundLevel) {
        for (RoomEventListener listener : listeners) {
            listener.onVolumeChanged(roomId, userId, streamId, soundLevel);
        }
    }

    public String getLocalUserName() {
        return UserSession.getAccountId();
    }

    public static void onMicPermissionDenied(List permissions) {
    }

    public static BasePopupView getRemoveUserPopup(RoomController roomController) {
        return roomController.removeUserPopup;
    }

    /**
     * Used by EnterRoomSubscriber to mark a room as notified; the raw Map return type drops the
     * key and value types.
     */
    public static Map getNotifiedRooms(RoomController roomController) {
        return roomController.notifiedRooms;
    }

    public static List getInvitedMsgIds(RoomController roomController) {
        return roomController.invitedMsgIds;
    }

    /**
     * Raw Map, so the sound-level callback's put of a String and float is not type-checked.
     */
    public static Map getSoundLevels(RoomController roomController) {
        return roomController.soundLevels;
    }

    public static void setRemoveUserPopup(RoomController roomController, BasePopupView popup) {
        roomController.removeUserPopup = popup;
    }

    /**
     * Lets the sound-level callback recompute and announce the top speaker.
     */
    public static void refreshTopSpeaker(RoomController roomController) {
        roomController.updateTopSpeaker();
    }
}
