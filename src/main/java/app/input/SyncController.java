/*
 * Mirrors one user's input to a list of remote players. start stores the players, engine and
 * callback, then asks ApiClient for a room id and a stream id. Once they arrive, it logs into that
 * room with roomListener and sets the publisher callback. When the room reports CONNECTING or
 * RECONNECTED, addPlayers sends each player an invite over the LinkCoreManager channel; the first
 * successful reply sets syncing, and onStart fires once every reply is counted. While syncing,
 * playerListener sends each key, text, touch, script and release event to every player, and raw
 * bytes go through the room's sequential data manager. stop(false) keeps the players and saved
 * room id so that restoreSync can call start again.
 */
package app.input;

import session.UserSession;
import app.cloud.holder.ErrorMessages;
import app.cloud.holder.LinkCoreManager;
import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.stream.ResultCallback;
import app.stream.StreamClient;
import app.stream.StreamEventHandler.PublisherListener;
import app.stream.StreamEventHandler.RoomListener;
import app.stream.StreamEventHandler.RoomLoginState;
import app.util.AppContext;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.channel.MsgRequest;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.channel.OnMsgListener;
import com.prinono.cloud.core.device.Player;

import im.zego.zegoexpress.ZegoRealTimeSequentialDataManager;

import java.util.Iterator;
import java.util.List;

public class SyncController {
    public static final String TAG = "Sync--SyncController::";
    public StreamClient engine;
    /**
     * Subscription of the pending request from start; it is disposed by stop and by the next
     * start.
     */
    public io.reactivex.disposables.Disposable disposable;
    /**
     * mRoomId and mStreamId are set only when the API response arrives, not when start is called.
     */
    public String mRoomId;
    public String mStreamId;
    public SyncCallback callback;
    public List<Player> players;
    /**
     * Set by the first successful invite reply and cleared only by stop(true).
     */
    public boolean syncing;
    public RoomListener roomListener = new RoomListener() {
        public void onUserEnter(String roomID, String userId, String vaString, boolean b) {
        }

        public void onUserExit(String roomID, String userId, String vaString, boolean b) {
        }

        public void onRoomStateChanged(String roomId, RoomLoginState roomLoginState) {
            // Every CONNECTING or RECONNECTED state invites the whole current list again, using a
            // new reply counter.
            if (roomLoginState.getValue() == RoomLoginState.CONNECTING.getValue()
                    || roomLoginState.getValue() == RoomLoginState.RECONNECTED.getValue()) {
                addPlayers(players);
                Logger2.formatAndLog(TAG, "loginRoom success(%s) - %s", roomId, roomLoginState);
            } else if (roomLoginState.getValue() == RoomLoginState.CONNECTED.getValue() || roomLoginState.getValue() == RoomLoginState.KICKED_OUT.getValue()) {
                callback.onError(0, ResourceUtils.getString(R.string.room_error));

            } else if (roomLoginState.getValue() == RoomLoginState.DISCONNECTED.getValue()) {
                Logger2.formatAndLog(TAG, "loginRoom request(%s) - %s", roomId, roomLoginState);
            } else if (roomLoginState.getValue() == RoomLoginState.RECONNECTING.getValue()) {
                Logger2.formatAndLog(TAG, "loginRoom request(%s) - %s", roomId, roomLoginState);
            } else if (roomLoginState.getValue() == RoomLoginState.ERROR.getValue()) {
                Logger2.formatAndLog(TAG, "loginRoom limit(%s) - %s", roomId, roomLoginState);
                callback.onError(0, ResourceUtils.getString(R.string.room_error));
            } else {
                Logger2.formatAndLog(TAG, "loginRoom other(%s) - %s", roomId, roomLoginState);
            }
        }
    };
    /**
     * Result handler for real-time sends: a nonzero code shows a toast with the code, and zero is
     * silent.
     */
    public ResultCallback requestCallback = new ResultCallback() {
        public void callback(int errorCode, String message) {
            if (errorCode != 0) {
                ToastUtils3.show(AppContext.appContext.getString(R.string.op_error_and_code,errorCode+""));
            }
        }
    };
    public PublisherListener streamListener = new PublisherListener() {
        public void onPublishError(String streamId, int i) {
            Logger2.formatAndLog(TAG, "startBroadcasting onNoPublish(%s - %s)", streamId, i);
        }

        public void onPublishStarted(String streamId, int mStatus) {
            Logger2.formatAndLog(TAG, "startBroadcasting onPublishing(发布成功-%s)", streamId);
        }

        public void onPublishStateChanged(String streamId, int status) {
            Logger2.formatAndLog(TAG, "startBroadcasting onPublish(%s)", streamId);
        }
    };
    /**
     * Each handler does nothing unless syncing is set. It then sends the event to every player,
     * addressed by that player's deviceId and playerIndex.
     */
    public PlayerListener playerListener = new PlayerListener() {
        public void onKeyCode(int keyCode) {
            if (isSyncing()) {

                for (Player player : players) {
                    KeyEventSender.sendKeyCode(player.deviceId, player.playerIndex, keyCode);

                }
            }
        }

        public void onText(String text) {
            if (isSyncing()) {
                for (Player p : players) {
                    KeyEventSender.sendText(p.deviceId, p.playerIndex, text);

                }
            }
        }

        // Real-time bytes are not sent per player; they go once to the room's stream.
        public void onRealTimeData(byte[] data) {
            if (isSyncing()) {
                sendRealTimeData(data, requestCallback);
            }
        }

        public void onTouchAction(int action) {
            if (isSyncing()) {
                for (Player player : players) {
                    KeyEventSender.sendTouchAction(player.deviceId, player.playerIndex, action);

                }
            }
        }

        public void onScript(String script) {
            if (isSyncing()) {
                for (Player player : players) {
                    KeyEventSender.sendScript(player.deviceId, player.playerIndex, script);
                }
            }
        }

        @Override
        public void onRelease() {
            if (isSyncing()) {
                for (Player player : players) {
                    KeyEventSender.sendRelease(player.deviceId, player.playerIndex);
                }
            }

        }

        @Override
        public void onTouchMove(int x, int y) {
            if (isSyncing()) {
                for (Player player : players) {
                    KeyEventSender.sendTouchMove(player.deviceId, player.playerIndex, x, y);
                }
            }

        }
    };
    /**
     * The roomId passed to start is only saved here for restoreSync; the room actually joined
     * comes from the API response.
     */
    public String savedRoomId;

