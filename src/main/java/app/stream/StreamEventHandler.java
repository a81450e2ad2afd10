/*
 * Declares the contract between the streaming client and its callers, together with the small
 * state classes it keeps per room, publisher and player. Callers join a room's events with
 * addRoomListener, start sending with the startPublish variants and receive with startPlay and
 * stopPlay, each passing a listener that is kept in the matching info object's listener set.
 * Engine and connection events come in through the on methods. RoomLoginState acts as a fixed set
 * of shared state objects: fromValue maps a numeric state to one of them and records the latest
 * error code on it.
 */
package app.stream;

import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.stream.StreamClient.PublishStats;
import app.stream.StreamClient.RoomEngineEvent;
import app.video.YuvFrame;

/**
 * 即构流事件监听
 */
public interface StreamEventHandler {

    /**
     * The ten constants are shared singletons, so states can be compared with == when they come
     * from fromValue.
     */
    class RoomLoginState {
        public static final RoomLoginState DISCONNECTED = new RoomLoginState(0);//0断开连接
        public static final RoomLoginState CONNECTING = new RoomLoginState(1);//1连接中
        public static final RoomLoginState CONNECTED = new RoomLoginState(2);//2已连接
        public static final RoomLoginState RECONNECTING = new RoomLoginState(3);//3重连中
        public static final RoomLoginState RECONNECTED = new RoomLoginState(4);//4重连成功
        public static final RoomLoginState KICKED_OUT = new RoomLoginState(5);//5被踢出房间
        public static final RoomLoginState LOGIN_FAILED = new RoomLoginState(6);//6房间登录失败
        public static final RoomLoginState TIMEOUT = new RoomLoginState(7);//7登录或重连超时
        public static final RoomLoginState LOGGED_OUT = new RoomLoginState(8);//8主动退出房间
        public static final RoomLoginState ERROR = new RoomLoginState(9);//9出现内部错误

        /**
         * Not final and not set by the constructor; fromValue writes it, and it stays 0 until
         * then.
         */
        public int code;
        /**
         * Numbers 0 to 9 in the order of the constants below; fromValue matches on this field.
         */
        public int value;

        public RoomLoginState(int value) {
            this.value = value;
        }

        public int getCode() {
            return this.code;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Only values 0 to 9 are matched; any other value returns null.
         */
        public static RoomLoginState fromValue(int value, int code) {
            RoomLoginState result = null;
            if (DISCONNECTED.value == value) {
                result = DISCONNECTED;
            } else if (CONNECTING.value == value) {
                result = CONNECTING;
            } else if (CONNECTED.value == value) {
                result = CONNECTED;
            } else if (RECONNECTING.value == value) {
                result = RECONNECTING;
            } else if (RECONNECTED.value == value) {
                result = RECONNECTED;
            } else if (KICKED_OUT.value == value) {
                result = KICKED_OUT;
            } else if (LOGIN_FAILED.value == value) {
                result = LOGIN_FAILED;
            } else if (TIMEOUT.value == value) {
                result = TIMEOUT;
            } else if (LOGGED_OUT.value == value) {
                result = LOGGED_OUT;
            } else if (ERROR.value == value) {
                result = ERROR;
            }

            if (result != null) {
                result.code = code;
            }
            return result;
        }

        @Override
        public String toString() {
            return "RoomLoginState{" +
                    "value=" + value +
                    ", code=" + code +
                    '}';
        }
    }

    interface PublisherListener {
        void onPublishStarted(String streamId, int errCode);

        void onPublishError(String streamId, int errCode);

        void onPublishStateChanged(String streamId, int state);
    }

    interface PlayerListener {
        void onStreamStarted(String streamId);

        void onConnect();

        void onConnecting();

        void onPlayError(int errCode);

        void onPlayStatsUpdate(ZegoPlayStreamQuality stats);

        void onPlayQualityChanged(String streamId, ZegoStreamQualityLevel qualityLevel,
                                  ZegoStreamQualityLevel lastQualityLevel);

        void onPlayStopped();

        void onPlayResumed();

        void onSeiReceived(byte[] bytes);

        void onFrameReceived(YuvFrame yuvFrame);
    }

    /**
     * Gives empty bodies for all RoomListener methods so a subclass overrides only the events it
     * needs.
     */
    abstract class RoomListenerAdapter implements RoomListener {
        @Override
        public void onUserEnter(String roomId, String userId, String userName, boolean isAnchor) {
        }

