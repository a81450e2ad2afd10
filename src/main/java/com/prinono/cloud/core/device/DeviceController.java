/*
 * Keeps this app's list of remote devices and their players in step with a server device list and
 * with messages arriving on a message channel. fetchAllList loads PCs (stored as mode 1), groups
 * (mode 3) and phone entries over the HTTP API. queryUserDeviceList then asks each PC for its
 * status and player list over the channel, and once every PC has been counted,
 * checkAllDevicesQueried picks a default device. Incoming traffic enters through onReceive:
 * handleDeviceMsg deals with online replies and offline errors first, then dispatchPushMessage
 * routes notifications by message id and type to players, listeners and the room controller. A
 * 10-second Timer posts heartbeats and timeout checks to the handler, and anything silent for more
 * than 45 seconds is marked offline. Shared state lives in the devices list (its blocks
 * synchronize on it), the static players map and the per-channel sequence and in-flight maps; init
 * must run before the channel connects, and unInit ends the session.
 */
package com.prinono.cloud.core.device;

import app.util.Callbacks;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.lifecycle.Observer;

import report.PlayerReporter;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.ld.cloud.core.LdMessage;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.channel.IChannel;
import com.prinono.cloud.core.channel.MessageUtils;
import com.prinono.cloud.core.channel.MsgRequest;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.channel.OnChannelListener;
import com.prinono.cloud.core.channel.OnMsgListener;
import com.prinono.cloud.core.channel.tcp.message.ChangeResponseBody;
import com.prinono.cloud.core.channel.tcp.message.PushResponseBody;
import com.prinono.cloud.core.log.LogManager;
import com.prinono.cloud.core.phone2phone.PhonePlayer;
import com.prinono.cloud.core.room.entry.InviteBean;
import com.prinono.cloud.core.room.entry.RoomBean;
import com.prinono.cloud.core.room.entry.RoomItemBean;
import com.prinono.cloud.core.server.bean.DeviceListResult;
import com.prinono.cloud.core.server.bean.GroupPlayerItemRsp;
import com.prinono.cloud.core.server.bean.GroupingRsp;
import com.prinono.cloud.core.server.bean.UserDeviceBean;
import com.prinono.cloud.view.game.GamePreviewView;
import com.prinono.cloud.view.game.interactionview.InteractionItem;
import com.prinono.cloud.view.group.GroupingUpdateInfo;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfAppEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import app.device.ConnectionHandler;
import app.cloud.holder.LinkCoreManager;
import app.game.GameController;
import app.device.Device;
import app.device.DeviceEventListener;
import app.device.DeviceSelector;
import app.device.FilePushManager;
import device.OnGroupResultListener;
import app.device.OnResultListener;
import app.device.PlayerCallback;

import io.reactivex.disposables.Disposable;

import app.log.Logger2;
import app.log.LogDye;

import phone.PhonePlayerManager;

import app.room.Room;
import app.room.RoomController;

import app.network.ApiClient;
import app.network.ApiObserver;

import app.retry.RetryWithDelay;
import app.retry.RxHelper;

import prefs.PrefsUtils;
import analytics.Analytics;
import session.UserSession;
import app.userstore.Codec;

/**
 * 设备管理器
 */
public class DeviceController implements OnChannelListener {
    public static final String TAG = "Device--";
    public static final String LAUNCH_TAG = "Launch--DeviceController:";
    /**
     * Read only by isHeartbeatTimedOut. With the 10-second tick in startHeartbeatTimer, a device
     * has to miss about four to five ticks of activity before checkTimeouts marks it offline.
     */
    public static final int TIMEOUT_MS = 45000; // 超时时间 45 秒
    /**
     * Static, so every instance shares it. Keys are Player.getPlayerId(deviceId, index) for PC
     * players, the same helper with the game id for game players, and the bare device id for phone
     * players. The constructor clears it, so building a second controller drops the players the
     * first one registered.
     */
    public static final Map<String, Player> players = new HashMap<>(); // 玩家
    /**
     * Copied from UserSession in init and handed to the selector there.
     */
    public String uid;
    /**
     * Created in init if missing and set to null by unInit. The asynchronous room and invite
     * callbacks check it for null first, because a response can arrive after unInit has run.
     */
    public RoomController roomManager;
    public List<UserDeviceBean> userDeviceList;
    /**
     * Registered forever on the locale-change event so interaction items reload. init removes the
     * previous observer before adding a new one, and unInit removes it.
     */
    public Observer localeObserver;
    /**
     * The AppUtils foreground listener currently registered; kept so it can be unregistered before
     * registerAppStatusListener adds a new one.
     */
    public Utils.OnAppStatusChangedListener appStatusListener;
    /**
     * Pending delayed heartbeat restart. It is removed before a new one is posted, so a burst of
     * foreground events restarts the timer once.
     */
    public Runnable foregroundRunnable;
    /**
     * Subscription of the device-list request still in flight. fetchAllList disposes the previous
     * one before starting another, and unInit disposes it so a late list does not reach an ended
     * session.
     */
    public Disposable fetchDisposable;
    /**
     * Non-null once a default device has been announced. The default-selection paths in
     * checkAllDevicesQueried and fetchAllList check it, so reportDeviceSelect fires for the first
     * default only until unInit clears it.
     */
    public Device lastSelectedDevice; // 上次选择的设备

    /**
     * 设备列表拉取已结束（成功或重试失败）
     */
    public boolean fetchAllFailed;
    /**
     * Replaced by a named Timer on every startHeartbeatTimer call, because a java.util.Timer that
     * has been cancelled cannot be scheduled again.
     */
    public Timer heartbeatTimer = new Timer();
    /**
     * Null until init creates it. fetchAllList and handleOnlineNotify use it directly, so init has
     * to run before a device list or an online notification can arrive.
     */
    public PhonePlayerManager phonePlayerManager = null;
    /**
     * Tracks file pushes per player; handlePlayerNotify feeds it the results of FilePushNotify
     * messages.
     */
    public FilePushManager filePushTracker = new FilePushManager(); // 文件推送响应
    /**
     * A plain HashSet, so adding the same listener twice registers it once, and the order in which
     * listeners are called is unspecified.
     */
    public Set<DeviceEventListener> listeners = new HashSet<>(); // 设备列表数据监听
    /**
     * Also the lock for every synchronized block here. A Device is added only in getOrCreateDevice
     * and removed only in removeDeviceInternal or by the clear in unInit.
     */
    public final List<Device> devices = new ArrayList<>(); // 设备列表
    /**
     * Set to null by unInit and rebuilt or re-initialized by init; getSelectDevice returns null
     * while it is null.
     */
    public DeviceSelector selector = new DeviceSelector(); // 选择设备辅助类
    /**
     * While false, sendHeartbeatToAll skips the players of mode-four (room) devices;
     * setRoomTabActive changes it.
     */
    public boolean roomTabActive = false;
    /**
     * Loaded once at construction from preferences; reportConnectPcSuccess sets it and writes it
     * back.
     */
    public boolean trackConnectPc = PrefsUtils.getBoolean("isTrackConnectPCEvent", false);
    /**
     * Newest status-request sequence per channel, written by sendOnlineNotify.
     * handleDeviceStatusResponse reads it when a reply with error 1003 arrives, to tell an old
     * request's reply from the newest one.
     */
    public Map<String, Integer> requestSeqs = new ConcurrentHashMap<>();
    /**
     * True while a status query for the channel waits for its reply. The notification, heartbeat
     * and error paths check it so that a burst of events does not stack several queries on one
     * channel.
     */
    public Map<String, Boolean> statusRequesting = new ConcurrentHashMap<>();
    /**
     * Channels that announced themselves while they were missing from the list.
     * checkAllDevicesQueried reports them through onDeviceAdded once the refetched list has been
     * queried, then forgets them.
     */
    public Set<String> pendingOnlineDevices = new HashSet<>();
    public final IChannel channel;
    public Handler handler;
    /**
     * This app's version, passed as the local side to every initVersion call against a remote
     * version.
     */
    public LinkInfo.VersionInfo localLink;

