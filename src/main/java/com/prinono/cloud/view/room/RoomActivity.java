/*
 * Shows one shared room as a scrolling grid of devices grouped by owner, and plays live video only
 * for the running devices whose item is centred on screen. onCreate takes the current room from
 * the room controller and builds the views. It then registers the room and chat listeners and
 * calls enterRoom. enterRoom calls updateData, which hands a flat list of players and placeholders
 * to RoomGroupAdapter; once the adapter reports the change, startVideos sends one MediaRequest per
 * device for the visible players. The flags resumed and dataSetChangeComplete must both be true
 * before videos start, and scrolling, resume and room or player changes all funnel back into
 * startVideos. Going to the background leaves the room, and returning to the foreground rejoins it
 * and can restart microphone publishing.
 */
package com.prinono.cloud.view.room;

import app.util.AppStateManager;
import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ScreenHelper;
import app.util.ScreenUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.player.util.BitmapCache;
import app.player.util.FloatTouchHelper;
import app.player.util.IdleTimeoutHelper;

import com.blankj.utilcode.util.Utils;
import com.jaeger.library.StatusBarUtil;
import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.ActivityRoomBinding;
import com.ld.playstream.databinding.ToolbarRoomBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.entity.BaseItem;
import com.ld.projectcore.view.ContentView;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.channel.netty.bean.MnqAttrInfo;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.HardwareInfo;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.device.RoomInfo;
import com.prinono.cloud.core.log.LogManager;
import com.prinono.cloud.core.room.RoomUser;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.dialog.DialogRoomChatBottomView;
import com.prinono.cloud.view.dialog.DialogRoomOperatorView;
import com.prinono.cloud.view.home.DeviceSettingFragment;
import com.prinono.cloud.view.home.ItemStyle;
import com.prinono.cloud.view.home.VideoStatusHomeItemView;
import com.prinono.cloud.view.home.view.BubblePop;
import com.prinono.cloud.view.home.view.DeviceInfoBubblePop2;
import com.prinono.cloud.view.home.view.ListPopWindow;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.PreviewActivity;
import com.prinono.cloud.view.upload.UploadFileFragment;
import com.lxj.xpopup.core.BasePopupView;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfHomeEventBus;

import app.cloud.holder.LinkCoreManager;
import app.retry.RxHelper;
import app.stream.DebugInfoData;
import app.stream.StreamObject;
import app.device.ConnectionHandler;
import app.room.Room;
import app.room.RoomController;
import app.room.RoomEventListener;
import app.render.MediaRequest;
import app.render.StreamListener;
import app.chat.PulseHelper;
import app.chat.ZegoChatManager;
import app.log.ClientInfo;
import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.popup.PopupCallbackAdapter;
import app.player.label.RoomUtils;
import app.config2.ResponseCodes;
import app.config3.PopupBuilder;
import ui2.ConfirmDialog;
import analytics.Analytics;
import prefs.PrefsUtils;
import logging.AppLogger;
import session.UserSession;
import share.ShareHelper;
import state.PreviewState;
import wave.WaveGradient;
import wave.WaveConfigBuilder;
import display.DisplayUtils;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zim.entity.ZIMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Owns the room session for its lifetime: it joins in onCreate, leaves and rejoins on background
 * and foreground, and leaves in exitRoom. It also holds the state shared by the grid, the video
 * requests and the two floating buttons.
 */
public class RoomActivity extends LDActivity<ActivityRoomBinding> {
    public static final String LOG_TAG = "Room--RoomActivity:";
    public RoomGroupAdapter adapter;
    public RoomController roomManager;
    public RoomEventListener roomListener;
    public ZegoChatManager.ChatListener chatListener;
    public Room room;

    public static Room getRoom(RoomActivity activity) {
        return activity.room;
    }
    public List<RoomUser> roomUsers;
    public List<Player> displayPlayers;
    /**
     * Main-thread handler that runs the delayed "loading" overlays queued in pendingPlayRunnables;
     * onPause and buildPlayItems cancel them through this same handler.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Utils.OnAppStatusChangedListener activityLifecycleListener;
    public int statusBarHeight;
    public BasePopupView popupView;
    /**
     * The one debounced startVideos call queued by onPlayerChanged; it is removed before a new one
     * is posted, so only the latest is pending.
     */
    public Runnable pendingPlayRunnable;
    public int itemHeight;
    /**
     * Players of the room as of the last updateData, used by onRoomChanged to skip a rebuild when
     * the set of players is unchanged.
     */
    public List<Player> startedPlayers = new ArrayList<>();
    public Runnable pendingRunnable;

    /**
     * Calls onAppBackground; the foreground callback removes it from the RecyclerView's queue
     * before rejoining the room.
     */
    public Runnable backgroundRunnable = () -> {
        onAppBackground();
    };
    /**
     * Whether the local user was publishing when the app went to the background; onAppForeground
     * reads it to decide whether to publish again.
     */
    public boolean pendingRestore = false;

    /**
     * Set once the adapter has applied a data set. Together with resumed it decides whether
     * startVideos may run.
     */
    public boolean dataSetChangeComplete = false;
    public boolean resumed = false;

    public DialogRoomChatBottomView chatDialog;

    /**
     * Cleared on each startVideos, so nothing in it outlives one playback round.
     */
    public Map<StreamObject, Integer> pendingStatusMap = new HashMap<>();
    /**
     * Items sent by the most recent startMediaPlayback; restartVideosOnScroll compares their
     * players with the currently visible ones.
     */
    public List<MediaRequest.MediaRequestItem> playItems = new ArrayList<>();
    /**
     * One delayed loading-overlay runnable per player. An entry is replaced when a new request is
     * built and removed when that player's stream reports a result.
     */
    public Map<Player, Runnable> pendingPlayRunnables = new HashMap<>();
    public RoomToolbar toolbar;
    /**
     * Unread chat count shown on the chat button's badge, kept current by the chat listener's
     * onUnreadChanged.
     */
    public int unreadCount = 0;

    private void onToolbarBackClick(View view) {
        exitRoom();
    }

    private void onRoomMenuClick(View view) {
        showRoomMenu();
    }

