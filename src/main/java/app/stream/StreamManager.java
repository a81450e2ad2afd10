/*
 * Drives remote video sessions: it sends content requests for a device's players over the link
 * channel, turns each reply into pulled streams, logs into their rooms, and renders frames into
 * the layouts announced by SEI layout notifies. A typical run is startPlay, dispatchRequest,
 * sendStreamCmdMsg, onRequestContentsResult, onContentsReceived, then doStartPlay (loginRoom,
 * startPull, mute defaults), and finally handleLayoutTypeNotify, applyLayout and renderLayout
 * until checkLayoutReady clears the 15 second pull timeout. The shared maps streams, streamList,
 * pendingDeviceIds, requestSeqs, loginListeners and timeoutTasks tie these steps together.
 * checkRequestsDone uses them to stop and log out streams that no reply asked for. Teardown goes
 * through stopPlay, stopPlayAll or release, and traffic from pulled streams is summed on a work
 * thread and reported about every six seconds.
 */
package app.stream;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.retry.RxHelper;

import app.cloud.holder.LinkCoreManager;
import app.log.LogDye;
import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.device.ConnectionHandler;
import app.render.MediaRequest;

import com.ld.cloud.core.LdMessage;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.channel.MessageUtils;
import com.prinono.cloud.core.channel.MsgRequest;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.channel.OnMsgListener;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.LinkInfo;
import com.prinono.cloud.core.device.Player;

import util.StringUtils;

import im.zego.zegoexpress.ZegoRealTimeSequentialDataManager;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import state.PreviewState;

import display.DisplayUtils;
import preview.PreviewManager;
import app.video.YuvFrame;
import app.video.YuvParams;

import session.UserSession;

//推拉流业务逻辑

public class StreamManager {

    /**
     * Background thread that the constructor starts. The pull listener posts bitrate samples to
     * its handler, so accumulateTraffic is fed from this one thread on that path.
     */
    public HandlerThread workThread = new HandlerThread("StreamMgr");
    public Handler workHandler;
    /**
     * Main-looper handler that holds the per-stream pull timeouts and runs renderLayout, so view
     * and renderer setup happen on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public StreamClient messageMgr;
    public PreviewManager config;
    /**
     * Rate sum, stream ids and window start for the traffic report. accumulateTraffic resets all
     * three after each report, and a trafficStartTime of -1 means no window is open yet.
     */
    public volatile double trafficTotal;
    public volatile Set<String> trafficStreamIds = new HashSet<>();
    public volatile long trafficStartTime = -1;
    /**
     * Renderer last set up by renderLayout for a Windows player. It is handed to every
     * onStreamStart callback, both the success callback and the error callbacks.
     */
    public PreviewState renderer;
    /**
     * Client ids keyed by account id. The map is shared by all instances and filled once per
     * account by getOrCreateClientId.
     */
    public static Map<String, String> sessionIds = new HashMap<>();
    /**
     * Live streams keyed by stream id. buildStream reuses the entry for a repeated id, stopPull
     * removes it, and getStreamList and getActiveDeviceIds read snapshots of it.
     */
    public Map<String, StreamObject> streams = new ConcurrentHashMap<>();
    /**
     * Every stream built from a content reply. checkRequestsDone stops any entry of streams that
     * is not in this list, and only releaseAll clears it.
     */
    public List<StreamObject> streamList = new ArrayList<>();
    /**
     * Device ids whose content request is still outstanding. startPlay adds one and
     * checkRequestsDone removes it; when the set becomes empty, the idle-stream cleanup runs.
     */
    public Set<String> pendingDeviceIds = new HashSet<>();
    /**
     * One preview renderer per player id, for Windows players whose request needs a stream.
     * renderLayout creates it, onVideoFrame feeds it and releaseAll releases it.
     */
    public Map<String, PreviewState> rendererMap = new HashMap<>();
    /**
     * Cleared by onBackground. While it is false, doStartPlay does nothing, which also stops the
     * pull-error and room-login retry paths from restarting pulls.
     */
    public boolean isOnForeground = true;
    /**
     * Room login listener per room id. It is kept so that logoutRoom passes the same listener it
     * logged in with, and so a re-login reuses that listener's retry clock.
     */
    public Map<String, StreamEventHandler.RoomListenerAdapter> loginListeners = new ConcurrentHashMap<>();
    /**
     * Once-a-second frame check created by scheduleCheckStreamTimeout and cancelled by
     * cancelCheckStreamTimeout.
     */
    public Timer checkTimer;
    /**
     * Pending timeout runnable per stream id. It is kept so removeTimeout can cancel the exact
     * runnable that was posted to mainHandler.
     */
    public Map<String, Runnable> timeoutTasks = new ConcurrentHashMap<>();
    public static final String TAG = "Stream--StreamMgr:";

    /**
     * Latest request sequence per device id. sendStreamCmdMsg writes it before sending, and
     * onStreamCmdResult drops any reply whose sequence is lower.
     */
    public Map<String, Integer> requestSeqs = new ConcurrentHashMap<>();
    /**
     * Last time a layout notify or the content reply was seen for each stream id. The
     * once-a-second check reads it to log streams that have been silent for more than a second.
     */
    public Map<String, Long> lastFrameTimes = new ConcurrentHashMap<>();
    /**
     * Stream that sendData sends control data through, and whose broadcast and subscription
     * stopPlayAll tears down. It is set by setCurrentPreview.
     */
    public StreamObject previewStream;
    /**
     * Stream id currently being published. startBroadcasting stops the previous one if the id
     * differs, and stopBroadcasting clears it.
     */
    public String broadcastStreamId;
    public StreamEventHandler.PublisherListener broadcastListener;

    /**
     * Call counter for shouldSampleLog, shared by all instances.
     */
    public static int sendCounter = 0;


    /**
     * The work thread is started here so its handler exists before any pull listener posts bitrate
     * samples to it.
     */
    public StreamManager(StreamClient messageClient, PreviewManager config) {
        this.messageMgr = messageClient;
        this.config = config;
        initWorkThread();
    }

    public final void initWorkThread() {
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
    }

    /**
     * Two lists count as equal when they are the same reference, when one is null and the other is
     * empty, or when their sizes match and the first contains every element of the second. Order
     * is ignored. Example: [1,3] and [3,1] match, but [1,3] and [1,3,5] do not because their sizes
     * differ.
     */
    public static <E> boolean sameList(List<E> l1, List<E> l2) {
        if (l1 == l2) {
            return true;
        }

        if (l1 == null && l2 != null && l2.size() == 0
                || l2 == null && l1 != null && l1.size() == 0
        ) {
            return true;
        }

        if (l1.size() != l2.size()) {
            return false;
        }

        if (!l1.containsAll(l2)) {
            return false;
        }

        return true;
    }

    /**
     * Entry point used by startPlay. The reply reaches responseHandler only if no newer request
     * was sent to the same device in the meantime.
     */
    public void requestContents(MediaRequest request, OnMsgListener responseHandler) {
        dispatchRequest(request, responseHandler);
    }

    /**
     * Reply filter for sendStreamCmdMsg. It reads the latest sequence recorded for the reply's
     * channel id and passes the reply on only when its reqId is at least that value. Example:
     * requests 7 and then 8 go to the same device, so requestSeqs holds 8. A late reply with reqId
     * 7 is dropped, and only reply 8 reaches the handler. A missing entry also drops the reply.
     */
    private void onStreamCmdResult(String channelId, OnMsgListener responseHandler, MsgWrapper msgWrapper) {
        Integer currentId = requestSeqs.get(msgWrapper.channelId);
        Logger2.formatAndLog(TAG, "sendStreamCmdMsg end deviceId: %s reqId: %s currentId: %s", channelId, msgWrapper.reqId, currentId);
        if (currentId == null || msgWrapper.reqId < currentId) {
            Logger2.formatAndLog(TAG, "sendStreamCmdMsg 已经有新的请求了，丢弃");
            return;
        }
        responseHandler.onReceive(msgWrapper);
    }

    /**
     * The request shape is chosen from the players' links. If any item's link reports
     * adapt-capture-channel support, the whole request goes through buildGameRequest; otherwise it
     * goes through buildContentsRequest. An empty item list takes the contents path.
     */
    public final void dispatchRequest(MediaRequest request, OnMsgListener responseHandler) {
        boolean isAdaptCaptureChannelId = false;
        for (MediaRequest.MediaRequestItem item : request.mediaRequestItems) {
            if (item.player.link.isAdaptCaptureChannelId()) {
                isAdaptCaptureChannelId = true;
                break;
            }
        }
        if (isAdaptCaptureChannelId) {
            buildGameRequest(request, responseHandler);
        } else {
            buildContentsRequest(request, responseHandler);
        }
    }

