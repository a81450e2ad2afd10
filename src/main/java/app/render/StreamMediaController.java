/*
 * Coordinates streaming for the app. init wires a StreamClient, auth manager and preview manager
 * into a new StreamManager and registers app-state and network listeners; the request methods
 * forward to that manager and start or stop room audio for scenes that need it. Authentication
 * first loads a cached AuthResp from preferences, then requests a fresh one from the server. That
 * reply initializes the SDK if the cache did not and is saved back to preferences. Channel
 * messages with id 10001 are routed by type to clipboard, per-channel record, audio or speed-test
 * handlers. Most methods return silently while mediaManager is null, that is, before init.
 */
package app.render;

import app.util.AppContext;
import app.util.ToastUtils3;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.projectcore.base.application.BaseApplication;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.channel.OnChannelListener;
import com.prinono.cloud.core.control.audio.PlayerAudioController;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.server.entity.AuthResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import preview.PreviewManager;

import app.stream.ResultCallback;
import app.stream.SpeedTestManager;
import app.stream.StreamClient;
import app.stream.StreamManager;
import app.stream.StreamObject;

import app.device.ConnectionHandler;

import app.log.Logger2;

import app.chat.ZegoChatManager;

import app.input.ClipboardManager2;
import app.input.SyncController;

import app.retry.RxHelper;
import channel.ChannelInfo;
import mainthread.MainScheduler;
import scheduler.IoScheduler;
import session.UserSession;
import app.network.ApiClient;
import app.network.ApiObserver;
import prefs.PrefsUtils;

public class StreamMediaController implements OnChannelListener {
    /**
     * Preferences key under which the latest successful auth response is saved and from which
     * initStreamAuth reloads it.
     */
    public static final String AUTH_CACHE_KEY = "stream_auth";

    /**
     * Null until loaded from the cache or returned by the server.
     */
    public AuthResp authResp;
    public StreamManager mediaManager;
    /**
     * streamClient, authManager and previewManager are set to null by destroy, and init recreates
     * them if so; the other helpers here are created only once.
     */
    public StreamClient streamClient = new StreamClient();
    public ZegoChatManager authManager = new ZegoChatManager();
    public PreviewManager previewManager = new PreviewManager();
    public PlayerAudioController audioController = new PlayerAudioController();
    public SpeedTestManager speedTester = new SpeedTestManager();
    public ClipboardManager2 clipboardHandler = new ClipboardManager2();

    public static final String LOG_TAG = "Stream--MediaController:";

    /**
     * Supplied by init before registerListeners runs; the listener callbacks post and remove tasks
     * on it without checking for null.
     */
    public Handler handler;
    public String tag;
    public String userId;

    public Utils.OnAppStatusChangedListener activityListener;
    public NetworkUtils.OnNetworkStatusChangedListener networkListener;

    /**
     * Replaced on each network connect; the previous one is removed first, so at most one
     * reconnect stays pending.
     */
    public Runnable reconnectTask;

    /**
     * Posted 5000 ms after the app goes to the background and removed again on foreground, so only
     * a background lasting 5 seconds stops everything.
     */
    public Runnable stopTask = () -> {
        stopAll();
    };

    /**
     * Stops all streams, releases preview and stream resources, then deactivates the preview and
     * stops sync playback with false, where stopPlayback passes true.
     */
    private void stopAll() {
        if (mediaManager == null) return;
        mediaManager.stopPlayAll();
        releasePreview();
        previewManager.setActive(false);
        if (getPlaybackMgr() != null) {
            getPlaybackMgr().stop(false);
        }
    }

    /**
     * A zero result is silent; any other value shows a toast containing the numeric code, e.g. 3
     * shows the error text with "3".
     */
    public ResultCallback resultCallback = new ResultCallback() {
        @Override
        public void callback(int i, String s) {
            if (i != 0) {
                ToastUtils3.show(AppContext.appContext.getString(R.string.op_error_and_code, "" + i));
            }
        }
    };
    public SyncController playbackManager = new SyncController();

    /**
     * Filled only by getOrCreateChannel; onReceive drops record notifications whose channel id has
     * no entry here.
     */
    public Map<String, ChannelInfo> channelMap = new HashMap<>();

    public static final boolean DEBUG = true;