    @Override
    public ActivityRoomBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityRoomBinding.inflate(layoutInflater);
    }

    /**
     * Ids of the BubblePop menu items. showPlayerMenu creates items with the same literal numbers,
     * and handleBubbleItemClick switches on them.
     */
    public static final int CODE_1 = 1, CODE_2 = 2, CODE_3 = 3, CODE_4 = 4, CODE_5 = 5,
        CODE_6 = 6, CODE_7 = 7, CODE_8 = 8, CODE_9 = 9, CODE_10 = 10, CODE_11 = 11;

    /**
     * Path for the mic wave: a rounded rectangle over the whole view with corner radius half the
     * width. For the 60x76 dp button at density 3 (180x228 px) the radius is 90, so the ends are
     * fully round. The width is divided as an int, so a width of 61 gives a radius of 30.
     */
    public static int onrect1(Canvas canvas, Path path, int viewWidth, int viewHeight) {
        float r = viewWidth / 2;
        float left = 0, right = viewWidth;
        float top = 0, bottom = viewHeight;
        path.addRoundRect(left, top, right, bottom, r, r, Path.Direction.CCW);
        return 10;
    }

    /**
     * Sets the wave to 10%, the same floor that onVolumeChanged clamps the speaking level to.
     */
    private void applyDefaultHeightPercent() {
        binding.roomFloatChatMic.wave.setHeightPercent(0.1f);
    }

    /**
     * Sizes the header to a 44 dp toolbar plus the status bar, with top padding so the toolbar
     * sits below the status bar. At density 3 with a 72 px status bar, that is 132 + 72 = 204 px.
     */
    public final void setupStatusBar() {
        statusBarHeight = ScreenUtils.getStatusBarHeight(this);

        ViewGroup.LayoutParams layoutParams = binding.header.getLayoutParams();
        layoutParams.height = (int) (DensityUtils2.dip2px(this, 44.0F) + statusBarHeight);
        binding.header.setPadding(0, statusBarHeight, 0, 0);
        binding.header.requestLayout();

        // Recomputes the same layoutParams object whenever the content view reports new viewport
        // metrics, so later changes in status bar height resize the header.
        getContentView().setOnViewportMetricsChangeListener(metrics -> applyStatusBarHeight(layoutParams, metrics));
    }

    /**
     * Calls setupStatusBar first, then replaces any previous header children with a new
     * RoomToolbar, so a repeated call does not stack toolbars.
     */
    public final void setupToolbar() {
        setupStatusBar();

        toolbar = new RoomToolbar(this);
        binding.header.removeAllViews();
        binding.header.setVisibility(View.VISIBLE);
        binding.header.addView(toolbar);
        String roomName = room.roomName;
        // A null room name leaves the toolbar's default title in place.
        if (roomName != null) {
            toolbar.setTitle(roomName);
        }

        ((ToolbarRoomBinding) toolbar.getBinding()).container.setBackgroundColor(Color.TRANSPARENT);
        ((ToolbarRoomBinding) toolbar.getBinding()).backButton.setOnClickListener(this::onToolbarBackClick);
        // 右侧
        toolbar.getRightButton().setOnClickListener(this::onRoomMenuClick);
    }

    /**
     * Builds the draggable floating mic button (60x76 dp), wires its taps and parks it in the
     * bottom-right corner. It then sets up the wave and matches the panel to the current
     * publishing state.
     */
    public void setupTopPanel() {
        int widthDp = 60;
        int heightDp = 76;

        int widthPx = (int) DensityUtils2.dpToPx(widthDp);
        int heightPx = (int) DensityUtils2.dpToPx(heightDp);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);

        // FloatTouchHelper handles dragging while the GestureDetector below sees the same events,
        // so a drag moves the button and only a confirmed single tap toggles it.
        FloatTouchHelper helper = new FloatTouchHelper(binding.roomFloatChatMic.getRoot().getContext(), 0, 0);
        helper.setUseCallback(true);

        binding.roomFloatChatMic.getRoot().setOnTouchListener(new View.OnTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(binding.roomFloatChatMic.getRoot().getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                    // While the app state is blocked, taps are consumed and do nothing.
                    if (AppStateManager.getInstance().isBlocked()) {
                        return true;
                    }
                    // Flips between the two panel states. publishing is requested on every tap,
                    // whichever way the panel flips.
                    if (binding.roomFloatChatMic.roomMicSwitch.getVisibility() == View.VISIBLE) {
                        collapseTopPanel();
                    } else {
                        expandTopPanel();
                    }

                    roomManager.startPublishWithPermission(RoomActivity.this);
                    return true;
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                helper.onTouchEvent(v, event);
                gestureDetector.onTouchEvent(event);
                // Returning true keeps the whole gesture, so the view receives the move and up
                // events that the drag needs.
                return true;
            }
        });

        // Aligns the button's right and bottom edges with the screen. For example, a 1080 px
        // screen and a 180 px width give x = 900.
        binding.roomFloatChatMic.getRoot().setX(screenWidth - widthPx);
        binding.roomFloatChatMic.getRoot().setY(screenHeight - heightPx);

        setupProgressGradient();
        refreshTopPanel();
    }

    /**
     * Matches the panel to whether the local user is publishing in the room. It is called after
     * entering the room and when a player status of 200 or 400 arrives.
     */
    public void refreshTopPanel() {
        if (room.isPublishing(roomManager.getLocalUserName())) {
            setTopPanelVisible(true);
        } else {
            setTopPanelVisible(false);
        }
    }

    /**
     * true calls collapseTopPanel, which shows the mic-open container; false calls expandTopPanel,
     * which shows the mic switch.
     */
    public final void setTopPanelVisible(boolean visible) {
        if (visible) {
            collapseTopPanel();
        } else {
            expandTopPanel();
        }
    }

    public final void collapseTopPanel() {
        // INVISIBLE rather than GONE keeps both children's space, so the button does not change
        // size when it toggles.
        binding.roomFloatChatMic.roomMicSwitch.setVisibility(View.INVISIBLE);
        binding.roomFloatChatMic.micOpenContainer.setVisibility(View.VISIBLE);
    }

    public final void expandTopPanel() {
        binding.roomFloatChatMic.roomMicSwitch.setVisibility(View.VISIBLE);
        binding.roomFloatChatMic.micOpenContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the wave fill as a fraction of its height. onVolumeChanged feeds it values between 0.1
     * and 0.9.
     */
    public final void setProgressHeight(float height) {
        binding.roomFloatChatMic.wave.setHeightPercent(height);
    }

    /**
     * Gives the mic wave two gradients that share one color list, with phase offsets 0 and 0.25
     * and different third arguments. autoRise is off, so the level moves only through
     * setProgressHeight.
     */
    public final void setupProgressGradient() {
        List<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#31E9A7"));
        colorList.add(Color.parseColor("#06F9A1"));

        List<WaveGradient> list = new ArrayList<>();
        int orientation = 3;

        WaveGradient gradient1 = new WaveGradient(0f, 5, 1, colorList, orientation);
        WaveGradient gradient2 = new WaveGradient(0.25f, 5, 2, colorList, orientation);
        list.add(gradient1);
        list.add(gradient2);

        binding.roomFloatChatMic.wave.setConfig(WaveConfigBuilder.create()
            .gradients(list)
            .drawBorder(false)
            .autoRise(false)
            .pathProvider((canvas, path, vw, vh) -> onrect1(canvas, path, vw, vh)));

        // Posted rather than called directly, so the 10% default is applied on a later main-thread
        // turn, after setConfig has returned.
        binding.roomFloatChatMic.wave.post(() -> applyDefaultHeightPercent());
    }

    private void initStartBootMessageListener() {
        // Observed with this activity as the lifecycle owner, so results from
        // DeviceSettingFragment arrive only while the activity is alive and go to
        // onDeviceSettingResult.
        LinkCoreManager.getInstance().getHomeController().settingLiveData.observe(this, result -> {
            onDeviceSettingResult(result);
        });
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Rectangle of the view in window coordinates, built from its measured size. A 48x48 view at
     * (100, 200) gives (100, 200, 148, 248).
     */
    public Rect getViewRectInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
        return rect;
    }

    /**
     * Reloads each visible item's cached screenshot into its background image. It is called
     * repeatedly while a fling settles past half an item height.
     */
    public final void refreshAudioStatus() {
        Map<Player, RoomGroupAdapter.VideoViewHolder> visiblePlayers = getVisiblePlayers();
        for (Player visiblePlayer : visiblePlayers.keySet()) {
            RoomGroupAdapter.VideoViewHolder holder = visiblePlayers.get(visiblePlayer);
            adapter.loadCachedScreenshot(holder.binding.videoBg, visiblePlayer);
        }
    }

    /**
     * Creates the room listener and registers it with the room controller. It also starts
     * observing device-setting results. The listener is removed in onDestroy.
     */
    public final void registerPlayerListener() {
        roomListener = new RoomEventListener() {
            @Override
            public void onPlayerChanged(Player player) {
                // Callbacks can arrive after teardown, so each handler first checks for missing
                // fields and a finishing or destroyed activity.
                if (adapter == null || binding == null || room == null) {
                    return;
                }
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Players the adapter does not show give -1 and are ignored.
                int index = adapter.indexOfPlayer(player);
                if (index == -1) {
                    return;
                }
                Logger2.formatAndLog(LOG_TAG, "onPlayerChange position: %s player: %s", index, player);
                adapter.notifyItemChanged(index);
                // Only while resumed, a change to status 1 or 0 restarts the videos after one
                // second. Earlier pending restarts are removed first, so a burst of changes within
                // a second leads to a single startVideos.
                if (resumed) {
                    if (player.playerStatus == 1 || player.playerStatus == 0) {
                        binding.recyclerView.removeCallbacks(pendingPlayRunnable);
                        pendingPlayRunnable = () -> {
                            Logger2.formatAndLog(LOG_TAG, "onPlayerChange ----> startVideos");
                            startVideos();
                        };
                        binding.recyclerView.postDelayed(pendingPlayRunnable, 1000);
                    }
                }
            }

            @Override
            public void onPlayerStatusChanged(String deviceId, int status, int playerIndex) {
                if (room == null) {
                    return;
                }
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Only status codes 200 and 400 refresh the mic panel; every other status is
                // ignored here.
                if (status == 200 || status == 400) {
                    refreshTopPanel();
                }
            }

            @Override
            public void onRoomChanged(Room newRoom) {
                Logger2.formatAndLog(LOG_TAG, "onRoomChange room: %s", newRoom);
                if (newRoom == null || room == null) {
                    return;
                }
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Updates for any other room are ignored.
                if (newRoom.roomId != room.roomId) {
                    return;
                }
                // Ends the pull-to-refresh spinner started by onPullRefresh once the matching room
                // update arrives.
                binding.refresh.finishRefresh();
                List<Player> plays = room.getPlayers();
                // Rebuilds only if the room is marked dirty or its players differ from
                // startedPlayers. For example, started [A, B] and now [A, C] have the same size
                // but containsAll fails, so updateData runs.
                if (newRoom.dirty || plays.size() != startedPlayers.size() || !startedPlayers.containsAll(plays)) {
                    updateData();
                } else {
                    Logger2.formatAndLog(LOG_TAG, "onRoomChange plays no change room: %s", newRoom);
                }
            }

            @Override
            public void onVolumeChanged(String deviceId, String userId, String uniqueKey, float volume) {
                if (room == null) {
                    return;
                }
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // 自己的在说话
                if (!UserSession.getUid().equals(userId)) {
                    return;
                }
                RoomUser user = room.getUser(userId);
                if (user == null) {
                    Logger2.formatAndLog(LOG_TAG, "onSpeakerLevelUpdate nobody say anything");
                    return;
                }
                // Clamps volume/60 into 0.1–0.9. For example, 30 gives 0.5, 3 gives 0.1 and 75
                // gives 0.9.
                float progress = Math.max(0.1f, Math.min(volume / 60, 0.9f));
                setProgressHeight(progress);
            }

            @Override
            public void onStreamVolumeChanged(String streamId, String roomId, float soundLevel) {

            }

            @Override
            public void onRoomListUpdated(int type, List<Room> deltaRooms) {
            }

            @Override
            public void onOnlineCountChanged(String roomId, int onlineCount) {

            }

            @Override
            public void onPlayerSizeChanged(String roomId, String deviceId, int playerIndex, int action) {
                Logger2.formatAndLog(LOG_TAG, "onRoomUserOPChange roomId: %s userId: %s msgId: %s op: %s", roomId, deviceId, playerIndex, action);
            }

            @Override
            public void onUserMicChanged(String roomId, String deviceId, String streamId, boolean open) {

            }

            @Override
            public void onUserCameraChanged(String roomId, String deviceId, String streamId, boolean open) {

            }
        };
        initStartBootMessageListener();
        // With no room controller the listener is built but never registered. In practice
        // initRoomManager has already finished the activity in that case.
        if (roomManager != null) {
            roomManager.addListener(roomListener);
        }
    }

    public void shutdownPlayer(Player player) {
        // A nonzero result code shows a failure toast; success shows nothing here.
        ConnectionHandler.shutdown(player, this::onShutdownResult);
    }

    private void onShutdownResult(Player player, int code) {
        if (code != 0) {
            ToastUtils3.showShort(getString(R.string.shutdown_fail));
        }
    }

    /**
     * Runs delayed from buildPlayItems. It puts a loading message over the item until the stream
     * reports a result and cancels this runnable.
     */
    private void showPlayLoading(VideoStatusHomeItemView view, Player player) {
        view.showMessage(adapter.getItemStyle(), adapter.canShowStatus(), getString(R.string.loading), true, 0L);
        Logger2.formatAndLog(LOG_TAG, "startPlay(1) loading ==> %s", player);
    }

    /**
     * Opens device settings for one player; the bundle passes its index and device id.
     */
    public void openDeviceSetting(Player player) {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.cloud_phone_setting));
        bundle.putInt("Indexemu", player.playerIndex);
        bundle.putString("channelId", player.deviceId);
        // The result callback only logs. Changed settings come back through settingLiveData and
        // onDeviceSettingResult.
        start(DeviceSettingFragment.class, bundle, (resultCode, data) -> onModifyPlayerSettingBack(resultCode, data));
    }

    public static void onModifyPlayerSettingBack(Integer resultCode, Intent data) {
        Logger2.formatAndLog(LOG_TAG, "modifyPlayerSetting back");
    }

    /**
     * Handles a tap on a player menu item. Item 1000 first dumps client info and 50 separator
     * lines to the trace log, flushes it and starts a log upload; the switch that follows has no
     * case for 1000. Windows players have no cases for ids 1 and 7, so those ids do nothing for
     * them.
     */
    private void handleBubbleItemClick(Player player, TextView v, Player p, BaseItem item) {
        if (item.id == 1000) {
            Logger2.trace(ClientInfo.describe());
            for (int i = 0; i < 50; i++) {
                Logger2.trace("---------------------------------------------");
            }
            AppLogger.flush();
            LogManager.getInstance().startUpload(new LogUploadCallbackImpl(this, player));
        }
        if (player.isWindows()) {
            switch (item.id) {
                case CODE_2:
                    // Shutdown, restart, settings and upload require hasOperatePermission. Without
                    // it a toast is shown and the switch ends.
                    if (!hasOperatePermission(player)) {
                        ToastUtils3.showShort(ResourceUtils.string(R.string.no_operate_permisson));
                        break;
                    }
                    confirmRebootComputer(player);
                    break;
                case CODE_5:
                    renamePlayer(player, v);
                    break;
                case CODE_6:
                    ShareHelper.share(this, player);
                    break;
                case CODE_9:
                    if (!hasOperatePermission(player)) {
                        ToastUtils3.showShort(ResourceUtils.string(R.string.no_operate_permisson));
                        break;
                    }
                    UploadFileFragment.launch(this);
                    break;
                case CODE_10:
                    removePlayerFromRoom(player);
                    break;
                case CODE_11:
                    showRoomOperatorDialog(player);
                    break;
            }
        } else {
            switch (item.id) {
                case CODE_1:
                    if (!hasOperatePermission(player)) {
                        ToastUtils3.showShort(ResourceUtils.string(R.string.no_operate_permisson));
                        break;
                    }
                    shutdownPlayer(player);
                    break;
                case CODE_2:
                    if (!hasOperatePermission(player)) {
                        ToastUtils3.showShort(ResourceUtils.string(R.string.no_operate_permisson));
                        break;
                    }
                    confirmReboot(player);
                    break;
                case CODE_5:
                    renamePlayer(player, v);
                    break;
                case CODE_6:
                    ShareHelper.share(this, player);
                    break;
                case CODE_7:
                    if (!hasOperatePermission(player)) {
                        ToastUtils3.showShort(ResourceUtils.string(R.string.no_operate_permisson));
                        break;
                    }
                    openDeviceSetting(player);
                    break;
                case CODE_9:
                    if (!hasOperatePermission(player)) {
                        ToastUtils3.showShort(ResourceUtils.string(R.string.no_operate_permisson));
                        break;
                    }
                    UploadFileFragment.launch(this);
                    break;
                case CODE_10:
                    removePlayerFromRoom(player);
                    break;
                case CODE_11:
                    showRoomOperatorDialog(player);
                    break;
            }
        }
    }

    private void removeRoomUser(RoomUser user, RoomRemoveUserView view, RoomUser which) {
        // Opens the removal dialog for the user the view was built for, using that user's uid and
        // name.
        roomManager.showRemoveUserDialog(this, room, user.uid, user.name, view);
    }

    private void setPlayerOperator(boolean current, Player player, Boolean checked, DialogRoomOperatorView dialogRoomOperatorView) {
        // Calls the API only when the toggle differs from the current state, so confirming an
        // unchanged toggle sends no request. checked is unboxed for the comparison.
        if (current != checked) {
            // 有变化
            ApiClient.getInstance().setRoomDeviceAuth(room.roomId, room.getRoomDeviceId(player), checked)
                .compose(RxHelper.schedulers())
                .compose(RxHelper.retryPolicy())
                .subscribe(new RoomOperatorAuthObserver(this, dialogRoomOperatorView, player, checked));
        }
    }

    /**
     * Counts the room's devices owned by the user, so the popup can show how many devices the user
     * has in the room.
     */
    public final void showRoomUserView(RoomUser user) {
        int deviceCount = 0;
        List<Player> list = room.getPlayers();
        for (Player player : list) {
            if (user.uid.equals(player.user.uid)) {
                deviceCount++;
            }
        }

        RoomRemoveUserView view = new RoomRemoveUserView(this, user, deviceCount);
        view.setCallback1(u -> removeRoomUser(user, view, u));
        new PopupBuilder.Builder(this).hasShadowBg(Boolean.FALSE).destroyOnDismiss(true).dismissOnTouchOutside(true).asCustom(view).show();
    }

    /**
     * Builds the room menu anchored to the toolbar's right button. An owner (isSelf) gets six
     * entries: rename, nickname, invite, lock or unlock, disband and manage. Everyone else gets
     * only the nickname entry. The numeric types are read back in handleRoomMenuItem.
     */
    public final void showRoomMenu() {
        List<ListPopWindow.ListItem> resources = new ArrayList<>();
        if (room.isSelf()) {
            resources.add(new ListPopWindow.ListItem(1, getString(R.string.modify_room_name), R.drawable.ic_room_edit));
            resources.add(new ListPopWindow.ListItem(6, getString(R.string.nickname_in_the_room), R.drawable.ic_room_modify_my_name));
            resources.add(new ListPopWindow.ListItem(2, getString(R.string.invite_to_join), R.drawable.ic_room_share));
            // Type 5 keeps the same id whether locking or unlocking; only the label and icon
            // follow the current lock state.
            if (room.locked) {
                resources.add(new ListPopWindow.ListItem(5, getString(R.string.unlock_room), R.drawable.ic_room_lock));
            } else {
                resources.add(new ListPopWindow.ListItem(5, getString(R.string.room_to_lock), R.drawable.ic_room_unlock));
            }
            resources.add(new ListPopWindow.ListItem(3, getString(R.string.disband_room), R.drawable.ic_room_leave));
            resources.add(new ListPopWindow.ListItem(7, ResourceUtils.string(R.string.room_operate_manage), R.drawable.ic_room_setting));
        } else {
            resources.add(new ListPopWindow.ListItem(6, getString(R.string.nickname_in_the_room), R.drawable.ic_room_modify_my_name));
        }

        // The popup sits 5 dp above the anchor with no horizontal shift. The tapped row's position
        // is passed to handleRoomMenuItem to look up its type.
        new PopupBuilder.Builder(this).atView(toolbar.getRightButton()).hasShadowBg(Boolean.FALSE).destroyOnDismiss(true).dismissOnTouchOutside(true).offsetX((int) DensityUtils2.dip2px(this, 0f)).offsetY((int) -DensityUtils2.dip2px(this, 5f)).asCustom(new ListPopWindow(this, R.layout.list_pop_window_item, resources, (item, p) ->
            handleRoomMenuItem(resources, item, p)
        )).show();
    }

    @Override
    public void onBackPressed() {
        exitRoom();
    }


    /**
     * Undoes initRoomSession: it clears the chat group, logs out of chat and detaches the current
     * chatListener.
     */
    public final void clearRoomListeners() {
        LinkCoreManager.getInstance().getUserManager().getAuthMgr().setGroup(null);
        LinkCoreManager.getInstance().getUserManager().getAuthMgr().logout();
        LinkCoreManager.getInstance().getUserManager().getAuthMgr().removeListener(chatListener);
    }

    /**
     * A null room is a no-op. Chat is torn down before the room controller quits the room.
     */
    public final void leaveRoom(Room result) {
        if (result == null) {
            return;
        }
        Logger2.formatAndLog(LOG_TAG, "leaveRoom");
        clearRoomListeners();
        roomManager.quitRoom(result);
    }

    /**
     * Order matters: the chat session is set up before joining, then the mic panel and the grid
     * are refreshed from the joined room. A null room does nothing.
     */
    public final void enterRoom(Room room) {
        if (room == null) {
            return;
        }
        Logger2.formatAndLog(LOG_TAG, "enterRoom %s", room);
        initRoomSession(room);
        roomManager.joinRoom(room);
        refreshTopPanel();
        updateData();
    }

    /**
     * Leaves the room before finishing. The back key and the toolbar back button both come here.
     */
    public void exitRoom() {
        leaveRoom(room);
        finish();
    }

    public final void onAppBackground() {
        Room current = room;
        if (current == null) {
            return;
        }
        // Records whether the user was publishing before leaving, so onAppForeground can restart
        // publishing.
        boolean publishing = pendingRestore = current.isPublishing(roomManager.getLocalUserName());
        Logger2.formatAndLog(LOG_TAG, "onBackground: %s %s", room, publishing);
        leaveRoom(room);
    }

    public final void onAppForeground() {
        Logger2.formatAndLog(LOG_TAG, "onForeground: %s", room);
        enterRoom(room);
        // Rejoins immediately, then waits one second before restarting publishing. pendingRestore
        // is not cleared here.
        binding.recyclerView.postDelayed(() -> restorePublishIfNeeded(), 1000L);
    }

    private void restorePublishIfNeeded() {
        if (pendingRestore) {
            roomManager.startPublishWithPermission(this);
        }
    }

    /**
     * Shows a booting message on the item, then powers the device on. Only a failure changes the
     * item again, to a reboot icon with a toast.
     */
    public final void startPlayer(Player player, VideoStatusHomeItemView view) {
        view.showMessage(ItemStyle.ROOM, true, getString(R.string.starting_booting), false, 0L);
        ConnectionHandler.powerOn(player, (result, code) -> onStartPlayerResult(view, result, code));
    }

    private void onStartPlayerResult(VideoStatusHomeItemView view, Player player, int code) {
        if (code != 0) {
            view.showStatus(ItemStyle.ROOM, true, R.drawable.ic_room_reboot, getString(R.string.starting_up), 0L);
            ToastUtils3.showShort(getString(R.string.power_fail));
        }
    }

    public final void confirmRebootComputer(Player player) {
        // Confirming runs rebootComputer, which reboots through the device controller; code 0
        // shows a success toast and any other code a failure toast.
        new ConfirmDialog(this, getString(R.string.sure_to_reboot_computer), getString(R.string.cancel),
                getString(R.string.restart), () -> rebootComputer(player));
    }

    private void rebootComputer(Player player) {
        LinkCoreManager.getInstance().getDeviceController().rebootPlayerDevice(player, (result, code) -> onRebootComputerResult(result, code));
    }

    private void onRebootComputerResult(Player player, int code) {
        if (code == 0) {
            ToastUtils3.showShort(getString(R.string.roboot_success));
        } else {
            ToastUtils3.showShort(getString(R.string.reboot_fail));
        }
    }

    /**
     * Phone devices reboot through ConnectionHandler; Windows devices use confirmRebootComputer
     * instead.
     */
    public void confirmReboot(Player player) {
        DialogFactory.showConfirmDialog(this, getString(R.string.sure_to_reboot), getString(R.string.cancel),
                getString(R.string.restart), new DialogFactory.DialogListener() {
            private void onRebootResult(Player result, int code) {
                if (code == 0) {
                    ToastUtils3.showShort(RoomActivity.this.getString(R.string.rebooting));
                } else {
                    ToastUtils3.showShort(RoomActivity.this.getString(R.string.reboot_fail));
                }
            }

            @Override
            public void onConfirm() {
                ConnectionHandler.reboot(player, (result, code) -> onRebootResult(result, code));
            }
        });
    }

    public void removePlayerFromRoom(Player player) {
        // Asks the server to remove the device from this room, with retry and main-thread delivery
        // from RxHelper.
        Logger2.formatAndLog(LOG_TAG, "removePlayerFromGroup player: %s id: %s", player, room.getRoomDeviceId(player));
        ApiClient.getInstance().removeDeviceFromRoom(room.roomId, room.getRoomDeviceId(player))
            .compose(RxHelper.schedulers())
            .compose(RxHelper.retryPolicy())
            .subscribe(new ApiObserver<ApiResponse>() {
                @Override
                public void onError(@NonNull Throwable e) {
                    ToastUtils3.showShort(getString(R.string.remove_room_fail));
                    Logger2.formatAndLog(LOG_TAG, "removePlayerFromGroup fail: %s ", e);
                }

                @Override
                public void onNext(@NonNull ApiResponse response) {
                    if (response.isSuccess()) {
                        ToastUtils3.showShort(getString(R.string.remove_room_success));
                        // On success the room entry keyed by this room's id is removed from the
                        // player's roomInfoMap. The device controller is notified and an event is
                        // posted, so other screens see the player's rooms change.
                        Logger2.formatAndLog("Room--RoomController:", "delDeviceToRoom info: %s roomInfoMap: %s",
                                (RoomInfo) player.roomInfoMap.remove(Long.valueOf(room.roomId)), player.roomInfoMap);
                        LinkCoreManager.getInstance().getDeviceController().notifyPlayerUpdated(player);
                        EventDefineOfHomeEventBus.playerRoomInfoChange().post(player);
                    } else {
                        ToastUtils3.showShort(getString(R.string.remove_room_fail));
                    }
                    Logger2.formatAndLog(LOG_TAG, "removePlayerFromGroup code: %s message: %s", response.code, response.message);
                }
            });
    }

    /**
     * Reacts only when the dismissed id matches this room as a string and the user is not the
     * owner. Both dialog buttons leave the room.
     */
    public void onRoomDismissed(String roomId) {
        if (roomId.equals("" + room.roomId) && !room.isSelf()) {
            DialogFactory.showConfirmDialog(this, getString(R.string.room_has_been_disbanded),
                    getString(R.string.cancel), getString(R.string.sure), new DialogFactory.DialogListener() {
                @Override
                public void onCancel() {
                    exitRoom();
                }

                @Override
                public void onConfirm() {
                    exitRoom();
                }
            });
        }
    }

    /**
     * Opens a rename dialog prefilled with the player's current room name. The hint differs for
     * Windows devices and cloud phones.
     */
    public void renamePlayer(Player player, TextView nameView) {
        DialogFactory.showInputDialog(this, getString(R.string.room_name_note), "", room.getPlayerName2(player),
                getString(player.isWindows() ? R.string.please_input_windows_name : R.string.please_input_cloud_phone_name),
                getString(R.string.cancel), getString(R.string.sure), new DialogFactory.DialogListener() {
            @Override
            public void onInputConfirm(BasePopupView dialog, String text) {
                // Empty input keeps the dialog open, because the method returns before dialog.dismiss().
                if (TextUtils.isEmpty(text)) {
                    ToastUtils3.showShort(getString(R.string.input_cannot_empty));
                    return;
                }
                ApiClient.getInstance()
                    .setRoomDeviceName("" + room.getRoomId(), "" + room.getRoomDeviceId(player), text)
                    .compose(RxHelper.schedulers())
                    .compose(RxHelper.retryPolicy())
                    .subscribe(new ApiObserver<ApiResponse>() {
                        @Override
                        public void onError(@NonNull Throwable e) {
                            ToastUtils3.showShort(getString(R.string.modify_fail));
                        }

                        @Override
                        public void onNext(@NonNull ApiResponse response) {
                            // On success the new name is stored in the room and written to the
                            // item's name view if one was passed; on failure the old name stays.
                            if (response.isSuccess()) {
                                room.setPlayerName(player, text);
                                if (nameView != null) {
                                    nameView.setText(text);
                                }
                            } else {
                                ToastUtils3.showShort(getString(R.string.modify_fail));
                            }
                        }
                    });
                // The dialog closes as soon as the request is sent; the outcome arrives later
                // through the observer.
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends clicks inside grid items by the id of the clicked view. g is the item root and v the
     * clicked view.
     */
    public final void setupAdapterListener() {
        adapter.setItemEventListener(new RoomGroupAdapter.ItemEventListener() {
            @Override
            public void onItemViewClick(View g, View v, Player p) {
                int id = v.getId();
                if (id == R.id.tool_container) {
                    View view = v.findViewById(R.id.tool);
                    TextView name = g.findViewById(R.id.name);
                    showPlayerMenu(view, name, p);
                } else if (id == R.id.name_container) {
                    View view = v.findViewById(R.id.name);
                    showDeviceInfo(view, p);
                } else if (id == R.id.status_button) {
                    // The status button acts only on status 0 and needs operate permission. It
                    // then climbs three parents to reach the item's VideoStatusHomeItemView, so it
                    // depends on that layout nesting.
                    if (p.playerStatus == 0) {
                        if (!hasOperatePermission(p)) {
                            ToastUtils3.showShort(ResourceUtils.string(R.string.no_operate_permisson));
                            return;
                        }
                        View parent = (View) v.getParent().getParent().getParent();
                        VideoStatusHomeItemView homeItemView = (VideoStatusHomeItemView) parent;
                        startPlayer(p, homeItemView);
                    }
                } else if (id == R.id.room_add_device) {
                    // In a room with model 2 and inDevice 0, only the owner may add devices;
                    // others get a toast.
                    if (room.model == 2 && room.inDevice == 0) {
                        if (!room.isSelf()) {//没权限
                            ToastUtils3.showLong(ResourceUtils.string(R.string.room_prohibit_add_devices));
                            return;
                        }
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.join_myroon));
                    bundle.putLong("roomId", room.roomId);
                    Logger2.formatAndLog(LOG_TAG, "add device to room %s", room.roomId);
                    start(SelectRoomDeviceFragment.class, bundle, (resultCode, data) -> onAddDeviceResult(resultCode, data));
                } else if (g == v) {  // on Player
                    if (p.playerStatus == 1) {
                        Logger2.formatAndLog(LOG_TAG, "goto PreviewActivity");
                        PreviewActivity.start2(RoomActivity.this, p.deviceId, p.playerIndex, 2, -1, false);
                    }
                }
            }

            @Override
            public void onHeaderViewClick(View g, View v, RoomUser ru) {
                // The invite placeholder in the header opens the invite dialog; a real user opens
                // the user popup.
                if (ru instanceof RoomUser.InviteRoomUser) {
                    roomManager.showInviteDialog(RoomActivity.this, room);
                } else {
                    showRoomUserView(ru);
                }
            }

        });
    }

    /**
     * Builds the draggable chat button (64x136 dp), anchored bottom-right like the mic button, and
     * sets its badge.
     */
    public final void setupChatEnterView() {
        int widthDp = 64;
        int heightDp = 136;
        int widthPx = (int) DensityUtils2.dpToPx(widthDp);
        int heightPx = (int) DensityUtils2.dpToPx(heightDp);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        FloatTouchHelper helper = new FloatTouchHelper(binding.roomFloatChatEnter.getRoot().getContext(), 0, 0);
        helper.setUseCallback(true);
        binding.roomFloatChatEnter.getRoot().setOnTouchListener(new View.OnTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(binding.roomFloatChatEnter.getRoot().getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                    // Taps do nothing until the chat session is logged in.
                    if (LinkCoreManager.getInstance().getUserManager().getAuthMgr().isLoggedIn()) {
                        Analytics.getInstance().onEvent("roomMessage", new HashMap<String, String>() {
                            {
                                put("from", "roomEnter");
                            }
                        });
                        // Any previous chat dialog gets dismiss() before a new one replaces it, so only
                        // one is held in chatDialog.
                        if (chatDialog != null) {
                            // Any previous chat dialog is dismissed before a new one replaces it,
                            // so only one is held in chatDialog.
                            chatDialog.dismiss();
                        }
                        chatDialog = DialogFactory.showRoomChatBottomDialog(RoomActivity.this, new PopupCallbackAdapter() {
                            @Override
                            public void onPreDismiss(BasePopupView popupView) {
                                super.onPreDismiss(popupView);
                                // Closing the chat turns off the first-time red dot for good and
                                // clears unread, so the badge shows nothing afterwards.
                                PrefsUtils.putBoolean("show_first_red_point", false);
                                LinkCoreManager.getInstance().getUserManager().getAuthMgr().clearUnread();
                                updateChatEnterView();
                            }

                            @Override
                            public void onDismissing(BasePopupView popupView) {
                                super.onDismissing(popupView);
                                // Dropping the reference stops onMessage from forwarding messages
                                // to a closing dialog.
                                chatDialog = null;
                                LinkCoreManager.getInstance().getUserManager().getAuthMgr().clearUnread();
                                updateChatEnterView();
                            }
                        }, unreadCount);
                    }
                    return true;
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                helper.onTouchEvent(v, event);
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        binding.roomFloatChatEnter.getRoot().setX(screenWidth - widthPx);
        binding.roomFloatChatEnter.getRoot().setY(screenHeight - heightPx);

        updateChatEnterView();
    }

    /**
     * Hides both badges, then shows at most one. With no unread messages, the small dot shows only
     * while the first-time flag is still set. Otherwise the count is shown and capped: 7 gives "7"
     * on the round shape, 12 gives "12" on the wider shape, and 150 gives "99+".
     */
    public final void updateChatEnterView() {
        Logger2.formatAndLog(LOG_TAG, "updateChatEnterView");
        boolean b = PrefsUtils.getBoolean("show_first_red_point", true);

        binding.roomFloatChatEnter.redPointNum.setVisibility(View.GONE);
        binding.roomFloatChatEnter.redPointSmall.setVisibility(View.GONE);
        if (unreadCount == 0) {
            binding.roomFloatChatEnter.redPointSmall.setVisibility(b ? View.VISIBLE : View.GONE);
        } else {
            String num = unreadCount + "";
            if (unreadCount > 99) {
                num = "99+";
            }
            binding.roomFloatChatEnter.redPointNum.setVisibility(View.VISIBLE);
            binding.roomFloatChatEnter.redPointNum.setText(num);

            // Starts the pulse each time a count is shown; onDestroy stops it.
            PulseHelper.startLoop(binding.roomFloatChatEnter.redPointNum);
            if (num.length() > 1) {
                binding.roomFloatChatEnter.redPointNum.setBackgroundResource(R.drawable.shape_room_enter_num_6dp);
            } else {
                binding.roomFloatChatEnter.redPointNum.setBackgroundResource(R.drawable.shape_room_enter_num);
            }
        }
    }

    /**
     * Same sizing as setupStatusBar, using the status bar height that the viewport metrics report.
     */
    private void applyStatusBarHeight(ViewGroup.LayoutParams layoutParams, ContentView.ViewportMetrics metrics) {
        statusBarHeight = metrics.statusBarHeight;
        layoutParams.height = (int) (DensityUtils2.dip2px(RoomActivity.this, 44.0F) + statusBarHeight);
        binding.header.setPadding(0, statusBarHeight, 0, 0);
        binding.header.requestLayout();
    }

    private void handleRoomMenuItem(List<ListPopWindow.ListItem> resources, String item, int p) {
        // The action comes from the type of the row at position p, not from the label text.
        int type = resources.get(p).type;
        if (type == 1) {
            // 修改房间名称
            Bundle bundle = new Bundle();
            bundle.putLong("roomId", room.roomId);
            bundle.putString("roomName", room.roomName);
            start(ModifyRoomNameFragment.class, bundle, (resultCode, data) -> onRoomNameModified(resultCode, data));
        } else if (type == 5) {
            // Sends the opposite of the current lock state. The lock and unlock observers handle
            // the response.
            boolean lock = room.locked;
            if (lock) {
                ApiClient.getInstance().setRoomAuth(room.roomId, false)
                    .compose(RxHelper.schedulers())
                    .subscribe(new RoomUnlockObserver(RoomActivity.this));
            } else {
                ApiClient.getInstance().setRoomAuth(room.roomId, true)
                    .compose(RxHelper.schedulers())
                    .subscribe(new RoomLockObserver(this));
            }
        } else if (type == 2) {
            roomManager.showInviteDialog(this, room);
        } else if (type == 4) {
            // Type 4 opens the removal dialog for the signed-in user with an empty name.
            roomManager.showRemoveUserDialog(this, room, UserSession.getUid(), "", null);
        } else if (type == 3) {
            roomManager.showDisbandRoomDialog(RoomActivity.this, true, room, null);
        } else if (type == 7) {
            //房间管理设置
            start(SettingRoomFragment.class, null, (resultCode, data) -> onSettingRoomResult(resultCode, data));
        } else if (type == 6) {
            // The nickname dialog is prefilled with the room nickname, or the account nickname
            // when that is empty. It does nothing if the user is not in the room's user list.
            RoomUser roomUser = room.getUser(UserSession.getUid());
            if (roomUser == null) {
                return;
            }
            DialogFactory.showInputDialog(this, getString(R.string.nickname_in_the_room), "", TextUtils.isEmpty(roomUser.nickname) ? UserSession.getNickname() : roomUser.nickname, getString(R.string.input_nice_name), getString(R.string.cancel), getString(R.string.sure), new NicknameInputListener(this, roomUser));
        }
    }

    /**
     * Sets the chat group to this room and logs in, ignoring the login result, then attaches a new
     * chat listener.
     */
    public final void initRoomSession(Room room) {
        LinkCoreManager.getInstance().getUserManager().getAuthMgr().setGroup(room);
        LinkCoreManager.getInstance().getUserManager().getAuthMgr().login(isLogin -> {
        });
        initChatListener();
    }

    public final void initChatListener() {
        // Seeds the badge only if chat is already logged in; otherwise onUnreadChanged fills it in
        // later.
        if (LinkCoreManager.getInstance().getUserManager().getAuthMgr().isLoggedIn()) {
            unreadCount = LinkCoreManager.getInstance().getUserManager().getAuthMgr().getUnreadCount();
            updateChatEnterView();
        }
        // Each call replaces chatListener. clearRoomListeners removes the one held in the field,
        // so every leave and enter pair removes the listener that this call added.
        chatListener = new ZegoChatManager.ChatListener() {
            @Override
            public void onMessage(ZIMMessage message) {
                // Incoming messages go to the chat dialog only while it is open; otherwise only
                // the unread count changes.
                if (chatDialog != null) {
                    chatDialog.addMessage(message);
                }
            }

            @Override
            public void onUnreadChanged(int count) {
                Logger2.formatAndLog(LOG_TAG, "onUnreadCount count: %s", count);
                unreadCount = count;
                updateChatEnterView();
            }

            @Override
            public void onReady() {
                Logger2.formatAndLog(LOG_TAG, "onReady");
            }
        };
        LinkCoreManager.getInstance().getUserManager().getAuthMgr().addListener(chatListener);
    }

    /**
     * Takes the room controller and its current room. If either is missing it finishes the
     * activity and returns false, and onCreate stops before building any views.
     */
    public final boolean initRoomManager() {
        roomManager = LinkCoreManager.getInstance().getDeviceController().getRoomController();
        if (roomManager == null || roomManager.getCurrentRoom() == null) {
            Logger2.infoTagged(LOG_TAG, "init fail mRoomManager: " + roomManager);
            finish();
            return false;
        }

        room = roomManager.getCurrentRoom();
        return true;
    }

    /**
     * Rebuilds the adapter's flat list: a header placeholder, then for each room user with devices
     * a group placeholder, that user's sorted players and empty fillers to complete the last row,
     * and an add placeholder at the end. Users are listed in room.getUsers() order.
     */
    public final void updateData() {
        if (room == null) {
            return;
        }
        Logger2.formatAndLog(LOG_TAG, "updateData");
        roomUsers = room.getUsers();
        displayPlayers = new ArrayList<>();

        List<Player> allPlayers = room.getPlayers();
        // LinkedHashMap keeps each owner's players in the order room.getPlayers() returns them.
        Map<String, List<Player>> uid2Players = new LinkedHashMap<>();
        for (Player player : allPlayers) {
            List<Player> list = uid2Players.get(player.user.uid);
            if (list == null) {
                list = new ArrayList<>();
                uid2Players.put(player.user.uid, list);
            }
            list.add(player);
        }

        // With no user list, only the add placeholder is shown.
        if (roomUsers != null) {
            // Header
            displayPlayers.add(new Player.HeaderPlaceholderPlayer("00000000", 0));
            for (RoomUser user : roomUsers) {
                List<Player> players = uid2Players.get(user.uid);
                List<Player> players2 = new ArrayList<>();
                if (players != null) {
                    for (Player player : players) {
                        players2.add(player);
                        // Windows players with monitors also get one entry per monitor found
                        // through DeviceController. Monitors that are not found are skipped.
                        if (player.isWindows() && !player.monitors.isEmpty()) {
                            for (Integer monitor : player.monitors) {
                                Player player2 = DeviceController.getPlayer(player.deviceId, monitor);
                                if (player2 != null) {
                                    players2.add(player2);
                                }
                            }
                        }
                    }
                }
                // Users with no devices get neither a group header nor fillers.
                if (players2.isEmpty()) {
                    continue;
                }

                room.sortPlayers(players2);

                Player groupPlaceholderPlayer = new Player.GroupPlaceholderPlayer(user.uid + "", -1);
                groupPlaceholderPlayer.user = user;
                displayPlayers.add(groupPlaceholderPlayer);
                int count = players2.size();
                for (int i = 0; i < count; i++) {
                    // layoutPosition is the index within the owner's group, counted after sorting.
                    players2.get(i).layoutPosition = i;
                }
                displayPlayers.addAll(players2);
                // 按每行列数补齐占位视图
                if (ScreenHelper.isTablet(this)) {
                    // 平板上
                    int more = count % 3;
                    // Pads the group to full rows of 3 on tablets and 2 on phones, matching
                    // spanCount in initView. For 4 devices, 4 % 3 = 1 adds two fillers; for 5 it
                    // adds one; on a phone, 3 devices add one. Filler indices are count −
                    // Integer.MAX_VALUE and the next value, so 1 device gives −2147483646.
                    if (more == 1) {
                        Player emptyPlaceholderPlayer = new Player.EmptyPlaceholderPlayer(user.uid + "", count - Integer.MAX_VALUE);
                        emptyPlaceholderPlayer.layoutPosition = count;
                        displayPlayers.add(emptyPlaceholderPlayer);
                        Player emptyPlaceholderPlayer2 = new Player.EmptyPlaceholderPlayer(user.uid + "", count - Integer.MAX_VALUE + 1);
                        emptyPlaceholderPlayer2.layoutPosition = count + 1;
                        displayPlayers.add(emptyPlaceholderPlayer2);
                    } else if (more == 2) {
                        Player emptyPlaceholderPlayer = new Player.EmptyPlaceholderPlayer(user.uid + "", count - Integer.MAX_VALUE);
                        emptyPlaceholderPlayer.layoutPosition = count;
                        displayPlayers.add(emptyPlaceholderPlayer);
                    }
                } else {
                    // 手机上
                    int more = count % 2;
                    if (more == 1) {
                        Player emptyPlaceholderPlayer = new Player.EmptyPlaceholderPlayer(user.uid + "", count - Integer.MAX_VALUE);
                        emptyPlaceholderPlayer.layoutPosition = count;
                        displayPlayers.add(emptyPlaceholderPlayer);
                    }
                }
            }
        }

        // 添加云机
        Player.AddPlaceholderPlayer addPlaceholderPlayer = new Player.AddPlaceholderPlayer();
        // Counts only the room's own players, not the monitor entries added above.
        addPlaceholderPlayer.size = allPlayers.size();
        displayPlayers.add(addPlaceholderPlayer);

        // The listener is set before updatePlayers, so this update's completion triggers
        // onDataSetChangeComplete.
        adapter.setDataChangeListener(() -> {
            postDataSetChangeComplete();
        });

        adapter.updatePlayers(displayPlayers);
        // Snapshot compared by onRoomChanged to skip rebuilds when nothing changed.
        startedPlayers.clear();
        startedPlayers.addAll(allPlayers);
    }

    private void postDataSetChangeComplete() {
        // Posted, so the flag and the video start run on a later main-thread turn, after the
        // adapter has reported the change.
        binding.getRoot().post(() -> onDataSetChangeComplete());
    }

    private void onDataSetChangeComplete() {
        dataSetChangeComplete = true;
        // If not yet resumed, only the flag is set, and onResume starts the videos later.
        if (resumed) {
            Logger2.formatAndLog(LOG_TAG, "mIsDataSetChangedComplete startVideos");
            startVideos();
        }
    }

    public final void clearPendingStatus() {
        pendingStatusMap.clear();
    }

    public void startVideos() {
        clearPendingStatus();
        // Each round gets a new random UUID as the request reason.
        startMediaPlayback(UUID.randomUUID().toString());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.formatAndLog(LOG_TAG, "onCreate");
        // If no current room exists the activity is already finishing, so nothing else is set up.
        if (!initRoomManager()) {
            return;
        }

        // Order matters: initView creates the adapter and setupToolbar reads room. Listeners and
        // the adapter click handler are in place before enterRoom calls updateData, and the
        // app-state callback is registered last.
        initView();
        setupToolbar();
        setupTopPanel();
        setupChatEnterView();

        registerPlayerListener();
        setupAdapterListener();
        enterRoom(room);
        registerLifecycleCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.formatAndLog(LOG_TAG, "onDestroy");
        // Detaches every listener attached during creation or room entry, and stops the badge
        // pulse.
        if (roomManager != null) {
            roomManager.removeListener(roomListener);
        }
        unregisterLifecycleCallback();
        if (chatListener != null) {
            LinkCoreManager.getInstance().getUserManager().getAuthMgr().removeListener(chatListener);
        }
        PulseHelper.stopPulse(binding.roomFloatChatEnter.redPointNum);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.formatAndLog(LOG_TAG, "onPause");
        // Snapshots the visible frames into BitmapCache before resumed turns false. Queued loading
        // overlays are then cancelled so they cannot fire while paused.
        cacheItemBackground();
        resumed = false;
        IdleTimeoutHelper.clearCallbacks();
        for (Player player : pendingPlayRunnables.keySet()) {
            mainHandler.removeCallbacks(pendingPlayRunnables.get(player));
        }
    }

    @Override
    public void onResume() {
        Logger2.formatAndLog(LOG_TAG, "onResume");
        super.onResume();
        // resumed is set before the check, so a data set that finished while paused starts playing
        // now. The idle check is rescheduled on every resume.
        resumed = true;
        if (dataSetChangeComplete) {
            Logger2.formatAndLog(LOG_TAG, "onResume startVideos");
            startVideos();
        }
        IdleTimeoutHelper.scheduleIdleCheck(this);
    }


    public final void initView() {
        // No item animator and no view cache, so recycled items are rebound right away. The
        // recycled pool for view type 2563 is set to zero.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setItemViewCacheSize(0);
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(2563, 0);
        adapter = new RoomGroupAdapter(this);
        // Three columns on tablets and two on phones; updateData pads each group to the same
        // width.
        int spanCount = ScreenHelper.isTablet(this) ? 3 : 2;
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrollState = RecyclerView.SCROLL_STATE_IDLE;
            int dy = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll events are ignored while paused or finishing, so no streams are requested
                // in the background.
                if (isFinishing() || !resumed) {
                    return;
                }
                scrollState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged --> SCROLL_STATE_IDLE");
                    // When scrolling stops, the videos restart if the visible set changed.
                    restartVideosOnScroll();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged --> SCROLL_STATE_DRAGGING");
                    // When a drag starts, visible frames are cached and the drag distance is
                    // reset.
                    cacheItemBackground();
                    dy = 0;
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged --> SCROLL_STATE_SETTLING");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                this.dy += dy;
                if (RecyclerView.SCROLL_STATE_SETTLING == scrollState) {
                    // Threshold is half an item height. For a 600 px item, 300 px of scroll
                    // counts. While settling, dy is not reset, so every later settle event
                    // refreshes the screenshots. While dragging, it resets and restarts the
                    // videos. Before getVisiblePlayers has run, itemHeight is 0, so any movement
                    // counts.
                    if (Math.abs(this.dy) > itemHeight / 2) {
                        refreshAudioStatus();
                    }
                } else if ((RecyclerView.SCROLL_STATE_DRAGGING == scrollState)) {
                    if (Math.abs(this.dy) > itemHeight / 2) {
                        this.dy = 0;
                        Logger2.formatAndLog(LOG_TAG, "onScrolled --> plan2startVideos SCROLL_STATE_DRAGGING...");
                        restartVideosOnScroll();
                    }
                }
            }
        });

        binding.refresh.setOnRefreshListener(refreshLayout -> onPullRefresh());

        // The warning banner shows until this user confirms it, since the flag is stored per uid,
        // and only while ResponseCodes is disabled.
        if (!ResponseCodes.isEnabled() && !PrefsUtils.getBoolean(UserSession.getUid() + "_show_warning2", false)) {
            binding.warningContainer.setVisibility(View.VISIBLE);
            binding.warningContainer.setOnClickListener(this::onWarningClick);
        }
    }

    private void onPullRefresh() {
        // Refetches this room and passes any result to the controller, which triggers
        // onRoomChanged. The spinner is also asked to finish after 30 s.
        LinkCoreManager.getInstance().getDeviceController().fetchRoom(room.getRoomId(), false, result -> onRoomRefreshed(result));
        binding.refresh.finishRefresh(30000);
    }

    private void onRoomRefreshed(Room result) {
        Logger2.formatAndLog(LOG_TAG, "onRefresh room: %s", result);
        if (result != null && roomManager != null) {
            roomManager.updateRoom(result);
        }
    }

    private void onWarningClick(View view) {
        DialogFactory.showInvestmentScamWarningDialog(this, result -> onWarningConfirmed(result));
    }

    private void onWarningConfirmed(Object result) {
        binding.warningContainer.setVisibility(View.GONE);
        PrefsUtils.putBoolean(UserSession.getUid() + "_show_warning2", true);
    }

    /**
     * Sends one stream request per device for the visible running players. The new item list
     * replaces playItems even when it is empty. With nothing visible it returns before
     * stopStreaming, so streams already running keep going.
     */
    public final void startMediaPlayback(String reason) {
        if (room == null) {
            return;
        }
        List<MediaRequest.MediaRequestItem> playItemList = buildPlayItems();
        Logger2.formatAndLog(LOG_TAG, "buildMediaRequestItems " + playItemList);
        playItems.clear();
        playItems.addAll(playItemList);
        if (playItemList.size() < 1) {
            Logger2.formatAndLog(LOG_TAG, "====doPersonStartPlay2====");
            return;
        }

        // 按设备来分组
        LinkCoreManager.getInstance().getUserManager().stopStreaming();
        Map<String, List<MediaRequest.MediaRequestItem>> toStartPlayMap = new HashMap<>();
        for (MediaRequest.MediaRequestItem item : playItemList) {
            List<MediaRequest.MediaRequestItem> list = toStartPlayMap.get(item.player.deviceId);
            if (list == null) {
                list = new ArrayList<>();
                toStartPlayMap.put(item.player.deviceId, list);
            }
            list.add(item);
        }
        for (List<MediaRequest.MediaRequestItem> items : toStartPlayMap.values()) {
            // Items are grouped by deviceId, so each device gets one request covering all its
            // visible players. All requests use the same fixed content, layout, action and 480P 30
            // stream settings.
            MediaRequest mediaRequest = new MediaRequest(reason, 3, items);
            mediaRequest.contentType = LdMessage.ContentType.ContentType_Video_Common.getNumber();
            mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_1.getNumber();
            mediaRequest.action = 0;
            mediaRequest.streamConfig = LdMessage.StreamConfig.Stream_480P_30.getNumber();
            mediaRequest.wjRoomId = room.getRoomId();
            mediaRequest.listener = new MediaRequest.MediaRequestListener() {
                @Override
                public void onStateChanged(StreamObject streamObject, int state) {
                    // Stream state changes are passed to the items' own listeners through
                    // notifyPlayCode.
                    notifyPlayCode(streamObject.request, state);
                }

                @Override
                public void onStreamUpdated(StreamObject o) {

                }
            };
            LinkCoreManager.getInstance().getUserManager().startRequest(mediaRequest);
        }
    }

    public final void cacheItemBackground() {
        Logger2.formatAndLog(LOG_TAG, "cacheItemBG");
        Map<Player, RoomGroupAdapter.VideoViewHolder> visiblePlayers = getVisiblePlayers();
        for (Player player : visiblePlayers.keySet()) {
            RoomGroupAdapter.VideoViewHolder holder = visiblePlayers.get(player);
            // Saves each visible item's current video frame, keyed by player, so it can be shown
            // while a stream reconnects.
            BitmapCache.cacheSnapshot(player, holder.binding.video, adapter.canShowStatus());
        }
    }

    public final boolean hasOperatePermission(Player player) {
        // The user may operate a device they own, or one that RoomUtils says they can manage.
        return player.isMyPlayer() || RoomUtils.canManagePlayer(player);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (resumed) {
            // Any touch or key while resumed pushes back the idle timeout.
            IdleTimeoutHelper.scheduleIdleCheck(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (resumed) {
            IdleTimeoutHelper.scheduleIdleCheck(this);
        }
        return super.dispatchKeyEvent(event);
    }


    public final void notifyPlayCode(MediaRequest request, int code) {
        // Passes the code to each item whose isCallbackToUI is false, with an empty stream id and
        // zero ids. Items that already report to the UI are skipped.
        for (MediaRequest.MediaRequestItem item : request.mediaRequestItems) {
            if (!item.isCallbackToUI) {
                item.onMediaListener.onStreamStart(code, "", request.deviceId, item.player.playerIndex, 0, 0, null);
            }
        }
    }

    public void showRoomOperatorDialog(Player player) {
        Logger2.formatAndLog(LOG_TAG, "showRoomOperatorDialog player: %s id: %s", player, room.getRoomDeviceId(player));
        boolean canManagePlayer = RoomUtils.canManagePlayer(player);
        // The dialog starts from the current manage permission; setPlayerOperator sends a request
        // only if the user changes it.
        DialogFactory.showRoomOperatorDialog(this, canManagePlayer, (value, view1) -> setPlayerOperator(canManagePlayer, player, value, view1));
    }

    public final void showPlayerMenu(View view, TextView nameView, Player player) {
        Rect rect = getViewRectInWindow(view);
        // Offsets the bubble 16 dp toward the side the anchor is on. On a 1080 px screen, an
        // anchor centred at x = 200 is on the left, so offsetX is −16 dp.
        boolean onLeft = (rect.left + rect.right) / 2 < ScreenUtils.getScreenWidth(this) / 2;
        int offset = (int) DensityUtils2.dip2px(this, 16.0F);
        int offsetX = onLeft ? -offset : offset;
        PopupBuilder.Builder builder = new PopupBuilder.Builder(this).atView(view).destroyOnDismiss(true).dismissOnTouchOutside(true)
                .offsetX(offsetX).offsetY((int) -DensityUtils2.dip2px(this, 6.0F)).hasShadowBg(Boolean.FALSE);
        List<BaseItem> items = new ArrayList<>();
        // Offline devices offer only rename, remove and auth, and only to the owner or the
        // device's owner; everyone else can only rename.
        if (player.offline()) {
            if (room.isSelf()) {
                items.add(new BaseItem(getString(R.string.room_name_note), 5, R.drawable.ic_menu_edit_24));
                items.add(new BaseItem(getString(R.string.remove_from_room), 10, R.drawable.ic_menu_remove_24));
                if (player.isMyPlayer()) {
                    items.add(new BaseItem(getString(R.string.room_operation_auth), 11, R.drawable.ic_menu_operator_24));
                }
            } else if (player.isMyPlayer()) {
                items.add(new BaseItem(getString(R.string.room_name_note), 5, R.drawable.ic_menu_edit_24));
                items.add(new BaseItem(getString(R.string.remove_from_room), 10, R.drawable.ic_menu_remove_24));
                items.add(new BaseItem(getString(R.string.room_operation_auth), 11, R.drawable.ic_menu_operator_24));
            } else {
                items.add(new BaseItem(getString(R.string.room_name_note), 5, R.drawable.ic_menu_edit_24));
            }
        } else if (room.isSelf()) {
            if (player.isMyPlayer()) {
                if (player.isWindows()) {
                    items.add(new BaseItem(getString(R.string.upload_app), 9, R.drawable.ic_menu_upload_24));
                    items.add(new BaseItem(getString(R.string.reset_computer), 2, R.drawable.ic_menu_reboot_24));
                    items.add(new BaseItem(getString(R.string.room_name_note), 5, R.drawable.ic_menu_edit_24));
                    items.add(new BaseItem(getString(R.string.remove_from_room), 10, R.drawable.ic_menu_remove_24));
                    items.add(new BaseItem(getString(R.string.room_operation_auth), 11, R.drawable.ic_menu_operator_24));
                } else {
                    int playerStatus = player.playerStatus;
                    // Shutdown and restart appear only for status 1, −2 or 2; in the other
                    // statuses the menu offers only the remaining entries.
                    if (playerStatus == 1 || playerStatus == -2 || playerStatus == 2) {
                        items.add(new BaseItem(getString(R.string.shutdown), 1, R.drawable.ic_menu_shutdown_24));
                        items.add(new BaseItem(getString(R.string.restart), 2, R.drawable.ic_menu_reboot_24));
                        items.add(new BaseItem(getString(R.string.upload_app), 9, R.drawable.ic_menu_upload_24));
                    }
                    items.add(new BaseItem(getString(R.string.room_name_note), 5, R.drawable.ic_menu_edit_24));
                    items.add(new BaseItem(getString(R.string.remove_from_room), 10, R.drawable.ic_menu_remove_24));
                    items.add(new BaseItem(getString(R.string.room_operation_auth), 11, R.drawable.ic_menu_operator_24));
                    items.add(new BaseItem(getString(R.string.setting), 7, R.drawable.ic_menu_setting_24));
                }
            } else if (player.isWindows()) {
                items.add(new BaseItem(getString(R.string.reset_computer), 2, R.drawable.ic_menu_reboot_24));
                items.add(new BaseItem(getString(R.string.room_name_note), 5, R.drawable.ic_menu_edit_24));
                items.add(new BaseItem(getString(R.string.remove_from_room), 10, R.drawable.ic_menu_remove_24));
            } else {
                int playerStatus = player.playerStatus;
                if (playerStatus == 1 || playerStatus == -2 || playerStatus == 2) {
                    items.add(new BaseItem(getString(R.string.shutdown), 1, R.drawable.ic_menu_shutdown_24));
                    items.add(new BaseItem(getString(R.string.restart), 2, R.drawable.ic_menu_reboot_24));
                }
                items.add(new BaseItem(getString(R.string.room_name_note), 5, R.drawable.ic_menu_edit_24));
                items.add(new BaseItem(getString(R.string.remove_from_room), 10, R.drawable.ic_menu_remove_24));
            }
        } else if (player.isMyPlayer()) {
            if (player.isWindows()) {
                // Sharing appears only when AppConfig.F() is true.
                if (AppConfig.F()) {
                    items.add(new BaseItem(getString(R.string.share_to_friends), 6, R.drawable.ic_menu_share_24));
                }
                items.add(new BaseItem(getString(R.string.upload_app), 9, R.drawable.ic_menu_upload_24));
                items.add(new BaseItem(getString(R.string.room_name_note), 5, R.drawable.ic_menu_edit_24));
                items.add(new BaseItem(getString(R.string.reset_computer), 2, R.drawable.ic_menu_reboot_24));
                items.add(new BaseItem(getString(R.string.remove_from_room), 10, R.drawable.ic_menu_remove_24));
                items.add(new BaseItem(getString(R.string.room_operation_auth), 11, R.drawable.ic_menu_operator_24));
            } else {
                int playerStatus = player.playerStatus;
                if (playerStatus == 1 || playerStatus == -2 || playerStatus == 2) {
                    items.add(new BaseItem(getString(R.string.shutdown), 1, R.drawable.ic_menu_shutdown_24));
                    items.add(new BaseItem(getString(R.string.restart), 2, R.drawable.ic_menu_reboot_24));
                    items.add(new BaseItem(getString(R.string.upload_app), 9, R.drawable.ic_menu_upload_24));
                }
                items.add(new BaseItem(getString(R.string.room_name_note), 5, R.drawable.ic_menu_edit_24));
                if (AppConfig.F()) {
                    items.add(new BaseItem(getString(R.string.share_to_friends), 6, R.drawable.ic_menu_share_24));
                }
                items.add(new BaseItem(getString(R.string.remove_from_room), 10, R.drawable.ic_menu_remove_24));
                items.add(new BaseItem(getString(R.string.room_operation_auth), 11, R.drawable.ic_menu_operator_24));
                items.add(new BaseItem(getString(R.string.setting), 7, R.drawable.ic_menu_setting_24));
            }
        } else {
            if (!player.isWindows()) {
                int playerStatus = player.playerStatus;
                if (playerStatus == 1 || playerStatus == -2 || playerStatus == 2) {
                    items.add(new BaseItem(getString(R.string.shutdown), 1, R.drawable.ic_menu_shutdown_24));
                    items.add(new BaseItem(getString(R.string.restart), 2, R.drawable.ic_menu_reboot_24));
                }
            }
            items.add(new BaseItem(getString(R.string.room_name_note), 5, R.drawable.ic_menu_edit_24));
        }
        // An empty list shows no popup.
        if (items.size() < 1) {
            return;
        }
        builder.asCustom(new BubblePop(this, player, items, (clicked, item) -> handleBubbleItemClick(player, nameView, clicked, item))).show();
    }

    public final void showDeviceInfo(View view, Player player) {
        String title;
        String deviceName;
        // For the user's own device the popup names the linked device; for others it names the
        // owner.
        if (player.isMyPlayer()) {
            title = getString(R.string.belongs_to_the_computer);
            deviceName = player.link.deviceName;
        } else {
            title = getString(R.string.owner);
            deviceName = player.user.name;
        }
        PopupBuilder.Builder builder = new PopupBuilder.Builder(this).atView(view).dismissOnTouchOutside(true).destroyOnDismiss(true)
                .offsetY((int) -DensityUtils2.dip2px(this, 6.0F)).hasShadowBg(Boolean.FALSE);
        DeviceInfoBubblePop2 pop = new DeviceInfoBubblePop2(this, title, deviceName);
        pop.showArrow = true;
        builder.asCustom(pop).show();
    }

    /**
     * Acts only on modified settings whose resolution contains a comma. It splits the resolution
     * into width, height and dpi, so "720,1280,320" gives 720, 1280 and 320. The new hardware is
     * then applied with ConnectionHandler.modifyHardware.
     */
    public final void onDeviceSettingResult(DeviceSettingFragment.SettingResult result) {
        MnqAttrInfo attrInfo = result.attrInfo;
        if (attrInfo != null && attrInfo.isModify) {
            String resolution = attrInfo.resolution;
            if (resolution != null && resolution.contains(",")) {
                String[] parts = attrInfo.resolution.split(",");
                HardwareInfo info = new HardwareInfo();
                info.cpu = attrInfo.cpu;
                info.memory = attrInfo.memory;
                info.isRoot = attrInfo.isRoot;
                info.width = Integer.parseInt(parts[0]);
                info.height = Integer.parseInt(parts[1]);
                info.dpi = Integer.parseInt(parts[2]);
                Logger2.debugTagged(LOG_TAG, "handlePlayerSetting new: " + info);
                ConnectionHandler.modifyHardware(result.player, info, (player, code) -> onPlayerSettingApplied(player, code));
            }
        }
    }

    private void onPlayerSettingApplied(Player player, int code) {
        if (code == 0) {
            // After success only a running device (status 1) offers a restart; other statuses show
            // nothing. Failure shows a toast.
            if (player.playerStatus == 1) {
                DialogFactory.showConfirmDialogWithTitle(this, "", getString(R.string.reboot_effect_immediately),
                        getString(R.string.reboot_later), getString(R.string.restart), Boolean.TRUE,
                        new RebootDialogListener(this, player));
            }
        } else {
            ToastUtils3.showShort(getString(R.string.modify_fail));
        }
    }

    /**
     * Builds one request item per visible playable player and schedules each loading overlay.
     * First all queued overlays are cancelled, so players that scrolled away do not show a loading
     * state later.
     */
    public final List<MediaRequest.MediaRequestItem> buildPlayItems() {
        List<MediaRequest.MediaRequestItem> result = new ArrayList<>();
        Map<Player, RoomGroupAdapter.VideoViewHolder> visiblePlayers = getVisiblePlayers();
        for (Player player : pendingPlayRunnables.keySet()) {
            mainHandler.removeCallbacks(pendingPlayRunnables.get(player));
        }

        for (Player player : visiblePlayers.keySet()) {
            RoomGroupAdapter.VideoViewHolder holder = visiblePlayers.get(player);
            MediaRequest.MediaRequestItem item = new MediaRequest.MediaRequestItem();
            item.player = player;
            int drawRotation = DisplayUtils.getDrawRotation(true);
            VideoStatusHomeItemView statusView = holder.binding.videoStatusView;
            MyVideoView videoView;
            boolean cacheExist = BitmapCache.getBitmap(player.getPlayerId()) != null;
            mainHandler.removeCallbacks(pendingPlayRunnables.get(player));
            pendingPlayRunnables.put(player, () -> showPlayLoading(statusView, player));
            // The overlay waits 2000 ms when a cached snapshot exists and 500 ms otherwise, so a
            // cached frame stays in view longer before "loading" covers it.
            mainHandler.postDelayed(pendingPlayRunnables.get(player), cacheExist ? 2000 : 500);
            videoView = holder.binding.video;
            item.textureView = videoView;
            item.drawRotation = drawRotation;
            // The item_status tag is −1 while the request is pending. It becomes 0 on success, 1
            // for code 10007 and 2 for other failures.
            videoView.setTag(R.id.item_status, -1);
            item.onMediaListener = new StreamListener() {
                @Override
                public void onStreamStart(final int code, String streamId, String deviceId, int playerIndex, int uniqueId, int codecType, PreviewState previewState) {
                    Logger2.formatAndLog(LOG_TAG, "startPlay(2) end ==> player: %s onMediaListener: %s code: %s playerIndex: %s", player, hashCode(), code, playerIndex);
                    if (binding == null || isFinishing() || isDestroyed()) {
                        Logger2.formatAndLog(LOG_TAG, "startPlay(3) error ==> isFinishing");
                        return;
                    }
                    // Any result cancels and forgets the player's loading overlay.
                    mainHandler.removeCallbacks(pendingPlayRunnables.remove(player));
                    if (code == 0) {
                        item.textureView.setTag(R.id.item_status, 0);
                        statusView.hide();
                        item.textureView.setVisibility(View.VISIBLE);
                    } else if (code == 10007) {
                        item.textureView.setTag(R.id.item_status, 1);
                        statusView.showMessage(adapter.getItemStyle(), adapter.canShowStatus(), ResourceUtils.string(R.string.resource_exceeds_max_value), false, 0);
                    } else if (code != 10008) {
                        if (code == 10009) {
                            if (player.playerStatus == 5) {
                                if (player.isWindows()) {
                                    statusView.showMessage(adapter.getItemStyle(), adapter.canShowStatus(), ResourceUtils.format(R.string.load_fail_with_code, "10012"), false, 0);
                                } else {
                                    statusView.showMessage(adapter.getItemStyle(), adapter.canShowStatus(), ResourceUtils.string(R.string.cloud_phone_die), false, 0);
                                }
                            }
                        } else if (code == 10010) {
                            statusView.showMessage(adapter.getItemStyle(), adapter.canShowStatus(), "请更新电脑端至最新版本", false, 0);
                        } else {
                            if (player.playerStatus == 5) {
                                if (player.isWindows()) {
                                    statusView.showMessage(adapter.getItemStyle(), adapter.canShowStatus(), ResourceUtils.format(R.string.load_fail_with_code, "10012"), false, 0);
                                } else {
                                    statusView.showMessage(adapter.getItemStyle(), adapter.canShowStatus(), ResourceUtils.string(R.string.cloud_phone_die), false, 0);
                                }
                            } else {
                                item.textureView.setTag(R.id.item_status, 2);
                                statusView.showMessage(adapter.getItemStyle(), adapter.canShowStatus(), ResourceUtils.format(R.string.load_fail_with_code, "" + code), false, 0);
                            }
                        }
                    }
                }

                @Override
                public void onCommandReceived(int scene, LdMessage.Msg msg) {

                }

                @Override
                public void onMessageReceived(int scene, LdMessage.Msg msg) {

                }

                @Override
                public void onStreamStateChanged(DebugInfoData info) {
                }

                @Override
                public void onQualityChanged(String streamId, ZegoStreamQualityLevel qualityLevel, ZegoStreamQualityLevel lastQualityLevel) {

                }
            };
            Logger2.formatAndLog(LOG_TAG, "startPlay(1) start ==> item: %s", item);
            // Only players that passed getVisiblePlayers's checks become items.
            result.add(item);
        }
        return result;
    }

    /**
     * Restarts the videos when any visible player still has a loading overlay queued, or when the
     * visible players differ from the last request. For example, last [A, B] and current [B, C]
     * trigger startVideos; identical sets with nothing pending do not.
     */
    public final void restartVideosOnScroll() {
        Map<Player, RoomGroupAdapter.VideoViewHolder> visiblePlayers = getVisiblePlayers();
        List<Player> currentPlayers = new ArrayList<>(visiblePlayers.keySet());
        List<Player> lastPlayers = new ArrayList<>();
        for (MediaRequest.MediaRequestItem mediaRequestItem : playItems) {
            lastPlayers.add(mediaRequestItem.player);
        }
        Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged --> currentPlayers：%s", currentPlayers);
        Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged --> lastPlayers   ：%s", lastPlayers);
        boolean pending = false;
        for (Player player : currentPlayers) {
            if (pendingPlayRunnables.keySet().contains(player)) {
                pending = true;
            }
        }
        if (pending || lastPlayers.size() != currentPlayers.size() || !lastPlayers.containsAll(currentPlayers)) {
            Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged --> startVideos");
            startVideos();
        } else {
            Logger2.formatAndLog(LOG_TAG, "onScrollStateChanged player no changes");
        }
    }

    /**
     * Collects, in child order, the VideoViewHolders for players that are not empty fillers, have
     * status 1 and have remoteUpdateStatus other than 2. A player is kept when the child's
     * vertical midpoint lies strictly between the RecyclerView's top and bottom. For example, a
     * child from 900 to 1500 has midpoint 1200.
     */
    public final Map<Player, RoomGroupAdapter.VideoViewHolder> getVisiblePlayers() {
        Map<Player, RoomGroupAdapter.VideoViewHolder> result = new LinkedHashMap<>();
        int childCount = binding.recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = binding.recyclerView.getChildAt(i);
            Object tag = child.getTag(R.id.holder);
            if (tag instanceof RoomGroupAdapter.VideoViewHolder) {
                RoomGroupAdapter.VideoViewHolder holder = (RoomGroupAdapter.VideoViewHolder) tag;
                Player player = holder.player;
                if (!(player instanceof Player.EmptyPlaceholderPlayer)
                    && player.playerStatus == 1
                    && player.link.remoteUpdateStatus != 2) {
                    int rvTop = binding.recyclerView.getTop();
                    int rvBottom = binding.recyclerView.getBottom();
                    int itemTop = child.getTop();
                    int itemBottom = child.getBottom();
                    if (((itemTop + itemBottom) / 2) > rvTop && ((itemTop + itemBottom) / 2) < rvBottom) {
                        result.put(player, holder);
                    }
                    // itemHeight is updated from every eligible child, centred or not; the scroll
                    // thresholds in initView read it.
                    itemHeight = child.getHeight();
                }
            }
        }
        return result;
    }

    public final void registerLifecycleCallback() {
        // Unregisters first, so calling this again does not leave two listeners.
        unregisterLifecycleCallback();
        activityLifecycleListener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onBackground(Activity activity) {
                onAppBackground();
            }

            @Override
            public void onForeground(Activity activity) {
                // Cancels a queued background action before rejoining, so the room is not left
                // just after re-entering.
                binding.recyclerView.removeCallbacks(backgroundRunnable);
                onAppForeground();
            }
        };
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(activityLifecycleListener);
    }

    public final void unregisterLifecycleCallback() {
        if (activityLifecycleListener != null) {
            com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(activityLifecycleListener);
        }
    }

    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2, MODE_3 = 3, MODE_4 = 4, MODE_5 = 5, MODE_6 = 6, MODE_7 = 7;

    public static void onSettingRoomResult(Integer resultCode, Intent data) {
        resultCode.intValue();
    }

    private void onRoomNameModified(Integer resultCode, Intent data) {
        // Only RESULT_OK updates the toolbar title, using the "roomName" extra; room.roomName
        // itself is not changed here.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                toolbar.setTitle(data.getStringExtra("roomName"));
                break;
            }
            case Activity.RESULT_CANCELED: {
                break;
            }
            default: {
                break;
            }
        }
    }

    private void onAddDeviceResult(Integer resultCode, Intent data) {
        // The add-device result is only logged; the grid changes only when a room update arrives.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                Logger2.formatAndLog(LOG_TAG, "add device to room success");
                break;
            }
            case Activity.RESULT_CANCELED: {
                break;
            }
            default: {
                break;
            }
        }
    }

}
