package com.prinono.cloud.core.control.stream;

import capture.CapturedImage;

import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Room and stream control expressed in ZegoExpress state types. It also declares the listener
 * interfaces and the per-room, per-stream and per-publisher holders that implementations keep.
 */
public interface IStream {

    /**
     * 初始化sdk
     */
    void initSdk();

    void destroy();

    void setPlayType(int type);

    /**
     * 登陆房间信息
     *
     * @param roomId   房间id
     * @param listener 房间状态监听
     */
    void loginRoom(String roomId, RoomListener listener);

    /**
     * 创建拉流
     */
    boolean startPlaying(String streamId, String roomId, StreamListener listener);

    void setPlayerVolume(String streamId, int volume);

    /**
     * 创建拉流,返回流状态
     */
    void startPlayingStream(String streamId, String roomId, StreamEventListener listener);

    void setStreamCallback(String streamId, String roomId, StreamListener callback);

    void stopPublishing(String streamId, String roomId, StreamEventListener listene);

    /**
     * 离开房间
     *
     * @param roomId   房间ID
     * @param listener 房间监听
     */
    void leaveRoom(String roomId, RoomListener listener);

    /**
     * 恢复拉流信息
     */
    boolean resumePlaying(String streamId, String roomId, StreamListener listener);

    void release();

    /**
     * 清除所以流信息
     */
    void clearStreams();

    /**
     * 更新已存在的发流信息
     */
    void updatePublish(String roomId, String streamId, ZegoPublishChannel channel, StreamEventListener eventListener);

    /**
     * 创建推流
     *
     * @param streamId 流ID
     * @param roomId   房间ID
     * @param channel  推流通道
     * @param listener 发布状态监听
     */
    void publishToChannel(String roomId, String streamId, ZegoPublishChannel channel, StreamEventListener listener);

    /**
     * 清楚指定流指定流监听
     *
     * @param listener 房间监听
     */
    void removeRoomListener(RoomListener listener);

    /**
     * 通知流extra
     *
     * @param streamId 流ID
     * @param extra    信息
     */
    void setStreamExtra(String streamId, String extra);

    /**
     * 静音拉流
     *
     * @param streamId 流ID
     * @param enabled  是否静音
     */
    void muteRemoteStream(String streamId, boolean enabled);



    /**
     * 设置是否关闭摄像头
     *
     * @param enable true 开启/false 关闭
     */
    void setCameraEnabled(boolean enable);

    /**
     * 设置是否关闭本地麦克风
     *
     * @param enable true 开启/false 关闭
     */
    void setMicEnabled(boolean enable);

    /**
     * 设置扬声器是否关闭
     */
    void setMuted(boolean enable);

    /**
     * 设置推流监听
     */
    void setPublishCallback(RoomListener roomListener);

    /**
     * 登录状态
     */
    enum RoomLoginState {
        /**
         * 正在登录
         */
        LOGINING(0),
        /**
         * 登录成功
         */
        LOGINED(1),
        /**
         * 登录失败
         */
        LOGIN_FAILED(2),
        /**
         * 正在重连
         */
        RECONNECTING(3),
        /**
         * 重连成功
         */
        RECONNECTED(4),
        /**
         * 重连失败
         */
        RECONNECT_FAILED(5),
        /**
         * 踢人
         */
        KICK_OUT(6),
        /**
         * 注销
         */
        LOGOUT(7),
        /**
         * 注销失败
         */
        LOGOUT_FAILED(8),
        /**
         * 登录限制
         */
        LOGIN_LIMIT(9);

        /**
         * The constructor always overwrites this default, so every constant carries its declared
         * number.
         */
        private int value = 0;

        /**
         * The lookup compares values one by one and returns the first match, so each constant's
         * number must stay unique.
         */
        RoomLoginState(int value) {
            this.value = value;
        }

        /**
         * Maps a raw state number to its constant. Only 0 to 9 are checked, so any other value
         * returns null, and callers must handle null.
         */
        public static RoomLoginState getRoomLoginState(int value) {
            try {
                if (LOGINING.value() == value) {
                    return LOGINING;
                }
                if (LOGINED.value() == value) {
                    return LOGINED;
                }
                if (LOGIN_FAILED.value() == value) {
                    return LOGIN_FAILED;
                }
                if (RECONNECTING.value() == value) {
                    return RECONNECTING;
                }
                if (RECONNECTED.value() == value) {
                    return RECONNECTED;
                }
                if (RECONNECT_FAILED.value() == value) {
                    return RECONNECT_FAILED;
                }
                if (KICK_OUT.value() == value) {
                    return KICK_OUT;
                }
                if (LOGOUT.value() == value) {
                    return LOGOUT;
                }
                if (LOGOUT_FAILED.value() == value) {
                    return LOGOUT_FAILED;
                }
                if (LOGIN_LIMIT.value() == value) {
                    return LOGIN_LIMIT;
                }
                return null;
            } catch (Exception e) {
                throw new RuntimeException("The enumeration cannot be found");
            }
        }