    public final void registerListeners() {
        // Unregistering first means a second call replaces the listeners instead of registering
        // them twice.
        unregisterListeners();

        activityListener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onBackground(Activity activity) {
                // Any pending stopTask is removed before a new one is posted, so repeated
                // background events keep a single 5 second timer.
                handler.removeCallbacks(stopTask);
                mediaManager.onBackground(activity);
                handler.postDelayed(stopTask, 5000);
            }

            @Override
            public void onForeground(Activity activity) {
                handler.removeCallbacks(stopTask);
                mediaManager.onForeground(activity);
                // Foreground always reactivates the preview, but sync playback is restored only
                // when it has players.
                getPreviewMgr().setActive(true);
                if (getPlaybackMgr() != null && getPlaybackMgr().hasPlayers()) {
                    getPlaybackMgr().restoreSync();
                }
            }
        };
        AppUtils.registerAppStatusChangedListener(activityListener);

        networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            private void reconnectDevices(NetworkUtils.NetworkType networkType) {
                // Collecting ids in a set means a device with several streams is notified once.
                Set<String> deviceIds = new HashSet<>();
                for (StreamObject streamObj : mediaManager.getStreamList()) {
                    deviceIds.add(streamObj.request.deviceId);
                }
                for (String deviceId : deviceIds) {
                    ConnectionHandler.onNetworkConnected(deviceId, networkType);
                }
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                if (mediaManager == null) return;
                // Debounce: each connect cancels the pending task and schedules a new one 5000 ms
                // later, so several changes inside that window trigger one reconnect with the last
                // network type.
                handler.removeCallbacks(reconnectTask);
                reconnectTask = () -> reconnectDevices(networkType);
                handler.postDelayed(reconnectTask, 5000);
            }

            @Override
            public void onDisconnected() {
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
    }

    public void releasePreview() {
        if (previewManager != null) {
            previewManager.release();
        }
        if (mediaManager != null) {
            mediaManager.releaseAll();
        }
    }

    /**
     * Always returns true; the outcome is reported through resultCallback, which toasts non-zero
     * codes.
     */
    public boolean sendData(byte[] data) {
        mediaManager.sendData(data, resultCallback);
        return true;
    }

    public void setStreamAudio(StreamObject streamObject, boolean mute) {
        if (mediaManager == null) {
            return;
        }
        if (streamObject == null) {
            return;
        }
        mediaManager.mutePlayAudio(streamObject, mute);
    }


    public void setPreviewStream(StreamObject streamObj) {
        Logger2.formatAndLog(LOG_TAG, "setCurrentPreviewStreamObj streamObj: %s", streamObj);

        if (mediaManager == null) {
            return;
        }
        mediaManager.setCurrentPreview(streamObj);
    }


    /**
     * Only calls startBroadcastingSubscribing on the manager for the given stream.
     */
    public void selectStream(StreamObject streamObj) {
        if (mediaManager == null) return;
        mediaManager.startBroadcastingSubscribing(streamObj);
    }

    /**
     * An empty item list or a missing manager makes this a no-op; because the list is non-empty,
     * firstItem was set by the constructor. After starting play, scenes 2 and 4 also start audio
     * in the first player's room for the current account.
     */
    public void startRequest(MediaRequest request) {
        if (request.mediaRequestItems.size() < 1) {
            return;
        }
        if (mediaManager == null) {
            return;
        }
        mediaManager.startPlay(request);

        if (request.isStreamRequired()) {
            audioController.startAudio(request.firstItem.player.link.roomId, UserSession.getAccountId());
        }
    }

    /**
     * Any running sync is stopped first with stop(true), and the controller is recreated if null;
     * the return value is whatever start reports.
     */
    public boolean startPlayback(String wjDevice, List<Player> players, SyncController.SyncCallback callback) {
        stopPlayback();
        if (playbackManager == null) {
            playbackManager = new SyncController();
        }
        return playbackManager.start(wjDevice, streamClient, players, callback);
    }

    /**
     * Only calls stopBroadcastingSubscribing on the manager for the given stream; a null stream is
     * ignored.
     */
    public void startPreview(StreamObject streamObj) {
        if (mediaManager == null) return;
        if (streamObj == null) {
            return;
        }
        mediaManager.stopBroadcastingSubscribing(streamObj);
    }