        @Override
        public void onUserExit(String roomId, String userId, String userName, boolean isAnchor) {
        }

        @Override
        public void onRoomStateChanged(String roomId, RoomLoginState state) {
        }
    }

    interface RoomListener {
        void onUserEnter(String roomId, String userId, String userName, boolean isAnchor);

        void onUserExit(String roomId, String userId, String userName, boolean isAnchor);

        void onRoomStateChanged(String roomId, RoomLoginState state);
    }

    /**
     * Tracks one played stream: its room, player state, retry count, last error and the listeners
     * waiting on it.
     */
    class PlayerInfo {
        public String streamId;
        public String roomId;
        public ZegoPlayerState playerState; // 拉流状态
        public int retryCount; // 重试次数
        public int errorCode;
        /**
         * Has no initializer, unlike RoomState and PublisherInfo, so it must be assigned before
         * toString is called.
         */
        public Set<PlayerListener> listenerSet;

        @Override
        public String toString() {

            // Listener hash codes are printed instead of the listeners, keeping the output short
            // and still telling listeners apart.
            List<Integer> lists = new ArrayList<>();
            for (PlayerListener playerListener : listenerSet) {
                lists.add(playerListener.hashCode());
            }

            return "{" +
                    "streamId='" + streamId + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", status='" + playerState + '\'' +
                    ", listenerSet=" + lists +
                    '}';
        }
    }


    class RoomState {
        public String roomId;
        public RoomLoginState roomLoginState; // 房间状态
        public Set<RoomListener> listenerSet;

        {
            // Set in an instance initializer so every RoomState starts with an empty set; a
            // HashSet ignores adding the same listener twice.
            listenerSet = new HashSet<>();
        }

        @Override
        public String toString() {
            List<Integer> lists = new ArrayList<>();
            for (RoomListener listener : listenerSet) {
                lists.add(listener.hashCode());
            }

            return "{" +
                    "roomLoginState=" + roomLoginState +
                    ", listenerSet=" + lists +
                    '}';
        }
    }

    class PublisherInfo {
        public String streamId;
        public ZegoPublisherState publisherState; //publisher状态
        public Set<PublisherListener> listenerSet;

        {
            // Same as in RoomState: each PublisherInfo starts with an empty set that ignores
            // duplicate listeners.
            listenerSet = new HashSet<>();
        }

        @Override
        public String toString() {

            List<Integer> lists = new ArrayList<>();
            for (PublisherListener sessionDataHandler : listenerSet) {
                lists.add(sessionDataHandler.hashCode());
            }

            return "{" +
                    "publisherState=" + publisherState +
                    ", streamId=" + streamId +
                    ", listenerSet=" + lists +
                    '}';
        }
    }

    /**
     * Registers a listener for state and user events of the given room.
     */
    void addRoomListener(String roomID, RoomListener listener);

    void removeRoomListener(String roomID, RoomListener listener);

    void startPublish(String streamId, String uid, PublisherListener sessionDataHandler);

    void startPublishWithChannel(String streamId, String uid, ZegoPublishChannel channel, PublisherListener sessionDataHandler);

    void startRelayPublish(String streamID, String uid, ZegoPublishChannel publishChannel, PublisherListener sessionDataHandler);

    /**
     * The boolean result reports whether the request was accepted; the listener receives later
     * player events for this stream.
     */
    boolean startPlay(String streamId, String uid, PlayerListener sessionDataHandler);

    boolean stopPlay(String streamId, String uid, PlayerListener sessionDataHandler);

    void setVolume(String streamId, int vol);

    void onRemoteMuteChanged(String streamId, boolean mute);

    /**
     * Attaches a publisher listener for a stream without starting to publish.
     */
    void setPublisherCallback(String streamId, String uid, PublisherListener sessionDataHandler);

    void onUserLogin(String streamId, String uid);

    void onRoomStateUpdate(RoomEngineEvent event);

    void onConnectionStateChanged(int status);

    void onAudioStateChanged(boolean open);

    void onVideoStateChanged(boolean open);

    void onMuteStateChanged(boolean mute);

    void onEngineReady(RoomEngineEvent event);

    void onEngineStarted();

    void onEngineStopped();

    void onEngineReleased();

    void onEngineClosed();

    /**
     * Carries two stream id strings together with the publish statistics for that update.
     */
    void onPublisherStateUpdate(String streamId, String streamId2, PublishStats event);
}