    /**
     * Builds one content-request message from a MediaRequest and sends it to request.deviceId.
     * Numeric fields map to enums with defaults. Action 1 is Delete, 3 is Exit and any other value
     * is Get. layoutType 4, 9 and 16 select those layouts, and anything else selects the single
     * layout. contentType 1 is composite, 2 is game, and anything else is common.
     */
    public final void buildContentsRequest(MediaRequest request, OnMsgListener responseHandler) {
        String deviceId = request.deviceId;
        List<LdMessage.ContentReq> contentReqs = new ArrayList<>();
        LdMessage.Action action = LdMessage.Action.Action_Get;
        if (request.action == 1) {
            action = LdMessage.Action.Action_Delete;
        } else if (request.action == 3) {
            action = LdMessage.Action.Action_Exit;
        }
        LdMessage.LayoutType layoutType = LdMessage.LayoutType.LayoutType_1;
        if (request.layoutType == 4) {
            layoutType = LdMessage.LayoutType.LayoutType_4;
        } else if (request.layoutType == 9) {
            layoutType = LdMessage.LayoutType.LayoutType_9;
        } else if (request.layoutType == 16) {
            layoutType = LdMessage.LayoutType.LayoutType_16;
        }

        LdMessage.ContentType videoType = LdMessage.ContentType.ContentType_Video_Common;
        if (request.contentType == 1) {
            videoType = LdMessage.ContentType.ContentType_Video_Composite;
        } else if (request.contentType == 2) {
            videoType = LdMessage.ContentType.ContentType_Video_Game;
        }

        // A streamConfig number that matches none of the listed presets falls back to 720P at 30.
        LdMessage.StreamConfig streamConfig = LdMessage.StreamConfig.Stream_720P_30;
        if (request.streamConfig == LdMessage.StreamConfig.Stream_480P_30.getNumber()) {
            streamConfig = LdMessage.StreamConfig.Stream_480P_30;
        } else if (request.streamConfig == LdMessage.StreamConfig.Stream_1080P_30.getNumber()) {
            streamConfig = LdMessage.StreamConfig.Stream_1080P_30;
        } else if (request.streamConfig == LdMessage.StreamConfig.Stream_1080P_60.getNumber()) {
            streamConfig = LdMessage.StreamConfig.Stream_1080P_60;
        } else if (request.streamConfig == LdMessage.StreamConfig.Stream_720P_60.getNumber()) {
            streamConfig = LdMessage.StreamConfig.Stream_720P_60;
        } else if (request.streamConfig == LdMessage.StreamConfig.Stream_416_30.getNumber()) {
            streamConfig = LdMessage.StreamConfig.Stream_416_30;
        }

        // Capture settings are filled only when the first player is a Windows player. A GamePlayer
        // supplies its own game id and other players get a fixed id. The same builder is attached
        // to every content entry built below.
        LdMessage.CaptureGameReq.Builder gameReq = LdMessage.CaptureGameReq.newBuilder();
        Player player = request.firstItem.player;
        if (player != null) {
            if (player.isWindows()) {
                if (player instanceof GamePlayer) {
                    gameReq.setGameID(((GamePlayer) player).gameId);
                } else {
                    gameReq.setGameID(1711276032);
                }
                gameReq.setCaptureMode(request.captureMode);
                gameReq.setCursorX(request.cursorX);
                gameReq.setCursorY(request.cursorY);
                gameReq.setHideSystemCursor(!request.cursorCapture);
            }
        }

        // Composite content is one entry that covers all items and lists their player indexes
        // under one layout. A four-player request therefore yields a single entry with four
        // indexes.
        if (videoType == LdMessage.ContentType.ContentType_Video_Composite) {
            LdMessage.VideoComposite.Builder compositeReq = LdMessage.VideoComposite.newBuilder();
            compositeReq.setLayoutType(layoutType);
            List<Integer> uniIndexEmuList = new ArrayList<>();
            for (MediaRequest.MediaRequestItem item : request.mediaRequestItems) {
                uniIndexEmuList.add(item.player.playerIndex);
            }
            compositeReq.addAllUniIndexEmuList(uniIndexEmuList);
            compositeReq.setExclusive(false);

            LdMessage.ContentReq.Builder contentReq = LdMessage.ContentReq.newBuilder();
            contentReq.setAction(action)
                    .setType(videoType)
                    .setStreamConfig(streamConfig)
                    .setVersion(1)
                    .setVideoComposite(compositeReq);
            // The control stream id is sent only when it is set and the request needs a stream.
            if (!TextUtils.isEmpty(request.controlStreamId) && request.isStreamRequired()) {
                contentReq.setControlStreamID(request.controlStreamId);
            }
            contentReq.setAudioStreamID(UserSession.getAudioStreamId());
            contentReq.setGameInfo(gameReq);
            contentReq.setVideoStreamId(request.roomTag == null ? "" : request.roomTag);
            contentReq.setIsSupportH265(messageMgr.isCodecSupported(ZegoVideoCodecID.H265));
            contentReqs.add(contentReq.build());
        } else {
            // Common content is one entry per item. The entry id is the player's channel id parsed
            // as a long, or 0 when that id is empty. When wjRoomId is set, the entry is typed as a
            // room and its id becomes wjRoomId instead.
            for (MediaRequest.MediaRequestItem item : request.mediaRequestItems) {
                LdMessage.VideoCommon.Builder videoCommon = LdMessage.VideoCommon.newBuilder();
                videoCommon.setId(TextUtils.isEmpty(item.player.channelId) ? 0 : Long.parseLong(item.player.channelId));
                videoCommon.setUniIndexEmu(item.player.playerIndex);
                if (request.wjRoomId != -1) {
                    videoCommon.setType(LdMessage.VideoCommon.Type.Room);
                    videoCommon.setId(request.wjRoomId);
                }

                LdMessage.ContentReq.Builder contentReq = LdMessage.ContentReq.newBuilder();
                contentReq.setGameInfo(gameReq);
                // Each common entry asks for the full frame, the rectangle from 0,0 to 1,1.
                LdMessage.RectInfo.Builder rectReq = LdMessage.RectInfo.newBuilder();
                rectReq.setTop(0f);
                rectReq.setLeft(0f);
                rectReq.setRight(1f);
                rectReq.setBottom(1f);
                contentReq.setRectReq(rectReq);
                contentReq.setAction(action)
                        .setType(videoType)
                        .setVersion(1)
                        .setStreamConfig(streamConfig)
                        .setVideoCommon(videoCommon);
                if (!TextUtils.isEmpty(request.controlStreamId) && request.isStreamRequired()) {
                    contentReq.setControlStreamID(request.controlStreamId);
                }
                contentReq.setIsSupportH265(messageMgr.isCodecSupported(ZegoVideoCodecID.H265));
                contentReq.setAudioStreamID(UserSession.getAudioStreamId());
                contentReq.setVideoStreamId(request.roomTag == null ? "" : request.roomTag);
                contentReqs.add(contentReq.build());
            }
        }

        // The content list is attached only when the request has items. Otherwise a request
        // without entries is sent, which drops the single entry the composite branch builds even
        // with no items.
        LdMessage.ContentsReq.Builder contentsReq = LdMessage.ContentsReq.newBuilder()
                .setMemberInfo(ConnectionHandler.buildMemberInfo(UserSession.getMemberInfo(), false))
                .setTimeStamp(System.currentTimeMillis());
        if (!request.mediaRequestItems.isEmpty()) {
            contentsReq.addAllContents(contentReqs);
        }
        sendStreamCmdMsg(deviceId, LdMessage.Msg.newBuilder()
                .setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.ContentReq)
                .setContentsReq(contentsReq.build())
                .setDeviceID(UserSession.getDeviceId())
                .build(), responseHandler);
    }

    /**
     * Game-path variant of buildContentsRequest. It uses the same enum mappings except for action:
     * 0 is Get and every other value is sent as Delete. Capture settings go into a video-game
     * entry built from the first item only. The content type then decides whether that game entry,
     * one composite entry of all player indexes, or one common entry per item is sent. Unlike the
     * contents path, this path does not set member info, H.265 support, the video stream id or the
     * frame rectangle.
     */
    public final void buildGameRequest(MediaRequest request, OnMsgListener responseHandler) {
        String deviceId = request.deviceId;
        List<LdMessage.ContentReq> contentReqs = new ArrayList<>();
        LdMessage.Action action = request.action == 0 ? LdMessage.Action.Action_Get : LdMessage.Action.Action_Delete;
        LdMessage.LayoutType layoutType = LdMessage.LayoutType.LayoutType_1;
        if (request.layoutType == 4) {
            layoutType = LdMessage.LayoutType.LayoutType_4;
        } else if (request.layoutType == 9) {
            layoutType = LdMessage.LayoutType.LayoutType_9;
        } else if (request.layoutType == 16) {
            layoutType = LdMessage.LayoutType.LayoutType_16;
        }

        LdMessage.ContentType videoType = LdMessage.ContentType.ContentType_Video_Common;
        if (request.contentType == 1) {
            videoType = LdMessage.ContentType.ContentType_Video_Composite;
        } else if (request.contentType == 2) {
            videoType = LdMessage.ContentType.ContentType_Video_Game;
        }

        LdMessage.StreamConfig streamConfig = LdMessage.StreamConfig.Stream_720P_30;
        if (request.streamConfig == LdMessage.StreamConfig.Stream_480P_30.getNumber()) {
            streamConfig = LdMessage.StreamConfig.Stream_480P_30;
        } else if (request.streamConfig == LdMessage.StreamConfig.Stream_1080P_30.getNumber()) {
            streamConfig = LdMessage.StreamConfig.Stream_1080P_30;
        } else if (request.streamConfig == LdMessage.StreamConfig.Stream_1080P_60.getNumber()) {
            streamConfig = LdMessage.StreamConfig.Stream_1080P_60;
        } else if (request.streamConfig == LdMessage.StreamConfig.Stream_720P_60.getNumber()) {
            streamConfig = LdMessage.StreamConfig.Stream_720P_60;
        } else if (request.streamConfig == LdMessage.StreamConfig.Stream_416_30.getNumber()) {
            streamConfig = LdMessage.StreamConfig.Stream_416_30;
        }

        LdMessage.VideoComposite.Builder compositeReq = LdMessage.VideoComposite.newBuilder();
        compositeReq.setLayoutType(layoutType);
        List<Integer> uniIndexEmuList = new ArrayList<>();
        for (MediaRequest.MediaRequestItem item : request.mediaRequestItems) {
            uniIndexEmuList.add(item.player.playerIndex);
        }
        compositeReq.addAllUniIndexEmuList(uniIndexEmuList);
        compositeReq.setExclusive(false);

        LdMessage.VideoGame.Builder gameReq = LdMessage.VideoGame.newBuilder();
        // The channel id is parsed as a long, or 0 when it is empty, the same rule the contents
        // path uses.
        gameReq.setChannelID(TextUtils.isEmpty(request.firstItem.player.channelId) ? 0 : Long.parseLong(request.firstItem.player.channelId));
        gameReq.setUniIndexEmu(request.firstItem.player.playerIndex);
        gameReq.setCaptureMode(request.captureMode);
        gameReq.setCursorX(request.cursorX);
        gameReq.setCursorY(request.cursorY);
        gameReq.setHideSystemCursor(!request.cursorCapture);
        // A set wjRoomId retypes the game entry as a room with that id, as in the common entries.
        if (request.wjRoomId != -1) {
            gameReq.setType(LdMessage.VideoGame.Type.Room);
            gameReq.setId(request.wjRoomId);
        }
        if (videoType == LdMessage.ContentType.ContentType_Video_Game) {
            LdMessage.ContentReq.Builder contentReq = LdMessage.ContentReq.newBuilder();
            contentReq.setAction(action)
                    .setType(videoType)
                    .setStreamConfig(streamConfig)
                    .setVideoGame(gameReq);
            if (!TextUtils.isEmpty(request.controlStreamId) && request.isStreamRequired()) {
                contentReq.setControlStreamID(request.controlStreamId);
            }
            contentReq.setAudioStreamID(UserSession.getAudioStreamId());
            contentReqs.add(contentReq.build());
        } else if (videoType == LdMessage.ContentType.ContentType_Video_Composite) {
            LdMessage.ContentReq.Builder contentReq = LdMessage.ContentReq.newBuilder();
            contentReq.setAction(action)
                    .setType(videoType)
                    .setStreamConfig(streamConfig)
                    .setVideoComposite(compositeReq);
            if (!TextUtils.isEmpty(request.controlStreamId) && request.isStreamRequired()) {
                contentReq.setControlStreamID(request.controlStreamId);
            }
            contentReq.setAudioStreamID(UserSession.getAudioStreamId());
            contentReqs.add(contentReq.build());
        } else {
            for (MediaRequest.MediaRequestItem item : request.mediaRequestItems) {
                LdMessage.VideoCommon.Builder videoCommon = LdMessage.VideoCommon.newBuilder();
                videoCommon.setId(TextUtils.isEmpty(item.player.channelId) ? 0 : Long.parseLong(item.player.channelId));
                videoCommon.setUniIndexEmu(item.player.playerIndex);
                if (request.wjRoomId != -1) {
                    videoCommon.setType(LdMessage.VideoCommon.Type.Room);
                    videoCommon.setId(request.wjRoomId);
                }

                LdMessage.ContentReq.Builder contentReq = LdMessage.ContentReq.newBuilder();
                contentReq.setAction(action)
                        .setType(videoType)
                        .setStreamConfig(streamConfig)
                        .setVideoCommon(videoCommon);
                if (!TextUtils.isEmpty(request.controlStreamId) && request.isStreamRequired()) {
                    contentReq.setControlStreamID(request.controlStreamId);
                }
                contentReq.setAudioStreamID(UserSession.getAudioStreamId());
                contentReqs.add(contentReq.build());
            }
        }

        LdMessage.ContentsReq.Builder contentsReq = LdMessage.ContentsReq.newBuilder()
                .setTimeStamp(System.currentTimeMillis());
        // The same empty-items rule applies here: with no items, the request goes out with no
        // entries.
        if (!request.mediaRequestItems.isEmpty()) {
            contentsReq.addAllContents(contentReqs);
        }
        sendStreamCmdMsg(deviceId, LdMessage.Msg.newBuilder()
                .setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.ContentReq)
                .setContentsReq(contentsReq.build())
                .setDeviceID(UserSession.getDeviceId())
                .build(), responseHandler);
    }

    /**
     * The action is written into the caller's MediaRequest itself, so any later use of the same
     * object sees the exit action.
     */
    public void sendExitRequest(MediaRequest request, OnMsgListener responseHandler) {
        request.action = LdMessage.Action.Action_Exit.getNumber();
        dispatchRequest(request, responseHandler);
    }

    /**
     * The action is likewise written into the caller's MediaRequest, so any later dispatch of it
     * sends Delete unless the action is changed again.
     */
    public void sendDeleteRequest(MediaRequest request, OnMsgListener responseHandler) {
        request.action = LdMessage.Action.Action_Delete.getNumber();
        dispatchRequest(request, responseHandler);
    }

    // 发查询消息
    public final void sendContentsQuery(String deviceId, OnMsgListener responseHandler) {

        // Sends a content request that carries only a timestamp, with no entries and no member
        // info. notifyRemoteStop uses it, and the reply is only logged.
        LdMessage.ContentsReq.Builder contentsReq = LdMessage.ContentsReq.newBuilder()
                .setTimeStamp(System.currentTimeMillis());

        sendStreamCmdMsg(deviceId, LdMessage.Msg.newBuilder()
                .setUid(UserSession.getUid())
                .setType(LdMessage.Msg.Type.ContentReq)
                .setContentsReq(contentsReq.build())
                .setDeviceID(UserSession.getDeviceId())
                .build(), responseHandler);
    }

    /**
     * Maps a content reply to callbacks. Device offline or missing becomes 10008, too many
     * channels becomes 10007 and player died becomes 10009. Any other non-zero error code is
     * passed as its own number, and a non-zero transport error as its value. Each of these goes to
     * every item through callbackDeviceError and returns. The general non-ERR_NoError check comes
     * after the specific ones, so those ones keep their own codes. Only a clean reply reaches
     * onContentsReceived.
     */
    private void onRequestContentsResult(long start, MediaRequest request, MsgWrapper msgWrapper) {
        long cost = System.currentTimeMillis() - start;
        if (msgWrapper.getErrorCode() == LdMessage.ErrorCode.ERR_DeviceOffline
                || msgWrapper.getErrorCode() == LdMessage.ErrorCode.ERR_DeviceNotExist) {
            Logger2.formatAndLog(TAG, "startRequestContents error: " + msgWrapper.getErrorCode());
            callbackDeviceError(request, 10008);
            return;
        }
        if (msgWrapper.getErrorCode() == LdMessage.ErrorCode.ERR_OutOfMaxChannelError) {
            Logger2.formatAndLog(TAG, "startRequestContents error：ERR_OutOfMaxChannelError1");
            callbackDeviceError(request, 10007);
            return;
        }
        if (msgWrapper.getErrorCode() == LdMessage.ErrorCode.ERR_PlayerDie) {
            Logger2.formatAndLog(TAG, "startRequestContents error：ERR_PlayerDie");
            callbackDeviceError(request, 10009);
            return;
        }
        if (msgWrapper.getErrorCode() != LdMessage.ErrorCode.ERR_NoError) {
            Logger2.formatAndLog(TAG, "startPlay error code：" + msgWrapper.getErrorCode());
            callbackDeviceError(request, msgWrapper.getErrorCode().getNumber());
            return;
        }
        if (msgWrapper.error != 0) {
            Logger2.formatAndLog(TAG, "startRequestContents error：%s", msgWrapper.error);
            callbackDeviceError(request, msgWrapper.error);
            return;
        }

        LdMessage.Msg message = (LdMessage.Msg) msgWrapper.msg;
        LdMessage.ContentsRsp rsp = message.getContentsRsp();
        List<LdMessage.ContentRsp> contentRsps = rsp.getContentsList();
        Logger2.formatAndLog(TAG, "startRequestContents end(%s毫秒) rsp ==> %s", cost, rsp.toString().replace("\n", " "));

        onContentsReceived(request, contentRsps);
    }

    /**
     * Arms the pull timeout. Any earlier runnable for the stream id is cancelled first.
     * onPullTimeout then runs on the main thread after 15 seconds unless checkLayoutReady or
     * stopPull removes it before that. startPull calls this on every start, so each restart opens
     * a new 15 second window.
     */
    public final void scheduleTimeout(StreamObject stream) {
        Runnable runnable = () -> onPullTimeout(stream);
        removeTimeout(stream.streamId);
        mainHandler.postDelayed(runnable, 15 * 1000);
        timeoutTasks.put(stream.streamId, runnable);
    }

    /**
     * Looks up, cancels and forgets the runnable for one stream id.
     */
    public final void removeTimeout(String streamId) {
        Runnable runnable = timeoutTasks.get(streamId);
        mainHandler.removeCallbacks(runnable);
        timeoutTasks.remove(streamId);
    }

    /**
     * Removing entries during this loop is allowed because the key view of a ConcurrentHashMap is
     * weakly consistent and does not throw on concurrent change.
     */
    public final void cancelAllTimeouts() {
        for (String streamId : timeoutTasks.keySet()) {
            removeTimeout(streamId);
        }
    }

    // handler 超时
    private void onPullTimeout(StreamObject stream) {
        // With retryCount at 0, as buildStream and resetStream leave it, the reason passed on is
        // 10002. A non-zero retryCount is passed as the reason itself.
        Logger2.formatAndLog(TAG, "checkStartPullTimeout(超时) ===> %s", stream.streamId);
        onPullError(stream, stream.retryCount == 0 ? 10002 : stream.retryCount);
    }

    // 拉流业务
    public final void startPull(StreamObject streamObj) {
        // Resetting the retry count, the layout flag and the SEI count makes a restarted pull wait
        // for a fresh layout notify before it counts as ready.
        Logger2.formatAndLog(TAG, "startPull start ---> 开始拉流 streamId: %s", streamObj.streamId);
        resetStream(streamObj);
        // Listener bound to this pull. Frames go to a renderer, debug info and messages go to
        // every request item, and errors restart playback.
        StreamObject.StreamListener listener = new StreamObject.StreamListener() {
            @Override
            public void onVideoFrame(StreamObject stream, YuvFrame frame) {
                // A Windows player whose request needs a stream renders through the PreviewState
                // that renderLayout created for it. Frames that arrive before that state exists
                // are dropped. Other streams feed the shared preview manager, but only while it is
                // rendering.
                if (stream.request.isStreamRequired() && stream.request.firstItem.player.isWindows()) {
                    String playerId = stream.request.firstItem.player.getPlayerId();
                    if (rendererMap.containsKey(playerId)) {
                        PreviewState state = rendererMap.get(playerId);
                        YuvParams params = new YuvParams();
                        params.x = frame.x;
                        params.height = frame.height;
                        params.width = frame.width;
                        params.y = frame.y;
                        state.renderYuv(params);
                    }
                } else {
                    if (config.isRendering()) {
                        config.pushYuvFrame(frame);
                    }
                }
            }

            // Runs on the work thread, where onDebugInfo posts it.
            private void reportBitrate(StreamObject stream, DebugInfoData info) {
                accumulateTraffic(stream.streamId, info.stats.videoKBPS);
            }

            @Override
            public void onDebugInfo(StreamObject stream, DebugInfoData info) {
                // Debug info reaches every item first. Bitrate accounting is then posted to the
                // work thread, and it is skipped when info or its stats are null.
                for (MediaRequest.MediaRequestItem requestItem : stream.request.mediaRequestItems) {
                    requestItem.onMediaListener.onStreamStateChanged(info);
                }
                if (workHandler != null && info != null && info.stats != null) {
                    workHandler.post(() -> reportBitrate(stream, info));
                }
            }

            @Override
            public void onConnected(StreamObject stream) {
                Logger2.formatAndLog(TAG, "startPull onConnected --> 拉流成功 streamId: %s", stream.streamId);
                // LogDye records the pull stage for each content id. A stream flagged to log its
                // first frame also gets its first-frame code set on connect.
                LogDye.INSTANCE.setPullCode(stream.contentId, LogDye.readyCode);
                if (stream.logFirstFrame) {
                    LogDye.INSTANCE.setFirstFrameCode(stream.contentId, LogDye.readyCode);
                }
            }

            @Override
            public void onFirstFrame(StreamObject stream) {
                Logger2.formatAndLog(TAG, "startPull onFirstFrame --> 第一帧返回 streamId: %s", stream.streamId);
                LogDye.INSTANCE.setFirstFrameCode(stream.contentId, LogDye.readyCode);
            }

            @Override
            public void onConnecting(StreamObject stream) {
                Logger2.formatAndLog(TAG, "startPull onConnecting --> 拉流请求中 streamId: %s", stream.streamId);
                LogDye.INSTANCE.setPullCode(stream.contentId, 100);
            }

            // 拉流失败、重试
            @Override
            public void onError(StreamObject stream, int i) {
                Logger2.formatAndLog(TAG, "startPull onError ---> 拉流错误 streamId: %s code:%s", stream.streamId, i);
                LogDye.INSTANCE.setPullCode(stream.contentId, i);
                // Error 1000002 is logged but not retried. Any other code restarts the whole play
                // path through doStartPlay, which logs in again and restarts the pull with a new
                // 15 second timeout. It does nothing while the app is in the background.
                if (i == 1000002) {
                    return;
                }

                doStartPlay(stream);
            }

            @Override
            public void onMessage(StreamObject stream, int type, LdMessage.Msg msg) {
                for (MediaRequest.MediaRequestItem requestItem : stream.request.mediaRequestItems) {
                    requestItem.onMediaListener.onMessageReceived(msg.getUniIndexEmu(), msg);
                }
            }

            @Override
            public void onQualityUpdate(StreamObject stream, String userId, ZegoStreamQualityLevel quality, ZegoStreamQualityLevel avgQuality) {
                for (MediaRequest.MediaRequestItem item : stream.request.mediaRequestItems) {
                    item.onMediaListener.onQualityChanged(userId, quality, avgQuality);
                }
            }

            // Every notify refreshes the stream's frame time. A layout is applied in two cases.
            // First, the notify's content id matches the stream's while the layout is not yet
            // ready and fewer than 240 notifies have been seen. Second, failing that and still not
            // ready, the device id, content type and layout type match the request and the sorted
            // player indexes equal the request's. Example: request indexes [3,1] and notify
            // indexes [1,3] sort to equal lists, so the layout is applied.
            public final void handleLayoutTypeNotify(StreamObject stream, LdMessage.Msg msg) {
                lastFrameTimes.put(stream.streamId, System.currentTimeMillis());
                LdMessage.LayoutTypeNotify notify = msg.getLayoutTypeNotify();
                boolean renderAllLayouts = false;
                if (stream.seiCount < 10) {
                    Logger2.formatAndLog(TAG, "SEI(%s)(%s) ===> [%s, %s] %s", stream.seiCount, stream.streamId, stream.contentId, notify.getContentID(), stream.layoutReady);
                }
                if (stream.contentId == notify.getContentID()) {
                    if (!stream.layoutReady && stream.seiCount < 240) {
                        renderAllLayouts = true;
                    }
                    LogDye.INSTANCE.setSeiCode(stream.contentId, LogDye.readyCode);
                }
                // seiCount stops at 240, which ends the content-id path; the logging above covers
                // only the first 10 notifies.
                if (stream.seiCount < 240) {
                    stream.seiCount++;
                }

                // A device id that is not a number leaves 0, so the fallback match then needs the
                // notify's device id to be 0.
                long deviceId = 0;
                try {
                    deviceId = Long.valueOf(stream.request.deviceId);
                } catch (Exception e) {
                }
                if (!renderAllLayouts && !stream.layoutReady && deviceId == notify.getDeviceID()
                        && stream.request.contentType == notify.getContentType().getNumber()
                        && stream.request.layoutType == notify.getType().getNumber()) {
                    List<Integer> uniIndexEmus = new ArrayList<>(notify.getUniIndexEmuList());
                    Collections.sort(uniIndexEmus);
                    List<Integer> uniIndexEmusInRsp = new ArrayList<>();
                    for (MediaRequest.MediaRequestItem item : stream.request.mediaRequestItems) {
                        uniIndexEmusInRsp.add(item.player.playerIndex);
                    }
                    Collections.sort(uniIndexEmusInRsp);
                    if (sameList(uniIndexEmus, uniIndexEmusInRsp)) {
                        renderAllLayouts = true;
                    }
                }
                // applyLayout posts rendering to the main thread, so the item UI flags that
                // checkLayoutReady reads may not reflect this notify yet. A later notify then
                // completes the check.
                if (renderAllLayouts) {
                    applyLayout(stream, notify.getDeviceID() + "", notify.getLayoutList(), notify.getType());
                    checkLayoutReady(stream);
                }
            }

            @Override
            public void onSeiMessage(StreamObject stream, LdMessage.Msg msg) {
                // Only layout notifies are handled. When one also carries window info, it is
                // forwarded to every item as a message.
                if (msg == null) {
                    return;
                }
                if (msg.getType() == LdMessage.Msg.Type.LayoutTypeNotify) {
                    handleLayoutTypeNotify(stream, msg);
                    if (msg.getLayoutTypeNotify().hasWindInfoNotify()) {
                        for (MediaRequest.MediaRequestItem item : stream.request.mediaRequestItems) {
                            item.onMediaListener.onMessageReceived(msg.getUniIndexEmu(), msg);
                        }
                    }
                }

            }
        };

        // When the first item's link supports it, a JSON command asks the messaging client to
        // enable SEI emulation prevention for this stream id before the pull starts.
        if (streamObj.request.firstItem != null && streamObj.request.firstItem.player != null && streamObj.request.firstItem.player.link != null) {
            LinkInfo link = streamObj.request.firstItem.player.link;
            if (link.isAdaptEnablePlaySeiEmulationPrevent()) {
                Logger2.formatAndLog(TAG, "isAdaptEnablePlaySeiEmulationPrevent：true");
                String msg = "{\"method\": \"liveroom.live.enable_play_sei_emulation_prevent\"," +
                        "\"params\": {" +
                        "\"enable\": true," +
                        "\"stream_id\": \"" + streamObj.streamId + "\"" +
                        "}" +
                        "}";
                messageMgr.sendJsonRequest(msg);
            } else {
                Logger2.formatAndLog(TAG, "isAdaptEnablePlaySeiEmulationPrevent：false");
            }
        }

        // The listener is set before start so that callbacks raised by start reach it. The timeout
        // is armed last.
        streamObj.setListener(listener);
        streamObj.start();
        scheduleTimeout(streamObj);
    }

    // 创建拉流对象
    public final StreamObject buildStream(MediaRequest request, LdMessage.ContentRsp content) {
        // Reuses the StreamObject already registered under the reply's stream id, so a repeated id
        // keeps one object. Either way, its ids, room, layout list and counters are overwritten
        // from the reply and the request.
        String streamId = content.getStreamID();
        StreamObject streamObj = streams.get(streamId);

        if (streamObj == null) {
            streamObj = new StreamObject(this.messageMgr);
        }

        streamObj.contentId = content.getContentID();
        streamObj.retryCount = 0;
        streamObj.request = request;
        streamObj.roomId = content.getRoomID() + "";
        streamObj.streamId = streamId;
        streamObj.controlStreamId = request.controlStreamId;
        streamObj.broadcastStreamId = content.getBroadcastStreamID();
        streamObj.layoutReady = false;
        streamObj.seiCount = 0;
        streamObj.layoutList = content.getLayoutListList();

        // The request's listener is told about every build, including builds that reuse an
        // existing object.
        request.listener.onStreamUpdated(streamObj);

        return streamObj;
    }

    /**
     * Replaces any subscription for the stream's room and broadcast id with a handler that parses
     * incoming bytes for this stream.
     */
    public final void subscribeRoomMessages(StreamObject stream) {
        unsubscribeRoom(stream);
        messageMgr.subscribe(stream.roomId, stream.broadcastStreamId, (streamId, bytes) -> handleMessageBytes(stream, streamId, bytes));
    }

    // 解析msg
    public static void handleMessageBytes(StreamObject stream, String broadcastStreamId, byte[] bytes) {
        // Bytes that fail to parse are passed on as null. Every item's listener still receives a
        // call with its own player index.
        LdMessage.Msg msg;
        try {
            msg = LdMessage.Msg.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            msg = null;
        }
        for (MediaRequest.MediaRequestItem requestItem : stream.request.mediaRequestItems) {
            requestItem.onMediaListener.onMessageReceived(requestItem.player.playerIndex, msg);
        }
    }

    public final void unsubscribeRoom(StreamObject stream) {
        messageMgr.unsubscribe(stream.roomId, stream.broadcastStreamId);
    }

    /**
     * Stops the stream, removes it from streams and cancels its timeout. Room logout and the
     * remote device are left to callers such as stopPlayAll and checkRequestsDone.
     */
    public final void stopPull(StreamObject stream) {
        Logger2.formatAndLog(TAG, "stopPull：%s", stream);
        stream.stop();
        streams.remove(stream.streamId);
        removeTimeout(stream.streamId);
    }

    public void cancelCheckStreamTimeout() {
        Logger2.formatAndLog(TAG, "cancelCheckStreamTimeout");
        if (checkTimer != null) {
            checkTimer.cancel();
        }
    }

    /**
     * Replaces any running check timer with one that fires at once and then every second. Each run
     * logs every live stream whose last recorded time is more than one second old. It only logs
     * and never stops or retries a stream, and streams without a recorded time are skipped.
     */
    public void scheduleCheckStreamTimeout() {
        cancelCheckStreamTimeout();
        Logger2.formatAndLog(TAG, "scheduleCheckStreamTimeout");
        checkTimer = new Timer("timer-check-timeout");
        checkTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                for (String streamId : streams.keySet()) {
                    Long lastFrameTime = lastFrameTimes.get(streamId);
                    if (lastFrameTime == null) {
                        continue;
                    }
                    long cost = System.currentTimeMillis() - lastFrameTime;
                    if (cost > 1000) {
                        Logger2.formatAndLog(TAG, "检查帧超时--> time: %s streamId: %s", cost, streamId);
                    }
                }
            }
        }, 0, 1000);
    }

    //接收到内容栏表

    public final void onContentsReceived(MediaRequest request, List<LdMessage.ContentRsp> contentRspList) {
        // Turns each entry of a clean reply into a pull. Too many channels reports 10007, player
        // died reports 10009, and other errors report their own number. These errors go only to
        // the items listed in that entry's layout. An ERR_LoginZEGORoomError entry is still
        // pulled, and its code plus 1000 is recorded through LogDye.
        List<StreamObject> toPulls = new ArrayList<>();
        for (LdMessage.ContentRsp contentRsp : contentRspList) {
            if (contentRsp.getErrorCode() == LdMessage.ErrorCode.ERR_OutOfMaxChannelError) {
                Logger2.formatAndLog(TAG, "startPlay error code：ERR_OutOfMaxChannelError2");
                callbackRspError(request, contentRsp, 10007);
                continue;
            }

            if (contentRsp.getErrorCode() == LdMessage.ErrorCode.ERR_PlayerDie) {
                Logger2.formatAndLog(TAG, "startRequestContents error：ERR_PlayerDie");
                callbackRspError(request, contentRsp, 10009);
                continue;
            }

            if (contentRsp.getErrorCode() != LdMessage.ErrorCode.ERR_NoError) {
                Logger2.formatAndLog(TAG, "startPlay error code：" + contentRsp.getErrorCode());
                if (contentRsp.getErrorCode() != LdMessage.ErrorCode.ERR_LoginZEGORoomError) {
                    callbackRspError(request, contentRsp, contentRsp.getErrorCode().getNumber());
                    continue;
                }
            }
            StreamObject stream = buildStream(request, contentRsp);
            streamList.add(stream);
            streams.put(stream.streamId, stream);
            // The content reply counts as the first sign of life, so the frame check measures from
            // here until the first layout notify.
            lastFrameTimes.put(stream.streamId, System.currentTimeMillis());
            LogDye.INSTANCE.start(contentRsp.getContentID());
            if (contentRsp.getErrorCode() == LdMessage.ErrorCode.ERR_LoginZEGORoomError) {
                LogDye.INSTANCE.setPCNotifyErrorCode(contentRsp.getContentID(), contentRsp.getErrorCode().getNumber() + 1000);
            }
            toPulls.add(stream);
        }
        // Pulls start only after the loop, so every stream of the reply is already in streams and
        // streamList. checkRequestsDone then marks this device as answered.
        for (StreamObject toPull : toPulls) {
            doStartPlay(toPull);
        }
        checkRequestsDone(request);
    }

    public final void stopPulls(List<StreamObject> stopPullList) {

        for (StreamObject stopPull : stopPullList) {

            stopPull(stopPull);
        }
    }

    /**
     * Logs out with the listener stored at login and then forgets it, so a later loginRoom for the
     * room creates a fresh listener with a reset retry clock.
     */
    public final void logoutRoom(StreamObject stream) {
        Logger2.formatAndLog(TAG, "logoutRoom(%s)", stream.roomId);
        messageMgr.logout(stream.roomId, loginListeners.get(stream.roomId));
        loginListeners.remove(stream.roomId);
    }

    /**
     * One logout per room: streams that share a room id collapse to one map entry. Two streams in
     * room r1 therefore cause a single logoutRoom call.
     */
    public final void logoutRooms(Collection<StreamObject> streams) {
        Map<String, StreamObject> roomIdStreamMap = new HashMap<>();
        for (StreamObject stream1 : streams) {
            roomIdStreamMap.put(stream1.roomId, stream1);
        }
        for (String roomId : roomIdStreamMap.keySet()) {
            logoutRoom(roomIdStreamMap.get(roomId));
        }
    }

    /**
     * Full start for one stream: room login, then the pull with its timeout, then the default mute
     * state. It returns early in the background. onForeground only sets the flag and does not
     * restart streams that were skipped here.
     */
    public final void doStartPlay(StreamObject stream) {
        if (!isOnForeground) {
            Logger2.formatAndLog(TAG, "doStartPlay isOnForeground: " + isOnForeground);
            return;
        }
        Logger2.formatAndLog(TAG, "doStartPlay ===> %s", stream);
        loginRoom(stream);
        startPull(stream);
        applyMuteDefaults(stream);
    }

    /**
     * Audio is muted unless the request needs a stream. Video is always unmuted.
     */
    public void applyMuteDefaults(StreamObject stream) {
        mutePlayAudio(stream, !stream.request.isStreamRequired());
        mutePlayVideo(stream, false);
    }

    public void mutePlayAudioAll(List<StreamObject> streams, boolean isMute) {
        Logger2.formatAndLog(TAG, "mutePlayAudioAll isMute: %s", isMute);
        for (StreamObject stream : streams) {
            mutePlayAudio(stream, isMute);
        }
    }

    // 停止播放音频时，是按StreamObject播放的,音频下载也是按streamId下
    public void mutePlayAudio(StreamObject stream, boolean isMute) {
        Logger2.formatAndLog(TAG, "mutePlayAudio(音频) isMute: %s %s", isMute, stream.streamId);
        stream.setAudioMuted(isMute);
    }

    public void muteAllVideo() {
        // getStreamList returns a copy, so muting works on a snapshot of the live streams.
        mutePlayVideoAll(getStreamList(), true);
    }

    public void mutePlayVideoAll(List<StreamObject> streams, boolean isMute) {
        Logger2.formatAndLog(TAG, "mutePlayVideoAll isMute: %s", isMute);
        for (StreamObject stream : streams) {
            mutePlayVideo(stream, isMute);
        }
    }

    public void mutePlayVideo(StreamObject stream, boolean isMute) {
        Logger2.formatAndLog(TAG, "mutePlayVideo(视频) isMute: %s %s", isMute, stream.streamId);
        stream.setVideoMuted(isMute);
    }

    public void exitPlay(MediaRequest request) {
        Logger2.formatAndLog(TAG, "exitPlay(1) start");
        // The device is asked to exit, and the reply is only logged. Local pulls, rooms and
        // timeouts are left as they are.
        sendExitRequest(request, msgWrapper -> onExitPlayResult(msgWrapper));
    }

    public void stopPlay(MediaRequest request) {
        Logger2.formatAndLog(TAG, "stopPlay(1) start");
        // The device is asked to delete the request's content. Then the local pulls whose request
        // is this same object, compared by reference, are stopped. The loop runs on a snapshot
        // because stopPull removes entries from streams. Rooms are not logged out here.
        sendDeleteRequest(request, msgWrapper -> onStopRequestResult(msgWrapper));
        List<StreamObject> streamObjs = getStreamList();
        for (StreamObject streamObj : streamObjs) {
            if (streamObj.request == request) {
                Logger2.formatAndLog(TAG, "stopPlay(2) start");
                stopPull(streamObj);
            }
        }
    }

    public void reset() {
    }

    public void notifyRemoteStop(String deviceId) {
        Logger2.formatAndLog(TAG, "notifyRemoteStop(%s) start", deviceId);
        // Sends an empty contents query to the device, and the reply is only logged.
        queryContents(deviceId, msgWrapper -> onRemoteStopResult(msgWrapper));
    }

    public void notifyRemoteStopAll(Set<String> deviceIds) {
        for (String deviceId : deviceIds) {
            notifyRemoteStop(deviceId);
        }
    }

    public void notifyRemoteStopAllDevices() {
        // Device ids come from the live streams, so a device without a live stream gets no query.
        Set<String> activeDeviceIds = getActiveDeviceIds();
        for (String activeDeviceId : activeDeviceIds) {
            notifyRemoteStop(activeDeviceId);
        }
    }

    public void queryContents(String deviceId, OnMsgListener responseHandler) {
        sendContentsQuery(deviceId, responseHandler);
    }

    public void stopPlayAll() {
        // The snapshot is taken first because the later steps change streams.
        List<StreamObject> streamObjs = getStreamList();
        Logger2.formatAndLog(TAG, "stopPlayAll %s", streamObjs);
        // Order matters here. Timers are cancelled first so no timeout fires during teardown.
        // Remote devices are notified before stopPulls because getActiveDeviceIds reads streams
        // and stopPull removes entries from it.
        cancelCheckStreamTimeout();
        cancelAllTimeouts();
        notifyRemoteStopAll(getActiveDeviceIds());
        mutePlayVideoAll(streamObjs, true);
        // The preview stream's broadcast and subscription are stopped before its pull. Rooms are
        // then logged out once each from the snapshot.
        stopBroadcastingSubscribing(previewStream);
        stopPulls(streamObjs);
        logoutRooms(streamObjs);
        streams.clear();
    }

    public void onForeground(Activity activity) {
        isOnForeground = true;
    }

    public void onBackground(Activity activity) {
        isOnForeground = false;
    }

    /**
     * Sends data on the preview stream's control stream id through that room's real-time
     * sequential data manager. The wrapper carries the caller's callback into the send result.
     * With no preview stream or no manager, the method only logs and the callback is not called.
     * The detail log is written for one call in 30.
     */
    public void sendData(byte[] data, ResultCallback callback) {
        if (previewStream != null) {
            ZegoRealTimeSequentialDataManager sequentialDataManager = messageMgr.getSequentialDataManager(previewStream.roomId);
            if (sequentialDataManager != null) {
                if (shouldSampleLog()) {
                    Logger2.formatAndLog(TAG, "sendData ===> controlStreamId:%s videoStreamId:%s", previewStream.controlStreamId, previewStream.streamId);
                }
                StreamClient.SendDataCallback sendCallback = new StreamClient.SendDataCallback();
                sendCallback.setResultCallback(callback);
                sequentialDataManager.sendRealTimeSequentialData(data, previewStream.controlStreamId, sendCallback);
            } else {
                Logger2.formatAndLog(TAG, "sendData ===> messageMgr is null");
            }
        } else {
            Logger2.formatAndLog(TAG, "sendData ===> currentPreviewStreamObj is null");
        }
    }

    /**
     * Publishes the stream's control stream only when the request asks for broadcast, and always
     * subscribes to room messages.
     */
    public void startBroadcastingSubscribing(StreamObject stream) {
        if (stream == null) {
            return;
        }
        Logger2.formatAndLog(TAG, "startBroadcastingSubscribing(%s) ===> 开始订阅和发布", stream.roomId);
        if (stream.request.needBroadcast) {
            startBroadcasting(stream.roomId, stream.controlStreamId);
        }
        subscribeRoomMessages(stream);
    }

    /**
     * Publishing and the room subscription are both stopped whether or not the request asked for
     * broadcast.
     */
    public void stopBroadcastingSubscribing(StreamObject stream) {
        if (stream == null) {
            return;
        }
        Logger2.formatAndLog(TAG, "stopBroadcastingSubscribing(%s) ===> 停止订阅和发布", stream.roomId);
        stopBroadcasting(stream.roomId, stream.controlStreamId);
        unsubscribeRoom(stream);
    }

    public final void stopBroadcasting(String roomId, String streamId) {
        Logger2.formatAndLog(TAG, "stopBroadcasting start(%s)", streamId);
        messageMgr.stopPublish(roomId, streamId, broadcastListener);
        broadcastStreamId = null;
    }

    /**
     * Only one broadcast is kept, so a different active stream id is stopped first. A publish
     * error with a non-zero state code calls this method again with the failing stream id. That
     * call replaces the listener and publishes again at once.
     */
    public final void startBroadcasting(String roomId, String streamId) {
        if (broadcastStreamId != null && !broadcastStreamId.equals(streamId)) {
            Logger2.formatAndLog(TAG, "stopBroadcasting start(%s) last: %s", streamId, broadcastStreamId);
            stopBroadcasting(roomId, broadcastStreamId);
        }
        broadcastStreamId = streamId;
        Logger2.formatAndLog(TAG, "startBroadcasting start(%s)", streamId);
        broadcastListener = new StreamEventHandler.PublisherListener() {
            @Override
            public void onPublishError(String streamID, int stateCode) {
                Logger2.formatAndLog(TAG, "startBroadcasting onNoPublish(%s - %s)", streamID, stateCode);
                if (stateCode != 0) {
                    startBroadcasting(roomId, streamID);
                }
            }

            @Override
            public void onPublishStarted(String streamID, int quality) {
                Logger2.formatAndLog(TAG, "startBroadcasting onPublishing(%s - %s)", streamID, quality);
            }

            @Override
            public void onPublishStateChanged(String streamID, int errorCode) {
                Logger2.formatAndLog(TAG, "startBroadcasting onPublish(%s - %s)", streamID, errorCode);
            }
        };
        messageMgr.startPublish(roomId, streamId, broadcastListener);
    }

    /**
     * Reuses the room's listener if one exists, so its retry clock survives re-logins. The
     * listener is stored before login so logoutRoom can find it.
     */
    public final void loginRoom(StreamObject stream) {
        Logger2.formatAndLog(TAG, "loginRoom start(%s)", stream.roomId);
        StreamEventHandler.RoomListenerAdapter loginListener = loginListeners.get(stream.roomId);
        if (loginListener == null) {
            loginListener = new StreamEventHandler.RoomListenerAdapter() {
                public long lastRetryTime = -1;

                // CONNECTING and RECONNECTED are logged and return. CONNECTED and KICKED_OUT
                // restart this stream by stopping broadcast and subscription, logging out, and
                // calling doStartPlay. The restart is skipped when the code is 1002064 or the last
                // restart was less than 2 seconds ago. Example: two such events 500 ms apart cause
                // only one restart. All other states are only logged.
                @Override
                public void onRoomStateChanged(String accountId, StreamEventHandler.RoomLoginState loginState) {
                    //房间连接状态
                    if (loginState.getValue() == StreamEventHandler.RoomLoginState.CONNECTING.getValue()
                            || loginState.getValue() == StreamEventHandler.RoomLoginState.RECONNECTED.getValue()) {
                        Logger2.formatAndLog(TAG, "loginRoom success(%s)", accountId);
                        return;
                    }
                    if (loginState.getValue() == StreamEventHandler.RoomLoginState.CONNECTED.getValue()
                            || loginState.getValue() == StreamEventHandler.RoomLoginState.KICKED_OUT.getValue()) {
                        Logger2.formatAndLog(TAG, "loginRoom failed(%s) - %s", accountId, loginState);
                        if (loginState.getCode() == 1002064) {
                            return;
                        }
                        // 频繁重试 暂定
                        if (System.currentTimeMillis() - lastRetryTime < 2000) {
                            Logger2.formatAndLog(TAG, "loginRoom failed(频繁重试- %s) - %s", accountId, loginState);
                            return;
                        }
                        // The clock is set before the restart, so any further CONNECTED or
                        // KICKED_OUT within 2 seconds of it is ignored.
                        lastRetryTime = System.currentTimeMillis();

                        stopBroadcastingSubscribing(stream);
                        logoutRoom(stream);
                        doStartPlay(stream);
                        return;
                    }
                    if (loginState.getValue() == StreamEventHandler.RoomLoginState.DISCONNECTED.getValue()) {
                        Logger2.formatAndLog(TAG, "loginRoom request(%s) - %s", accountId, loginState);
                        return;
                    }
                    if (loginState.getValue() == StreamEventHandler.RoomLoginState.RECONNECTING.getValue()) {
                        Logger2.formatAndLog(TAG, "loginRoom request(%s) - %s", accountId, loginState);
                        return;
                    }
                    if (loginState.getValue() == StreamEventHandler.RoomLoginState.ERROR.getValue()) {
                        Logger2.formatAndLog(TAG, "loginRoom limit(%s) - %s", accountId, loginState);
                        return;
                    }
                    Logger2.formatAndLog(TAG, "loginRoom other(%s) - %s", accountId, loginState);
                }
            };
        }
        loginListeners.put(stream.roomId, loginListener);
        messageMgr.login(stream.roomId, loginListener);
    }

    /**
     * Returns the distinct device ids across live streams, and an empty set when there are none.
     */
    public Set<String> getActiveDeviceIds() {
        Set<String> deviceIds = new HashSet<>();
        for (StreamObject value : streams.values()) {
            deviceIds.add(value.request.deviceId);
        }
        return deviceIds;
    }

    // 检测拉流请求是否完成，成功或失败都算完成
    public final void checkRequestsDone(MediaRequest request) {
        // Once no device request is outstanding, streams that are in streams but not in streamList
        // are stopped. Devices they used get a remote stop if no kept stream still uses them, and
        // rooms left without a kept stream are logged out. Example: A (device d1, room r1) is in
        // streamList and B (d1, room r2) is not. B is stopped, d1 gets no remote stop because A
        // still uses it, and r2 is logged out.
        pendingDeviceIds.remove(request.deviceId);

        if (pendingDeviceIds.isEmpty()) {
            Logger2.formatAndLog(TAG, "((((((((((((((((((内容请求完成))))))))))))))))))");
            scheduleCheckStreamTimeout();

            //释放不占用的流
            Set<String> notInUseDeviceIds = new HashSet<>();
            Set<String> inUseDeviceIds = new HashSet<>();
            Set<String> notInUseRoomIds = new HashSet<>();
            Set<String> inUseRoomIds = new HashSet<>();
            List<String> notInUseStreamIds = new ArrayList<>();
            // buildStream reuses the object registered for a stream id. A stream named again in a
            // reply is therefore the same object that was added to streamList, and it is kept.
            List<StreamObject> stopPullList = new ArrayList<>(streams.values());
            stopPullList.removeAll(streamList);
            for (StreamObject stream : stopPullList) {
                // Stopped streams leave streams before the in-use sets are built, so they do not
                // count as in use.
                streams.remove(stream.streamId);
                notInUseDeviceIds.add(stream.request.deviceId);
                notInUseStreamIds.add(stream.streamId);
                notInUseRoomIds.add(stream.roomId);
            }
            for (StreamObject stream : new HashSet<>(streams.values())) {
                inUseDeviceIds.add(stream.request.deviceId);
                inUseRoomIds.add(stream.roomId);
            }
            notInUseDeviceIds.removeAll(inUseDeviceIds);
            notInUseRoomIds.removeAll(inUseRoomIds);
            Logger2.formatAndLog(TAG, "doStopPlayIdle ==> 正在使用的设备: %s, 不使用的设备: %s\n" +
                    ", 正在使用的流: %s, 不使用的流: %s\n 正在使用的房间: %s, 不使用的房间: %s", inUseDeviceIds, notInUseDeviceIds, streams.keySet(), notInUseStreamIds, inUseRoomIds, notInUseRoomIds);
            notifyRemoteStopAll(notInUseDeviceIds);
            stopPulls(stopPullList);
            List<StreamObject> logoutList = new ArrayList<>();
            for (StreamObject stream : stopPullList) {
                // Only streams whose room no kept stream uses are logged out; a shared room stays
                // logged in.
                if (notInUseRoomIds.contains(stream.roomId)) {
                    logoutList.add(stream);
                }
            }
            logoutRooms(logoutList);
        }
    }

    /**
     * Stops the check timer, ends the work thread, and clears renderers, pending ids, streamList
     * and timeouts. Live pulls and room logins are left as they are.
     */
    public void release() {
        cancelCheckStreamTimeout();
        quitWorkThread();
        releaseAll();
    }

    /**
     * The field is nulled so a second call does nothing.
     */
    public final void quitWorkThread() {
        if (workThread != null) {
            workThread.quit();
            workThread = null;
        }
    }

    public void setCurrentPreview(StreamObject stream) {
        this.previewStream = stream;
    }

    /**
     * Synchronized on the class, so concurrent callers for a new account get one id. The id is
     * "and-c-" plus the lowercased hash of a random UUID, and it stays fixed for the account for
     * the life of the process.
     */
    public static synchronized String getOrCreateClientId(String accountId) {

        String clientId = sessionIds.get(accountId);
        if (clientId == null) {
            String uuid = newUuid();
            clientId = "and-c-" + StringUtils.hash(uuid).toLowerCase();
            sessionIds.put(accountId, clientId);
        }
        return clientId;
    }

    public static String newUuid() {
        String to = UUID.randomUUID().toString();
        return to;
    }

    public void releaseAll() {

        // Each renderer is released before the map is cleared. The next renderLayout for a player
        // then creates a new one.
        for (PreviewState value : rendererMap.values()) {
            value.release();
        }
        rendererMap.clear();
        pendingDeviceIds.clear();
        streamList.clear();
        cancelAllTimeouts();
    }

    /**
     * Returns a copy, so callers can stop streams while iterating without touching the live map.
     */
    public List<StreamObject> getStreamList() {
        return new ArrayList<>(streams.values());
    }

    /**
     * Sends the same error code to every item of the request.
     */
    public final void callbackDeviceError(MediaRequest request, int errorCode) {
        for (MediaRequest.MediaRequestItem item : request.mediaRequestItems) {
            callbackItemError(request.deviceId, item, errorCode);
        }
    }

    // 从服务器拉流失败
    public final void callbackItemError(String deviceId, MediaRequest.MediaRequestItem item, int errorCode) {
        // Reports failure as onStreamStart with the error code, an empty message, zero sizes and
        // the current renderer. renderLayout uses the same callback with code 0 for success.
        Logger2.formatAndLog(TAG, "callbackItemError error code：%s mediaRequestItem: %s", errorCode, item);
        item.onMediaListener.onStreamStart(errorCode, "", deviceId, item.player.playerIndex, 0, 0, renderer);
    }

    /**
     * Clears the retry count, the layout-ready flag and the SEI counter, and returns the same
     * object.
     */
    public final StreamObject resetStream(StreamObject stream) {
        stream.retryCount = 0;
        stream.layoutReady = false;
        stream.seiCount = 0;
        return stream;
    }

    /**
     * Hands the reason to the request's listener; the stream itself is not stopped here.
     */
    public final void onPullError(StreamObject stream, int reason) {
        stream.request.listener.onStateChanged(stream, reason);
    }

    public static void onStopRequestResult(MsgWrapper msgWrapper) {
        Logger2.formatAndLog(TAG, "stopRequestContents end. code: " + msgWrapper.getErrorCode());
    }

    public static void onExitPlayResult(MsgWrapper msgWrapper) {
        Logger2.formatAndLog(TAG, "exitPlay end. code: " + msgWrapper.getErrorCode());
    }

    public static void onRemoteStopResult(MsgWrapper msgWrapper) {
        Logger2.formatAndLog(TAG, "notifyRemoteStop end. error：%s", msgWrapper.error);
    }

    /**
     * Only items whose player index appears in the entry's layout list receive the error. Example:
     * layouts for indexes [2,5] and items with indexes 2 and 3 mean only item 2 gets the callback.
     */
    public final void callbackRspError(MediaRequest request, LdMessage.ContentRsp contentRsp, int errorCode) {
        List<LdMessage.Layout> layoutList = contentRsp.getLayoutListList();
        List<Integer> uniIndexEmus = new ArrayList<>();
        for (LdMessage.Layout layout : layoutList) {
            uniIndexEmus.add(layout.getUniIndexEmu());
        }
        for (MediaRequest.MediaRequestItem item : request.mediaRequestItems) {
            if (!uniIndexEmus.contains(item.player.playerIndex)) {
                continue;
            }
            callbackItemError(request.deviceId, item, errorCode);
        }
    }

    public final void sendStreamCmdMsg(String deviceId, LdMessage.Msg msg, OnMsgListener responseHandler) {

        // Each send takes the next sequence from MessageUtils and records it as the device's
        // latest before sending. Replies to older sends for that device are then filtered out by
        // onStreamCmdResult.
        int reqId = MessageUtils.getNextSeq();
        requestSeqs.put(deviceId, reqId);

        Logger2.formatAndLog(TAG, "sendStreamCmdMsg start deviceId: %s reqId: %s", deviceId, reqId);

        MsgRequest request = new MsgRequest();
        request.msgId = 0;
        request.reqId = reqId;
        request.channelId = deviceId;
        request.msgBody = msg;
        // The request has a 25 second timeout, no retries and message id 0, and it is sent on the
        // link channel.
        request.timeout = 25 * 1000;
        request.retryCount = 0;
        request.listener = new OnMsgListener() {
            @Override
            public void onReceive(MsgWrapper msgWrapper) {
                onStreamCmdResult(deviceId, responseHandler, msgWrapper);
            }
        };
        LinkCoreManager.getInstance().getChannel().sendMessage(request);
    }

    /**
     * A stream becomes ready only when every item has had its UI callback. At that point the 15
     * second pull timeout is removed and the content-id path stops applying layouts. Once the
     * stream is ready, the method returns at once.
     */
    public final void checkLayoutReady(StreamObject stream) {
        if (stream.layoutReady) {
            return;
        }
        boolean allUIReady = true;
        for (MediaRequest.MediaRequestItem item : stream.request.mediaRequestItems) {
            if (!item.isCallbackToUI) {
                allUIReady = false;
            }
        }
        if (allUIReady) {
            stream.layoutReady = true;
            // 移除拉流超时检测
            removeTimeout(stream.streamId);
        }
    }

    /**
     * Collects the player indexes that the content reply configured for this stream. For each
     * notified layout, it builds a DisplayUtils key from the index, slot count and rectangle,
     * looks up the cached DisplayUtils for that key, and posts renderLayout to the main thread.
     * Example: a LayoutType_4 notify with two layouts posts two tasks, each keyed with slot count
     * 4.
     */
    public final void applyLayout(StreamObject stream, String deviceId, List<LdMessage.Layout> layoutList, LdMessage.LayoutType layoutType) {

        List<Integer> configedLayoutList = new ArrayList<>();
        if (stream.layoutList != null) {
            for (LdMessage.Layout layout : stream.layoutList) {
                configedLayoutList.add(layout.getUniIndexEmu());
            }
        }
        for (LdMessage.Layout layout : layoutList) {
            DisplayUtils displayUtils = new DisplayUtils(layout.getUniIndexEmu(), layoutCount(layoutType),
                    layout.getX(), layout.getY(), layout.getWidth(), layout.getHeight());
            DisplayUtils displayUtils2 = DisplayUtils.cache.get(displayUtils);
            mainHandler.post(() -> renderLayout(stream, deviceId, layout, configedLayoutList, displayUtils2, layoutType));
        }
    }

    /**
     * 根据SEI渲染界面
     */
    private void renderLayout(StreamObject stream, String deviceId, LdMessage.Layout layout, List configedLayoutList, DisplayUtils newLayout, LdMessage.LayoutType layoutType) {

        // Finds the item for this device and player index, and ignores layouts for players the
        // content reply did not configure.
        MediaRequest.MediaRequestItem mediaRequestItem = null;
        for (MediaRequest.MediaRequestItem item : stream.request.mediaRequestItems) {
            if (!item.player.deviceId.equals(deviceId)) {
                continue;
            }

            if (item.player.playerIndex != layout.getUniIndexEmu()) {
                continue;
            }
            mediaRequestItem = item;
            break;
        }

        boolean isLayoutInConfig = configedLayoutList.contains(layout.getUniIndexEmu());
        if (mediaRequestItem == null || !isLayoutInConfig) {
            return;
        }
        // Setup happens once per item, guarded by isAddedToRendererHandler. A Windows player that
        // needs a stream gets the PreviewState keyed by its player id, reused if it exists, and
        // that state becomes the current renderer. Other items are added to the preview manager
        // only while it renders. If it is not rendering, the item stays unflagged and a later
        // notify can add it.
        if (mediaRequestItem.player.isWindows() && stream.request.isStreamRequired()) {
            if (!mediaRequestItem.isAddedToRendererHandler) {
                mediaRequestItem.isAddedToRendererHandler = true;
                String playerId = mediaRequestItem.player.getPlayerId();
                PreviewState state;
                if (rendererMap.containsKey(playerId)) {
                    state = rendererMap.get(playerId);
                } else {
                    state = new PreviewState();
                    rendererMap.put(playerId, state);
                }
                state.setTextureView(mediaRequestItem.textureView);
                state.setDrawRotation(mediaRequestItem.drawRotation);
                state.init();

                renderer = state;
                Logger2.formatAndLog(TAG, "renderer init renderView player: %s textureView: %s obj: %s", mediaRequestItem.player, mediaRequestItem.textureView.hashCode(), stream);
            }
        } else {
            if (config.isRendering()) {
                if (!mediaRequestItem.isAddedToRendererHandler) {
                    mediaRequestItem.isAddedToRendererHandler = true;

                    stream.prepareRender();
                    config.addView(stream, mediaRequestItem.player.playerIndex, mediaRequestItem.textureView, newLayout, mediaRequestItem.drawRotation);
                    // Capture is attached only when the request needs a stream.
                    if (stream.request.isStreamRequired()) {
                        config.attachCapture(stream, mediaRequestItem.player.playerIndex);
                    }
                    Logger2.formatAndLog(TAG, "renderer addView to rendererHandler player: %s textureView: %s obj: %s", mediaRequestItem.player, mediaRequestItem.textureView.hashCode(), stream);
                }
            }
        }

        // Each item gets one success callback. The flag set here is what checkLayoutReady waits
        // for across all items.
        if (!mediaRequestItem.isCallbackToUI) {
            mediaRequestItem.isCallbackToUI = true;
            Logger2.formatAndLog(TAG, "renderer callback(渲染坐标) %s player: %s newLayout: %s layoutType: %s layoutItem: %s",
                    Thread.currentThread().getName(), mediaRequestItem, newLayout, layoutCount(layoutType), layout);
            mediaRequestItem.onMediaListener.onStreamStart(0, "", stream.request.deviceId,
                    mediaRequestItem.player.playerIndex, 0, 0, renderer);//渲染窗口
        }
    }

    /**
     * Maps a layout type to its slot count. Example: LayoutType_9 gives 9, and any unlisted type
     * gives 1.
     */
    public final int layoutCount(LdMessage.LayoutType layoutType) {
        if (layoutType == LdMessage.LayoutType.LayoutType_1) {
            return 1;
        }
        if (layoutType == LdMessage.LayoutType.LayoutType_4) {
            return 4;
        }
        if (layoutType == LdMessage.LayoutType.LayoutType_9) {
            return 9;
        }
        if (layoutType == LdMessage.LayoutType.LayoutType_16) {
            return 16;
        }
        return 1;
    }

    public void startPlay(MediaRequest request) {
        Logger2.formatAndLog(TAG, "--------------------------startPlay(%s)------------------------", request.deviceId);
        Logger2.formatAndLog(TAG, "startRequestContents start request ==> " + request);
        // A 16-slot layout is refused with 10010 unless the first player's link supports it.
        if (request.layoutType == 16) {
            Logger2.formatAndLog(TAG, "startRequestContents layout 16 items ");
            if (!request.firstItem.player.link.isAdapt16Item()) {
                Logger2.formatAndLog(TAG, "startRequestContents layout 16 items, 电脑端不支持");
                callbackDeviceError(request, 10010);
                return;
            }
        }

        String deviceId = request.deviceId;
        long start = System.currentTimeMillis();
        // The device is marked pending before the send, so checkRequestsDone can tell when every
        // outstanding device has answered. The start time is captured so the reply log shows the
        // round trip.
        pendingDeviceIds.add(deviceId);
        requestContents(request, msgWrapper -> onRequestContentsResult(start, request, msgWrapper));
    }

    /**
     * 音视频统计
     */
    public final void accumulateTraffic(String streamId, double videoKBPS) {
        // Each sample adds three times its video rate. A report is sent once more than 5900 ms
        // have passed since the window opened, at least one stream has been seen and the total is
        // positive. Example: two streams each send 400 KBPS samples, so each sample adds 1200.
        // Once the window passes 5900 ms, the report carries 2 streams and the sum truncated to
        // int.
        trafficTotal += videoKBPS * 3;
        trafficStreamIds.add(streamId);
        if (trafficStartTime == -1) {
            trafficStartTime = System.currentTimeMillis();
        }

        long curTime = System.currentTimeMillis();
        boolean doReport = curTime - trafficStartTime > 5900
                && trafficStreamIds.size() > 0
                && trafficTotal > 0;

        if (doReport) {
            // The report is sent in the background, and its errors are only logged.
            ApiClient.getInstance().reportFlow(trafficStreamIds.size(), (int) trafficTotal)
                    .compose(RxHelper.schedulers())
                    .subscribe(new ApiObserver<ApiResponse>() {
                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                            Logger2.formatAndLog(TAG, "statisticsTraffic e: %s", e);
                        }

                        @Override
                        public void onNext(@NonNull ApiResponse statKBPSEntityResponse) {
                            super.onNext(statKBPSEntityResponse);
                        }
                    });
            // A new window opens at the report time, with the total and the stream set emptied.
            trafficStartTime = curTime;
            trafficTotal = 0;//归0
            trafficStreamIds.clear();//清空
        }
    }

    /**
     * Returns true on calls 0, 30, 60 and so on, so one call in 30 is logged.
     */
    public static boolean shouldSampleLog(){
        return sendCounter++ % 30 == 0;
    }
}
