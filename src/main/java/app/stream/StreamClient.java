/*
 * Wraps one ZegoExpressEngine: initSdk creates it bound to eventHandler, and release destroys
 * every cached data manager and then the engine. Callers register listeners in maps keyed by room
 * or stream id, and eventHandler routes each room or stream callback to the listeners stored under
 * that id. Real-time data goes through one sequential data manager per room, created lazily and
 * cached in dataManagers, while incoming data is dispatched by stream id through dataListeners.
 * Calls made before initSdk or after release skip the engine step but may still change the
 * listener maps.
 */
package app.stream;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.log.Logger2;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoRealTimeSequentialDataManager;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRealTimeSequentialDataEventHandler;
import im.zego.zegoexpress.callback.IZegoRealTimeSequentialDataSentCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * The stream engine wrapper: rooms, publish/play and the real-time data channel of each room.
 */
public class StreamClient implements StreamEventHandler {
    public static final String TAG = "Stream--StreamClient:";

    /**
     * Receiver of sound levels, set by onRoomStateUpdate or onEngineReady and cleared by
     * onEngineReleased; eventHandler forwards captured and remote levels only while it is set.
     */
    public interface RoomEngineEvent {
        void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevelMap);

        void onLocalSoundLevelUpdate(float soundLevel);
    }

    /**
     * Gets the raw bytes that arrive on a room's data channel for the stream id it was subscribed
     * under.
     */
    public interface DataListener {
        void onData(String streamId, byte[] data);
    }

    public static class PublishStats {
        public double videoKBPS;
        public double audioKBPS;
    }

    /** Reports a real-time data send to a ResultCallback (0 = sent). */
    public static class SendDataCallback implements IZegoRealTimeSequentialDataSentCallback {
        public ResultCallback resultCallback;

        public void setResultCallback(ResultCallback callback) {
            resultCallback = callback;
        }

        @Override
        public void onRealTimeSequentialDataSent(int errorCode) {
            // Forwards the engine's send result code with an empty message; with no callback set,
            // the result is dropped.
            if (resultCallback != null) resultCallback.callback(errorCode, "");
        }
    }

    /**
     * Null before initSdk and after release; isInitialized and the engine null checks throughout
     * rely on that.
     */
    public ZegoExpressEngine engine;
    public String userId;
    public String userName;
    public RoomEngineEvent roomEngineEvent;
    /**
     * Each set is a CopyOnWriteArraySet, so engine callbacks can iterate it while listeners are
     * added or removed, and a listener added twice is kept once.
     */
    public final Map<String, Set<RoomListener>> roomListeners = new ConcurrentHashMap<>();
    public final Map<String, Set<PlayerListener>> playerListeners = new ConcurrentHashMap<>();
    /**
     * One listener per stream id; a later put replaces the earlier one.
     */
    public final Map<String, PublisherListener> publisherListeners = new ConcurrentHashMap<>();
    /**
     * One manager per room id, created by getRealTimeSequentialDataManager and destroyed by logout
     * or release.
     */
    public final Map<String, ZegoRealTimeSequentialDataManager> dataManagers = new ConcurrentHashMap<>();
    /**
     * Keyed by stream id only, so the same stream id subscribed in two rooms shares one entry and
     * the last subscribe wins.
     */
    public final Map<String, DataListener> dataListeners = new ConcurrentHashMap<>();
    public final Set<String> firstFrames = new CopyOnWriteArraySet<>();

    public boolean isInitialized() {
        return engine != null;
    }

    /**
     * Stores the user that login and startPublishWithChannel later log in with, then creates the
     * engine bound to eventHandler; the int scenario is mapped through
     * ZegoScenario.getZegoScenario.
     */
    public void initSdk(String userId, String userName, long appId, String appSign, int scenario, Application app) {
        this.userId = userId;
        this.userName = userName;
        ZegoEngineProfile profile = new ZegoEngineProfile();
        profile.appID = appId;
        profile.appSign = appSign;
        profile.application = app;
        profile.scenario = ZegoScenario.getZegoScenario(scenario);
        engine = ZegoExpressEngine.createEngine(profile, eventHandler);
        Logger2.formatAndLog(TAG, "initSdk %s", userId);
    }

    /**
     * Managers are destroyed before the engine that created them; engine and the manager map are
     * reset even when no engine existed, so a second release is harmless. Listener maps are kept.
     */
    public void release() {
        if (engine != null) {
            for (ZegoRealTimeSequentialDataManager m : dataManagers.values()) engine.destroyRealTimeSequentialDataManager(m);
            ZegoExpressEngine.destroyEngine(null);
        }
        engine = null;
        dataManagers.clear();
    }

    /**
     * Single callback object given to createEngine; the room and stream handlers look up listeners
     * by the id in the event and return quietly when none are registered.
     */
    public final IZegoEventHandler eventHandler = new IZegoEventHandler() {
        @Override
        public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, org.json.JSONObject extendedData) {
            // The engine's reason value and error code are folded into a RoomLoginState; when that
            // yields null, or the room has no listeners, the event is dropped.
            RoomLoginState state = RoomLoginState.fromValue(reason.value(), errorCode);
            Set<RoomListener> set = roomListeners.get(roomID);
            if (state == null || set == null) return;
            for (RoomListener l : set) l.onRoomStateChanged(roomID, state);
        }

        @Override
        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, org.json.JSONObject extendedData) {
            PublisherListener l = publisherListeners.get(streamID);
            if (l == null) return;
            // PUBLISHING reports a start and NO_PUBLISH an error, both with the engine error code;
            // any other state is passed on as its raw value.
            if (state == ZegoPublisherState.PUBLISHING) l.onPublishStarted(streamID, errorCode);
            else if (state == ZegoPublisherState.NO_PUBLISH) l.onPublishError(streamID, errorCode);
            else l.onPublishStateChanged(streamID, state.value());
        }

        @Override
        public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, org.json.JSONObject extendedData) {
            Set<PlayerListener> set = playerListeners.get(streamID);
            if (set == null) return;
            for (PlayerListener l : set) {
                // A nonzero error code takes precedence over the state, so a failed PLAYING update
                // reaches onPlayError, not onConnect; states other than requesting and playing
                // count as stopped.
                if (errorCode != 0) l.onPlayError(errorCode);
                else if (state == ZegoPlayerState.PLAY_REQUESTING) l.onConnecting();
                else if (state == ZegoPlayerState.PLAYING) l.onConnect();
                else l.onPlayStopped();
            }
        }

        @Override
        public void onPlayerRecvVideoFirstFrame(String streamID) {
            Set<PlayerListener> set = playerListeners.get(streamID);
            if (set == null) return;
            // Each listener of the stream learns of its first received video frame through
            // onStreamStarted.
            for (PlayerListener l : set) l.onStreamStarted(streamID);
        }

        @Override
        public void onPlayerRecvSEI(String streamID, byte[] data) {
            Set<PlayerListener> set = playerListeners.get(streamID);
            if (set == null) return;
            // Side data embedded in the stream is handed to every listener of that stream as raw
            // bytes.
            for (PlayerListener l : set) l.onSeiReceived(data);
        }

        @Override
        public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
            Set<PlayerListener> set = playerListeners.get(streamID);
            if (set == null) return;
            for (PlayerListener l : set) {
                // Each listener gets the full quality object first, then its level.
                l.onPlayStatsUpdate(quality);
                l.onPlayQualityChanged(streamID, quality.level, quality.level);
            }
        }

        @Override
        public void onCapturedSoundLevelUpdate(float soundLevel) {
            // Dropped until roomEngineEvent is set; onRoomStateUpdate also starts the engine's
            // sound-level monitor that produces these updates.
            if (roomEngineEvent != null) roomEngineEvent.onLocalSoundLevelUpdate(soundLevel);
        }

        @Override
        public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
            if (roomEngineEvent != null) roomEngineEvent.onRemoteSoundLevelUpdate(soundLevels);
        }
    };

    /**
     * The listener is registered before loginRoom so an early state callback for the room still
     * finds it; without an engine only the listener is stored.
     */
    public void login(String roomId, RoomListener listener) {
        addRoomListener(roomId, listener);
        if (engine != null) engine.loginRoom(roomId, new ZegoUser(userId, userName));
    }

    /**
     * Leaves the room, drops the listener and destroys the room's data manager, so a later
     * subscribe or startPublish in that room creates a fresh one.
     */
    public void logout(String roomId, RoomListener listener) {
        if (engine != null) engine.logoutRoom(roomId);
        removeRoomListener(roomId, listener);
        ZegoRealTimeSequentialDataManager manager = dataManagers.remove(roomId);
        if (manager != null && engine != null) engine.destroyRealTimeSequentialDataManager(manager);
    }

    public ZegoRealTimeSequentialDataManager getRealTimeSequentialDataManager(String roomId) {
        // Returns null without an engine or room id; otherwise the first call for a room creates
        // the manager, hooks its incoming data to dataListeners and caches it, and later calls
        // reuse it.
        if (engine == null || roomId == null) return null;
        ZegoRealTimeSequentialDataManager manager = dataManagers.get(roomId);
        if (manager == null) {
            manager = engine.createRealTimeSequentialDataManager(roomId);
            manager.setEventHandler(new IZegoRealTimeSequentialDataEventHandler() {
                @Override
                public void onReceiveRealTimeSequentialData(ZegoRealTimeSequentialDataManager m, byte[] data, String streamID) {
                    // Data is routed by the stream id it arrived on, not by room; bytes for a
                    // stream with no subscriber are dropped.
                    DataListener l = dataListeners.get(streamID);
                    if (l != null) l.onData(streamID, data);
                }
            });
            dataManagers.put(roomId, manager);
        }
        return manager;
    }

    /**
     * Same as getRealTimeSequentialDataManager, including creating the manager on first use.
     */
    public ZegoRealTimeSequentialDataManager getSequentialDataManager(String roomId) {
        return getRealTimeSequentialDataManager(roomId);
    }

    /**
     * Creates the room's manager if needed and registers the listener before startSubscribing, so
     * the first data finds it; any earlier listener for that stream id is replaced.
     */
    public void subscribe(String roomId, String streamId, DataListener listener) {
        ZegoRealTimeSequentialDataManager manager = getRealTimeSequentialDataManager(roomId);
        if (manager == null || streamId == null) return;
        dataListeners.put(streamId, listener);
        manager.startSubscribing(streamId);
    }

    /**
     * Uses only an existing manager and never creates one; the listener is removed even when the
     * room has no manager.
     */
    public void unsubscribe(String roomId, String streamId) {
        ZegoRealTimeSequentialDataManager manager = dataManagers.get(roomId);
        if (streamId == null) return;
        dataListeners.remove(streamId);
        if (manager != null) manager.stopSubscribing(streamId);
    }

    /**
     * Broadcasts on the room's data channel rather than as a media stream, and reports success to
     * the listener right after startBroadcasting with code 0 instead of waiting for an engine
     * callback.
     */
    @Override
    public void startPublish(String roomId, String streamId, PublisherListener listener) {
        ZegoRealTimeSequentialDataManager manager = getRealTimeSequentialDataManager(roomId);
        if (manager == null || streamId == null) return;
        if (listener != null) publisherListeners.put(streamId, listener);
        manager.startBroadcasting(streamId);
        if (listener != null) listener.onPublishStarted(streamId, 0);
    }

    /**
     * Drops the stream's publisher listener, then stops the data broadcast if the room has a
     * manager.
     */
    public void stopPublish(String roomId, String streamId, PublisherListener listener) {
        ZegoRealTimeSequentialDataManager manager = dataManagers.get(roomId);
        if (streamId == null) return;
        publisherListeners.remove(streamId);
        if (manager != null) manager.stopBroadcasting(streamId);
    }

    /**
     * Answers false before initSdk as well as for an unsupported decoder.
     */
    public boolean isCodecSupported(ZegoVideoCodecID codecID) {
        return engine != null && engine.isVideoDecoderSupported(codecID);
    }

    /**
     * Passes the JSON string unchanged to the engine's experimental API; ignored without an
     * engine.
     */
    public void sendJsonRequest(String json) {
        if (engine != null) engine.callExperimentalAPI(json);
    }

    public void mutePlayAudio(String streamId, boolean mute) {
        if (engine != null) engine.mutePlayStreamAudio(streamId, mute);
    }

    public void mutePlayVideo(String streamId, boolean mute) {
        if (engine != null) engine.mutePlayStreamVideo(streamId, mute);
    }

    @Override
    public void addRoomListener(String roomID, RoomListener listener) {
        // Null ids or listeners are ignored; the room's set is created on first use.
        if (roomID == null || listener == null) return;
        Set<RoomListener> set = roomListeners.get(roomID);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            roomListeners.put(roomID, set);
        }
        set.add(listener);
    }

    @Override
    public void removeRoomListener(String roomID, RoomListener listener) {
        // A null or unknown room id is a no-op; sets left empty stay in the map.
        Set<RoomListener> set = roomID == null ? null : roomListeners.get(roomID);
        if (set != null) set.remove(listener);
    }

    @Override
    public void startPublishWithChannel(String roomId, String streamId, ZegoPublishChannel channel, PublisherListener listener) {
        // Registers the listener first, then logs into the room with the user from initSdk and
        // publishes the media stream on the given channel; the login repeats on every call.
        if (listener != null) publisherListeners.put(streamId, listener);
        if (engine != null) {
            engine.loginRoom(roomId, new ZegoUser(userId, userName));
            engine.startPublishingStream(streamId, channel);
        }
    }

    @Override
    public void startRelayPublish(String roomId, String streamId, ZegoPublishChannel channel, PublisherListener listener) {
        // Relay publishing takes the same path as a normal channel publish.
        startPublishWithChannel(roomId, streamId, channel, listener);
    }

    /**
     * Stops the media stream on a channel; the stream's entry in publisherListeners stays.
     */
    public void stopPublish(ZegoPublishChannel channel) {
        if (engine != null) engine.stopPublishingStream(channel);
    }

    @Override
    public boolean startPlay(String roomId, String streamId, PlayerListener listener) {
        // Returns false without an engine or stream id, registering nothing; a null listener still
        // creates the stream's set and starts playback.
        if (engine == null || streamId == null) return false;
        Set<PlayerListener> set = playerListeners.get(streamId);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            playerListeners.put(streamId, set);
        }
        if (listener != null) set.add(listener);
        engine.startPlayingStream(streamId);
        return true;
    }

    @Override
    public boolean stopPlay(String roomId, String streamId, PlayerListener listener) {
        // A null listener clears every listener of the stream, otherwise only that one is removed;
        // playback stops either way, even if other listeners remain, and true is always returned.
        Set<PlayerListener> set = playerListeners.get(streamId);
        if (set != null) {
            if (listener == null) set.clear(); else set.remove(listener);
        }
        if (engine != null) engine.stopPlayingStream(streamId);
        return true;
    }

    @Override
    public void setVolume(String streamId, int vol) {
        if (engine != null) engine.setPlayVolume(streamId, vol);
    }

    @Override
    public void onRemoteMuteChanged(String streamId, boolean mute) {
        // A remote mute toggle mutes only this stream's audio locally.
        mutePlayAudio(streamId, mute);
    }

    @Override
    public void setPublisherCallback(String roomId, String streamId, PublisherListener listener) {
        // Replaces the stream's publisher listener without starting anything.
        if (streamId != null && listener != null) publisherListeners.put(streamId, listener);
    }

    @Override
    public void onUserLogin(String streamId, String uid) { }

    @Override
    public void onRoomStateUpdate(RoomEngineEvent event) {
        // Stores the receiver, then starts the sound-level monitor so captured and remote level
        // callbacks begin.
        roomEngineEvent = event;
        if (engine != null) engine.startSoundLevelMonitor();
    }

    @Override
    public void onConnectionStateChanged(int status) { }

    @Override
    public void onAudioStateChanged(boolean open) { }

    @Override
    public void onVideoStateChanged(boolean open) { }

    @Override
    public void onMuteStateChanged(boolean mute) { }

    @Override
    public void onEngineReady(RoomEngineEvent event) {
        // Sets the receiver without starting the monitor, unlike onRoomStateUpdate.
        roomEngineEvent = event;
    }

    @Override
    public void onEngineStarted() { }

    @Override
    public void onEngineStopped() {
        // Stopping the engine stops publishing on the main channel only.
        stopPublish(ZegoPublishChannel.MAIN);
    }

    @Override
    public void onEngineReleased() {
        // Clearing the receiver turns later sound-level callbacks into no-ops.
        roomEngineEvent = null;
    }

    @Override
    public void onEngineClosed() { }

    @Override
    public void onPublisherStateUpdate(String streamId, String streamId2, PublishStats event) { }
}