    /**
     * Does nothing before start has been called. A pending start request is disposed here. With
     * clearState false, players and savedRoomId are kept and syncing is left as it is, so restoreSync
     * can rejoin.
     */
    public void stop(boolean clearState) {

        // Before start has run, there is no engine to tear down.
        if (this.engine == null) {
            return;
        }
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        // Publishing and the room listener are removed only once the API has supplied a room id.
        if (!TextUtils.isEmpty(this.mRoomId)) {
            Logger2.formatAndLog(TAG, "stop::stopBroadcasting");
            this.engine.stopPublish(this.mRoomId, this.mStreamId, this.streamListener);
            Logger2.formatAndLog(TAG, "stop::logoutRoom");
            this.engine.removeRoomListener(this.mRoomId, this.roomListener);
        }
        if (clearState) {
            if (this.players != null) {
                this.players.clear();
                this.players = null;
            }

            this.savedRoomId = null;
            this.syncing = false;
        }
    }

    /**
     * Builds an invite for one player index carrying the numeric room id and the stream id. It
     * wraps the invite in a message from the current user with UniIndexEmu -1 and sends it on the
     * channel named by deviceId. A non-numeric roomId makes Long.valueOf throw
     * NumberFormatException.
     */
    public void sendInviteRequest(String roomId, String mStreamId, String deviceId, int playerIndex, OnMsgListener listener) {
        LdMessage.InviteIntoRoomReq.Builder inviteIntoRoomReq = LdMessage.InviteIntoRoomReq.newBuilder();
        inviteIntoRoomReq.setRoomID(Long.valueOf(roomId).longValue());
        inviteIntoRoomReq.setStreamID(mStreamId);
        inviteIntoRoomReq.addUniIndexEmu(playerIndex);
        LdMessage.Msg msg = LdMessage.Msg.newBuilder()
                .setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.InviteIntoRoomReq)
                .setInviteIntoRoomReq(inviteIntoRoomReq.build())
                .setUniIndexEmu(-1)
                .setDeviceID(UserSession.getDeviceId())
                .build();


        MsgRequest request = new MsgRequest();
        request.msgId = 0;