        public int value() {
            return value;
        }
    }

    /**
     * 登陆房间信息
     */
    abstract class RoomListenerAdapter implements RoomListener {

        /**
         * Every callback here is empty, so a subclass overrides only the events it needs.
         */
        @Override
        public void onLoginResult(String roomId, String userId, String data, boolean isSuccess) {
            //登陆房间成功
        }


        @Override
        public void onLoginFailed(String roomId, String userId, String data, boolean isSuccess) {
            //登陆房间失败
        }


        @Override
        public void onLoginStateChanged(String roomId, RoomLoginState roomLoginState) {
            //登陆房间状态改变
        }
    }

    interface RoomListener {

        /**
         * 登陆房间成功
         *
         * @param roomId
         * @param userId
         * @param data
         * @param isSuccess
         */
        void onLoginResult(String roomId, String userId, String data, boolean isSuccess);

        /**
         * 登陆房间失败
         *
         * @param roomId
         * @param userId
         * @param data
         * @param isSuccess
         */
        void onLoginFailed(String roomId, String userId, String data, boolean isSuccess);

        /**
         * 登陆房间状态改变
         *
         * @param roomId
         * @param roomLoginState
         */
        void onLoginStateChanged(String roomId, RoomLoginState roomLoginState);
    }

    class RoomState {
        public String roomId;
        public RoomLoginState roomLoginState;
        /**
         * A HashSet relies on listener equality, so registering the same listener twice keeps only
         * one entry.
         */
        public Set<RoomListener> listenerSet = new HashSet<>();

        @Override
        public String toString() {
            // Listeners are logged by hashCode, which tells instances apart across log lines
            // without calling their own toString. roomId is not part of the printed text.
            List<Integer> list = new ArrayList<>();
            for (RoomListener item : listenerSet) {
                list.add(item.hashCode());
            }
            return "{" +
                    "roomLoginState=" + roomLoginState +
                    ", listenerSet=" + list +
                    '}';
        }
    }

    class StreamInfo {
        public String streamId;
        public String roomId;
        public ZegoPlayerState status;
        /**
         * Unlike the sets in the other holders, this set starts null. It must be assigned before
         * toString is called, because toString iterates it and would throw NullPointerException.
         */
        public Set<StreamListener> listenerSet;


        public int maxRetries;
        public int retryCount;

        @Override
        public String toString() {
            List<Integer> list = new ArrayList<>();
            for (StreamListener item : listenerSet) {
                list.add(item.hashCode());
            }
            return "{" +
                    "streamId='" + streamId + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", status='" + status + '\'' +
                    ", listenerSet=" + list +
                    '}';
        }
    }

    /**
     * Holds the publishing state for one stream. As in RoomState, the listener set keeps one entry
     * per distinct listener.
     */
    class PublisherInfo {
        //    推流状态
        public ZegoPublisherState publisherState;
        //   推流ID
        public String streamId;
        //   推流事件监听
        public Set<StreamEventListener> listenerSet = new HashSet<>();

        @Override
        public String toString() {
            List<Integer> list = new ArrayList<>();
            for (StreamEventListener item : listenerSet) {
                list.add(item.hashCode());
            }
            return "{" +
                    "publisherState=" + publisherState +
                    ", streamId=" + streamId +
                    ", listenerSet=" + list +
                    '}';
        }
    }

    interface StreamListener {


        void onPlayStart();


        void onPlayStop();

        /**
         * 拉流状态流播放质量回调
         *
         * @param status 拉流信息
         */
        void onPlayQuality(ZegoPlayStreamQuality status);

        /**
         * 拉流发生错误
         *
         * @param code 错误码
         */

        void onPlayerError(int code);

        /**
         * 连接中
         */
        void onConnecting();

        /**
         * 连接成功，开始拉流
         */
        void onConnect();

        void onStreamExtra(String extra);

        void onCaptureImage(CapturedImage bitmap);

        void onSeiReceived(byte[] seiData);


        void onQualityChanged(String streamId, ZegoStreamQualityLevel oldLevel, ZegoStreamQualityLevel newLevel);
    }

    interface StreamEventListener {
        /**
         * 推流或拉流更新回调
         *
         * @param streamID    流ID
         * @param updateReason 更新的操作
         */
        void onStreamUpdate(String streamID, int updateReason);
        /**
         * 推流输出失败
         *
         * @param streamId 流ID
         * @param code    错误码
         */
        void onStreamError(String streamId, int code);

        /**
         * 推流或拉流断开回调
         * @param streamID    流ID
         * @param state 错误码
         */
        void onStreamRemoved(String streamID, int state);
    }
}