    /**
     * Records the channel and handler and the app's own version. Because it also clears the static
     * players map, players built by an earlier controller do not carry over.
     */
    public DeviceController(IChannel channel, Handler handler) {
        this.channel = channel;
        this.handler = handler;
        localLink = new LinkInfo.VersionInfo(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        players.clear();
    }

    // 查询设备状态返回
    private void onDeviceStatusResult(long startTime, Callbacks.Action1<Boolean> callback, MsgWrapper msgWrapper) {
        // Decides the result of a status query. The callback gets true only when the reply is a
        // success and the channel belongs to a known mode-one PC or to other-device players; a
        // success for a channel that matches neither still gives false.
        boolean isOnline = isOnlineNotifyMsgOk(msgWrapper);
        Device d = getOnlineDeviceByChannel(msgWrapper.channelId);
        long costTime = System.currentTimeMillis() - startTime;
        boolean result = true;
        if (d != null) {
            if (isOnline) {
                // A successful reply counts as activity, so the PC and each of its players restart
                // their 45-second timeout from now.
                d.linkInfo.lastActiveTime = System.currentTimeMillis();
                for (Player p : d.getPlayers()) {
                    p.link.lastActiveTime = System.currentTimeMillis();
                }
                // Online state, emulator versions and link versions from the reply are applied
                // before the connection is recorded and before the callback runs, so the callback
                // sees the updated device.
                applyOnlineInfo(d, msgWrapper.channelId, (LdMessage.Msg) msgWrapper.msg);
                Logger2.formatAndLog(TAG, "查询设备结束(%s) ===> 在线(%s毫秒) deviceName:%s",
                        msgWrapper.channelId, costTime, d.deviceName);
                markDeviceConnected(msgWrapper.channelId);
                // Logs the connect-success analytics events on the first success only; later
                // successes do nothing here.
                reportConnectPcSuccess();
            } else {
                // No listener is told here; the callback passed to queryDeviceStatus decides what
                // to refresh after a failed reply.
                d.markAllOffline();
                Logger2.formatAndLog(TAG, "查询设备结束(%s) ===> 离线(%s毫秒) deviceName:%s",
                        msgWrapper.channelId, costTime, d.deviceName);
                result = false;
            }
        } else {
            // Not one of this user's PCs: look for players from other devices on that channel,
            // grouped by getPlayersByDeviceMap.
            List<Player> _players = getPlayersByDeviceId(msgWrapper.channelId);
            if (_players != null) {
                boolean isPlayerOnline = isOnlineNotifyMsgOk(msgWrapper);
                String ownerName = "";
                if (isPlayerOnline) {
                    for (Player p : _players) {
                        p.link.lastActiveTime = System.currentTimeMillis();
                        // ownerName ends as the last player's owner name and is used only in the
                        // log line.
                        ownerName = p.user.name;
                    }
                    initPlayerVersions(_players, (LdMessage.Msg) msgWrapper.msg);
                    Logger2.formatAndLog(TAG, "查询设备结束(%s) ===> 在线(%s毫秒) ownerName:%s players:%s",
                            msgWrapper.channelId, costTime, ownerName, _players);
                    markDeviceConnected(msgWrapper.channelId);
                } else {
                    for (Player p : _players) {
                        // -1 is the status the rest of this class treats as offline, as in
                        // markDeviceOffline and checkTimeouts.
                        p.playerStatus = -1;
                        ownerName = p.user.name;
                    }
                    Logger2.formatAndLog(TAG, "查询设备结束(%s) ===> 离线(%s毫秒) ownerName:%s players:%s",
                            msgWrapper.channelId, costTime, ownerName, _players);
                    result = false;
                }
            } else {
                result = false;
            }
        }
        // Callers may pass null; the outcome is then visible only in the updated device and player
        // objects.
        if (callback != null) {
            callback.invoke(result);
        }
    }

    /**
     * Forwards the window info only for a mode-1 device and a successful reply. Any other reply
     * leaves the callback uncalled, so callers cannot count on an answer.
     */
    private void handleQueryGameWindowInfo(GamePreviewView.GameWndInfoCallback callback, MsgWrapper msgWrapper) {
        Device d = getDeviceByChannel(msgWrapper.channelId);
        if (d != null && d.mode == 1) {
            Object msgObj = msgWrapper.msg;
            if (msgObj != null && msgObj instanceof LdMessage.Msg) {
                LdMessage.Msg msg = (LdMessage.Msg) msgObj;
                if (MsgWrapper.isMsgSuccess(msgWrapper.error, msg)) {
                    callback.onGameWndInfo(msg.getQueGameWndInfoRsp());
                }
            }
        }
    }

    /**
     * Applies a list3 reply to each non-mode-one device, parsing only the asked indexes that
     * device holds. For example, with indexes [0, 2] and a device that holds only index 2 of that
     * channel, only [2] is parsed for it; each returned player is then announced.
     */
    private void handleOtherDevicePlayers(List playerIndexList, String deviceId, Callbacks.Action1<String> callback,
            MsgWrapper msgWrapper) {
        for (Device d : getNonGroupDevices()) {
            List<Integer> playerIndexes = new ArrayList<>();
            // The raw list is cast back to Integer; every caller builds it from boxed Integer
            // values, so the cast holds.
            for (Integer itm : (List<Integer>) playerIndexList) {
                if (d.hasPlayer(deviceId, itm)) {
                    playerIndexes.add(itm);
                }
            }
            for (Player p : d.parseOtherPlayersData(msgWrapper, deviceId, playerIndexes)) {
                notifyPlayerUpdated(p);
            }
        }
        Logger2.formatAndLog(TAG, "queryOtherDevicePlayers end deviceId:%s playerIndexes:%s", deviceId, playerIndexList);
        if (callback != null) {
            callback.invoke(deviceId);
        }
    }

    /**
     * Looks up by the composite player id and returns null for an unknown pair; the cases in
     * handlePlayerNotify drop their message when this is null.
     */
    public static Player getPlayer(String deviceId, int playerIndex) {
        String id = Player.getPlayerId(deviceId, playerIndex);
        if (players.containsKey(id)) {
            return players.get(id);
        }
        return null;
    }

    /**
     * Continuation of a status query started for a room channel that had offline players. Only
     * when the channel answered online are its player indexes asked for, with a no-op callback,
     * because handleOtherDevicePlayers already announces each player.
     */
    private void handleRoomPlayersStatus(List _players, String deviceId, Boolean isOnline) {
        if (isOnline) {
            List _playerIndexes = new ArrayList<>();
            for (Player p : (List<Player>) _players) {
                _playerIndexes.add(Integer.valueOf(p.playerIndex));
            }
            queryOtherDevicePlayers(deviceId, _playerIndexes, id -> {
            });
        }
    }

    /**
     * Replaces the PC's player data from the list3 reply, announces every player of that PC, and
     * only then calls back with its id, so a caller's refresh runs after listeners have seen the
     * players.
     */
    private void handlePersonalDevicePlayers(Device device, Callbacks.Action1<String> callback, MsgWrapper msgWrapper) {
        device.parsePersonalPlayersData(msgWrapper);
        Logger2.formatAndLog(TAG, "queryPersonalDevicePlayer end deviceId:%s deviceName:%s playerList ==> %s ",
                device.deviceId, device.deviceName, device.getSortedPlayers());
        for (Player p : device.players.values()) {
            notifyPlayerUpdated(p);
        }
        if (callback != null) {
            callback.invoke(device.deviceId);
        }
    }

    /**
     * Removes the entry from the static map only; any Device that holds the same player in its own
     * map keeps it.
     */
    public static void removePlayer(String deviceId, int playerIndex) {
        String id = Player.getPlayerId(deviceId, playerIndex);
        if (players.containsKey(id)) {
            players.remove(id);
        }
    }

    /**
     * Only a mode-1 device answers the callback, after which listeners refresh. For any other or
     * unknown channel neither the callback nor the listeners fire.
     */
    private void handleStartGame(GamePreviewView.StartGameCallback callback, String deviceId, int gameId,
            MsgWrapper msgWrapper) {
        Device d = getDeviceByChannel(msgWrapper.channelId);
        if (d != null && d.mode == 1) {
            callback.onResult(d.handleStartGame(msgWrapper));
            Logger2.formatAndLog(TAG, "queryStartGame end, deviceId:%s, gameId:%d", deviceId, gameId);
            for (DeviceEventListener l : listeners) {
                l.onRefresh();
            }
        }
    }

    /**
     * Same rules as handleStartGame: the reply is applied and listeners refresh only for a mode-1
     * device.
     */
    private void handleStopGame(String deviceId, int gameId, MsgWrapper msgWrapper) {
        Device d = getDeviceByChannel(msgWrapper.channelId);
        if (d != null && d.mode == 1) {
            d.handleStopGame(msgWrapper);
            Logger2.formatAndLog(TAG, "queryStopGame end, deviceId:%s, gameId:%d", deviceId, gameId);
            for (DeviceEventListener l : listeners) {
                l.onRefresh();
            }
        }
    }

    /**
     * Reduces the reply to a success flag and a code. Every failure path, including an unknown or
     * non-mode-1 device and a non-Msg payload, reports false with code 0, so code 0 alone does not
     * tell these cases apart.
     */
    private void handleUnlockComputer(String deviceId, UnlockComputerCallback callback, MsgWrapper msgWrapper) {
        Device d = getDeviceByChannel(msgWrapper.channelId);
        int success;
        int code;
        if (d != null && d.mode == 1) {
            Object msgObj = msgWrapper.msg;
            if (msgObj != null && msgObj instanceof LdMessage.Msg) {
                LdMessage.Msg msg = (LdMessage.Msg) msgObj;
                if (MsgWrapper.isMsgSuccess(msgWrapper.error, msg)) {
                    LdMessage.UnlockComputerRsp unlockComputerRsp = msg.getUnlockComputerRsp();
                    success = unlockComputerRsp.getSuccess() ? 1 : 0;
                    code = unlockComputerRsp.getCode();
                } else {
                    code = 0;
                    success = 0;
                }
            } else {
                code = 0;
                success = 0;
            }
        } else {
            code = 0;
            success = 0;
        }
        Logger2.formatAndLog(TAG, "queryUnlockComputer end, deviceId:%s, result:%d, errorCode:%d", deviceId, success,
                code);
        if (callback != null) {
            callback.onResult(success != 0, code);
        }
    }

    /**
     * Callback given to queryPersonalDevicePlayer by handleUserDeviceStatus; the id is unused and
     * the device captured by the lambda is refreshed.
     */
    private void refreshUserDevice(Device d, String deviceId) {
        Logger2.formatAndLog(TAG, "queryUserDeviceList deviceCallback1 %s", d.deviceName);
        notifyDeviceUpdated(d);
    }

    /**
     * Continuation for a PC that was offline in queryUserDeviceList. Online starts the player and
     * game queries, offline refreshes once; in both cases the PC is struck from pendingIds at
     * once, without waiting for the player query.
     */
    private void handleUserDeviceStatus(Device d, List userDevices, List pendingIds, Callbacks.Action1<String> callback,
            Boolean isDeviceOnline) {
        Logger2.formatAndLog(TAG, "queryUserDeviceList queryDeviceStatus name:%s isDeviceOnline:%s", d.deviceName,
                isDeviceOnline);
        if (isDeviceOnline) {
            queryPersonalDevicePlayer(d, deviceId -> refreshUserDevice(d, deviceId));
            queryDeviceGamePlayer(d.deviceId, () -> {
            });
        } else {
            Logger2.formatAndLog(TAG, "queryUserDeviceList deviceCallback2 %s", d.deviceName);
            notifyDeviceUpdated(d);
        }
        // Counting happens here rather than in the player callback, so the default selection can
        // run before player lists arrive.
        checkAllDevicesQueried(userDevices, pendingIds, d.deviceId, callback);
    }

    /**
     * Callback used for PCs already online in queryUserDeviceList; refreshes the captured device
     * when its player list has been read.
     */
    private void refreshDeviceOnQuery(Device device, String deviceId) {
        Logger2.formatAndLog(TAG, "queryUserDeviceList deviceCallback3 %s", device.deviceName);
        notifyDeviceUpdated(device);
    }

    // 设备状态查询返回，超时的返回如果已有新请求则丢弃
    private void handleDeviceStatusResponse(String channelId, int reqId, OnMsgListener listener, MsgWrapper msgWrapper) {
        // Cleared before the staleness check, so even a reply that is about to be dropped ends the
        // in-flight state for the channel.
        statusRequesting.put(channelId, Boolean.FALSE);
        // Only error 1003 replies are checked against the newest sequence. With requestSeqs
        // holding 7, a 1003 reply with reqId 5 is dropped and one with 7 passes; a channel with no
        // entry also drops it. Replies with any other error always reach the listener.
        if (msgWrapper.error == 1003) {
            Integer currentId = requestSeqs.get(channelId);
            if (currentId == null || msgWrapper.reqId < currentId.intValue()) {
                Logger2.formatAndLog(TAG,
                        "sendDeviceStatusMessage 超时的时候已经有新的请求了，丢弃 currentId: %s reqId: %s",
                        currentId, reqId);
                return;
            }
        }
        listener.onReceive(msgWrapper);
    }

    /**
     * True when more than TIMEOUT_MS lie between a and b. With a = 1000 and b = 46000 the gap is
     * exactly 45000 and is not yet a timeout; b = 46001 is.
     */
    public static boolean isHeartbeatTimedOut(long a, long b) {
        return b - a > TIMEOUT_MS;
    }

    /**
     * The listener is answered only for a successful reply from a mode-1 device, with the reply's
     * return code; in every other case it is never called.
     */
    private void handleChangeWinDisplay(OnResultListener listener, String deviceId, MsgWrapper msgWrapper) {
        Device d = getDeviceByChannel(msgWrapper.channelId);
        if (d != null && d.mode == 1) {
            Object msgObj = msgWrapper.msg;
            if (msgObj != null && msgObj instanceof LdMessage.Msg) {
                LdMessage.Msg msg = (LdMessage.Msg) msgObj;
                if (MsgWrapper.isMsgSuccess(msgWrapper.error, msg)) {
                    LdMessage.ChangeWinDisplayRsp changeWinDisplayRsp = msg.getChangeWinDisplayRsp();
                    if (listener != null) {
                        listener.onResult(d, changeWinDisplayRsp.getRetCode());
                    }
                }
            }
        }
        Logger2.formatAndLog(TAG, "changeWinDisplaySettingsReq end, deviceId:%s, result:%d, errorCode:%d", deviceId, 0,
                0);
    }

    /**
     * Hook that RetryWithDelay calls with the attempt count. It only flags the fetch as ended and
     * reports error 11 when the count reaches exactly 30 while connected or 10 while not; the
     * connectivity test is made at each call, so the threshold in force depends on the network
     * state at that moment.
     */
    private void onFetchRetry(Integer retryCount) {
        // 有网络时重试 30 次、无网络时重试 10 次后提示错误
        if (NetworkUtils.isConnected()) {
            if (retryCount.intValue() == 30) {
                Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList end. onError retryCount：" + retryCount);
                fetchAllFailed = true;
                for (DeviceEventListener l : listeners) {
                    l.onErrorCode(11);
                }
            }
        } else if (retryCount.intValue() == 10) {
            Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList end. onError retryCount：" + retryCount);
            fetchAllFailed = true;
            for (DeviceEventListener l : listeners) {
                l.onErrorCode(11);
            }
        }
    }

    /**
     * 刷新展示的设备
     * @param device 刷新的设备
     * @param deviceId 设备ID
     */
    private void refreshDeviceCallback(Device device, String deviceId) {
        notifyDeviceUpdated(device);
    }

    /**
     * Continuation from handleErrorOffline: an online PC has its player list re-read and is
     * refreshed afterwards, while an offline one is refreshed at once.
     */
    private void handleDeviceStatusCallback(Device d, Boolean isDeviceOnline) {
        if (isDeviceOnline) {
            queryPersonalDevicePlayer(d, deviceId -> refreshDeviceCallback(d, deviceId));
        } else {
            notifyDeviceUpdated(d);
        }
    }

    /**
     * Continuation from handleErrorOffline for players of another device. When the channel answers
     * online their indexes are asked for with a no-op callback, because handleOtherDevicePlayers
     * announces each player itself.
     */
    private void handleOfflinePlayers(List _players, String channelId, Boolean isOnline) {
        if (isOnline) {
            List _playerIndexes = new ArrayList<>();
            for (Player p : (List<Player>) _players) {
                _playerIndexes.add(Integer.valueOf(p.playerIndex));
            }
            queryOtherDevicePlayers(channelId, _playerIndexes, deviceId -> {
            });
        }
    }

    //创建或获取手机投屏Player
    public static PhonePlayer getOrCreatePhonePlayer(String deviceId) {
        PhonePlayer player;
        // Phone players are keyed by the bare device id, not a composite player id. The cast holds
        // only when the entry under that id was created here.
        if (players.containsKey(deviceId)) {
            player = (PhonePlayer) players.get(deviceId);
        } else {
            player = new PhonePlayer();
            player.deviceId = deviceId;
            players.put(deviceId, player);
        }
        return player;
    }

    /**
     * Continuation from onDeviceHeartBeat when a heartbeat comes from a PC flagged offline. The
     * device is refreshed at once in both cases and, when online, a second time once the player
     * list has been read.
     */
    private void handleHeartbeatStatusCallback(Device d, Boolean isDeviceOnline) {
        if (isDeviceOnline) {
            queryPersonalDevicePlayer(d, deviceId -> notifyDeviceUpdated(d));
        }
        notifyDeviceUpdated(d);
    }

    // 创建或获取Player通过DeviceId和PlayerIndex
    public static Player getOrCreatePlayer(String deviceId, int playerIndex) {
        // Returns the registered player for the pair if there is one, so repeated calls share one
        // object; a new player is put into the map before it is returned.
        String id = Player.getPlayerId(deviceId, playerIndex);
        Player player;
        if (players.containsKey(id)) {
            player = players.get(id);
        } else {
            player = new Player();
            player.deviceId = deviceId;
            player.playerIndex = playerIndex;
            players.put(id, player);
        }
        return player;
    }

    /**
     * Continuation from onDeviceHeartBeat for other-device players with one at -1; on an online
     * answer their indexes are asked for and each player is announced by handleOtherDevicePlayers.
     */
    private void handleHeartbeatPlayers(List _players, String channelId, Boolean isOnline) {
        if (isOnline) {
            List _playerIndexes = new ArrayList<>();
            for (Player p : (List<Player>) _players) {
                _playerIndexes.add(Integer.valueOf(p.playerIndex));
            }
            queryOtherDevicePlayers(channelId, _playerIndexes, deviceId -> {
            });
        }
    }

    // 创建或获取GamePlayer，以DeviceId和GameId为键
    public static Player getOrCreateGamePlayer(String deviceId, int playerIndex, int gameId) {
        // The key pairs the device id with the game id, not the player index, so two games on one
        // device get separate entries even with the same player index. A newly created game player
        // starts with status 1.
        String id = Player.getPlayerId(deviceId, gameId);
        if (players.containsKey(id)) {
            return players.get(id);
        }
        GamePlayer player = new GamePlayer();
        player.deviceId = deviceId;
        player.playerIndex = playerIndex;
        player.gameId = gameId;
        player.playerStatus = 1;
        players.put(id, player);
        return player;
    }

    /**
     * Callback used by handleOnlineNotifyCallback; refreshes the captured device once its players
     * have been read.
     */
    private void refreshDeviceL(Device device, String deviceId) {
        notifyDeviceUpdated(device);
    }

    /**
     * Continuation after a PC announces itself: on an online answer both its players and its game
     * players are re-read, and on an offline answer it is refreshed as it is.
     */
    private void handleOnlineNotifyCallback(Device d, Boolean isDeviceOnline) {
        if (isDeviceOnline) {
            queryPersonalDevicePlayer(d, deviceId -> refreshDeviceL(d, deviceId));
            queryDeviceGamePlayer(d.deviceId, null);
        } else {
            notifyDeviceUpdated(d);
        }
    }

    /**
     * Continuation from handleOnlineNotify for other-device players; the channel comes from the
     * original message rather than a separate argument.
     */
    private void handlePlayersOnline(List _players, MsgWrapper msgWrapper, Boolean isOnline) {
        if (isOnline) {
            List _playerIndexes = new ArrayList<>();
            for (Player p : (List<Player>) _players) {
                _playerIndexes.add(Integer.valueOf(p.playerIndex));
            }
            queryOtherDevicePlayers(msgWrapper.channelId, _playerIndexes, deviceId -> {
            });
        }
    }

    private void refreshDeviceR(Device device, String deviceId) {
        notifyDeviceUpdated(device);
    }

    private void refreshDeviceT(Device device, String deviceId) {
        notifyDeviceUpdated(device);
    }

    /**
     * Continuation from handleDeviceMsg for a PC flagged offline. Unlike the other continuations
     * it does nothing on an offline answer, so no refresh follows.
     */
    private void handleOnlineRspCallback(Device d, Boolean isDeviceOnline) {
        if (isDeviceOnline) {
            queryPersonalDevicePlayer(d, deviceId -> refreshDeviceT(d, deviceId));
        }
    }

    /**
     * Continuation from handleDeviceMsg for other-device players with one at -1; the same index
     * query as the other player continuations.
     */
    private void handleOnlineRspPlayers(List _players, String channelId, Boolean isOnline) {
        if (isOnline) {
            List _playerIndexes = new ArrayList<>();
            for (Player p : (List<Player>) _players) {
                _playerIndexes.add(Integer.valueOf(p.playerIndex));
            }
            queryOtherDevicePlayers(channelId, _playerIndexes, deviceId -> {
            });
        }
    }

    /**
     * Answers false for a failed reply, but leaves the callback uncalled when the device is
     * unknown, not mode 1, or the payload is not a LdMessage.Msg.
     */
    private void handleAddGame(GamePreviewView.AddGameCallback callback, MsgWrapper msgWrapper) {
        Device d = getDeviceByChannel(msgWrapper.channelId);
        if (d != null && d.mode == 1) {
            Object msgObj = msgWrapper.msg;
            if (msgObj != null && msgObj instanceof LdMessage.Msg) {
                LdMessage.Msg msg = (LdMessage.Msg) msgObj;
                if (MsgWrapper.isMsgSuccess(msgWrapper.error, msg)) {
                    callback.onResult(msg.getAddGameRsp().getSuccess());
                } else {
                    callback.onResult(false);
                }
            }
        }
    }

    /**
     * Same rules as handleStopGame: the reply is applied through the device and listeners refresh
     * only for a mode-1 device.
     */
    private void handleDeleteGame(String deviceId, int gameId, MsgWrapper msgWrapper) {
        Device d = getDeviceByChannel(msgWrapper.channelId);
        if (d != null && d.mode == 1) {
            d.handleDeleteGameNotify(msgWrapper);
            Logger2.formatAndLog(TAG, "queryDeleteGame end, deviceId:%s, gameId:%d", deviceId, gameId);
            for (DeviceEventListener l : listeners) {
                l.onRefresh();
            }
        }
    }

    /**
     * 获取游戏信息回调
     * @param deviceId 设备ID
     * @param callback 获取游戏信息回调
     */
    private void handleQueryDeviceGamePlayer(String deviceId, GameInfoCallback callback, MsgWrapper msgWrapper) {
        // Unlike the other game handlers, the callback runs in every case, including an unknown or
        // non-mode-1 device, so a GameInfoCallback is called once for each reply.
        Device d = getDeviceByChannel(msgWrapper.channelId);
        if (d != null) {
            if (d.mode == 1) {
                d.parsePersonalGamePlayersData2(msgWrapper);
                Logger2.formatAndLog(TAG, "queryDeviceGamePlayer end, deviceId:%s", deviceId);
                for (DeviceEventListener l : listeners) {
                    l.onRefresh();
                }
                // Each game player is announced as ready after the general refresh, once per
                // listener and game player.
                for (GamePlayer player : d.gamePlayers.values()) {
                    for (DeviceEventListener l : listeners) {
                        l.onGamePlayerReady(player);
                    }
                }
            }
        } else {
            Logger2.formatAndLog(TAG, "queryDeviceGamePlayer end, device == null channelId:%s", msgWrapper.channelId);
        }
        if (callback != null) {
            callback.onDone();
        }
    }

    /**
     * Loads pending invites over HTTP on the io scheduler and hands them to the room controller on
     * the main thread. A failed response or a controller already released by unInit adds nothing.
     */
    public void fetchRoomMsgList() {
        ApiClient.getInstance().getInviteList().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<List<InviteBean>>>() {
            @Override
            public void onError(@NonNull Throwable e) {
                Logger2.formatAndLog(TAG, "fetchRoomMsgList: Error: " + e);
            }

            @Override
            public void onNext(@NonNull ApiResponse<List<InviteBean>> response) {
                Logger2.formatAndLog(TAG, "fetchRoomMsgList return");
                if (roomManager == null) {
                    return;
                }
                if (response != null && response.isSuccess()) {
                    for (InviteBean bean : response.data) {
                        Logger2.formatAndLog(TAG, "fetchRoomMsgList inviteBean: " + bean);
                        roomManager.addInvite(bean);
                    }
                    Logger2.formatAndLog(TAG, "fetchRoomMsgList end");
                }
            }
        });
    }