        request.channelId = deviceId;
        request.msgBody = msg;
        request.timeout = 0;
        request.listener = listener;
        LinkCoreManager.getInstance().getChannel().sendMessage(request);
    }

    /**
     * Returns false without sending anything for a null or empty list. One listener is shared by
     * all invites and counts the replies. Example: three players with replies success, failure,
     * success give syncing true after the first, one onError, and onStart after the third. A
     * failed invite does not block onStart, but replies that are not LdMessage.Msg are not
     * counted.
     */
    public final boolean addPlayers(final List<Player> players) {
        if (players == null || players.isEmpty()) {
            return false;
        }
        OnMsgListener onMsgListener = new OnMsgListener() {
            int count = 0;

            public void onReceive(MsgWrapper wrapper) {
                if (!(wrapper.msg instanceof LdMessage.Msg)) {
                    return;
                }
                LdMessage.Msg msg = (LdMessage.Msg) wrapper.msg;
                this.count++;
                if (MsgWrapper.isMsgSuccess(wrapper.error, msg)) {
                    syncing = true;
                } else {
                    callback.onError(0, ResourceUtils.getString(R.string.join_fail));
                }
                // players.size() is read when each reply arrives, so changing the list while
                // replies are pending changes when onStart fires.
                if (this.count == players.size()) {
                    Logger2.formatAndLog(TAG, "add_list::onStart");
                    callback.onStart();
                }
            }
        };
        Iterator<Player> it = players.iterator();


        while (it.hasNext()) {
            Player player = it.next();
            Logger2.formatAndLog(TAG, "add_list::addSyncPlayerIndex mRoomId: %s mStreamId: %s deviceId:%s playerIndex: %s", this.mRoomId, this.mStreamId, player.deviceId, player.playerIndex);
            sendInviteRequest(this.mRoomId, this.mStreamId, player.deviceId, player.playerIndex, onMsgListener);


        }

        return true;
    }

    public List<Player> getPlayers() {
        return this.players;
    }

    public String getRoomId() {
        return this.mRoomId;
    }

    public String getStreamId() {
        return this.mStreamId;
    }

    public PlayerListener getPlayerListener() {
        return this.playerListener;
    }

    public boolean hasPlayers() {
        return this.players != null && !this.players.isEmpty();
    }


    public boolean isSyncing() {
        return this.syncing;
    }


    /**
     * Both deviceId and playerIndex must match; each stored player's deviceId must be non-null
     * because equals is called on it.
     */
    public boolean containsPlayer(String deviceId, int playerIndex) {

        if (this.players == null || this.players.isEmpty()) {
            return false;
        }
        for (Player player : this.players) {
            if (player.deviceId.equals(deviceId) && playerIndex == player.playerIndex) {
                return true;
            }
        }


        return false;
    }


    public void restoreSync() {
        Logger2.formatAndLog(TAG, "restoreSync");
        // After stop(true), savedRoomId is null, so the first test fails before the null players
        // list is used.
        if (!TextUtils.isEmpty(savedRoomId) && !players.isEmpty() && callback != null) {
            Logger2.formatAndLog(TAG, "restoreSync start");
            start(savedRoomId, engine, players, callback);
        }
    }

    /**
     * If there is no data manager for mRoomId, for example before the API has supplied a room, the
     * data is dropped and the callback is never called.
     */
    public void sendRealTimeData(byte[] data, ResultCallback callback) {

        ZegoRealTimeSequentialDataManager dataManager = engine.getRealTimeSequentialDataManager(mRoomId);

        if (dataManager != null) {
            StreamClient.SendDataCallback sendDataCallback = new StreamClient.SendDataCallback();
            sendDataCallback.setResultCallback(callback);
            dataManager.sendRealTimeSequentialData(data, mStreamId, sendDataCallback);
        }
    }

    /**
     * Returns false only when callback is null. Otherwise it returns true before any network
     * result, and later failures arrive through callback.onError.
     */
    public boolean start(String roomId, StreamClient engine, List<Player> players, SyncCallback callback) {

        if (callback == null) {
            return false;
        }
        this.savedRoomId = roomId;

        this.players = players;
        this.engine = engine;
        this.callback = callback;
        // Disposing the previous request stops a late response from an earlier start from logging
        // into a room.
        if (disposable != null) {
            disposable.dispose();
        }
        // The request runs on the io scheduler and results come back on the main thread, so every
        // callback here runs on the main thread.
        ApiClient.getInstance().getSfnumDevices(2).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<List<String>>>() {
            @Override
            public void onError(@NonNull Throwable throwable) {
                Logger2.infoTagged("Stream--MediaController:", "recycleShare: Error: " + throwable.toString());
                SyncController.this.callback.onError(1000, ErrorMessages.getMessageForCode(1000));

            }

            @Override
            public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                super.onSubscribe(d);
                SyncController.this.disposable = d;
            }

            @Override
            public void onNext(@NonNull ApiResponse<List<String>> listApiResponse) {
                Logger2.formatAndLog("Stream--MediaController:", "recycleShare return");
                // A response that arrives after the subscription was disposed is dropped.
                if (listApiResponse != null && listApiResponse.isSuccess() && listApiResponse.data != null && !SyncController.this.disposable.isDisposed()) {
                    // Exactly two entries are expected: index 0 is the room id and index 1 is the
                    // stream id. Any other size reports code 3.
                    if (listApiResponse.data.size() == 2) {
                        mRoomId = listApiResponse.data.get(0);
                        mStreamId = listApiResponse.data.get(1);
                        Logger2.formatAndLog(TAG, "start:: mRoomId: %s mStreamId: %s", mRoomId, mStreamId);
                        Logger2.formatAndLog(TAG, "start::loginRoom");
                        // Invites are not sent here; they follow from onRoomStateChanged once the
                        // room reports its state.
                        SyncController.this.engine.login(mRoomId, roomListener);
                        Logger2.formatAndLog(TAG, "start::startBroadcasting");
                        SyncController.this.engine.setPublisherCallback(mRoomId, mStreamId, streamListener);
                        return;
                    }
                    SyncController.this.callback.onError(3, AppContext.appContext.getString(R.string.data_exception));
                    return;
                }
                // Reached for an unsuccessful response, null data or a disposed subscription, and
                // reported as code 1000 like a request error.
                SyncController.this.callback.onError(1000, ErrorMessages.getMessageForCode(1000));


            }
        });

        return true;
    }

    /**
     * Codes used here: 0 for room and invite failures, 3 for a malformed room reply, 1000 for
     * request failures.
     */
    public interface SyncCallback {
        void onError(int code, String error);

        void onStart();

        void onStop();
    }
}