    /**
     * Mirrors startRequest: stops play, then stops audio for scenes 2 and 4.
     */
    public void stopRequest(MediaRequest request) {
        if (request.mediaRequestItems.size() < 1) {
            return;
        }
        if (mediaManager == null) {
            return;
        }
        mediaManager.stopPlay(request);

        if (request.isStreamRequired()) {
            audioController.stopAudio();
        }
    }

    public void stopStreaming() {
        if (mediaManager == null) return;
        mediaManager.stopPlayAll();
    }

    public void stopPlayback() {
        if (playbackManager != null) {
            playbackManager.stop(true);
        }
    }

    /**
     * Cancels the pending stop, stops sync and streams, then releases the client, auth and preview
     * managers and nulls them so a later init recreates them. mediaManager is released but kept,
     * and listeners are unregistered last.
     */
    public void destroy() {
        if (handler != null) handler.removeCallbacks(stopTask);
        stopPlayback();
        stopStreaming();
        if (streamClient != null) {
            streamClient.release();
            streamClient = null;
        }
        if (authManager != null) {
            authManager.destroy();
            authManager = null;
        }
        if (previewManager != null) {
            previewManager.destroy();
            previewManager = null;
        }
        if (mediaManager != null) {
            mediaManager.release();
        }
        unregisterListeners();
    }

    public final void unregisterListeners() {
        if (activityListener != null) {
            AppUtils.unregisterAppStatusChangedListener(activityListener);
        }
        if (networkListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        }
    }

    /**
     * Calls exitPlay on the manager for the request; an empty item list or a missing manager makes
     * it a no-op.
     */
    public void startStream(MediaRequest request) {
        if (request.mediaRequestItems.size() < 1) {
            return;
        }
        if (mediaManager == null) {
            return;
        }
        mediaManager.exitPlay(request);
    }

    /**
     * Asks the manager to notify remote devices to stop, then mutes all video.
     */
    public void resumeStreams() {
        if (mediaManager == null) {
            return;
        }
        mediaManager.notifyRemoteStopAllDevices();
        mediaManager.muteAllVideo();
    }

    /**
     * Each channel connect retries auth; initStreamAuth returns at once if the SDK is already
     * initialized.
     */
    @Override
    public void onConnect() {
        initStreamAuth();
    }

    @Override
    public void onConnecting() {
        /* no op */
    }

    @Override
    public void onDisConnect(int i) {
    }


    @Override
    public void onReceive(MsgWrapper ldMsgWrapper) {
        // Only id 10001 carrying an LdMessage.Msg is handled; message types other than the four
        // below are ignored.
        if (ldMsgWrapper.msgId == 10001 && ldMsgWrapper.msg != null && ldMsgWrapper.msg instanceof LdMessage.Msg) {
            LdMessage.Msg msg = (LdMessage.Msg) ldMsgWrapper.msg;
            if (msg.getType() == LdMessage.Msg.Type.AndroidClipboardNotify) {
                clipboardHandler.onClipboardNotify(msg);
            } else if (msg.getType() == LdMessage.Msg.Type.OperateRecordNotify) {
                // Record notifications go to the ChannelInfo registered for the message's channel
                // id.
                if (channelMap.containsKey(ldMsgWrapper.channelId)) {
                    ChannelInfo channelInfo = channelMap.get(ldMsgWrapper.channelId);
                    channelInfo.onRecordNotify(msg);
                }
            } else if (msg.getType() == LdMessage.Msg.Type.PlayerAudioNotify) {
                audioController.onAudioNotify(msg);
            } else if (msg.getType() == LdMessage.Msg.Type.VideoSpeedTestNotify) {
                speedTester.onSpeedTestNotify(msg);
            }
        }
    }

    /**
     * Returns a new empty list before init, so callers can always iterate the result.
     */
    public List<StreamObject> getStreamObjs() {
        if (mediaManager == null) {
            return new ArrayList<>(0);
        }
        return mediaManager.getStreamList();
    }

    public ZegoChatManager getAuthMgr() {
        return authManager;
    }

    public ClipboardManager2 getClipboardHandler() {
        return clipboardHandler;
    }

