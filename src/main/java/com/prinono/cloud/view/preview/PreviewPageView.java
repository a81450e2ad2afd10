/*
 * Builds one player's preview page. onCreate reads the device, player index, game and origin from
 * the intent and gets the player; for plain players it also starts a control session and an input
 * keyboard. buildLayout then inflates one of eight page and video binding pairs, wires the tool
 * panels, menus and video touches, and adds the game overlay and room panel where needed.
 * startPlay issues a MediaRequest whose stream callbacks come back to this object. When a game
 * view exists, playing, keys and generic motion go to it instead. Key codes, chords, typed text
 * and touches are mirrored through sync() to any synced players.
 */
package com.prinono.cloud.view.preview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.PreviewPageViewLandBinding;
import com.ld.playstream.databinding.PreviewPageViewLandTabletBinding;
import com.ld.playstream.databinding.PreviewPageViewPortBinding;
import com.ld.playstream.databinding.PreviewPageViewPortTabletBinding;
import com.ld.playstream.databinding.PreviewPageViewWinLandBinding;
import com.ld.playstream.databinding.PreviewPageViewWinLandTabletBinding;
import com.ld.playstream.databinding.PreviewPageViewWinPortBinding;
import com.ld.playstream.databinding.PreviewPageViewWinPortTabletBinding;
import com.ld.playstream.databinding.PreviewVideoViewLandBinding;
import com.ld.playstream.databinding.PreviewVideoViewLandTabletBinding;
import com.ld.playstream.databinding.PreviewVideoViewPortBinding;
import com.ld.playstream.databinding.PreviewVideoViewPortTabletBinding;
import com.ld.playstream.databinding.PreviewVideoViewWinLandBinding;
import com.ld.playstream.databinding.PreviewVideoViewWinLandTabletBinding;
import com.ld.playstream.databinding.PreviewVideoViewWinPortBinding;
import com.ld.playstream.databinding.PreviewVideoViewWinPortTabletBinding;
import com.ld.playstream.databinding.ViewPreviewRoomPanelBinding;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.game.GamePreviewView;
import com.prinono.cloud.view.preview.menu.GestureCourseDesDialog;
import com.prinono.cloud.view.room.RoomPanel;
import com.prinono.cloud.view.upload.UploadFileFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.cloud.holder.LinkCoreManager;
import app.device.ConnectionHandler;
import app.input.GameControlSession;
import app.input.InputMethodKeyboard;
import app.input.KeyEventSender;
import app.input.PlayerListener;
import app.input.SyncController;
import app.log.Logger2;
import app.render.MediaRequest;
import app.render.StreamListener;
import app.stream.DebugInfoData;
import app.stream.StreamObject;
import app.util.ResourceUtils;
import app.util.ScreenHelper;
import app.util.ToastUtils3;
import display.DisplayUtils;
import gamepad.GameControllerManager;
import gamepad.GameStatusHelper;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import state.PreviewState;

/**
 * The preview page of one player: picks the page and video layout for the screen (phone or
 * Windows player, landscape or portrait, phone or tablet), plays the player's stream into its
 * video container and sends the user's touches, keys and tool buttons to the device.
 */