    /**
     * The player index goes into the envelope and the game id into the body. The reply is applied
     * through handleStopGame, and nothing is sent when there is no channel.
     */
    public void queryStopGame(String channelId, int playerIndex, int gameId) {
        Logger2.formatAndLog(TAG, "queryStopGame start, deviceId:%s, gameID:%d", channelId, gameId);
        LdMessage.StopGameReq.Builder builder = LdMessage.StopGameReq.newBuilder();
        builder.setDeviceId(channelId);
        builder.setGameId(gameId);
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid()).setType(LdMessage.Msg.Type.StopGameReq)
                .setUniIndexEmu(playerIndex).setStopGameReq(builder).setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = msg;
        request.timeout = 0;
        request.retryCount = 0;
        request.listener = msgWrapper -> handleStopGame(channelId, gameId, msgWrapper);
        if (channel != null) {
            channel.sendMessage(request);
        }
    }

    // 根据设备序列号获取设备（多个匹配时取最后一个）
    public Device getDeviceByChannel(String channelId) {
        // Matches any mode, unlike getOnlineDeviceByChannel, so callers that need a PC check mode
        // == 1 themselves, as the game handlers do.
        synchronized (devices) {
            Device found = null;
            for (Device d : devices) {
                if (channelId.equals(d.deviceId)) {
                    found = d;
                }
            }
            return found;
        }
    }

    /**
     * The password is encoded with Codec only when usePwd is set and it is not empty; otherwise an
     * empty string is sent. pwd must not be null when usePwd is true, because its length is read.
     * The envelope carries index 99999, like the other PC-level requests here.
     */
    public void queryUnlockComputer(String channelId, int playerIndex, boolean usePwd, String pwd, boolean retry,
            String userId, UnlockComputerCallback callback) {
        String encodedPwd = usePwd && pwd.length() > 0 ? new Codec().encode(pwd) : "";
        LdMessage.UnlockComputerReq.Builder builder = LdMessage.UnlockComputerReq.newBuilder();
        builder.setDeviceId(channelId);
        builder.setUsePwd(usePwd);
        builder.setPwd(encodedPwd);
        builder.setRetry(retry);
        builder.setUid(userId);
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.UnlockComputerReq).setUniIndexEmu(99999).setUnlockComputerReq(builder)
                .setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = msg;
        request.timeout = 0;
        request.retryCount = 0;
        request.listener = msgWrapper -> handleUnlockComputer(channelId, callback, msgWrapper);
        if (channel != null) {
            channel.sendMessage(request);
        }
    }

    // 根据设备序列号获取我的电脑设备
    public Device getOnlineDeviceByChannel(String channelId) {
        // Returns the first match, and only among devices for which isModeOne() holds. A null
        // result sends callers down the other-device player path.
        synchronized (devices) {
            for (Device d : devices) {
                if (d.isModeOne() && channelId.equals(d.deviceId)) {
                    return d;
                }
            }
            return null;
        }
    }

    /**
     * Starts one query per PC and tracks pending ids so checkAllDevicesQueried acts once all have
     * been counted. With PC A online and PC B offline, A is counted during the loop and B when its
     * status reply arrives; only then is a default chosen. An empty list never reaches
     * checkAllDevicesQueried, so no default is chosen through this path.
     */
    public void queryUserDeviceList(List<Device> userDevices, Callbacks.Action1<String> callback) {
        // Filled completely before any query is sent; otherwise the first online PC, counted
        // inside the loop, would empty the list and trigger the default selection too early.
        List pendingIds = new ArrayList<>();
        for (Device d : userDevices) {
            pendingIds.add(d.deviceId);
        }
        for (Device d : userDevices) {
            Logger2.formatAndLog(TAG, "queryUserDeviceList name: %s isOnline: %s", d.deviceName, d.isOnline);
            if (!d.isOnline) {
                queryDeviceStatus(d.deviceId,
                        isOnline -> handleUserDeviceStatus(d, userDevices, pendingIds, callback, isOnline));
                continue;
            }
            queryPersonalDevicePlayer(d, deviceId -> refreshDeviceOnQuery(d, deviceId));
            queryDeviceGamePlayer(d.deviceId, () -> {
            });
            checkAllDevicesQueried(userDevices, pendingIds, d.deviceId, callback);
        }
    }

    // 重启玩家所在的电脑
    public void rebootPlayerDevice(Player player, PlayerCallback callback) {
        // A null or offline player is answered at once with code 1. Otherwise the PC hosting it is
        // rebooted; success marks the player -2 and answers 0, other errors pass through
        // getMsgError, and a non-Msg reply is not answered.
        if (player != null && !player.offline()) {
            PlayerReporter.report(player);
            sendRebootWindows(player.deviceId, new OnMsgListener() {
                @Override
                public void onReceive(MsgWrapper msgWrapper) {
                    Object msgObj = msgWrapper.msg;
                    if (msgObj != null && msgObj instanceof LdMessage.Msg) {
                        LdMessage.Msg msg = (LdMessage.Msg) msgObj;
                        if (MsgWrapper.isMsgSuccess(msgWrapper.error, msg)) {
                            player.playerStatus = -2;
                            callback.onPlayerEvent(player, 0);
                        } else {
                            callback.onPlayerEvent(player, MsgWrapper.getMsgError(msgWrapper.error, msg));
                        }
                    }
                }
            });
            return;
        }
        callback.onPlayerEvent(player, 1);
    }

    /**
     * Null when no non-mode-one device holds a player of that channel other than the user's own.
     * The map is rebuilt from all devices on every call.
     */
    public final List<Player> getPlayersByDeviceId(String deviceId) {
        return getPlayersByDeviceMap().get(deviceId);
    }

    /**
     * Only an online mode-1 device is rebooted, otherwise code 1. On success the device is flagged
     * offline and its players set to -1 before listeners hear of it, so the view does not wait for
     * a heartbeat timeout.
     */
    public void rebootDevice(Device d, OnResultListener listener) {
        if (d != null && d.mode == 1 && d.isOnline) {
            sendRebootWindows(d.deviceId, new OnMsgListener() {
                @Override
                public void onReceive(MsgWrapper msgWrapper) {
                    Object msgObj = msgWrapper.msg;
                    if (msgObj != null && msgObj instanceof LdMessage.Msg) {
                        LdMessage.Msg msg = (LdMessage.Msg) msgObj;
                        if (MsgWrapper.isMsgSuccess(msgWrapper.error, msg)) {
                            d.isOnline = false;
                            for (Player p : d.players.values()) {
                                p.playerStatus = -1;
                            }
                            notifyDeviceUpdated(d);
                            listener.onResult(d, 0);
                        } else {
                            listener.onResult(d, MsgWrapper.getMsgError(msgWrapper.error, msg));
                        }
                    }
                }
            });
            return;
        }
        listener.onResult(d, 1);
    }

    // 获取设备
    public List<Device> getDevices(boolean includeModeFour) {
        // Mode-two devices are never returned, and mode-four ones only when includeModeFour is
        // true. The result is a new list, so callers can sort or change it without touching the
        // devices list.
        synchronized (devices) {
            ArrayList<Device> list = new ArrayList<>();
            for (Device d : devices) {
                if (d.isModeTwo()) {
                    continue;
                }
                if (includeModeFour) {
                    list.add(d);
                    continue;
                }
                if (!d.isModeFour()) {
                    list.add(d);
                }
            }
            return list;
        }
    }

    public void addListener(DeviceEventListener listener) {
        listeners.add(listener);
    }

    /**
     * A PC counts through its own isOnline flag; any other device counts through each of its
     * players that is not offline, using the player's own device id, so one group or room can add
     * several channels.
     */
    public Set<String> getOnlineDeviceIds() {
        List<Device> list = getDevices(true);
        Set<String> ids = new HashSet<>();
        for (Device d : list) {
            if (d.isModeOne()) {
                if (d.isOnline) {
                    ids.add(d.deviceId);
                }
                continue;
            }
            for (Player p : d.getPlayers()) {
                if (!p.offline()) {
                    ids.add(p.deviceId);
                }
            }
        }
        return ids;
    }

    // 切回前台后延迟重启心跳
    public final void registerAppStatusListener() {
        // The previous listener is unregistered first, so repeated calls keep a single
        // registration.
        Utils.OnAppStatusChangedListener oldListener = appStatusListener;
        if (oldListener != null) {
            com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(oldListener);
        }
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(appStatusListener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                // Coalesces foreground events: the pending restart is removed before a new one is
                // posted, so only the last event within 500 ms restarts the heartbeat timer.
                handler.removeCallbacks(foregroundRunnable);
                foregroundRunnable = () -> {
                    Logger2.formatAndLog(LAUNCH_TAG, "onForegroundRunnable");
                    startHeartbeatTimer();
                };
                handler.postDelayed(foregroundRunnable, 500L);
            }

            // Nothing stops the timer here; it keeps ticking until onDisConnect or another call to
            // cancelHeartbeatTimer.
            @Override
            public void onBackground(Activity activity) {}
        });
    }

    /**
     * Returns every device for which isModeOne() holds, online or not, as a new list.
     */
    public List<Device> getDesktopDevices() {
        synchronized (devices) {
            ArrayList<Device> list = new ArrayList<>();
            for (Device d : devices) {
                if (d.isModeOne()) {
                    list.add(d);
                }
            }
            return list;
        }
    }

    /**
     * Includes every player of every mode-one device, the user's own ones too, unlike
     * getPlayersByDeviceMap.
     */
    public List<Player> getDesktopPlayers() {
        ArrayList<Player> list = new ArrayList<>();
        for (Device d : getPersonalDevices()) {
            list.addAll(d.players.values());
        }
        return list;
    }

    public void notifyDeviceAdded(Device device) {
        for (DeviceEventListener l : listeners) {
            l.onDeviceAdded(device);
        }
    }

    /**
     * Drawn from getDevices(true), so mode-two devices are already absent and mode-three groups
     * are left out here.
     */
    public List<Player> getPlayersExceptGroups() {
        ArrayList<Player> list = new ArrayList<>();
        for (Device d : getDevices(true)) {
            if (!d.isModeThree()) {
                list.addAll(d.players.values());
            }
        }
        return list;
    }

    public void notifyDeviceUpdated(Device device) {
        for (DeviceEventListener l : listeners) {
            l.onDeviceUpdated(device);
        }
    }

    /**
     * Keeps every device for which isModeOne() is false, which includes groups (mode 3) and rooms
     * (mode 4).
     */
    public List<Device> getNonGroupDevices() {
        List<Device> list = new ArrayList<>();
        synchronized (devices) {
            for (Device d : devices) {
                if (!d.isModeOne()) {
                    list.add(d);
                }
            }
            return list;
        }
    }

    /**
     * Error 10 is the same code fetchAllList sends for an empty PC list before the selector is
     * initialized.
     */
    public void notifyFetchEmpty() {
        for (DeviceEventListener l : listeners) {
            l.onErrorCode(10);
        }
    }

    // 获取在线的我的电脑设备
    public List<Device> getOnlineDevices() {
        List<Device> list = new ArrayList<>();
        synchronized (devices) {
            for (Device d : devices) {
                if (d.isModeOne() && d.isOnline) {
                    list.add(d);
                }
            }
            return list;
        }
    }

    public void notifyFetchError(int errorCode) {
        for (DeviceEventListener l : listeners) {
            l.onErrorCode(errorCode);
        }
    }

    // 返回设备以及设备下的玩家（不含自己的玩家）
    @NonNull
    public final Map<String, List<Player>> getPlayersByDeviceMap() {
        // Groups the players of non-mode-one devices by each player's own device id, skipping the
        // user's own players. A player held by both a group and a room appears twice in its list.
        List<Device> list = getNonGroupDevices();
        Map<String, List<Player>> playerDevices = new HashMap<>();
        Iterator<Device> iterator = list.iterator();
        while (iterator.hasNext()) {
            for (Player p : iterator.next().players.values()) {
                if (!p.isMyPlayer()) {
                    List<Player> _players = playerDevices.get(p.deviceId);
                    if (_players == null) {
                        _players = new ArrayList<>();
                        playerDevices.put(p.deviceId, _players);
                    }
                    _players.add(p);
                }
            }
        }
        return playerDevices;
    }

    public void notifyDeviceRemoved(Device device) {
        for (DeviceEventListener l : listeners) {
            l.onDeviceRemoved(device);
        }
    }

    /**
     * Same filter as getDesktopDevices; getOnlineDevices adds the isOnline test on top.
     */
    public List<Device> getPersonalDevices() {
        List<Device> list = new ArrayList<>();
        synchronized (devices) {
            for (Device d : devices) {
                if (d.isModeOne()) {
                    list.add(d);
                }
            }
            return list;
        }
    }

    /**
     * Only notifies; the selector itself is not changed, so callers set it separately, as
     * selectDeviceAfterDelete does.
     */
    public void reportDeviceSelect(Device device) {
        Logger2.formatAndLog(TAG, "reportDeviceSelect ==> " + device);
        for (DeviceEventListener l : listeners) {
            l.onDeviceSelected(device);
        }
    }

    // 手机投屏管理类
    public PhonePlayerManager getPhonePlayerManager() {
        return phonePlayerManager;
    }

    @UiThread
    public void notifyPlayerUpdated(Player player) {
        // Every listener hears onPlayerConnected for any player change, not only a connection, and
        // the room controller is told afterwards when one exists.
        for (DeviceEventListener l : listeners) {
            l.onPlayerConnected(player);
        }
        RoomController rooms = roomManager;
        if (rooms != null) {
            rooms.onPlayerUpdate(player);
        }
    }

    public FilePushManager getFilePushTracker() {
        return filePushTracker;
    }

    /**
     * Does nothing; refreshDevices is the entry that refetches the device list.
     */
    public void reload() {}

    // 房间管理类
    public RoomController getRoomManager() {
        return roomManager;
    }

    // 启动心跳定时任务，每 10 秒发送一次心跳并检查超时
    public final void startHeartbeatTimer() {
        // Activity clocks are reset to now first, for PCs and for the players of mode-two and
        // mode-four devices, so time spent with the timer stopped does not count toward the
        // 45-second timeout at the first check.
        long now = System.currentTimeMillis();
        for (Device d : getDevices(true)) {
            if (d.isModeOne()) {
                d.linkInfo.lastActiveTime = now;
                continue;
            }
            if (d.isModeTwo()) {
                for (Player p : d.players.values()) {
                    p.link.lastActiveTime = now;
                }
                continue;
            }
            if (d.isModeFour()) {
                for (Player p : d.players.values()) {
                    p.link.lastActiveTime = now;
                }
            }
        }
        // The previous timer is cancelled first, so a restart leaves a single tick source running.
        Timer timer = heartbeatTimer;
        if (timer != null) {
            timer.cancel();
        }
        (heartbeatTimer = new Timer("timer-pc-heartbeat")).schedule(new TimerTask() {
            @Override
            public void run() {
                // The tick only posts to the handler, so the sends and checks run on the handler's
                // thread together with the other device updates; the first tick is immediate and
                // later ones come every 10 seconds.
                handler.post(() -> {
                    sendHeartbeatToAll();
                    checkTimeouts();
                });
            }
        }, 0L, 10000L);
    }

    public boolean roomListRequested;

    public void setRoomListRequested(boolean requested) {
        roomListRequested = requested;
    }

    /**
     * A snapshot copy of the static map's values, so callers can iterate while players are added
     * or removed.
     */
    public List<Player> getPlayers() {
        return new ArrayList<>(players.values());
    }

    /**
     * Registers the player under its own id, replacing any earlier object with that id, then
     * announces it.
     */
    public void updatePlayer(Player player) {
        players.put(player.getPlayerId(), player);
        notifyPlayerUpdated(player);
    }

    /**
     * Alias of getSelectDevice, as is getCurrentDevice.
     */
    public Device getSelectedDevice() {
        return getSelectDevice();
    }

    public Device getCurrentDevice() {
        return getSelectDevice();
    }

    public void setSelectedDevice(Device device) {
        setSelectDevice(device);
    }

    /**
     * Alias of findDeviceById, so when ids repeat the last match wins.
     */
    public Device getDeviceById(String deviceId) {
        return findDeviceById(deviceId);
    }

    public RoomController getRoomController() {
        return roomManager;
    }

    /**
     * Full refetch through fetchAllList, which first cancels a fetch still running.
     */
    public void refreshDevices() {
        fetchAllList();
    }

    public void addGroup(String groupName, OnGroupResultListener listener) {
        createGroup(groupName, listener);
    }

    public void renameDevice(Device device, String name, OnResultListener listener) {
        renameComputer(device, name, listener);
    }

    public void rebootPlayer(Player player, PlayerCallback callback) {
        rebootPlayerDevice(player, callback);
    }

    /**
     * Every device id in the list regardless of mode, collected into a new set under the list's
     * lock.
     */
    public Set<String> getUuids() {
        Set<String> ids = new HashSet<>();
        synchronized (devices) {
            for (Device d : devices) ids.add(d.deviceId);
        }
        return ids;
    }

    /** The players of the online PCs. */
    public List<Player> getActivePlayers() {
        // Looks players up through getPlayersByDeviceMap, so only copies held by non-mode-one
        // devices count and the user's own players do not; the PC's own player map is not read.
        List<Player> list = new ArrayList<>();
        for (Device d : getOnlineDevices()) {
            List<Player> _players = getPlayersByDeviceId(d.deviceId);
            if (_players != null) list.addAll(_players);
        }
        return list;
    }

    public GameController getGroupManager() {
        return LinkCoreManager.getInstance().getGameController();
    }

    public void setPcImeState(String deviceId, boolean enable) {
        queryComputerIMEControl(deviceId, enable);
    }

    /**
     * Answers a failed key by sending a repair-driver request to that channel; its reply is
     * ignored.
     */
    public void submitKeyFailed(String deviceId) {
        queryRepairDriver(deviceId);
    }

    public Device getSelectDevice() {
        // Read through a local copy so that a concurrent unInit setting the field to null cannot
        // strike between the check and the call.
        DeviceSelector currentSelector = selector;
        if (currentSelector == null) {
            return null;
        }
        return currentSelector.getSelectDevice();
    }

    // 所有设备都查询返回后选择默认设备
    public final void checkAllDevicesQueried(List<Device> userDevices, List<String> pendingIds, String deviceId,
            Callbacks.Action1<String> callback) {
        // List.remove(Object) drops one occurrence, so each PC's report removes its own entry, and
        // the block below runs when the last one is gone.
        pendingIds.remove(deviceId);
        if (pendingIds.isEmpty()) {
            Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList queryDevicePlayer all back(查询设备列表全部返回结果)");
            // The default is chosen from the list without rooms, sorted so that online PCs come
            // first, then mode-two devices, then groups, then offline devices.
            List<Device> list = getDevices(false);
            sortDevices(list);
            Device defaultDevice = selector.selectOnlineDevice(list);
            if (defaultDevice != null) {
                // Only the first default is announced; later refetches leave the user's selection
                // alone.
                if (lastSelectedDevice == null) {
                    reportDeviceSelect(defaultDevice);
                    lastSelectedDevice = defaultDevice;
                }
            } else {
                notifyFetchEmpty();
            }
            // Channels that announced themselves while missing from the list are reported as added
            // now that they have been queried.
            for (Device d : userDevices) {
                if (pendingOnlineDevices.contains(d.deviceId)) {
                    pendingOnlineDevices.remove(d.deviceId);
                    notifyDeviceAdded(d);
                }
            }
            // The callback receives the id of the PC whose report completed the set.
            if (callback != null) {
                callback.invoke(deviceId);
            }
        }
    }

    // 处理收到的通知消息
    public final void dispatchPushMessage(MsgWrapper msgWrapper) {
        // Only unsolicited messages are routed here; replies were already handled by
        // handleDeviceMsg and their request listeners.
        if (msgWrapper.isResponseMsg) {
            return;
        }
        int msgId = msgWrapper.msgId;
        // Id 10001 carries LdMessage.Msg payloads, 10003 a PushResponseBody and 10005 a
        // ChangeResponseBody; the casts below rely on that pairing.
        if (msgId == 10001) {
            Object msgObj = msgWrapper.msg;
            if (msgObj == null || !(msgObj instanceof LdMessage.Msg)) {
                return;
            }
            LdMessage.Msg msg = (LdMessage.Msg) msgObj;
            if (msg.getType() == LdMessage.Msg.Type.OnlineNotify) {
                handleOnlineNotify(msgWrapper, msg);
            } else if (msg.getType() == LdMessage.Msg.Type.HeartBeat) {
                onDeviceHeartBeat(msgWrapper);
            } else if (msg.getType() != LdMessage.Msg.Type.AddGameNotify) {
                if (msg.getType() == LdMessage.Msg.Type.GameStatusChangeNotify) {
                    onGameStatusChangeMsg(msgWrapper.channelId, msg);
                } else if (msg.getType() == LdMessage.Msg.Type.GameKeyFailedNotify) {
                    onGameKeyFailedNotify(msgWrapper.channelId, msg);
                } else if (msg.getType() == LdMessage.Msg.Type.DisplayLockNotify) {
                    onDisplayLockNotify(msgWrapper.channelId, msg);
                } else if (msg.getType() == LdMessage.Msg.Type.DisplayUnLockNotify) {
                    onDisplayUnLockNotify(msgWrapper.channelId, msg);
                } else if (msg.getType() == LdMessage.Msg.Type.WindowNotInForegroundNotify) {
                    onWindowNotInForegroundNotify(msgWrapper.channelId, msg);
                } else {
                    handlePlayerNotify(msgWrapper, msg);
                }
            }
        } else if (msgId == 10003) {
            handlePushResponse(msgWrapper);
            // The room controller sees every 10003 push after the device listeners have.
            RoomController rooms = roomManager;
            if (rooms != null) {
                rooms.onPushMessage(msgWrapper);
            }
        } else if (msgId == 10005) {
            ChangeResponseBody body = (ChangeResponseBody) msgWrapper.msg;
            int changeType = body.changeType;
            // Change type 2 goes to the PC path and 3 to the group path, both removing on delete
            // and refetching otherwise; 4 refetches, 9 uploads logs, and type 1 or any other type
            // only reaches the room controller.
            if (changeType == 2) {
                onPersonalDeviceNotify(body);
            } else if (changeType != 1) {
                if (changeType == 3) {
                    onGroupDeviceNotify(body);
                } else if (changeType == 4) {
                    onPlayerItemNotify(body);
                } else if (changeType == 9) {
                    LogManager.getInstance().uploadAndReport();
                }
            }
            RoomController rooms = roomManager;
            if (rooms != null) {
                rooms.onChangeNotify(msgWrapper);
            }
        }
    }

    // 发送设备状态查询消息（上线通知）
    public final void sendOnlineNotify(String channelId, OnMsgListener listener) {
        // Serves as the status probe: an OnlineNotify carrying this app's version, whose reply
        // queryDeviceStatus reads.
        LdMessage.AppVersion.Builder builder = LdMessage.AppVersion.newBuilder();
        builder.setType(LdMessage.AppVersion.Type.Android);
        builder.setVersion(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        builder.setMinVersion(AppConfig.getMinVersion());
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.OnlineNotify).setAppVersion(builder).setUniIndexEmu(-1)
                .setDeviceID(UserSession.getDeviceId()).build();
        // The sequence is stored before sending, so even a fast reply is compared against the
        // newest request for this channel.
        int nextSeq = MessageUtils.getNextSeq();
        requestSeqs.put(channelId, nextSeq);
        statusRequesting.put(channelId, Boolean.TRUE);
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.reqId = nextSeq;
        request.channelId = channelId;
        request.msgBody = msg;
        // A 10-second request timeout, where most other requests here pass 0.
        request.timeout = 10000;
        request.retryCount = 0;
        request.listener = msgWrapper -> handleDeviceStatusResponse(channelId, nextSeq, listener, msgWrapper);
        channel.sendMessage(request);
        Logger2.formatAndLog(TAG, "sendDeviceStatusMessage reqId: %s", nextSeq);
    }

    /**
     * 设备下线处理
     * @param msgWrapper
     */
    public final void handleErrorOffline(MsgWrapper msgWrapper) {
        // Handles DeviceOffline and DeviceNotExist errors by confirming with a status query rather
        // than marking devices offline straight away; any other error code is ignored.
        Object msgObj = msgWrapper.msg;
        if (msgObj != null && msgObj instanceof LdMessage.Msg) {
            if (msgWrapper.getErrorCode() == LdMessage.ErrorCode.ERR_DeviceOffline
                    || msgWrapper.getErrorCode() == LdMessage.ErrorCode.ERR_DeviceNotExist) {
                LdMessage.Msg msg = (LdMessage.Msg) msgWrapper.msg;
                String channelId = msgWrapper.channelId;
                Device d = getOnlineDeviceByChannel(channelId);
                if (d != null) {
                    Logger2.formatAndLog(TAG, "handleErrorOffline ===> deviceId:%s deviceName:%s error:%s msgCode:%s",
                            d.deviceId, d.linkInfo.deviceName, msgWrapper.error, msgWrapper.getErrorCode());
                    // 同一个错误时间戳只处理一次
                    if (msg.getLastErrorTimestamp() != 0L && d.linkInfo.lastErrorTime != msg.getLastErrorTimestamp()) {
                        // A zero timestamp never starts a query. For example, repeated errors
                        // stamped 5000 query once, and a later error stamped 6000 queries again.
                        d.linkInfo.lastErrorTime = msg.getLastErrorTimestamp();
                        // Skipped while a status query for the channel is in flight, so a burst of
                        // errors does not queue several probes.
                        if (!isStatusRequesting(channelId)) {
                            queryDeviceStatus(channelId, isOnline -> handleDeviceStatusCallback(d, isOnline));
                        } else {
                            Logger2.formatAndLog(TAG, "handleErrorOffline queryDeviceStatus isDeviceStatusRequesting");
                        }
                    }
                } else {
                    // Not a known PC: handle players of other devices on that channel, querying
                    // once when any of them saw a new error timestamp.
                    List _players = getPlayersByDeviceId(channelId);
                    if (_players != null) {
                        boolean changed = false;
                        for (Player p : (List<Player>) _players) {
                            if (msg.getLastErrorTimestamp() != 0L
                                    && p.link.lastErrorTime != msg.getLastErrorTimestamp()) {
                                p.link.lastErrorTime = msg.getLastErrorTimestamp();
                                changed = true;
                            }
                        }
                        if (changed && !isStatusRequesting(channelId)) {
                            queryDeviceStatus(channelId, isOnline -> handleOfflinePlayers(_players, channelId, isOnline));
                            Logger2.formatAndLog(TAG, "handleErrorOffline ===>  deviceId:%s error:%s msgCode:%s %s",
                                    channelId, msgWrapper.error, msgWrapper.getErrorCode(), _players);
                        }
                    }
                }
            }
            return;
        }
        // Payloads that are not a LdMessage.Msg are only logged.
        Logger2.formatAndLog(TAG, "handleErrorOffline msg:%s", msgObj);
    }

    /**
     * Renames on the server by MAC. Code 1 means a null device or name or a non-PC, 2 a network or
     * server failure, and 0 is sent after the local names change.
     */
    public void renameComputer(Device device, String name, OnResultListener listener) {
        if (device != null && name != null && device.mode == 1) {
            ApiClient.getInstance().renameComputer(name, device.linkInfo.deviceMac).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse>() {
                @Override
                public void onError(@NonNull Throwable e) {
                    Logger2.formatAndLog(TAG, "modifyGroupName: Error: " + e.toString());
                    listener.onResult(device, 2);
                }

                @Override
                public void onNext(@NonNull ApiResponse response) {
                    Logger2.formatAndLog(TAG, "deleteGroupItem return");
                    if (response != null && response.isSuccess() && response.data != null) {
                        // The local name changes only after the server confirms with non-null
                        // data; the PC's players are read again for the desktop's new name.
                        device.deviceName = name;
                        device.linkInfo.deviceName = name;
                        queryPersonalDevicePlayer(device, id -> notifyDeviceUpdated(device));
                        listener.onResult(device, 0);
                        return;
                    }
                    listener.onResult(device, 2);
                }
            });
            return;
        }
        listener.onResult(device, 1);
    }

    // 给在线设备发送心跳
    public final void sendHeartbeatToAll() {
        // Heartbeats need no reply, so one shared no-op listener serves every channel.
        OnMsgListener listener = msgWrapper -> {
        };
        List<Device> list = getDevices(true);
        // A set, so a channel reached through several players or devices gets one heartbeat per
        // tick.
        Set ids = new HashSet<>();
        for (Device d : list) {
            if (d.isModeOne()) {
                if (d.isOnline) {
                    ids.add(d.deviceId);
                }
                continue;
            }
            // Room heartbeats depend on the room tab being active; PCs and groups are sent
            // regardless.
            if (d.isModeFour() && !isRoomTabActive()) {
                Logger2.formatAndLog(TAG, "没有激活房间TAB，不发送心跳");
                continue;
            }
            for (Player p : d.getPlayers()) {
                if (!p.offline()) {
                    ids.add(p.deviceId);
                }
            }
        }
        if (!ids.isEmpty()) {
            for (String deviceId : (Set<String>) ids) {
                Logger2.formatAndLog(TAG, "PC心跳=======>(发送) deviceId:%s", deviceId);
                sendHeartbeat(deviceId, false, listener);
            }
        }
    }

    public void init() {
        // Can run more than once: each helper is created only when missing, the locale observer is
        // swapped after removing the old one, and the room controller and selector are
        // re-initialized on every call.
        uid = UserSession.getUid();
        // The previous observer is handed to removeObserver() before a new one is created, so only the newest
        // one is held in localeObserver.
        if (localeObserver != null) {
            EventDefineOfAppEventBus.onLocaleChange().removeObserver(localeObserver);
        }
        localeObserver = value -> InteractionItem.reloadItems();
        EventDefineOfAppEventBus.onLocaleChange().observeForever(localeObserver);
        if (roomManager == null) {
            roomManager = new RoomController();
        }
        roomManager.init();
        if (phonePlayerManager == null) {
            phonePlayerManager = new PhonePlayerManager();
        }
        if (selector == null) {
            selector = new DeviceSelector();
        }
        selector.init(uid);
        registerAppStatusListener();
        Logger2.formatAndLog(LAUNCH_TAG, "init");
    }

    public void renameGroup(int groupId, String name, OnGroupResultListener listener) {
        // Groups are stored as devices whose id is the group number as a string, so the lookup
        // converts groupId first.
        Device d = getDeviceByChannel(String.valueOf(groupId));
        // A missing group or a null name is answered with code 1. After a request, a network error
        // reports groupId with code 2 and a failed response reports -1 with code 2.
        if (d != null && name != null && listener != null) {
            ApiClient.getInstance().renameGroup(groupId, name).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<ApiResponse>() {
                @Override
                public void onError(@NonNull Throwable e) {
                    Logger2.formatAndLog(TAG, "modifyGroupName: Error: " + e.toString());
                    listener.onResult(groupId, 2);
                }

                @Override
                public void onNext(@NonNull ApiResponse response) {
                    Logger2.formatAndLog(TAG, "deleteGroupItem return");
                    if (response != null && response.isSuccess() && response.data != null) {
                        d.deviceName = name;
                        Logger2.formatAndLog(TAG, "modifyGroupName end, groupId:%d", groupId);
                        listener.onResult(groupId, 0);
                        return;
                    }
                    listener.onResult(-1, 2);
                }
            });
            return;
        }
        listener.onResult(groupId, 1);
    }

    public final void sendHeartbeat(String channelId, boolean needResponse, OnMsgListener listener) {
        LdMessage.HeartBeat.Builder builder = LdMessage.HeartBeat.newBuilder();
        // needResponse sets the same response flag that replyHeartbeat checks on incoming
        // heartbeats.
        if (needResponse) {
            builder.setResponse(true);
        }
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid()).setType(LdMessage.Msg.Type.HeartBeat)
                .setUniIndexEmu(-1).setHeatBeat(builder).setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.channelId = channelId;
        request.msgBody = msg;
        request.sendOnly = true;
        request.listener = listener;
        // While the channel is not connected the heartbeat is not sent at all; the next tick sends
        // a new one.
        if (channel.isConnected()) {
            channel.sendMessage(request);
        }
    }

    public final Device findDeviceById(String deviceId) {
        // Same last-match scan as getDeviceByChannel; getOrCreateDevice relies on it so that a
        // device id is not added twice.
        synchronized (devices) {
            Device found = null;
            for (Device d : devices) {
                if (deviceId.equals(d.deviceId)) {
                    found = d;
                }
            }
            return found;
        }
    }

    public final void markDeviceConnected(String deviceId) {
        ConnectionHandler.markConnected(deviceId);
    }

    // 是否在设备状态请求中
    public final boolean isStatusRequesting(String id) {
        // A channel that was never queried reads as not requesting.
        Boolean requesting = statusRequesting.get(id);
        if (requesting == null) {
            return false;
        }
        return requesting;
    }

    /**
     * Incoming heartbeats refresh activity times. A PC or player set that still looks offline is
     * probed with a status query instead of being answered, and one that looks online is answered
     * when it asks for a reply.
     */
    public final void onDeviceHeartBeat(MsgWrapper msgWrapper) {
        if (msgWrapper.getErrorCode() != LdMessage.ErrorCode.ERR_NoError) {
            Logger2.formatAndLog(TAG, "onDeviceHeartBeat:" + msgWrapper.getErrorCode());
        }
        String channelId = msgWrapper.channelId;
        // Offline and not-exist errors are left to handleErrorOffline, which handleDeviceMsg runs
        // for the same message before this.
        if (msgWrapper.getErrorCode() != LdMessage.ErrorCode.ERR_DeviceOffline
                && msgWrapper.getErrorCode() != LdMessage.ErrorCode.ERR_DeviceNotExist) {
            long now = System.currentTimeMillis();
            Device d = getOnlineDeviceByChannel(channelId);
            if (d != null) {
                Logger2.formatAndLog(TAG, "PC心跳<-------(收到) deviceId:%s deviceName:%s", channelId,
                        d.linkInfo.deviceName);
                d.linkInfo.lastActiveTime = now;
                for (Player p : d.getPlayers()) {
                    p.link.lastActiveTime = now;
                }
                // No reply goes to a PC flagged offline; a successful status query sets it online,
                // and later heartbeats are then answered.
                if (!d.isOnline) {
                    Logger2.formatAndLog(TAG,
                            "PC心跳<-------(收到) deviceId:%s deviceName:%s ########Device Status: Offline########",
                            channelId, d.linkInfo.deviceName);
                    if (!isStatusRequesting(channelId)) {
                        queryDeviceStatus(channelId, isOnline -> handleHeartbeatStatusCallback(d, isOnline));
                    }
                } else {
                    replyHeartbeat(msgWrapper);
                }
            } else {
                List _players = getPlayersByDeviceId(channelId);
                if (_players != null) {
                    String ownerName = "";
                    boolean hasOffline = false;
                    // One player at -1 is enough to probe the whole channel; all of them still get
                    // their activity time updated.
                    for (Player p : (List<Player>) _players) {
                        p.link.lastActiveTime = now;
                        if (p.playerStatus == -1) {
                            hasOffline = true;
                        }
                        ownerName = p.user.name;
                    }
                    Logger2.formatAndLog(TAG, "PC心跳<-------(收到) deviceId:%s ownerName:%s", channelId, ownerName);
                    if (hasOffline) {
                        if (!isStatusRequesting(channelId)) {
                            queryDeviceStatus(channelId, isOnline -> handleHeartbeatPlayers(_players, channelId, isOnline));
                            Logger2.formatAndLog(TAG,
                                    "PC心跳<-------(收到) deviceId:%s ownerName:%s ########Device Status: Offline######## players:%s",
                                    channelId, ownerName, _players);
                        }
                    } else {
                        replyHeartbeat(msgWrapper);
                    }
                } else {
                    Logger2.formatAndLog(TAG, "PC心跳<-------(收到) deviceId:%s NOT FOUND", channelId);
                }
            }
        }
    }

    /**
     * Builds a list3 command: with playerIndex -1 it asks for all players and adds --sort unless
     * sortWay is -1, otherwise it asks for that one index. For example, index -1 with sortWay 1
     * gives "list3 --sort 1", and index 3 gives "list3 --index 3".
     */
    public final void queryDeviceList(String channelId, int playerIndex, int sortWay, OnMsgListener listener) {
        LdMessage.Msg msg = playerIndex == -1
                ? sortWay != -1 ? MessageUtils.getCommand(-1, "list3 --sort " + sortWay) : MessageUtils.getCommand(-1, "list3")
                : MessageUtils.getCommand(playerIndex, "list3 --index " + playerIndex);
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = msg;
        request.timeout = 10000;
        request.retryCount = 0;
        request.listener = listener;
        channel.sendMessage(request);
    }

    /**
     * False for a missing payload, a payload of another type, or an error reply, each with its own
     * log line.
     */
    public final boolean isOnlineNotifyMsgOk(MsgWrapper msgWrapper) {
        Object msgObj = msgWrapper.msg;
        if (msgObj == null) {
            Logger2.formatAndLog(TAG, "isOnlineNotifyMsgOK msgWrapper.msg == null");
            return false;
        }
        if (!(msgObj instanceof LdMessage.Msg)) {
            Logger2.formatAndLog(TAG, "isOnlineNotifyMsgOK msgWrapper.msg is not a LdMessage.Msg");
            return false;
        }
        LdMessage.Msg msg = (LdMessage.Msg) msgObj;
        boolean msgSuccess = MsgWrapper.isMsgSuccess(msgWrapper.error, msg);
        if (!msgSuccess) {
            Logger2.formatAndLog(TAG, "isOnlineNotifyMsgOK error:%s msgError: %s", msgWrapper.error, msg.getErrorCode());
        }
        return msgSuccess;
    }

    /**
     * Acts only for a known mode-1 device and a message without error; listeners receive just the
     * device.
     */
    public final void onDisplayLockNotify(String deviceId, LdMessage.Msg msg) {
        Device d = getDeviceByChannel(deviceId);
        if (d != null && d.mode == 1 && msg != null && msg.getErrorCode() == LdMessage.ErrorCode.ERR_NoError) {
            msg.getDisplayLockNotify();
            for (DeviceEventListener l : listeners) {
                l.onDisplayLock(d);
            }
            Logger2.formatAndLog(TAG, "onDisplayLockNotify end， deviceID:%s", deviceId);
        }
    }

    /**
     * Joins the indexes with commas, so [0, 3] becomes "list3 --index 0,3"; the reply goes to the
     * caller's listener with a 10-second timeout.
     */
    public final void queryOtherPlayers(String channelId, List<Integer> playerIndexes, OnMsgListener listener) {
        LdMessage.Msg command = MessageUtils.getCommand(-1, "list3 --index " + TextUtils.join(",", playerIndexes));
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = command;
        request.timeout = 10000;
        request.retryCount = 0;
        request.listener = listener;
        channel.sendMessage(request);
    }

    // 是否有我的电脑设备
    public boolean hasOnlineDevice(String deviceId) {
        // Matches any mode-one device with that id, online or not; fetchRoom and fetchRoomDevices
        // use it to skip room channels that are the user's own PCs.
        for (Device d : getPersonalDevices()) {
            if (d.deviceId.equals(deviceId)) {
                return true;
            }
        }
        return false;
    }

    public final void onDisplayUnLockNotify(String deviceId, LdMessage.Msg msg) {
        Device d = getDeviceByChannel(deviceId);
        if (d != null && d.mode == 1 && msg != null && msg.getErrorCode() == LdMessage.ErrorCode.ERR_NoError) {
            msg.getDisplayUnLockNotify();
            for (DeviceEventListener l : listeners) {
                l.onDisplayUnlock(d);
            }
            Logger2.formatAndLog(TAG, "onDisplayUnLockNotify end， deviceID:%s", deviceId);
        }
    }

    /**
     * Sent without a connection check; the caller's listener decides what the reply means, as
     * rebootDevice and rebootPlayerDevice do.
     */
    public final void sendRebootWindows(String channelId, OnMsgListener listener) {
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.RebootWindowsReq).setUniIndexEmu(99999)
                .setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = msg;
        request.timeout = 0;
        request.listener = listener;
        channel.sendMessage(request);
    }

    public boolean isRoomTabActive() {
        return roomTabActive;
    }

    /**
     * Listeners receive null in place of a player, along with the failure type, the open-error
     * flag and the code; the log prints the code as eight hex digits.
     */
    public final void onGameKeyFailedNotify(String deviceId, LdMessage.Msg msg) {
        Device d = getDeviceByChannel(deviceId);
        if (d != null && d.mode == 1 && msg != null && msg.getErrorCode() == LdMessage.ErrorCode.ERR_NoError) {
            LdMessage.GameKeyFailedNotify gameKeyFailedNotify = msg.getGameKeyFailedNotify();
            if (gameKeyFailedNotify == null) {
                Log.e("Device::", "parseGameKeyFailedNotify false.");
                return;
            }
            gameKeyFailedNotify.getGameId();
            LdMessage.GameKeyFailedNotify.Type type = gameKeyFailedNotify.getType();
            boolean isOpenError = gameKeyFailedNotify.getIsOpenError();
            int errorCode = gameKeyFailedNotify.getErrorCode();
            for (DeviceEventListener l : listeners) {
                l.onGameKeyFailed(null, type, isOpenError, errorCode);
            }
            Logger2.formatAndLog(TAG, "onGameKeyFailedNotify end, deviceId:%s Type:%d isOpenFailed:%s, errorCode:%08x.",
                    deviceId, type, isOpenError ? "true" : "false", errorCode);
        }
    }

    /**
     * Shutdown counterpart of sendRebootWindows, with the same envelope and listener handling.
     */
    public final void sendShutdownWindows(String channelId, OnMsgListener listener) {
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.ShutDownWindowsReq).setUniIndexEmu(99999)
                .setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = msg;
        request.timeout = 0;
        request.listener = listener;
        channel.sendMessage(request);
    }

    /**
     * A zero game id is dropped. The game player is taken from the device by the notify's own
     * device id; window_appear reports it ready, and any other status reports a change together
     * with the capture mode.
     */
    public final void onGameStatusChangeMsg(String deviceId, LdMessage.Msg msg) {
        Device d = getDeviceByChannel(deviceId);
        if (d != null && d.mode == 1 && msg != null && msg.getErrorCode() == LdMessage.ErrorCode.ERR_NoError) {
            LdMessage.GameStatusChangeNotify gameStatusChangeNotify = msg.getGameStatusChangeNotify();
            if (gameStatusChangeNotify == null) {
                Logger2.formatAndLog(TAG, "parseGameStatusChangeData false.");
                return;
            }
            int gameId = gameStatusChangeNotify.getGameId();
            if (gameId == 0) {
                Logger2.formatAndLog(TAG, "parseGameStatusChangeData gameId is 0.");
                return;
            }
            GamePlayer player = d.getGamePlayer(gameStatusChangeNotify.getDeviceId(), gameId);
            LdMessage.GameStatusChangeNotify.Status status = gameStatusChangeNotify.getStatus();
            player.status = status.getNumber();
            int captureMode = gameStatusChangeNotify.getCaptureMode();
            if (status == LdMessage.GameStatusChangeNotify.Status.game_window_appear) {
                for (DeviceEventListener l : listeners) {
                    l.onGamePlayerReady(player);
                }
            } else {
                for (DeviceEventListener l : listeners) {
                    l.onGamePlayerChanged(player, captureMode);
                }
            }
            Logger2.formatAndLog(TAG, "onGameStatusChangeMsg end, deviceId:%s", deviceId);
        }
    }

    /**
     * Same version block as sendOnlineNotify; progress then arrives as
     * UpgradeLDRemoteStatusNotify, handled in handlePlayerNotify.
     */
    public final void sendUpgradeRemote(String channelId, OnMsgListener listener) {
        LdMessage.AppVersion.Builder builder = LdMessage.AppVersion.newBuilder();
        builder.setType(LdMessage.AppVersion.Type.Android);
        builder.setVersion(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        builder.setMinVersion(AppConfig.getMinVersion());
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.UpgradeLDRemoteReq).setAppVersion(builder).setUniIndexEmu(-1)
                .setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = msg;
        request.timeout = 0;
        request.listener = listener;
        channel.sendMessage(request);
    }

    public final void onGroupDeviceNotify(ChangeResponseBody body) {
        // A delete removes the group without marking its players offline; any other change
        // refetches the whole list. A group unknown locally reaches removeDeviceInternal as null,
        // whose catch returns false.
        Logger2.formatAndLog(TAG, "onGroupDeviceNotify msg: %s", body);
        Device d = getDeviceByChannel(body.listId);
        if (body.isDelete()) {
            removeDeviceInternal(d, false);
        } else {
            fetchAllList();
        }
    }

    // 设备下线处理
    public void markDeviceOffline(String deviceId) {
        // Used for error 105 from handleDeviceMsg. A PC already flagged offline is left alone, so
        // listeners are not told twice.
        Device d = getOnlineDeviceByChannel(deviceId);
        if (d != null) {
            if (d.isOnline) {
                d.markAllOffline();
                for (Player p : d.players.values()) {
                    notifyPlayerUpdated(p);
                }
                notifyDeviceUpdated(d);
            }
        } else {
            List<Player> _players = getPlayersByDeviceId(deviceId);
            if (_players != null) {
                for (Player p : _players) {
                    // Only players not already at -1 change and are announced.
                    if (p.playerStatus != -1) {
                        p.playerStatus = -1;
                        notifyPlayerUpdated(p);
                    }
                }
            }
        }
    }

    /**
     * Any change to a player item refetches the whole device list.
     */
    public final void onPlayerItemNotify(ChangeResponseBody body) {
        Logger2.formatAndLog(TAG, "onPlayerItemNotify msg: %s", body);
        fetchAllList();
    }

    public void setSelectDevice(Device device) {
        selector.setSelectDevice(device);
    }

    public final void onPersonalDeviceNotify(ChangeResponseBody body) {
        // Unlike the group path, deleting a PC first sets its players to -1, so other holders of
        // those player objects see them offline.
        Logger2.formatAndLog(TAG, "onPersonalDeviceNotify msg: %s", body);
        Device d = getDeviceByChannel(body.listId);
        if (body.isDelete()) {
            removeDeviceInternal(d, true);
        } else {
            fetchAllList();
        }
    }

    public void setRoomTabActive(boolean active) {
        roomTabActive = active;
    }

    public final void onWindowNotInForegroundNotify(String deviceId, LdMessage.Msg msg) {
        // Only messages carrying ERR_GameWindowNotInForegroundError act; the exit flag goes to
        // listeners for a known mode-1 device.
        if (msg != null && msg.getErrorCode() == LdMessage.ErrorCode.ERR_GameWindowNotInForegroundError) {
            boolean exit = msg.getWindowNotInForegroundNotify().getExit();
            Device d = getDeviceByChannel(deviceId);
            if (d != null && d.mode == 1) {
                Logger2.formatAndLog(TAG, "onWindowNotInForegroundNotify end, deviceId:%s", deviceId);
                for (DeviceEventListener l : listeners) {
                    l.onDeviceConnectChanged(d, exit);
                }
            }
        }
    }

    /**
     * Mirrors rebootDevice with a shutdown request: the same checks, codes and offline marking on
     * success.
     */
    public void shutdownDevice(Device d, OnResultListener listener) {
        if (d != null && d.mode == 1 && d.isOnline) {
            sendShutdownWindows(d.deviceId, new OnMsgListener() {
                @Override
                public void onReceive(MsgWrapper msgWrapper) {
                    Object msgObj = msgWrapper.msg;
                    if (msgObj != null && msgObj instanceof LdMessage.Msg) {
                        LdMessage.Msg msg = (LdMessage.Msg) msgObj;
                        if (MsgWrapper.isMsgSuccess(msgWrapper.error, msg)) {
                            d.isOnline = false;
                            for (Player p : d.players.values()) {
                                p.playerStatus = -1;
                            }
                            notifyDeviceUpdated(d);
                            listener.onResult(d, 0);
                        } else {
                            listener.onResult(d, MsgWrapper.getMsgError(msgWrapper.error, msg));
                        }
                    }
                }
            });
            return;
        }
        listener.onResult(d, 1);
    }

    /**
     * Replies to the announcement first. Phone players are then only re-announced, while PCs and
     * other-device players are probed with a status query unless one is already in flight.
     */
    public final void handleOnlineNotify(MsgWrapper msgWrapper, LdMessage.Msg msg) {
        sendOnlineNotifyRsp(msgWrapper);
        Device d = getOnlineDeviceByChannel(msgWrapper.channelId);
        if (phonePlayerManager.hasPhonePlayer(msgWrapper.channelId)) {
            notifyPlayerUpdated((PhonePlayer) phonePlayerManager.getPhonePlayerStore().getPhonePlayers()
                    .get(msgWrapper.channelId));
        } else {
            if (d != null) {
                Logger2.formatAndLog(TAG, "我的电脑%s上线了(%s)", d.deviceName, msgWrapper.channelId);
                if (!isStatusRequesting(d.deviceId)) {
                    queryDeviceStatus(d.deviceId, isOnline -> handleOnlineNotifyCallback(d, isOnline));
                }
            } else {
                // 玩家
                List _players = getPlayersByDeviceId(msgWrapper.channelId);
                if (_players != null) {
                    Logger2.formatAndLog(TAG, "Player上线了(%s) players: %s", msgWrapper.channelId, _players);
                    if (!isStatusRequesting(msgWrapper.channelId)) {
                        queryDeviceStatus(msgWrapper.channelId,
                                isOnline -> handlePlayersOnline(_players, msgWrapper, isOnline));
                    }
                }
            }
            // 列表中还没有该设备时重新拉取设备列表
            if (getOnlineDeviceByChannel(msgWrapper.channelId) == null && fetchAllFailed) {
                // The channel is remembered so that, once the refetched list has been queried,
                // checkAllDevicesQueried can report it as added.
                pendingOnlineDevices.add(msgWrapper.channelId);
                fetchAllList();
            }
        }
    }

    /**
     * Sorts by weight in place; Collections.sort is stable, so equal weights keep their order.
     * Groups weigh 3 and mode-two devices 2 whatever their state, others 1 when online and 4 when
     * not; for example [offline PC, group, online PC] becomes [online PC, group, offline PC].
     */
    public void sortDevices(List<Device> list) {
        Collections.sort(list, new Comparator<Device>() {
            @Override
            public int compare(Device o1, Device o2) {
                int a = getWeight(o1) - getWeight(o2);
                if (a > 0) {
                    return 1;
                }
                if (a < 0) {
                    return -1;
                }
                return 0;
            }

            public final int getWeight(Device o) {
                int mode = o.mode;
                if (mode == 3) {
                    return 3;
                }
                if (mode == 2) {
                    return 2;
                }
                if (o.isOnline) {
                    return 1;
                }
                return 4;
            }
        });
    }

    public void sync() {}

    // 选择设备以后发送通知
    public void selectDeviceAfterDelete(Device defaultDevice) {
        // A null device is passed through unchanged, both to the selector and to listeners.
        selector.setSelectDevice(defaultDevice);
        reportDeviceSelect(defaultDevice);
    }

    // 上报设备连接成功（只上报一次）
    public final void reportConnectPcSuccess() {
        // Because the flag is also written to preferences, the events stay one-off across app
        // restarts.
        if (!trackConnectPc) {
            Analytics.getInstance().logEvent("connect_pc_success", null);
            Analytics.getInstance().logEventOnce("uplkh1", null);
            trackConnectPc = true;
            PrefsUtils.putBoolean("isTrackConnectPCEvent", true);
        }
    }

    public final void handlePlayerNotify(MsgWrapper msgWrapper, LdMessage.Msg msg) {
        // uniIndexEmu picks the player on the message's channel; most cases drop the message when
        // no such player is registered.
        int uniIndexEmu = msg.getUniIndexEmu();
        switch (msg.getType()) {
            case AndroidBootNotify:
                {
                    Logger2.formatAndLog(TAG,
                            "playerNotify AndroidBootNotify  playerIndex:" + uniIndexEmu + ", bootStep:"
                            + msg.getAndroidBoot().getStep());
                    Player player = getPlayer(msgWrapper.channelId, uniIndexEmu);
                    if (player == null) {
                        Logger2.formatAndLog(TAG, "playerNotify find player is NULL.");
                        return;
                    }
                    int step = msg.getAndroidBoot().getStep();
                    // Boot step 1 gives progress 50 and step 2 gives 94, both with status 2; step
                    // 3 gives 100 with status 1. Any other step keeps the old values but the
                    // player is still announced.
                    if (step == 1) {
                        player.playerStatus = 2;
                        player.bootProgress = 50;
                    }
                    if (step == 2) {
                        player.playerStatus = 2;
                        player.bootProgress = 94;
                    }
                    if (step == 3) {
                        player.playerStatus = 1;
                        player.bootProgress = 100;
                    }
                    notifyPlayerUpdated(player);
                    break;
                }
            case AndroidRotateNotify:
                {
                    LdMessage.AndroidRotateNotify androidRotate = msg.getAndroidRotate();
                    Logger2.formatAndLog(TAG,
                            "playerNotify AndroidRotateNotify playerIndex:" + uniIndexEmu + ", Rotate:"
                            + androidRotate.getRotation() + ", width:" + androidRotate.getWidth() + ", height:"
                            + androidRotate.getHeight());
                    Player player = getPlayer(msgWrapper.channelId, uniIndexEmu);
                    if (player == null) {
                        Logger2.formatAndLog(TAG, "playerNotify find player is NULL.");
                        return;
                    }
                    // An unchanged rotation and size is ignored, so listeners only hear real
                    // changes.
                    if (androidRotate.getRotation() == player.hwInfo.rotation
                            && androidRotate.getWidth() == player.hwInfo.width
                            && androidRotate.getHeight() == player.hwInfo.height) {
                        break;
                    }
                    player.hwInfo.rotation = androidRotate.getRotation();
                    player.hwInfo.width = androidRotate.getWidth();
                    player.hwInfo.height = androidRotate.getHeight();
                    notifyPlayerUpdated(player);
                    break;
                }
            case AndroidImeEnableNotify:
                {
                    LdMessage.AndroidImeEnableNotify androidImeEnable = msg.getAndroidImeEnable();
                    if (androidImeEnable != null) {
                        Logger2.formatAndLog(TAG,
                                "playerNotify AndroidImeEnableNotify playerIndex:" + uniIndexEmu + ", enable:"
                                + androidImeEnable.getEnable() + ", ImeOptions:" + androidImeEnable.getImeOptions()
                                + ", InputType:" + androidImeEnable.getInputType());
                        Player player = getPlayer(msgWrapper.channelId, uniIndexEmu);
                        if (player == null) {
                            Logger2.formatAndLog(TAG, "playerNotify find player is NULL.");
                            return;
                        }
                        for (DeviceEventListener l : listeners) {
                            l.onPlayerStateChanged(player, androidImeEnable.getEnable(), androidImeEnable.getImeOptions(),
                                    androidImeEnable.getInputType());
                        }
                    }
                    break;
                }
            case ComputerImeEnableNotify:
                {
                    LdMessage.ComputerImeEnableNotify computerImeEnable = msg.getComputerImeEnable();
                    if (computerImeEnable != null) {
                        Logger2.formatAndLog(TAG,
                                "playerNotify ComputerImeEnableNotify playerIndex:" + uniIndexEmu + ", enable:"
                                + computerImeEnable.getEnable() + ", ImeOptions:" + computerImeEnable.getImeOptions()
                                + ", InputType:" + computerImeEnable.getInputType());
                        Player player = getPlayer(msgWrapper.channelId, uniIndexEmu);
                        if (player == null) {
                            Logger2.formatAndLog(TAG, "playerNotify find player is NULL.");
                            return;
                        }
                        for (DeviceEventListener l : listeners) {
                            l.onPlayerPositionChanged(player, computerImeEnable.getEnable(),
                                    computerImeEnable.getImeOptions(), computerImeEnable.getInputType(),
                                    computerImeEnable.getPosX(), computerImeEnable.getPosY());
                        }
                    }
                    break;
                }
            case AndroidApiLevelNotify:
                {
                    Player player = getPlayer(msgWrapper.channelId, uniIndexEmu);
                    if (player == null) {
                        Logger2.formatAndLog(TAG, "playerNotify AndroidApiLevelNotify find player is NULL.");
                        return;
                    }
                    LdMessage.AndroidApiLevel androidApiLevel = msg.getAndroidApiLevel();
                    if (androidApiLevel != null) {
                        player.apiLevel = androidApiLevel.getLevel();
                        Logger2.formatAndLog(TAG,
                                "playerNotify AndroidApiLevelNotify playerIndex:" + uniIndexEmu + " level："
                                + androidApiLevel.getLevel());
                    }
                    break;
                }
            case DeviceStatusNotify:
                {
                    Player player = getPlayer(msgWrapper.channelId, uniIndexEmu);
                    if (player == null) {
                        Logger2.formatAndLog(TAG, "playerNotify find player is NULL.");
                        return;
                    }
                    LdMessage.DeviceStatus deviceStatus = msg.getDeviceStatus();
                    if (deviceStatus != null) {
                        // Only a full set of eight key states is copied; any other count keeps the
                        // old states and the old caps-lock flag, though the log still runs.
                        if (deviceStatus.getKeyEventsCount() == 8) {
                            List<Integer> keyEventsList = deviceStatus.getKeyEventsList();
                            for (int i = 0; i < keyEventsList.size(); i++) {
                                player.keyboardEvents[i] = keyEventsList.get(i).intValue();
                            }
                            player.updateCapsLock();
                        }
                        Logger2.formatAndLog(TAG,
                                "playerNotify DeviceStatusNotify playerIndex:" + uniIndexEmu + " isCapsLock："
                                + player.isCapsLock);
                    }
                    break;
                }
            case EmulatorStatusNotify:
                {
                    LdMessage.EmulatorStatusNotify.Status status = msg.getEmulatorStatus().getStatus();
                    Logger2.formatAndLog(TAG,
                            "playerNotify EmulatorStatusNotify playerIndex:" + uniIndexEmu + " action：" + status);
                    // A status change re-reads a PC's whole list, or on other channels just that
                    // one index, then announces the result.
                    if (status == LdMessage.EmulatorStatusNotify.Status.eMsgPlayerStatusChange) {
                        Device d = getDeviceByChannel(msgWrapper.channelId);
                        if (d != null && d.mode == 1) {
                            queryPersonalDevicePlayer(d, deviceId -> notifyDeviceUpdated(d));
                        } else {
                            Player player = getPlayer(msgWrapper.channelId, uniIndexEmu);
                            if (player == null) {
                                Logger2.formatAndLog(TAG, "playerNotify find player is NULL.");
                                return;
                            }
                            List playerIndexes = new ArrayList<>();
                            playerIndexes.add(Integer.valueOf(uniIndexEmu));
                            queryOtherDevicePlayers(msgWrapper.channelId, playerIndexes,
                                    deviceId -> notifyPlayerUpdated(player));
                        }
                        return;
                    }
                    // Player adds matter only for PCs; on other channels this status is ignored.
                    if (status == LdMessage.EmulatorStatusNotify.Status.eMsgPlayerAdd) {
                        Device d = getDeviceByChannel(msgWrapper.channelId);
                        if (d != null && d.mode == 1) {
                            queryPersonalDevicePlayer(d, deviceId -> refreshDeviceR(d, deviceId));
                        }
                        return;
                    }
                    if (status == LdMessage.EmulatorStatusNotify.Status.eMsgPlayerUninstalled) {
                        // Any exception while dropping the emulator type is printed, and the code
                        // then continues to the shared player handling below.
                        try {
                            Device d = getDeviceByChannel(msgWrapper.channelId);
                            if (d != null && d.mode == 1) {
                                LdMessage.AppVersion.EmulatorType emulatorType = msg.getEmulatorStatus()
                                        .getEmulatorType();
                                d.linkInfo.playerVersions.remove(emulatorType.getNumber());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        LdMessage.EmulatorStatusNotify.Status eMsgPlayerInstalled = LdMessage.EmulatorStatusNotify.Status.eMsgPlayerInstalled;
                    }
                    // From here on a registered player is required; the remaining statuses update
                    // it and announce it.
                    Player player = getPlayer(msgWrapper.channelId, uniIndexEmu);
                    if (player == null) {
                        Logger2.formatAndLog(TAG, "playerNotify EmulatorStatusNotify find player is NULL.");
                        return;
                    }
                    // A removal drops the player from its device by composite id, while the static
                    // map keeps its entry; a PC then has its list re-read. With no device for the
                    // channel, the player is only marked -1.
                    if (status == LdMessage.EmulatorStatusNotify.Status.eMsgPlayerRemove) {
                        Device d = getDeviceByChannel(msgWrapper.channelId);
                        if (d != null) {
                            String playerId = Player.getPlayerId(player.deviceId, uniIndexEmu);
                            d.players.remove(playerId);
                            if (d.mode == 1) {
                                queryPersonalDevicePlayer(d, deviceId -> notifyDeviceUpdated(d));
                            }
                            return;
                        }
                        player.playerStatus = -1;
                        notifyPlayerUpdated(player);
                        return;
                    }
                    // An exit marks the player -1 only on a PC already flagged offline, and 0
                    // otherwise.
                    if (status == LdMessage.EmulatorStatusNotify.Status.eMsgPlayerExit) {
                        Device d = getDeviceByChannel(msgWrapper.channelId);
                        if (d != null && d.mode == 1 && !d.isOnline) {
                            player.playerStatus = -1;
                        } else {
                            player.playerStatus = 0;
                        }
                    } else if (status == LdMessage.EmulatorStatusNotify.Status.eMsgPlayerAndroid) {
                        player.bootProgress = 100;
                        player.playerStatus = 1;
                    } else if (status == LdMessage.EmulatorStatusNotify.Status.eMsgPlayerCreateProgress) {
                        // Extra info is treated as a fraction and rounded to a percent; for
                        // example 0.456 gives (int)(45.6 + 0.5) = 46.
                        player.bootProgress = (int) (msg.getEmulatorStatus().getExtraInfo() * 100.0F + 0.5);
                        player.playerStatus = 4;
                    } else if (status == LdMessage.EmulatorStatusNotify.Status.eMsgPlayerCopyProgress) {
                        player.bootProgress = (int) (msg.getEmulatorStatus().getExtraInfo() * 100.0F + 0.5);
                        player.playerStatus = 3;
                    } else if (status == LdMessage.EmulatorStatusNotify.Status.eMsgPlayerDie) {
                        player.playerStatus = 5;
                        player.videoStreamStatus = 12;
                    }
                    notifyPlayerUpdated(player);
                    break;
                }
            case FilePushNotify:
                Logger2.formatAndLog(TAG,
                        "playerNotify FilePushNotify playerIndex:" + uniIndexEmu + " deviceId：" + msgWrapper.channelId);
                // State 2 for a notify without error and 3 otherwise, keyed by push id, channel
                // and player index.
                filePushTracker.updatePlayerState(msg.getFilePushNotify().getId(), msgWrapper.channelId, uniIndexEmu,
                        msg.getErrorCode().getNumber() == 0 ? 2 : 3);
                break;
            case RebootWindowsRsp:
                Logger2.formatAndLog(TAG,
                        "playerNotify RebootWindowsRsp playerIndex:" + uniIndexEmu + " deviceId："
                        + msgWrapper.channelId);
                break;
            case ShutDownWindowsRsp:
                Logger2.formatAndLog(TAG,
                        "playerNotify ShutDownWindowsRsp playerIndex:" + uniIndexEmu + " deviceId："
                        + msgWrapper.channelId);
                break;
            case UpgradeLDRemoteStatusNotify:
                {
                    Logger2.formatAndLog(TAG,
                            "playerNotify UpgradeLDRemoteStatusNotify playerIndex:" + uniIndexEmu + " deviceId："
                            + msgWrapper.channelId);
                    Device d = getDeviceByChannel(msgWrapper.channelId);
                    if (d != null && d.isModeOne()) {
                        LdMessage.UpgradeLDRemoteStatusNotify.UpgradeStatus status = msg.getUpgradeStatusNotify()
                                .getStatus();
                        // Upgrade stages move progress to 51, 81 and 91; any other status is
                        // stored as an error code with remote status 4.
                        if (status == LdMessage.UpgradeLDRemoteStatusNotify.UpgradeStatus.eStatusQueryURL) {
                            d.linkInfo.updateProgress = 51;
                        } else if (status == LdMessage.UpgradeLDRemoteStatusNotify.UpgradeStatus.eStatusDownload) {
                            d.linkInfo.updateProgress = 81;
                        } else if (status == LdMessage.UpgradeLDRemoteStatusNotify.UpgradeStatus.eStatusInstall) {
                            d.linkInfo.updateProgress = 91;
                        } else {
                            d.linkInfo.updateErrorCode = status.getNumber();
                            d.linkInfo.remoteUpdateStatus = 4;
                        }
                        notifyDeviceUpdated(d);
                    }
                    break;
                }
            case StreamQualityChangeNotify:
                // Only publish-stream errors are recorded, offset by 1000 and keyed by the content
                // id.
                if (msg.getErrorCode() == LdMessage.ErrorCode.ERR_PublishStreamError) {
                    LdMessage.StreamQualityChangeNotify streamQualityChangeNotify = msg.getStreamQualityChangeNotify();
                    Logger2.formatAndLog(TAG, "playerNotify StreamStateChangeNotify ==> " + streamQualityChangeNotify);
                    if (streamQualityChangeNotify != null) {
                        LogDye.INSTANCE.setPCNotifyErrorCode(streamQualityChangeNotify.getContentID(),
                                msg.getErrorCode().getNumber() + 1000);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void unInit() {
        // Ends the session: the selector goes, the pending fetch is disposed, devices and the
        // static players are cleared, rooms are released, and the foreground and locale
        // registrations are removed.
        Logger2.formatAndLog(LAUNCH_TAG, "unInit");
        // Cleared first, so a callback that lands during teardown finds no selector through
        // getSelectDevice.
        selector = null;
        // A device list still on its way belongs to the session that ends here.
        Disposable fetch = fetchDisposable;
        if (fetch != null) {
            fetch.dispose();
        }
        synchronized (devices) {
            devices.clear();
        }
        // The static map is cleared too, so this session's players are gone for any other code
        // that reads it.
        players.clear();
        RoomController rooms = roomManager;
        if (rooms != null) {
            rooms.release();
        }
        roomManager = null;
        lastSelectedDevice = null;
        unregisterAppStatusListener();
        if (localeObserver != null) {
            EventDefineOfAppEventBus.onLocaleChange().removeObserver(localeObserver);
        }
    }

    public void removeListener(DeviceEventListener listener) {
        listeners.remove(listener);
    }

    // PC 要求回复时回复心跳
    public final void replyHeartbeat(MsgWrapper msgWrapper) {
        // Replies only when the incoming heartbeat asks for one; respId ties the reply to that
        // request, and nothing is sent while the channel is down.
        if (((LdMessage.Msg) msgWrapper.msg).getHeatBeat().getResponse()) {
            String channelId = msgWrapper.channelId;
            LdMessage.HeartBeat.Builder builder = LdMessage.HeartBeat.newBuilder();
            LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid())
                    .setType(LdMessage.Msg.Type.HeartBeat).setUniIndexEmu(-1).setHeatBeat(builder)
                    .setDeviceID(UserSession.getDeviceId()).build();
            Logger2.formatAndLog(TAG, "PC心跳=======>(发送) deviceId:%s 此消息是回复PC查询心跳", channelId);
            MsgRequest request = new MsgRequest();
            request.channelId = channelId;
            request.msgBody = msg;
            request.sendOnly = true;
            request.respId = msgWrapper.respId;
            if (channel.isConnected()) {
                channel.sendMessage(request);
            }
        }
    }

    public final void unregisterAppStatusListener() {
        Utils.OnAppStatusChangedListener listener = appStatusListener;
        if (listener != null) {
            com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(listener);
        }
    }

    /**
     * Answers a device's OnlineNotify with this app's version, echoing the request's respId;
     * unlike heartbeats, it is sent without a connection check.
     */
    public final void sendOnlineNotifyRsp(MsgWrapper msgWrapper) {
        LdMessage.AppVersion.Builder builder = LdMessage.AppVersion.newBuilder();
        builder.setType(LdMessage.AppVersion.Type.Android);
        builder.setVersion(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        builder.setMinVersion(AppConfig.getMinVersion());
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setType(LdMessage.Msg.Type.OnlineNotifyRsp)
                .setUid(UserSession.getUid()).setAppVersion(builder).setUniIndexEmu(-1)
                .setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.channelId = msgWrapper.channelId;
        request.msgBody = msg;
        request.sendOnly = true;
        request.respId = msgWrapper.respId;
        channel.sendMessage(request);
    }

    // 处理消息
    public final void handleDeviceMsg(MsgWrapper msgWrapper) {
        // Runs for every message before dispatchPushMessage. Error 105 marks the channel offline,
        // offline and not-exist errors go to handleErrorOffline, and a successful OnlineNotifyRsp
        // records the current network type.
        if (msgWrapper.msgId == 10001) {
            if (msgWrapper.error == 105) {
                markDeviceOffline(msgWrapper.channelId);
            } else if (msgWrapper.getErrorCode() != LdMessage.ErrorCode.ERR_DeviceOffline
                    && msgWrapper.getErrorCode() != LdMessage.ErrorCode.ERR_DeviceNotExist) {
                if (msgWrapper.isSuccess()
                        && ((LdMessage.Msg) msgWrapper.msg).getType() == LdMessage.Msg.Type.OnlineNotifyRsp) {
                    String channelId = msgWrapper.channelId;
                    Logger2.formatAndLog(TAG, "OnlineNotifyRsp ===> deviceId: %s 回复消息 isResponseMsg: %s",
                            channelId, msgWrapper.isResponseMsg);
                    ConnectionHandler.updateNetwork(channelId, NetworkUtils.getNetworkType());
                    // For an unsolicited reply, a PC still flagged offline, or a player set with
                    // one at -1, is probed unless a query is already running.
                    if (!msgWrapper.isResponseMsg) {
                        Device d = getOnlineDeviceByChannel(channelId);
                        if (d != null) {
                            if (!d.isOnline && !isStatusRequesting(channelId)) {
                                queryDeviceStatus(d.deviceId, isOnline -> handleOnlineRspCallback(d, isOnline));
                            }
                        } else {
                            List _players = getPlayersByDeviceId(channelId);
                            if (_players != null) {
                                boolean hasOffline = false;
                                for (Player p : (List<Player>) _players) {
                                    if (p.playerStatus == -1) {
                                        hasOffline = true;
                                    }
                                }
                                if (hasOffline && !isStatusRequesting(channelId)) {
                                    queryDeviceStatus(channelId,
                                            isOnline -> handleOnlineRspPlayers(_players, channelId, isOnline));
                                }
                            }
                        }
                    }
                }
            } else {
                // 设备下线
                handleErrorOffline(msgWrapper);
            }
        }
    }

    /**
     * Only mode-1 devices are upgraded, with the reply handled by UpgradeRemoteListener; anything
     * else gets code 1.
     */
    public void upgradeRemote(Device d, OnResultListener listener) {
        if (d != null && d.mode == 1) {
            sendUpgradeRemote(d.deviceId, new UpgradeRemoteListener(this, d, listener));
            return;
        }
        listener.onResult(d, 1);
    }

    /**
     * Sends the players as GroupingUpdateInfo rows. On success the group's local players are
     * replaced by exactly this list and its size set to the row count; an empty or null list gets
     * code 1 without a request.
     */
    public void addGroupItems(int groupId, List<Player> playerList, OnGroupResultListener listener) {
        Device d = getDeviceByChannel(String.valueOf(groupId));
        if (d != null && playerList != null && !playerList.isEmpty()) {
            List items = new ArrayList<>();
            for (Player p : playerList) {
                GroupingUpdateInfo info = new GroupingUpdateInfo();
                info.channelid = p.deviceId;
                info.mnqname = p.playerName;
                info.msid = p.playerIndex;
                info.rcmac = p.link.deviceMac;
                items.add(info);
            }
            ApiClient.getInstance().addGroupItems(groupId, items).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<ApiResponse>() {
                @Override
                public void onError(@NonNull Throwable e) {
                    Logger2.formatAndLog(TAG, "addGroupItem: Error: " + e.toString());
                    listener.onResult(groupId, 2);
                }

                @Override
                public void onNext(@NonNull ApiResponse response) {
                    Logger2.formatAndLog(TAG, "addGroupItem return");
                    if (response != null && response.isSuccess() && response.data != null) {
                        d.size = items.size();
                        d.players.clear();
                        for (Player p : playerList) {
                            String playerId = Player.getPlayerId(p.deviceId, p.playerIndex);
                            d.players.put(playerId, p);
                        }
                        notifyDeviceUpdated(d);
                        Logger2.formatAndLog(TAG, "addGroupItem end, groupId:%d", groupId);
                        listener.onResult(groupId, 0);
                        return;
                    }
                    listener.onResult(-1, 2);
                }
            });
            return;
        }
        listener.onResult(groupId, 1);
    }

    /**
     * Only msgType 1 reaches listeners: type 1 passes false and type 2 passes true as the last
     * flag, and any other type is dropped.
     */
    public final void handlePushResponse(MsgWrapper msgWrapper) {
        PushResponseBody rsp = (PushResponseBody) msgWrapper.msg;
        if (rsp.msgType == 1) {
            // 处理PC端推送消息
            int type = rsp.type;
            if (type == 1) {
                for (DeviceEventListener l : listeners) {
                    l.onDeviceStatusChanged(rsp.msgid, rsp.contentjson, false);
                }
            } else if (type == 2) {
                for (DeviceEventListener l : listeners) {
                    l.onDeviceStatusChanged(rsp.msgid, rsp.contentjson, true);
                }
            }
        }
    }

    // 应用上线信息
    public final void applyOnlineInfo(Device d, String channelId, LdMessage.Msg msg) {
        // For a PC, isLoaded is true only when the reply's error is ERR_FrozenError, and versions
        // are copied down to every player; for other devices only the players on that channel get
        // the versions.
        if (d.isModeOne()) {
            d.isLoaded = msg.getErrorCode() == LdMessage.ErrorCode.ERR_FrozenError;
            d.isOnline = true;
            // 处理虚拟机版本
            List<LdMessage.AppVersion.EmulatorType> emulatorTypes = msg.getAppVersion().getEmulatorTypeList();
            // An empty type list keeps the previous versions rather than clearing them.
            if (emulatorTypes != null && !emulatorTypes.isEmpty()) {
                d.linkInfo.playerVersions.clear();
                for (LdMessage.AppVersion.EmulatorType t : emulatorTypes) {
                    // Each type number is added on its own, so one failing entry does not stop the
                    // rest.
                    try {
                        d.linkInfo.playerVersions.add(t.getNumber());
                    } catch (Throwable e) {}
                }
            }
            d.linkInfo.initVersion(localLink, new LinkInfo.VersionInfo(msg.getAppVersion().getVersion()),
                    msg.getAppVersion().getMinVersion(), msg.getAppVersion().getOsVersion());
            // 初始化玩家版本
            for (Player p : d.players.values()) {
                p.link.copy(d.linkInfo);
            }
        } else {
            for (Player p : d.players.values()) {
                if (p.deviceId.equals(channelId)) {
                    p.link.initVersion(localLink, new LinkInfo.VersionInfo(msg.getAppVersion().getVersion()),
                            msg.getAppVersion().getMinVersion(), msg.getAppVersion().getOsVersion());
                }
            }
        }
    }

    // 停止心跳定时任务
    public final void cancelHeartbeatTimer() {
        // Leaves the cancelled Timer in the field; startHeartbeatTimer replaces it on the next
        // start.
        Timer timer = heartbeatTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    public void queryAddGame(String channelId, String gameName, GamePreviewView.AddGameCallback callback) {
        Logger2.formatAndLog(TAG, "queryAddGame start, deviceId:%s, strName:%s", channelId, gameName);
        LdMessage.AddGameReq.Builder builder = LdMessage.AddGameReq.newBuilder();
        builder.setDeviceId(channelId);
        builder.setGameName(gameName);
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid()).setType(LdMessage.Msg.Type.AddGameReq)
                .setUniIndexEmu(99999).setAddGameReq(builder).setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = msg;
        request.timeout = 0;
        request.retryCount = 0;
        // The callback is answered only along the paths handleAddGame allows; nothing is sent when
        // there is no channel.
        request.listener = msgWrapper -> handleAddGame(callback, msgWrapper);
        if (channel != null) {
            channel.sendMessage(request);
        }
    }

    // 初始化玩家列表版本
    public final void initPlayerVersions(List<Player> playerList, LdMessage.Msg msg) {
        // Every player gets the same remote version, read from the one reply.
        for (Player p : playerList) {
            p.link.initVersion(localLink, new LinkInfo.VersionInfo(msg.getAppVersion().getVersion()),
                    msg.getAppVersion().getMinVersion(), msg.getAppVersion().getOsVersion());
        }
    }

    public void changeWinDisplaySettings(String channelId, int playerIndex, int width, int height,
            LdMessage.WJRotation rotation, OnResultListener listener) {
        // The player index is set both inside the request and on the envelope.
        LdMessage.ChangeWinDisplayReq req = LdMessage.ChangeWinDisplayReq.newBuilder().setDeviceID(channelId)
                .setUniIndexEmu(playerIndex).setDmPelsWidth(width).setDmPelsHeight(height).setRotation(rotation).build();
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.ChangeWinDisplayReq).setUniIndexEmu(playerIndex).setChangeWinDisplayReq(req)
                .setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = msg;
        request.timeout = 0;
        request.listener = msgWrapper -> handleChangeWinDisplay(listener, channelId, msgWrapper);
        if (channel != null) {
            channel.sendMessage(request);
        }
    }

    public void queryComputerIMEControl(String deviceId, boolean isOpen) {
        Logger2.formatAndLog(TAG, "queryComputerIMEControl start, deviceId:%s, isOpen:%d.", deviceId, isOpen ? 1 : 0);
    }

    /**
     * Every connection refetches devices and rooms and restarts the heartbeat; fetchAllList
     * disposes a fetch still running from an earlier connection.
     */
    @Override
    public void onConnect() {
        // 连接成功 拉取设备列表
        fetchAllList();
        //拉取房间数据
        fetchRoomDevices(null);
        // 启动心跳定时任务
        startHeartbeatTimer();
    }

    @Override
    public void onDisConnect(int code) {
        // Before any device is selected the disconnect is reported as a fetch error with the
        // channel's code; after that, devices are marked offline and refreshed instead.
        if (getSelectDevice() == null) {
            // 出错处理
            notifyFetchError(code);
        } else {
            // 设备下线处理
            for (Device d : getDevices(true)) {
                if (d.isModeOne()) {
                    d.markAllOffline();
                    for (Player p : d.players.values()) {
                        notifyPlayerUpdated(p);
                    }
                } else if (d.isModeTwo()) {
                    for (Player p : d.players.values()) {
                        p.playerStatus = -1;
                        notifyPlayerUpdated(p);
                    }
                } else if (d.isModeFour()) {
                    for (Player p : d.players.values()) {
                        p.playerStatus = -1;
                        notifyPlayerUpdated(p);
                    }
                }
                // Every listed device is refreshed, including groups whose players are left
                // unchanged.
                notifyDeviceUpdated(d);
            }
        }
        // 停止心跳定时任务
        cancelHeartbeatTimer();
    }

    // 处理消息
    @Override
    public void onReceive(MsgWrapper msgWrapper) {
        handleDeviceMsg(msgWrapper);
        dispatchPushMessage(msgWrapper);
    }

    // 检查所有设备的心跳时间
    public final void checkTimeouts() {
        // PCs time out as a whole; once flagged offline they are skipped until something sets them
        // online again.
        long now = System.currentTimeMillis();
        for (Device d : getPersonalDevices()) {
            if (d.isOnline && isHeartbeatTimedOut(d.linkInfo.lastActiveTime, now)) {
                Logger2.formatAndLog(TAG, "PC心跳<-------(超时) deviceId:%s deviceName:%s", d.deviceId,
                        d.linkInfo.deviceName);
                d.markAllOffline();
                for (Player p : d.players.values()) {
                    notifyPlayerUpdated(p);
                }
                notifyDeviceUpdated(d);
            }
        }
        // 检查Player
        Map<String, List<Player>> playerDevices = getPlayersByDeviceMap();
        // Players of other devices time out one by one. A player held by two devices is checked
        // twice, but the -1 test means it changes and is announced only once.
        for (String deviceId : playerDevices.keySet()) {
            String ownerName = "";
            boolean isChanged = false;
            for (Player p : playerDevices.get(deviceId)) {
                if (p.playerStatus != -1 && isHeartbeatTimedOut(p.link.lastActiveTime, now)) {
                    p.playerStatus = -1;
                    notifyPlayerUpdated(p);
                    isChanged = true;
                }
                User user = p.user;
                if (user != null) {
                    ownerName = user.name;
                }
            }
            if (isChanged) {
                Logger2.formatAndLog(TAG, "PC心跳<-------(超时) deviceId:%s ownerName:%s", deviceId, ownerName);
            }
        }
    }

    /**
     * Sent as a DeleteGameNotify message type, and the reply is applied through handleDeleteGame.
     */
    public void queryDeleteGame(String channelId, int gameId) {
        Logger2.formatAndLog(TAG, "queryDeleteGame start, deviceId:%s, gameID:%d", channelId, gameId);
        LdMessage.DeleteGameNotify.Builder builder = LdMessage.DeleteGameNotify.newBuilder();
        builder.setDeviceId(channelId);
        builder.setGameId(gameId);
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.DeleteGameNotify).setUniIndexEmu(99999).setDeleteGameNotify(builder)
                .setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = msg;
        request.timeout = 0;
        request.retryCount = 0;
        request.listener = msgWrapper -> handleDeleteGame(channelId, gameId, msgWrapper);
        if (channel != null) {
            channel.sendMessage(request);
        }
    }

    /**
     * A new group is stored as a mode-3 device keyed by the group id as a string and flagged
     * online. Network errors answer -1 with 1002, and a failed or empty response answers -1 with
     * 1000.
     */
    public void createGroup(String groupName, OnGroupResultListener listener) {
        Logger2.formatAndLog(TAG, "createGroup start, groupName:%d", groupName);
        ApiClient.getInstance().createGroup(groupName).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<GroupingRsp>>() {
            @Override
            public void onError(@NonNull Throwable e) {
                Logger2.formatAndLog(TAG, "createGroup: Error: " + e.toString());
                listener.onResult(-1, 1002);
            }

            @Override
            public void onNext(@NonNull ApiResponse<GroupingRsp> response) {
                Logger2.formatAndLog(TAG, "createGroup return");
                if (response != null && response.isSuccess()) {
                    GroupingRsp rsp = response.data;
                    if (rsp != null) {
                        int groupId = rsp.groupid;
                        Device d = getOrCreateDevice(String.valueOf(groupId), 3);
                        d.size = rsp.num;
                        d.deviceName = rsp.groupname;
                        d.isOnline = true;
                        listener.onResult(groupId, 0);
                        Logger2.formatAndLog(TAG, "createGroup end, groupId:%d", groupId);
                        return;
                    }
                }
                listener.onResult(-1, 1000);
            }
        });
    }

    /**
     * A null callback is allowed; handleQueryDeviceGamePlayer checks it before calling onDone.
     */
    public void queryDeviceGamePlayer(String channelId, GameInfoCallback callback) {
        Logger2.formatAndLog(TAG, "queryDeviceGamePlayer start, deviceId:%s", channelId);
        LdMessage.GameInfoReq.Builder builder = LdMessage.GameInfoReq.newBuilder();
        builder.setDeviceId(channelId);
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid()).setType(LdMessage.Msg.Type.GameInfoReq)
                .setUniIndexEmu(-1).setGameInfoReq(builder).setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = msg;
        request.timeout = 0;
        request.retryCount = 0;
        request.listener = msgWrapper -> handleQueryDeviceGamePlayer(channelId, callback, msgWrapper);
        if (channel != null) {
            channel.sendMessage(request);
        }
    }

    /**
     * Asks the server to delete the PC by name, MAC and server id; success removes it locally with
     * its players set to -1, and a non-PC gets code 1.
     */
    public void deleteComputer(Device d, OnResultListener listener) {
        if (d != null && d.mode == 1) {
            LinkInfo link = d.linkInfo;
            ApiClient.getInstance().deleteComputer(link.deviceName, link.deviceMac, link.deviceServerId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<ApiResponse>() {
                @Override
                public void onError(@NonNull Throwable e) {
                    Logger2.formatAndLog(TAG, "deleteComputer: Error: " + e.toString());
                    listener.onResult(d, 2);
                }

                @Override
                public void onNext(@NonNull ApiResponse response) {
                    Logger2.formatAndLog(TAG, "deleteComputer return");
                    if (response != null && response.isSuccess() && response.data != null) {
                        removeDeviceInternal(d, true);
                        listener.onResult(d, 0);
                        return;
                    }
                    listener.onResult(d, 2);
                }
            });
            return;
        }
        listener.onResult(d, 1);
    }

    /**
     * Wraps sendOnlineNotify with a start time, so onDeviceStatusResult can log the elapsed
     * milliseconds.
     */
    public void queryDeviceStatus(String deviceId, Callbacks.Action1<Boolean> callback) {
        Logger2.formatAndLog(TAG, "查询设备开始(%s)", deviceId);
        long startTime = System.currentTimeMillis();
        sendOnlineNotify(deviceId, msgWrapper -> onDeviceStatusResult(startTime, callback, msgWrapper));
    }

    /**
     * Removes the device, reports the removal, then selects the first device of the re-sorted
     * list, or null when none remain. Any exception, such as a null device, is logged and turned
     * into false.
     */
    public final boolean removeDeviceInternal(Device d, boolean isUpdatedPlayerStatus) {
        try {
            if (isUpdatedPlayerStatus) {
                // 更新玩家状态
                for (Player p : d.players.values()) {
                    p.playerStatus = -1;
                }
            }
            // 删除设备下的玩家
            d.players.clear();
            synchronized (devices) {
                devices.remove(d);
            }
            notifyDeviceRemoved(d);
            List<Device> list = getDevices(false);
            sortDevices(list);
            // The selection always moves here, even when the removed device was not the selected
            // one.
            selectDeviceAfterDelete(!list.isEmpty() ? list.get(0) : null);
            return true;
        } catch (Exception e) {
            Logger2.formatAndLog(TAG, "deleteDevice error: " + e.toString());
            return false;
        }
    }

    /**
     * 查询游戏窗口信息
     * @param channelId 设备Channel
     * @param gameId 游戏ID
     * @param hwnd 窗口句柄地址
     * @param callback 回调
     */
    public void queryGameWindowInfo(String channelId, int gameId, long hwnd, GamePreviewView.GameWndInfoCallback callback) {
        Logger2.formatAndLog(TAG, "queryGameWindowInfo start, deviceId:%s, hwnd:%lld", channelId, hwnd);
        LdMessage.QueGameWndInfoReq.Builder builder = LdMessage.QueGameWndInfoReq.newBuilder();
        builder.setDeviceId(channelId);
        builder.setGameId(gameId);
        builder.setHwnd(hwnd);
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.QueGameWndInfoReq).setUniIndexEmu(99999).setQueGameWndInfoReq(builder)
                .setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = msg;
        request.timeout = 0;
        request.retryCount = 0;
        request.listener = msgWrapper -> handleQueryGameWindowInfo(callback, msgWrapper);
        if (channel != null) {
            channel.sendMessage(request);
        }
    }

    /**
     * The group has to be known locally, otherwise code 1; server success removes it without
     * marking its players offline.
     */
    public void deleteGroup(int groupId, OnGroupResultListener listener) {
        Logger2.formatAndLog(TAG, "deleteGroup start, groupId:%d", groupId);
        Device d = getDeviceByChannel(String.valueOf(groupId));
        if (d == null) {
            listener.onResult(groupId, 1);
            return;
        }
        ApiClient.getInstance().deleteGroup(groupId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse>() {
            @Override
            public void onError(@NonNull Throwable e) {
                Logger2.formatAndLog(TAG, "deleteGroup: Error: " + e.toString());
                listener.onResult(groupId, 2);
            }

            @Override
            public void onNext(@NonNull ApiResponse response) {
                Logger2.formatAndLog(TAG, "createGroup return");
                if (response != null && response.isSuccess()) {
                    removeDeviceInternal(d, false);
                    listener.onResult(groupId, 0);
                    Logger2.formatAndLog(TAG, "deleteGroup end, groupId:%d", groupId);
                    return;
                }
                listener.onResult(-1, 2);
            }
        });
    }

    /**
     * One HTTP request per group, each answered on its own.
     */
    public void fetchGroupItems(List<Device> groupDevices) {
        for (Device d : groupDevices) {
            fetchGroupItem(d.deviceId);
        }
    }

    /**
     * Size is recomputed from the remaining players only when a player was actually removed.
     */
    public void deleteGroupItem(int groupId, Player player, OnGroupResultListener listener) {
        Device d = getDeviceByChannel(String.valueOf(groupId));
        if (d != null && player != null && listener != null) {
            ApiClient.getInstance().deleteGroupItem(groupId, player.playerIndex, player.link.deviceMac)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<ApiResponse>() {
                @Override
                public void onError(@NonNull Throwable e) {
                    Logger2.formatAndLog(TAG, "deleteGroupItem: Error: " + e.toString());
                    listener.onResult(groupId, 2);
                }

                @Override
                public void onNext(@NonNull ApiResponse response) {
                    Logger2.formatAndLog(TAG, "deleteGroupItem return");
                    if (response != null && response.isSuccess() && response.data != null) {
                        String playerId = Player.getPlayerId(player.deviceId, player.playerIndex);
                        if (d.players.remove(playerId) != null) {
                            d.size = d.players.size();
                        }
                        notifyDeviceUpdated(d);
                        Logger2.formatAndLog(TAG, "deleteGroupItem end, groupId:%d", groupId);
                        listener.onResult(groupId, 0);
                        return;
                    }
                    listener.onResult(-1, 2);
                }
            });
            return;
        }
        listener.onResult(groupId, 1);
    }

    /**
     * 获取其他设备下玩家的信息
     * @param deviceId 设备id
     * @param playerIndexList 下标
     * @param callback 回调监听
     */
    public void queryOtherDevicePlayers(String deviceId, List<Integer> playerIndexList, Callbacks.Action1<String> callback) {
        Logger2.formatAndLog(TAG, "queryOtherDevicePlayers start deviceId:%s playerIndexes:%s", deviceId, playerIndexList);
        // The same index list goes to the handler, so it can keep, per device, only the indexes
        // that device holds.
        queryOtherPlayers(deviceId, playerIndexList,
                msgWrapper -> handleOtherDevicePlayers(playerIndexList, deviceId, callback, msgWrapper));
    }

    /**
     * Returns an existing device whatever its mode, so the mode argument only applies on creation;
     * mode 4 creates a Room and any other mode a plain Device.
     */
    public final Device getOrCreateDevice(String deviceId, int mode) {
        Device device = findDeviceById(deviceId);
        if (device == null) {
            if (mode == 4) {
                device = new Room();
            } else {
                device = new Device();
            }
            device.deviceId = deviceId;
            device.mode = mode;
            synchronized (devices) {
                devices.add(device);
            }
        }
        return device;
    }

    // 查询房间中其他设备下的玩家，有离线玩家时先查询设备状态
    public final void queryRoomPlayers(String deviceId, List<Player> roomPlayers) {
        // One offline player is enough to probe the channel before its players are read.
        boolean hasOffline = false;
        for (Player p : roomPlayers) {
            if (p.playerStatus == -1) {
                hasOffline = true;
                break;
            }
        }
        if (hasOffline) {
            queryDeviceStatus(deviceId, isOnline -> handleRoomPlayersStatus(roomPlayers, deviceId, isOnline));
        } else {
            List _playerIndexes = new ArrayList<>();
            for (Player p : roomPlayers) {
                _playerIndexes.add(Integer.valueOf(p.playerIndex));
            }
            queryOtherDevicePlayers(deviceId, _playerIndexes, id -> {
            });
        }
    }

    /**
     * Loads the full device list over HTTP with retries, then on the main thread merges PCs,
     * phones and groups, restores or picks a selection and starts the per-device queries. Existing
     * device objects are reused by id, so references held elsewhere stay valid.
     */
    public void fetchAllList() {
        Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList start");
        Disposable disposable = fetchDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // RetryWithDelay gets Integer.MAX_VALUE as its first argument and onFetchRetry as its
        // hook, which reports errors when set attempt counts are reached.
        ApiClient.getInstance().getDeviceList().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(Integer.MAX_VALUE, 200, 50, 2000, this::onFetchRetry))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<DeviceListResult>>() {
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList end. onError: " + e);
                fetchAllFailed = true;
                for (DeviceEventListener l : listeners) {
                    l.onErrorCode(11);
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                // Kept so that the next fetchAllList or unInit can cancel this request.
                fetchDisposable = d;
            }

            @Override
            public void onNext(@NonNull ApiResponse<DeviceListResult> response) {
                fetchAllFailed = true;
                Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList onNext data ==> %s", response);
                if (response != null && response.isSuccess()) {
                    List<UserDeviceBean> userDeviceBeans = response.data.deviceList;
                    List<GroupingRsp> groupDeviceList = response.data.groupList;
                    List<Device> userDevices = new ArrayList<>();
                    //我的电脑列表
                    for (UserDeviceBean ud : userDeviceBeans) {
                        Device d = getOrCreateDevice(ud.channel, 1);
                        d.updateFromUserDevices(ud, UserSession.getUserId());
                        d.addDesktopPlayer();
                        userDevices.add(d);
                    }
                    //拉取手机列表
                    List<UserDeviceBean> phonelist = response.data.phonelist;
                    // The phone store is emptied before parsing; if phonelist is null it stays
                    // empty.
                    phonePlayerManager.getPhonePlayerStore().getPhonePlayers().clear();
                    // The false access-order flag makes this LinkedHashMap keep insertion order,
                    // so phones stay in server order.
                    LinkedHashMap<String, PhonePlayer> linkedHashMap = new LinkedHashMap<>(10, 0.75F, false);
                    if (phonelist != null) {
                        for (int i = 0; i < phonelist.size(); i++) {
                            UserDeviceBean ud = phonelist.get(i);
                            PhonePlayer playerItem = getOrCreatePhonePlayer(ud.channel);
                            playerItem.playerName = ud.devicename;
                            playerItem.setDevicesType(ud.devicetype);
                            linkedHashMap.put(ud.channel, playerItem);
                        }
                        phonePlayerManager.getPhonePlayerStore().setPhonePlayers(linkedHashMap);
                    }
                    //我的电脑下面的分组列表
                    List<Device> groupDevices = new ArrayList<>();
                    for (GroupingRsp gd : groupDeviceList) {
                        String deviceId = String.valueOf(gd.groupid);
                        Device d = getOrCreateDevice(deviceId, 3);
                        d.updateFromGroup(gd);
                        groupDevices.add(d);
                    }
                    Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList end userDeviceList: %s groupDeviceList: %s",
                            userDevices, groupDevices);
                    // 上报数据
                    if (userDevices.isEmpty()) {
                        // Every fetch without PCs logs an event; the one-off event is guarded by a
                        // preference flag.
                        Analytics.getInstance().logEventWithParams("connect_pc", new HashMap<>());
                        if (!PrefsUtils.getBoolean("connect_pc_wi61ap", false)) {
                            PrefsUtils.putBoolean("connect_pc_wi61ap", true);
                            Analytics.getInstance().logEventOnce("wi61ap", null);
                        }
                        // Before the selector is initialized, an empty PC list ends the fetch here
                        // with error 10, skipping the PC, group and phone queries below.
                        if (!selector.isInitialized()) {
                            // 没有设备，提示
                            for (DeviceEventListener l : listeners) {
                                l.onErrorCode(10);
                            }
                            Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList onNext deviceList isEmpty and not init");
                            return;
                        }
                    } else {
                        Analytics.getInstance().logEventWithParams("connect_pc_data", new HashMap<>());
                    }
                    //获取上次选择的设备
                    Device defaultDevice = selector.restoreLastSelected(getDevices(false));
                    Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList end lastSelectedDevice ==> %s",
                            defaultDevice == null ? "" : defaultDevice.describe());
                    if (defaultDevice != null) {
                        if (defaultDevice.isModeThree()) {
                            // 如果上次退出的设备是分组设备
                            Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList end lastSelectedDevice is Group");
                            if (lastSelectedDevice == null) {
                                reportDeviceSelect(defaultDevice);
                                lastSelectedDevice = defaultDevice;
                            }
                        }
                    } else if (userDevices.isEmpty() && groupDevices.isEmpty()) {
                        // 分组列表为空、我的电脑列表为空
                        Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList end userDeviceList and groupDeviceList isEmpty");
                        notifyFetchEmpty();
                    } else if (userDevices.isEmpty()) {
                        // 我的电脑列表为空
                        Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList end userDeviceList isEmpty");
                        // With no PCs, the first group is selected and, when nothing has been
                        // announced yet, also announced.
                        Device firstGroup = groupDevices.get(0);
                        selector.setSelectDevice(firstGroup);
                        if (lastSelectedDevice == null) {
                            reportDeviceSelect(firstGroup);
                            lastSelectedDevice = firstGroup;
                        }
                    } else if (groupDevices.isEmpty()) {
                        // 我的电脑下的分组列表为空
                        Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList end groupDeviceList isEmpty");
                    } else {
                        Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList end groupDeviceList and userDeviceList isNotEmpty");
                    }
                    // The null callback means completion shows only through the selection made in
                    // checkAllDevicesQueried.
                    queryUserDeviceList(userDevices, null);
                    // 分组设备获取数据
                    fetchGroupItems(groupDevices);
                    // 同步手机投屏设备
                    syncPhonePlayers();
                    return;
                }
                for (DeviceEventListener l : listeners) {
                    l.onErrorCode(11);
                }
                Logger2.formatAndLog(LAUNCH_TAG, "fetchAllList onNext data == null");
            }
        });
    }

    /**
     * 查询我的电脑下面的设备,和设备下玩家的信息
     * @param device  设备
     * @param callback 回调监听
     */
    public void queryPersonalDevicePlayer(Device device, Callbacks.Action1<String> callback) {
        // 支持PC排序时按名称(1)或版本(0)排序，否则不排序(-1)
        int playerListSortWay = device.linkInfo.isAdaptPCSort()
                ? "sort_by_name".equals(PrefsUtils.getString("list_sort", "sort_by_version")) ? 1 : 0
                : -1;
        Logger2.formatAndLog(TAG, "queryPersonalDevicePlayer start deviceId:%s deviceName:%s", device.deviceId,
                device.deviceName);
        // The reply goes to handlePersonalDevicePlayers, which replaces the PC's players and then
        // runs the callback.
        queryDeviceList(device.deviceId, -1, playerListSortWay,
                msgWrapper -> handlePersonalDevicePlayers(device, callback, msgWrapper));
    }

    /**
     * Replaces the group's players with the server's list, creating each through the group device
     * by channel and index; an empty list leaves the group with no players.
     */
    public void fetchGroupItem(String groupId) {
        Logger2.formatAndLog(TAG, "fetchGroupItem start, groupId:%s", groupId);
        ApiClient.getInstance().getGroupPlayers(groupId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<List<GroupPlayerItemRsp>>>() {
            @Override
            public void onError(@NonNull Throwable e) {
                Logger2.formatAndLog(TAG, "fetchGroups: Error: " + e);
            }

            @Override
            public void onNext(@NonNull ApiResponse<List<GroupPlayerItemRsp>> response) {
                Logger2.formatAndLog(TAG, "fetchGroupItem return %s", response);
                if (response != null && response.isSuccess()) {
                    Device d = getDeviceByChannel(String.valueOf(groupId));
                    d.players.clear();
                    if (response.data != null && !response.data.isEmpty()) {
                        for (GroupPlayerItemRsp item : response.data) {
                            d.getOrCreatePlayer(item.channelid, item.msid).updatePlayerFromGroupRsp(item);
                        }
                    }
                    notifyDeviceUpdated(d);
                }
            }
        });
    }

    // 同步手机投屏设备
    public void syncPhonePlayers() {
        // The replies are ignored; phones are refreshed when they announce themselves through
        // handleOnlineNotify.
        for (Map.Entry entry : phonePlayerManager.getPhonePlayerStore().getPhonePlayers().entrySet()) {
            sendOnlineNotify(((PhonePlayer) entry.getValue()).getPhoneId(), msgWrapper -> {
            });
        }
    }

    /**
     * Fetches one room using RxHelper's scheduler and retry policy. The callback gets the room
     * only when the room controller already knows it, and null otherwise, including on error;
     * channels in the room that are not the user's PCs are queried for their players.
     */
    public void fetchRoom(long roomId, boolean isActive, Callbacks.Action1<Room> callback) {
        Logger2.formatAndLog(TAG, "fetchRoom start roomId:%s", roomId);
        ApiClient.getInstance().getRoom(roomId).compose(RxHelper.schedulers()).compose(RxHelper.retryPolicy())
                .subscribe(new ApiObserver<ApiResponse<RoomItemBean>>() {
            @Override
            public void onNext(@NonNull ApiResponse<RoomItemBean> response) {
                if (roomManager == null) {
                    return;
                }
                if (response.isSuccess()) {
                    Room room = roomManager.getRoom(roomId);
                    Logger2.formatAndLog(TAG, "fetchRoom end room:%s", room);
                    if (room != null) {
                        room.updateRoomInfo(response.data);
                        room.isActive = isActive;
                        for (String deviceId : room.getPlayersByDevice().keySet()) {
                            if (!hasOnlineDevice(deviceId)) {
                                queryRoomPlayers(deviceId, (List) room.getPlayersByDevice().get(deviceId));
                            }
                        }
                        if (callback != null) {
                            callback.invoke(room);
                        }
                    } else {
                        if (callback != null) {
                            callback.invoke(null);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.invoke(null);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.invoke(null);
                }
            }
        });
    }

    public void queryRepairDriver(String channelId) {
        Logger2.formatAndLog(TAG, "queryRepairDriver start, deviceId:%s", channelId);
        LdMessage.RepairDriverReq.Builder builder = LdMessage.RepairDriverReq.newBuilder();
        builder.setDeviceId(channelId);
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.RepairDriverReq).setUniIndexEmu(99999).setRepairDriverReq(builder)
                .setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = msg;
        request.timeout = 0;
        request.retryCount = 0;
        request.listener = msgWrapper -> {
        };
        if (channel != null) {
            channel.sendMessage(request);
        }
    }

    /**
     * Rebuilds the room set from created and joined rooms, stored as mode-4 devices with the id
     * "wjroomid-" plus the room id; rooms missing from the reply are dropped from the controller's
     * map.
     */
    public void fetchRoomDevices(Callbacks.Action1<Boolean> callback) {
        Logger2.formatAndLog(TAG, "fetchRoomDevices start");
        List roomIdList = new ArrayList<>();
        ApiClient.getInstance().getRoomsAll().compose(RxHelper.schedulers()).compose(RxHelper.retryPolicy())
                .subscribe(new ApiObserver<ApiResponse<RoomBean>>() {
            @Override
            public void onNext(@NonNull ApiResponse<RoomBean> response) {
                if (roomManager == null) {
                    return;
                }
                // An empty reply does not clear rooms, but roomIdList then stays empty, so the
                // pruning below removes every room from the map.
                if (response.data != null
                        && (!response.data.joinroomlist.isEmpty() || !response.data.createroomlist.isEmpty())) {
                    roomManager.clearRooms();
                    for (RoomItemBean rm : response.data.createroomlist) {
                        // Created and joined rooms share the same key scheme, so a room in both
                        // lists is one device updated twice.
                        String deviceId = "wjroomid-" + rm.wjroomid;
                        Room d = (Room) getOrCreateDevice(deviceId, 4);
                        d.roomId = rm.wjroomid;
                        roomManager.putRoom(d, rm);
                        roomManager.notifyRoomChanged(d);
                        roomIdList.add(Long.valueOf(d.roomId));
                    }
                    for (RoomItemBean rm : response.data.joinroomlist) {
                        String deviceId = "wjroomid-" + rm.wjroomid;
                        Room d = (Room) getOrCreateDevice(deviceId, 4);
                        d.roomId = rm.wjroomid;
                        roomManager.putRoom(d, rm);
                        roomManager.notifyRoomChanged(d);
                        roomIdList.add(Long.valueOf(d.roomId));
                    }
                    Logger2.formatAndLog(TAG, "fetchRoomDevices end. joinroomlist size: %s createroomlist size: %s",
                            response.data.joinroomlist.size(), response.data.createroomlist.size());
                }
                // 移除已不存在的房间
                Iterator<Map.Entry<Long, Room>> it = roomManager.getRoomMap().entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Long, Room> en = it.next();
                    if (!roomIdList.contains(en.getKey())) {
                        it.remove();
                    }
                }
                for (String deviceId : roomManager.getPlayersByDevice().keySet()) {
                    if (!hasOnlineDevice(deviceId)) {
                        queryRoomPlayers(deviceId, (List) roomManager.getPlayersByDevice().get(deviceId));
                    }
                }
                // Invites are fetched after every room refresh, and listeners then get code 0 with
                // the room list.
                fetchRoomMsgList();
                roomManager.notifyRoomListChanged(0, roomManager.getRoomList());
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (roomManager == null) {
                    return;
                }
                // A failure reports code 1000 with no list.
                roomManager.notifyRoomListChanged(1000, null);
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
            }
        });
    }

    public void queryStartGame(String channelId, int gameId, GamePreviewView.StartGameCallback callback) {
        Logger2.formatAndLog(TAG, "queryStartGame start, deviceId:%s, gameID:%d", channelId, gameId);
        LdMessage.StartGameReq.Builder builder = LdMessage.StartGameReq.newBuilder();
        builder.setDeviceId(channelId);
        builder.setGameId(gameId);
        LdMessage.Msg msg = LdMessage.Msg.newBuilder().setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.StartGameReq).setUniIndexEmu(99999).setStartGameReq(builder)
                .setDeviceID(UserSession.getDeviceId()).build();
        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.channelId = channelId;
        request.msgBody = msg;
        request.timeout = 0;
        request.retryCount = 0;
        request.listener = msgWrapper -> handleStartGame(callback, channelId, gameId, msgWrapper);
        if (channel != null) {
            channel.sendMessage(request);
        }
    }

    @Override
    public void onConnecting() {}

    /**
     * Called once for each game-info reply after it has been handled, whatever the outcome.
     */
    public interface GameInfoCallback {
        void onDone();
    }

    /**
     * success false with errorCode 0 covers both a failed reply and a missing or non-PC device.
     */
    public interface UnlockComputerCallback {
        void onResult(boolean success, int errorCode);
    }
}