    /**
     * Creates at most one ChannelInfo per id; later calls with the same id return the stored
     * instance.
     */
    public ChannelInfo getOrCreateChannel(String channelId) {
        if (channelMap.containsKey(channelId)) {
            return channelMap.get(channelId);
        } else {
            ChannelInfo channelInfo = new ChannelInfo(channelId);
            channelMap.put(channelId, channelInfo);
            return channelInfo;
        }
    }

    public PlayerAudioController getAudioController() {
        return audioController;
    }

    public PreviewManager getPreviewMgr() {
        return previewManager;
    }

    public StreamClient getStreamClientMgr() {
        return streamClient;
    }

    public SyncController getPlaybackMgr() {
        return playbackManager;
    }

    public SpeedTestManager getSpeedTester() {
        return speedTester;
    }

    /**
     * The handler must be assigned before registerListeners runs at the end. Components nulled by
     * destroy are rebuilt here.
     */
    public void init(String tag, String userId, Handler handler) {
        Logger2.formatAndLog(LOG_TAG, "init start");
        this.handler = handler;
        this.tag = tag;
        this.userId = userId;

        if (streamClient == null) {
            streamClient = new StreamClient();
        }
        if (authManager == null) {
            authManager = new ZegoChatManager();
        }
        // Runs before the preview is initialized and the StreamManager exists; a server reply that
        // arrives while mediaManager is still null skips its reset.
        initStreamAuth();

        if (previewManager == null) {
            previewManager = new PreviewManager();
        }
        if (!previewManager.isInitialized()) {
            previewManager.init();
        }

        // A new manager is created on every call and replaces any earlier one in the field.
        mediaManager = new StreamManager(streamClient, previewManager);

        // The audio controller shares the same stream client as the manager.
        audioController.setStreamClient(streamClient);

        registerListeners();
    }

    /**
     * Returns at once once the SDK is initialized. Otherwise, on the first call, a cached response
     * initializes the SDK so it can be used before the network answers. A fresh auth is then
     * always requested with RxHelper's retry policy, subscribed on the IO scheduler and delivered
     * on the main thread.
     */
    public final void initStreamAuth() {
        Logger2.formatAndLog(LOG_TAG, "initStreamAuth start");

        if (streamClient.isInitialized()) {
            return;
        }
        if (authResp == null) {
            authResp = PrefsUtils.getObject(AUTH_CACHE_KEY, AuthResp.class, null);
            if (authResp != null && !streamClient.isInitialized()) {
                streamClient.initSdk(UserSession.getAccountId(), userId, authResp.appid, authResp.appsign, 0, BaseApplication.getInstance());
                authManager.setAppInfo(authResp.appid, authResp.appsign);
            }
        }

        ApiClient.getInstance().authStreamServer().compose(RxHelper.retryPolicy()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new ApiObserver<ApiResponse<AuthResp>>() {
            @Override
            public void onError(@NonNull Throwable throwable) {
                // Only logs; a cached authResp and any SDK set up from it stay in use.
                Logger2.formatAndLog(LOG_TAG, "initStreamAuth authStreamServer:  HTTP Error: " + throwable.toString());
            }

            @Override
            public void onNext(@NonNull ApiResponse<AuthResp> authRespApiResponse) {
                Logger2.formatAndLog(LOG_TAG, "initStreamAuth authStreamServer return");
                // Success needs a non-null response, non-null data and isSuccess. The SDK is
                // initialized only if the cache did not do it, while app info is always updated
                // from the fresh response. Then the manager is reset and the response is cached
                // for the next call.
                if (authRespApiResponse != null && authRespApiResponse.data != null && authRespApiResponse.isSuccess()) {
                    authResp = authRespApiResponse.data;
                    if (!streamClient.isInitialized()) {
                        streamClient.initSdk(UserSession.getAccountId(), userId, authResp.appid, authResp.appsign, 0, BaseApplication.getInstance());
                    }
                    authManager.setAppInfo(authResp.appid, authResp.appsign);
                    if (mediaManager != null) {
                        mediaManager.reset();
                    }
                    PrefsUtils.putObject(AUTH_CACHE_KEY, authResp);
                    Logger2.formatAndLog(LOG_TAG, "initStreamAuth authStreamServer end");
                } else {
                    Logger2.formatAndLog(LOG_TAG, "initStreamAuth authStreamServer error");
                }
            }
        });
    }
}