public class PreviewPageView implements ToolLayoutLand.DeviceToolListener, ToolLayoutWin.WinDeviceToolListener,
        StreamListener, MediaRequest.MediaRequestListener {
    /**
     * Prefix for this class's Logger2 messages.
     */
    public static final String TAG = "Preview---PreviewPageView:";

    public PreviewActivity activity;
    public FrameLayout previewLayout;
    public String deviceId;
    public int playerIndex;
    /**
     * Compared with PreviewActivity.FROM_ROOM to decide on the room panel, and passed on to the
     * game view and to a switched preview.
     */
    public int from;
    /**
     * Above 0 selects a game player, the Win layouts and the game overlay; 0 or less means a plain
     * player.
     */
    public int gameId;
    public boolean pcStudyGuide;
    public Player player;
    /**
     * Holds whichever of the eight page bindings buildLayout inflated, typed as ViewBinding so
     * that showGame and showRoomPanel can reach its root.
     */
    public ViewBinding pageBinding;
    public ViewBinding videoBinding;
    public VideoContainer videoContainer;
    /**
     * Only the phone-player layouts set this; the Win layouts set winToolLayout instead, so after
     * a build at most one of the two is non-null.
     */
    public ToolLayoutLand toolLayout;
    public ToolLayoutWin winToolLayout;
    public VirtualMenu virtualMenu;
    /**
     * Only the Win layouts set this; it is null otherwise, which toggleInputKeys checks.
     */
    public WindowInputKeyLayout inputKeyLayout;
    public GamePreviewView gamePreviewView;
    public RoomPanel roomPanel;
    /**
     * Created only for plain players; game pages leave it null, and the video touch and size
     * callbacks then do nothing.
     */
    public GameControlSession session;
    /**
     * Null for game pages and when the activity has no edit view.
     */
    public InputMethodKeyboard keyboard;
    /**
     * The last stream request, kept so exitPlayVideo can stop it and onResume can tell that a play
     * was started before.
     */
    public MediaRequest request;
    public StreamObject stream;
    public DebugInfoData debugInfo;
    /**
     * True from startPlay's request until exitPlayVideo.
     */
    public boolean playing;

    public void onCreate(PreviewActivity activity, FrameLayout previewLayout, Intent intent) {
        this.activity = activity;
        this.previewLayout = previewLayout;
        deviceId = intent.getStringExtra("deviceId");
        playerIndex = intent.getIntExtra("playerIndex", 0);
        from = intent.getIntExtra("from", 0);
        gameId = intent.getIntExtra("gameId", 0);
        pcStudyGuide = intent.getBooleanExtra("isPCStudyGuide", false);
        // With gameId > 0 this gets a game player for that game on the same device and player
        // index.
        player = gameId > 0 ? DeviceController.getOrCreateGamePlayer(deviceId, playerIndex, gameId)
                : DeviceController.getOrCreatePlayer(deviceId, playerIndex);
        // A game's session and keyboard are its GamePreviewView's.
        if (gameId <= 0) {
            // The session gets the room, the big stream and the device's screen size and rotation,
            // which its touch mapping uses. It is started before being registered with
            // GameStatusHelper.
            session = new GameControlSession(player.link.roomId, player.link.bigStreamId, deviceId, playerIndex);
            session.attach(activity);
            session.setScreen(player.hwInfo.width, player.hwInfo.height, player.hwInfo.rotation);
            session.start();
            GameStatusHelper.setControlSession(session);
            SimulatorEditText edit = activity.findViewById(R.id.edit);
            if (edit != null) {
                // Each override lets the base keyboard send the input first, then mirrors it to
                // the sync listener.
                keyboard = new InputMethodKeyboard(activity, edit) {
                    @Override
                    public void sendKeyEvent(KeyEvent event) {
                        super.sendKeyEvent(event);
                        // Only key downs are mirrored, so each press reaches synced players once.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) sync().onKeyCode(event.getKeyCode());
                    }

                    @Override
                    public void delete() {
                        super.delete();
                        sync().onKeyCode(KeyEvent.KEYCODE_DEL);
                    }

                    @Override
                    public void onCommitText(String text) {
                        super.onCommitText(text);
                        // Null or empty commits aren't mirrored.
                        if (text != null && !text.isEmpty()) sync().onText(text);
                    }
                };
                keyboard.setPlayer(player);
            }
        }
        // buildLayout reads player (isWindows), and startPlay needs the container or game view
        // that buildLayout makes, hence this order.
        buildLayout();
        Logger2.info(TAG, "onCreate %s/%s game %s from %s", deviceId, playerIndex, gameId, from);
        startPlay();
    }

    public boolean isLandscape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Inflates the page and video layouts for the current screen and binds their tools. */
    public final void buildLayout() {
        // Clearing the root and nulling the tool references lets a rebuild after rotation start
        // from nothing, so no menu or panel from the old layout is kept.
        previewLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        boolean land = isLandscape();
        boolean tablet = ScreenHelper.isTablet(activity);
        toolLayout = null;
        winToolLayout = null;
        virtualMenu = null;
        inputKeyLayout = null;
        // Windows players and games share the Win layouts. Each side then splits four ways on
        // tablet and orientation: a landscape tablet showing an Android player gets
        // PreviewPageViewLandTabletBinding.
        if (player.isWindows() || gameId > 0) {
            if (tablet && land) {
                // On tablets the Win page binding holds the virtual menu bar; the phone Win
                // layouts below take it from the video binding.
                PreviewPageViewWinLandTabletBinding p = PreviewPageViewWinLandTabletBinding.inflate(inflater, previewLayout, true);
                PreviewVideoViewWinLandTabletBinding v = PreviewVideoViewWinLandTabletBinding.inflate(inflater);
                set(p, v, v.videoContainer, p.virtualMenuBar);
                winToolLayout = p.toolLayout;
                inputKeyLayout = p.inputKeyboard.getRoot();
                // The lambda parameter is v1 because v already names the video binding.
                p.showInputIcon.setOnClickListener(v1 -> toggleInputKeys());
            } else if (tablet) {
                PreviewPageViewWinPortTabletBinding p = PreviewPageViewWinPortTabletBinding.inflate(inflater, previewLayout, true);
                PreviewVideoViewWinPortTabletBinding v = PreviewVideoViewWinPortTabletBinding.inflate(inflater);
                set(p, v, v.videoContainer, p.virtualMenuBar);
                winToolLayout = p.toolLayout;
                inputKeyLayout = p.inputKeyboard.getRoot();
                p.showInputIcon.setOnClickListener(v1 -> toggleInputKeys());
            } else if (land) {
                PreviewPageViewWinLandBinding p = PreviewPageViewWinLandBinding.inflate(inflater, previewLayout, true);
                PreviewVideoViewWinLandBinding v = PreviewVideoViewWinLandBinding.inflate(inflater);
                set(p, v, v.videoContainer, v.virtualBarBottom);
                winToolLayout = p.windowToolLayout;
                inputKeyLayout = p.inputKeyboard.getRoot();
                p.ivShowInput.setOnClickListener(v1 -> toggleInputKeys());
            } else {
                PreviewPageViewWinPortBinding p = PreviewPageViewWinPortBinding.inflate(inflater, previewLayout, true);
                PreviewVideoViewWinPortBinding v = PreviewVideoViewWinPortBinding.inflate(inflater);
                set(p, v, v.videoContainer, v.virtualBarBottom);
                winToolLayout = p.toolLayout;
                inputKeyLayout = p.inputKeyboard.getRoot();
                p.showInputIcon.setOnClickListener(v1 -> toggleInputKeys());
            }
        } else if (tablet && land) {
            PreviewPageViewLandTabletBinding p = PreviewPageViewLandTabletBinding.inflate(inflater, previewLayout, true);
            PreviewVideoViewLandTabletBinding v = PreviewVideoViewLandTabletBinding.inflate(inflater);
            set(p, v, v.videoContainer, v.virtualBarBottom);
            toolLayout = p.deviceToolLayout;
        } else if (tablet) {
            PreviewPageViewPortTabletBinding p = PreviewPageViewPortTabletBinding.inflate(inflater, previewLayout, true);
            PreviewVideoViewPortTabletBinding v = PreviewVideoViewPortTabletBinding.inflate(inflater);
            set(p, v, v.videoContainer, v.virtualBarBottom);
            toolLayout = p.deviceToolLayout;
        } else if (land) {
            PreviewPageViewLandBinding p = PreviewPageViewLandBinding.inflate(inflater, previewLayout, true);
            PreviewVideoViewLandBinding v = PreviewVideoViewLandBinding.inflate(inflater);
            set(p, v, v.videoContainer, v.virtualBarBottom);
            toolLayout = p.deviceToolLayout;
        } else {
            PreviewPageViewPortBinding p = PreviewPageViewPortBinding.inflate(inflater, previewLayout, true);
            PreviewVideoViewPortBinding v = PreviewVideoViewPortBinding.inflate(inflater);
            set(p, v, v.videoContainer, v.virtualBarBottom);
            // The phone portrait page names its tool layout devicePortToolLayout.
            toolLayout = p.devicePortToolLayout;
        }
        if (toolLayout != null) {
            toolLayout.setDeviceToolListener(this);
            // Every branch passes a menu to set, so virtualMenu is non-null here.
            toolLayout.setVideoBar(virtualMenu.virtualBar);
        }
        if (winToolLayout != null) winToolLayout.setWinDeviceToolListener(this);
        // The input keys start hidden on every build; toggleInputKeys shows them.
        if (inputKeyLayout != null) inputKeyLayout.setVisibility(View.GONE);
        if (virtualMenu != null) {
            // The phone menu and the Windows menu both report to onMenuClick, which tells their
            // buttons apart by view id.
            virtualMenu.setPhoneMenuClinkListener(this::onMenuClick);
            virtualMenu.setWinMenuClinkListener(this::onMenuClick);
        }
        // The container is bound to this player before its video view gets the touch listener.
        videoContainer.bind(deviceId, playerIndex);
        videoContainer.getVideoView().setTouchEventListener(new MyVideoView.VideoViewListener() {
            @Override
            public boolean onVideoTouch(MotionEvent event, int width, int height) {
                // Without a session (game pages) the touch isn't consumed, and the view handles it
                // itself.
                if (session == null) return false;
                session.onTouch(event, width, height);
                // The session handles the touch first, then the point is mapped into video
                // coordinates for the sync listener. A DOWN sends the rounded position and then
                // the action; a MOVE sends only the position.
                float[] at = session.mapToVideo(new float[]{event.getX(), event.getY()}, width, height);
                sync().onTouchMove(Math.round(at[0]), Math.round(at[1]));
                if (event.getActionMasked() != MotionEvent.ACTION_MOVE) sync().onTouchAction(event.getActionMasked());
                return true;
            }

            @Override
            public void onViewSizeChange(int width, int height) {
                // The session's video rect follows the view's size from its top-left corner.
                if (session != null) session.setVideoRect(new android.graphics.RectF(0, 0, width, height));
            }
        });
        // A rebuild also recreates the game overlay when one existed, because the old one went
        // with the cleared layout.
        if (gameId > 0 || gamePreviewView != null) showGame();
        // The room panel is inflated again on every build, into the new page's stub.
        if (from == PreviewActivity.FROM_ROOM) showRoomPanel();
    }

    /**
     * Records the chosen bindings and inserts the video root at child index 0 of the page root,
     * under the page's own tools, filling it (-1 is MATCH_PARENT).
     */
    private void set(ViewBinding page, ViewBinding video, VideoContainer container, VirtualMenu menu) {
        pageBinding = page;
        videoBinding = video;
        videoContainer = container;
        virtualMenu = menu;
        ((ViewGroup) page.getRoot()).addView(video.getRoot(), 0, new FrameLayout.LayoutParams(-1, -1));
    }

    /** The game over the video: GamePreviewView with its keys, mouse and tools, handed the game. */
    public final void showGame() {
        // Any older game view is released before a new one replaces it.
        if (gamePreviewView != null) gamePreviewView.release();
        // The new view is inserted at index 1 of the page root, just above the video at index 0.
        gamePreviewView = new GamePreviewView(activity);
        ((ViewGroup) pageBinding.getRoot()).addView(gamePreviewView, 1, new FrameLayout.LayoutParams(-1, -1));
        // The game view shares the container's holder and listener; initGameView runs before
        // bindGame is handed the game view's gamePlayer.
        gamePreviewView.containerHolder = videoContainer.holder;
        gamePreviewView.setGameViewListener(gameListener);
        gamePreviewView.initGameView(activity, pageBinding.getRoot(), videoContainer.listener, null, deviceId, playerIndex, gameId, 1, from);
        gamePreviewView.bindGame(gamePreviewView.gamePlayer, 1);
    }

    /** The game's host: the page takes a game's input and control as it takes a PC's, always; the rest is the game view's own. */
    private final GamePreviewView.ControlListener gameListener = new GamePreviewView.ControlListener() {
        public void onTouchEvent(MotionEvent event) { }
        public void onPlayerChanged(Player player) { }
        public void onCursorReset() { }
        public void onCursorMove(MotionEvent event, int dx, int dy, boolean relative) { }
        public void onPlayerTouch(Player player, int action, float x, float y) { }
        public void onClose() { }
        public boolean isInputEnabled() { return true; }
        public void onClose2() { }
        public void onPlayerSelected(Player player) { }
        public void onKeyConfigCanceled() { }
        public void onMouseEvent(MotionEvent event, int mode, int dataMax, boolean dataPattern) { }
        public void onCaptureChanged(Player firstPlayer, int mode, float x, float y) { }
        public void onHide() { }
        public boolean handleSoftKey() { return false; }
        public void onGenericTouch(MotionEvent motionEvent) { }
        public boolean isControlEnabled() { return true; }
        public void onShowMenu() { }
        public void onVideoMoved(Player gamePlayer, int videoSize, float originX, float originY) { }
        public void onPlayerReady(Player gamePlayer) { }
        public void onTouch(MotionEvent event, int viewWidth, int viewHeight, boolean clip) { }
        public void onHideMenu() { }
    };

    /** Opened from a room: the room's chat, members and mic in the page's room panel slot. */
    public final void showRoomPanel() {
        // The stub is looked up on the current page, and buildLayout inflates a new page each
        // time, so each stub is inflated once.
        ViewStub slot = pageBinding.getRoot().findViewById(R.id.view_room_panel);
        roomPanel = new RoomPanel(activity);
        ViewPreviewRoomPanelBinding.bind(slot.inflate()).content.addView(roomPanel);
    }

    /**
     * The navigation bar buttons: back, home and recent apps go to the device as key codes; the
     * Windows bar's buttons exit, show the input keys, switch windows (Win+Tab) and rotate.
     */
    public final void onMenuClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            // Back, home and recent apps go through keyCode, so a running sync repeats them on the
            // synced players.
            keyCode(KeyEvent.KEYCODE_BACK);
        } else if (id == R.id.btn_home) {
            keyCode(KeyEvent.KEYCODE_HOME);
        } else if (id == R.id.btn_task) {
            keyCode(KeyEvent.KEYCODE_APP_SWITCH);
        } else if (id == R.id.btn_debug || id == R.id.btn_windows_debug) {
            showDebugInfo(view);
        } else if (id == R.id.btn_windows_back) {
            // The stream request is stopped before the activity finishes.
            exitPlayVideo();
            activity.finish();
        } else if (id == R.id.btn_windows_keyboard) {
            toggleInputKeys();
        } else if (id == R.id.btn_windows_switch) {
            // Sent as one chord so that Win is held while Tab is pressed.
            chord(LdMessage.KeyEvent.LD_LWIN, LdMessage.KeyEvent.LD_TAB);
        } else if (id == R.id.btn_windows_rotate) {
            // Requests the orientation opposite to the current one.
            activity.setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // Any other id opens the tool panel on the right.
            showRightMode(true);
        }
    }

    public final void showDebugInfo(View anchor) {
        // debugInfo is whatever onStreamStateChanged last stored; it is null until the first
        // update.
        DebugInfoPop pop = new DebugInfoPop(activity);
        pop.setDebugInfo(false, debugInfo);
        new app.config3.PopupBuilder.Builder(activity).atView(anchor).asCustom(pop).show();
        pop.showDebugInfo(debugInfo);
    }

    public final void toggleInputKeys() {
        // Phone-player layouts have no input key layout, so this does nothing there.
        if (inputKeyLayout == null) return;
        if (inputKeyLayout.isVisibleState()) {
            inputKeyLayout.closeKeyboard();
            inputKeyLayout.setVisibility(View.GONE);
        } else {
            inputKeyLayout.setVisibility(View.VISIBLE);
            // Caps lock starts from the player's stored state, and the keyboard's edit text is
            // passed when a keyboard exists.
            inputKeyLayout.setIsCapsLock(player.isCapsLock);
            inputKeyLayout.showInputPanel(activity, deviceId, playerIndex, keyboard != null ? keyboard.editText : null, 0, 3);
        }
    }

    /** Shows (or hides) the tool panel on the right. */
    public void showRightMode(boolean show) {
        // Showing calls show on whichever panel the layout has; hiding acts only on a visible
        // panel.
        if (toolLayout != null) {
            if (show) toolLayout.show(0, ToolLayoutLand.PANEL_NORMAL, null);
            else if (toolLayout.getVisibility() == View.VISIBLE) toolLayout.hide();
        }
        if (winToolLayout != null) {
            if (show) winToolLayout.show(previewLayout.getWidth(), previewLayout);
            else if (winToolLayout.getVisibility() == View.VISIBLE) winToolLayout.dismiss();
        }
    }

    /** Back leaves only when no panel is open; otherwise it closes the panel. */
    public boolean canPressBack() {
        // An open game panel takes the back press: all panels close, and returning false keeps the
        // activity open.
        if (gamePreviewView != null && gamePreviewView.getBinding().interactionView.isPanelShowing()) {
            gamePreviewView.getBinding().interactionView.hideAllPanels();
            return false;
        }
        return true;
    }

    // ---- the stream ----

    public final void startPlay() {
        // A game view plays its own stream, so no request is made here and request stays as it
        // was.
        if (gamePreviewView != null) {
            gamePreviewView.doStartPlayVideo();
            return;
        }
        List<MediaRequest.MediaRequestItem> items = new ArrayList<>();
        // The single item draws this player on the container's video view with the current
        // orientation's draw rotation, and reports media events to this object.
        MediaRequest.MediaRequestItem item = new MediaRequest.MediaRequestItem();
        item.player = player;
        item.textureView = videoContainer.getVideoView();
        item.drawRotation = DisplayUtils.getDrawRotation(isLandscape());
        item.onMediaListener = this;
        items.add(item);
        // A fresh UUID on each call makes every start, retries included, a new request.
        request = new MediaRequest(UUID.randomUUID().toString(), 4, items);
        request.enabled = true;
        // Game players ask for game video, all others for common video.
        request.contentType = (player instanceof GamePlayer ? LdMessage.ContentType.ContentType_Video_Game
                : LdMessage.ContentType.ContentType_Video_Common).getNumber();
        request.layoutType = LdMessage.LayoutType.LayoutType_1.getNumber();
        request.streamConfig = LdMessage.StreamConfig.Stream_1080P_30.getNumber();
        request.action = LdMessage.Action.Action_Get.getNumber();
        request.listener = this;
        // Loading shows until onStreamStart reports success or onStateChanged reports an error.
        videoContainer.binding.videoStatus.showLoading(activity.getString(R.string.loading), 0, 0);
        LinkCoreManager.getInstance().getUserManager().startRequest(request);
        playing = true;
    }

    public void exitPlayVideo() {
        // Stops only a running request, so repeated calls stop it once.
        if (request != null && playing) LinkCoreManager.getInstance().getUserManager().stopRequest(request);
        playing = false;
    }

    @Override
    public void onStateChanged(StreamObject streamObj, int code) {
        Logger2.info(TAG, "stream state %s code %s", streamObj, code);
        // A non-zero code shows the error with a retry that runs startPlay again, which makes a
        // new request.
        if (code != 0) {
            videoContainer.binding.videoStatus.showError(activity.getString(R.string.load_fail_with_code, "" + code),
                    activity.getString(R.string.retry), 0, 0, v -> startPlay());
        }
    }

    @Override
    public void onStreamUpdated(StreamObject streamObj) {
        stream = streamObj;
    }

    @Override
    public void onStreamStart(int code, String stream, String dataStream, int viewSizeW, int viewSizeH, int drawRotation, PreviewState previewState) {
        // Only code 0 shows the video, and it is run on the UI thread because the views must
        // change there.
        if (code == 0) activity.runOnUiThread(videoContainer::showVideo);
    }

    @Override
    public void onMessageReceived(int code, LdMessage.Msg msg) {
    }

    @Override
    public void onCommandReceived(int code, LdMessage.Msg msg) {
    }

    @Override
    public void onQualityChanged(String streamID, ZegoStreamQualityLevel quality, ZegoStreamQualityLevel receiveQuality) {
    }

    @Override
    public void onStreamStateChanged(DebugInfoData debugInfoData) {
        // Kept for the debug pop opened from the menu.
        debugInfo = debugInfoData;
    }

    // ---- keys and lifecycle from the activity ----

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A game view gets key events first, and its result is returned unchanged.
        if (gamePreviewView != null) return gamePreviewView.onKeyDown(keyCode, event);
        return sendKey(keyCode, event, 0);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (gamePreviewView != null) return gamePreviewView.onKeyUp(keyCode, event);
        return sendKey(keyCode, event, 1);
    }

    /** Windows players get device key events (down/up), phones the key code once on down. */
    private boolean sendKey(int keyCode, KeyEvent event, int action) {
        // Windows and game players get the key as a device key event with action 0 (down) or 1
        // (up). A key with no device equivalent returns false, so the activity handles it.
        if (player.isWindows() || player instanceof GamePlayer) {
            LdMessage.KeyEvent key = GameStatusHelper.toLdKey(keyCode);
            if (key == LdMessage.KeyEvent.LD_UNKNOWN) return false;
            KeyEventSender.sendKeys(deviceId, playerIndex, Collections.singletonList(key), action, 0, 0);
            return true;
        }
        // Phones get the key code once, on down; the up is consumed without sending, so
        // KEYCODE_VOLUME_UP sends once and both events return true.
        if (action == 0) keyCode(keyCode);
        return true;
    }

    public boolean onGenericMotion(View view, MotionEvent event) {
        return onGenericMotionEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        if (gamePreviewView != null) return gamePreviewView.onGenericMotionEvent(event);
        // Without a game view, only game players hand the motion to the controller manager; for
        // other players this returns false.
        return player instanceof GamePlayer
                && GameControllerManager.handleGenericMotion(event, (GamePlayer) player, videoContainer.getVideoView(), session, true);
    }

    public void onConfigurationChanged(int orientation) {
        // Stops the stream, rebuilds the layout for the new orientation and restarts the stream on
        // the new video view, in that order, because the old request draws on a view that
        // buildLayout removed.
        exitPlayVideo();
        buildLayout();
        startPlay();
    }

    public void onResume() {
        // Restarts only a play that was started and then stopped; the first play comes from
        // onCreate.
        if (!playing && request != null) startPlay();
        if (gamePreviewView != null) gamePreviewView.onResume();
    }

    public void onPause() {
        // The soft keyboard is hidden while the page is paused.
        if (keyboard != null) keyboard.show(false);
        if (gamePreviewView != null) gamePreviewView.onPause();
    }

    public void onDestroy() {
        // Stops the stream, releases the game view and detaches this object from the tool panel,
        // then clears GameStatusHelper's state.
        exitPlayVideo();
        if (gamePreviewView != null) gamePreviewView.release();
        if (toolLayout != null) toolLayout.setDeviceToolListener(null);
        GameStatusHelper.clearStatus();
    }

    // ---- the tool panels ----

    @Override
    public void onClose() {
    }

    @Override
    public void onSyncConfirm(List<Player> players) {
        // The sync runs on this device with the chosen players, and its progress comes back
        // through syncCallback.
        LinkCoreManager.getInstance().getUserManager().startPlayback(deviceId, players, syncCallback);
    }

    /** A sync's states show in the tool panel's sync label (sync / stop sync); an error as a toast. */
    private final SyncController.SyncCallback syncCallback = new SyncController.SyncCallback() {
        @Override
        public void onError(int code, String error) {
            ToastUtils3.show(error);
        }

        @Override
        public void onStart() {
            // Refreshing the list redraws the sync item's label; onStop reuses this.
            if (toolLayout != null) toolLayout.normalRecycler.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onStop() {
            onStart();
        }
    };

    @Override
    public Player getCurrentPlayer() {
        return player;
    }

    @Override
    public int getSyncMode() {
        return 0;
    }

    @Override
    public boolean checkSyncAllowed(List<Player> list, Player player, boolean selectAll) {
        return true;
    }

    /** Tool buttons of the phone panel. */
    @Override
    public void onToolItemClick(View itemView, ToolLayoutWin.ToolItem item) {
        switch (item.type) {
            case ToolLayoutLand.TOOL_DESKTOP:
                keyCode(KeyEvent.KEYCODE_HOME);
                break;
            case ToolLayoutLand.TOOL_EXIT_FULLSCREEN:
                exitPlayVideo();
                activity.finish();
                break;
            case ToolLayoutLand.TOOL_VOLUME_UP:
                keyCode(KeyEvent.KEYCODE_VOLUME_UP);
                break;
            case ToolLayoutLand.TOOL_VOLUME_DOWN:
                keyCode(KeyEvent.KEYCODE_VOLUME_DOWN);
                break;
            case ToolLayoutLand.TOOL_SHAKE:
                // Shake is sent as a device command carrying the tool's own type number.
                KeyEventSender.sendCommand(deviceId, playerIndex, ToolLayoutLand.TOOL_SHAKE);
                break;
            case ToolLayoutLand.TOOL_RESTART:
                // The toast shows the rebooting text for code 0 and the failure text for any other
                // code.
                ConnectionHandler.reboot(player, (p, code) -> ToastUtils3.show(ResourceUtils.getString(code == 0 ? R.string.rebooting : R.string.reboot_fail)));
                break;
            case ToolLayoutLand.TOOL_UPLOAD:
                UploadFileFragment.launch(activity);
                break;
            case ToolLayoutLand.TOOL_SYNC:
                // Sync toggles. A running sync is stopped and the label refreshed; otherwise the
                // sync panel opens so players can be picked.
                if (LinkCoreManager.getInstance().getUserManager().getPlaybackMgr().isSyncing()) {
                    LinkCoreManager.getInstance().getUserManager().stopPlayback();
                    syncCallback.onStop();
                    break;
                }
                toolLayout.showSyncPanel();
                break;
            case ToolLayoutLand.TOOL_AUTO_CLICK:
                // Auto click opens only when isRecordAvailable, that is, when the player isn't a
                // Windows one.
                if (isRecordAvailable()) toolLayout.showRecordPanel();
                break;
            default:
                break;
        }
    }

    @Override
    public List<Player> getPlayers() {
        return LinkCoreManager.getInstance().getDeviceController().getPlayers();
    }

    @Override
    public boolean isSyncAvailable() {
        return true;
    }

    @Override
    public boolean isRecordAvailable() {
        return !player.isWindows();
    }

    @Override
    public void onSwitchPlayer(Player next) {
        exitPlayVideo();
        activity.finish();
        // The new preview opens with gameId 0 and keeps this page's from value.
        PreviewActivity.start2(activity, next.deviceId, next.playerIndex, from, 0, false);
    }

    // ---- the Windows tool panel ----

    @Override
    public boolean isInCloudMode() {
        return false;
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    /** Tool buttons of the Windows panel: key chords (pressed, then all released) and panels. */
    @Override
    public void onItemClick(View v, ToolLayoutWin.ToolItem item) {
        switch (item.type) {
            case ToolLayoutWin.TYPE_COMPUTER_DESKTOP:
                chord(LdMessage.KeyEvent.LD_LWIN, LdMessage.KeyEvent.LD_D);
                break;
            case ToolLayoutWin.TYPE_BACK:
                exitPlayVideo();
                activity.finish();
                break;
            case ToolLayoutWin.TYPE_UPLOAD_FILE:
                UploadFileFragment.launch(activity);
                break;
            case ToolLayoutWin.TYPE_ESC:
                chord(LdMessage.KeyEvent.LD_ESC);
                break;
            case ToolLayoutWin.TYPE_TASK_MANAGER:
                chord(LdMessage.KeyEvent.LD_CTRL, LdMessage.KeyEvent.LD_SHIFT, LdMessage.KeyEvent.LD_ESC);
                break;
            case ToolLayoutWin.TYPE_RESET_COMPUTER:
                // The Windows reboot goes through the device controller and uses the same toast
                // rule as the phone panel's restart.
                LinkCoreManager.getInstance().getDeviceController().rebootPlayer(player, (p, code) -> ToastUtils3.show(ResourceUtils.getString(code == 0 ? R.string.rebooting : R.string.reboot_fail)));
                break;
            case ToolLayoutWin.TYPE_GESTURE:
                GestureCourseDesDialog.show(activity, false, isLandscape());
                break;
            case ToolLayoutWin.TYPE_PLAY_PC_GAME:
                // If no game view exists one is created first, then its key config menu is shown.
                if (gamePreviewView == null) showGame();
                gamePreviewView.getBinding().interactionView.viewBinding.gameConfigMenuView.show();
                break;
            default:
                break;
        }
        // The panel closes after every item, including the ones that do nothing.
        if (winToolLayout != null) winToolLayout.dismiss();
    }

    private void chord(LdMessage.KeyEvent... keys) {
        List<LdMessage.KeyEvent> list = new ArrayList<>();
        // For TYPE_TASK_MANAGER the list is CTRL, SHIFT, ESC, all sent together in one event.
        Collections.addAll(list, keys);
        KeyEventSender.sendKeys(deviceId, playerIndex, list, 0, 0, 0);
        // The second send, with a null list, ends the chord, and onRelease passes the same release
        // to the synced players.
        KeyEventSender.sendKeys(deviceId, playerIndex, null, 0, 0, 0);
        sync().onRelease();
    }

    /** A key code to the phone and, while a sync runs, to its synced players. */
    private void keyCode(int keyCode) {
        KeyEventSender.sendKeyCode(deviceId, playerIndex, keyCode);
        sync().onKeyCode(keyCode);
    }

    /** The sync's input listener: while a sync runs it sends this phone's input on to the synced players; otherwise it drops it. */
    private PlayerListener sync() {
        return LinkCoreManager.getInstance().getUserManager().getPlaybackMgr().getPlayerListener();
    }
}
