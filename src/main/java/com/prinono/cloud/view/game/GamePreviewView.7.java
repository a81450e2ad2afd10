package com.prinono.cloud.view.game;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.GamePreviewViewBinding;
import com.ld.projectcore.base.BindingFrameLayout;
import com.prinono.cloud.core.control.keyboard.CursorFloatMouseView;
import com.prinono.cloud.core.control.keyboard.DragFloatMouseView;
import com.prinono.cloud.core.control.keyboard.InputSession;
import com.prinono.cloud.core.control.keyboard.WinFloatMouseView;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.preview.DebugInfoPop;
import com.prinono.cloud.view.preview.InPutPcPassWordDialog;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.QuickFloatingView;
import com.prinono.cloud.view.preview.ToolFloatingView;
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.WindowInputKeyLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupStatus;

import app.player.util.ContactHelper;
import app.cloud.holder.LinkCoreManager;
import display.DisplayUtils;
import gamepad.GameControllerManager;
import gamepad.GameStatusHelper;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

import app.input.GameControlSession;
import app.input.InputMethodKeyboard;
import app.input.SoftKeyboardWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.device.Device;
import app.device.DeviceEventListener;
import app.log.Logger2;
import app.render.MediaRequest;
import app.render.StreamListener;
import app.render.StreamMediaController;
import prefs.PrefsUtils;
import room.Room;
import state.PreviewState;
import app.stream.DebugInfoData;
import app.stream.StreamObject;
import app.util.AppContext;
import app.util.DensityUtils2;
import app.util.InputMethodUtils;
import app.util.KeyboardUtils2;
import app.util.ScreenUtils;

/**
 * Hosts the game stream view together with its keymap, mouse and floating tools. It routes key and
 * generic motion input to the gamepad manager, or to default handling depending on IME and panel
 * state.
 */
public class GamePreviewView extends BindingFrameLayout<GamePreviewViewBinding> implements View.OnGenericMotionListener {

    public DragFloatMouseView dragMouseView;
    public int deviceStatus;
    public int layoutHeight;
    public SoftKeyboardWatcher.HeightListener layoutListener;
    public Observer<Boolean> menuObserver;
    public DeviceEventListener gameKeyController;
    public LdMessage.KeyEvent keyDownEvent;
    public DebugInfoPop debugInfoPop;
    public LdMessage.KeyEvent keyUpEvent;
    public GameViewModel viewModel;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public StreamMediaController mediaController;
    public DeviceController deviceController;
    public MyVideoView videoView;
    public GameConfigManager configManager;
    public Handler handler;
    public Activity activity;
    public View overlayView;
    public VideoContainer.ContainerListener containerListener;
    public ToolFloatingView toolFloatingView;
    public GamePlayer gamePlayer;
    public WinFloatMouseView winMouseView;
    public ControlListener controlListener;
    public GameControlSession controlSession;
    public PreviewState previewState;
    public CursorFloatMouseView cursorMouseView;
    public InputMethodKeyboard inputKeyboard;
    public WindowInputKeyLayout inputKeyLayout;
    public final String tag;
    public long startTime;
    public boolean stopped;
    public boolean needInit;
    public int orientationState;
    public int keyboardOffset;
    public float lastTouchX;
    public float lastTouchY;
    public boolean resolutionChanged;
    public boolean capturing;
    public Runnable hideRunnable;
    public double cursorX;
    public double cursorY;
    public long lastTouchTime;
    public boolean paused;
    public boolean keyboardShown;
    public DialogMouseModeGuid mouseModeGuideDialog;
    public boolean C1;
    public boolean K1;
    public boolean menuShown;
    public BasePopupView keyFailedPopup;
    public boolean firstFrameRendered;
    public int requestRetryCount;
    public PLAY_MODE playMode;
    public int captureMode;

    /**
     * Each constant's ordinal is what setPlayModeIndex receives, so reordering these values
     * changes the index sent to the control session: WINDOWS_MODE is 0, GAME_MODE is 1 and
     * FULL_SCREEN_MODE is 2.
     */
    public enum PLAY_MODE {
        WINDOWS_MODE,
        GAME_MODE,
        FULL_SCREEN_MODE
    }

    public interface GameWndInfoCallback {
        void onResult(LdMessage.QueGameWndInfoRsp rsp);
    }

    /**
     * Callbacks to the host for input, player selection, capture changes and key-config
     * cancellation.
     */
    public interface ControlListener {
        void onTouchEvent(MotionEvent event);

        void onPlayerSelected(Player player);

        void onKeyConfigCanceled();

        void onMouseEvent(MotionEvent event, int mode, int dataMax, boolean dataPattern);

        void onCaptureChanged(Player firstPlayer, int mode, float x, float y);

        void onHide();

        boolean handleSoftKey();
    }

    public interface BoolCallback {
        void onResult(boolean value);
    }

    public final void updateKeyLayout(int rHeight, int visibleHeight) {
        if (inputKeyLayout != null) {
            // Caps-lock state is copied to the layout before it is shown. Note that visibleHeight
            // is passed before rHeight, the reverse of this method's parameter order.
            inputKeyLayout.setIsCapsLock(gamePlayer.isCapsLock);
            inputKeyLayout.showKeyLayout(activity, gamePlayer.deviceId, gamePlayer.playerIndex,
                    binding.keyLayoutContainer, visibleHeight, rHeight);
        }
    }

    public final void hidePreview() {
        playMode = PLAY_MODE.GAME_MODE;
        GameStatusHelper.setPlayMode(playMode);
        // The session is told the mode by its enum ordinal, matching what GameStatusHelper
        // receives.
        if (controlSession != null) {
            controlSession.setPlayModeIndex(playMode.ordinal());
        }
        binding.fullScreenLayout.setVisibility(View.GONE);
        binding.fullScreenBar.setVisibility(View.GONE);
        resetPreviewState();

        initScreenSize();

        binding.gameView.switchToGameMode();

        GameKeyConfig config = configManager.getCurrentConfig();

        // With no saved config and a gamepad connected, the default config becomes current, so the
        // selection dialog below is skipped.
        if (config == null && GameControllerManager.isGamepadConnected()) {
            GameKeyConfig systemConfig = configManager.getDefaultConfig();
            configManager.setCurrentConfig(systemConfig);
            config = configManager.getCurrentConfig();
        }

        if (config == null) {
            // 没有设置按键配置,需要弹框设置
            if (!C1) {
                C1 = true;
                DialogFactory.showGameSelectKeyConfigDialog(
                        activity,
                        gamePlayer.gameId,
                        new DialogGameSelectKeyConfig.OnKeyConfigListener() {
                            @Override
                            public void onConfigSelected(int type, GameKeyConfig keyConfig) {
                                GamePreviewView.getConfigManager(GamePreviewView.this).setCurrentConfig(keyConfig);
                                GamePreviewView.this.binding.gameView.controlLayer.keyMapView
                                        .applyKeyConfig(keyConfig, false, false, true);
                                GamePreviewView.setSubControlMode(GamePreviewView.this, false);
                                GamePreviewView.resetController(GamePreviewView.this);
                            }

                            @Override
                            public void onCreateConfig(int type) {
                                // The new config is built from copy() of the default rather than
                                // the default object itself, and it gets its own id from
                                // makeConfigID.
                                GameKeyConfig keyConfig = GamePreviewView.getConfigManager(GamePreviewView.this)
                                        .getDefaultConfig().copy();
                                keyConfig.configName =
                                        AppContext.appContext
                                                .getString(R.string.creating_user_configuration);
                                keyConfig.keyConfigId = keyConfig.makeConfigID();
                                GamePreviewView.this.binding.gameView.controlLayer.keyMapView
                                        .applyKeyConfig(keyConfig, true, true, true);
                                GamePreviewView.setSubControlMode(GamePreviewView.this, false);
                                GamePreviewView.resetController(GamePreviewView.this);
                            }

                            @Override
                            public void onDismiss() {
                                GamePreviewView.setSubControlMode(GamePreviewView.this, false);
                                if (GamePreviewView.getControlListener(GamePreviewView.this) != null) {
                                    GamePreviewView.getControlListener(GamePreviewView.this).onKeyConfigCanceled();
                                }
                            }
                        }
                );
            }
        } else {
            // 使用当前的配置
            binding.gameView.controlLayer.keyMapView.applyKeyConfig(config, false, false, true);
            // K1 is a one-shot flag: it is cleared before resetDisplay runs, so the reset happens
            // once per time the flag is set.
            if (K1) {
                K1 = false;
                resetDisplay();
            }
        }
        // The crosshair is updated on every path, including while the selection dialog is open.
        updateCrossHair();
    }

    public final void snapFloatingView(QuickFloatingView floatingView) {
        if (controlSession != null) {
            int screenWidth = ScreenUtils.getScreenWidth(activity);
            int screenHeight = ScreenUtils.getScreenHeight(activity);
            int statusHeight = (int) DensityUtils2.dp2px(activity, 32.0F);
            int viewHeight = (int) DensityUtils2.dp2px(activity, 128.0F);
            int viewWidth = (int) DensityUtils2.dp2px(activity, 128.0F);
            int discretionaryX = (screenWidth - viewHeight) / 2;
            int maxDiscretionaryY = screenHeight - viewWidth;
            int discretionaryY = maxDiscretionaryY / 2;
            int offset;
            if (floatingView.getSide() == 1) {
                floatingView.getX();
                floatingView.getWidth();
                offset = (int) (floatingView.getY() + statusHeight / 2) - viewHeight / 2;
                if (offset < 0) {
                    floatingView.getY();
                } else if (offset > maxDiscretionaryY) {
                    floatingView.getY();
                }
            } else if (floatingView.getSide() == 2) {
                floatingView.getY();
                offset = (int) (floatingView.getX() + statusHeight / 2) - viewHeight / 2;
                if (offset < 0) {
                    floatingView.getX();
                } else if (offset > screenWidth - viewWidth) {
                    floatingView.getX();
                }
            } else if (floatingView.getSide() == 3) {
                floatingView.getX();
                offset = (int) (floatingView.getY() + statusHeight / 2) - viewHeight / 2;
                if (offset < 0) {
                    floatingView.getY();
                } else if (offset > maxDiscretionaryY) {
                    floatingView.getY();
                }
            } else {
                floatingView.getY();
                offset = (int) (floatingView.getX() + statusHeight / 2) - viewHeight / 2;
                if (offset < 0) {
                    floatingView.getX();
                } else if (offset > screenWidth - viewWidth) {
                    floatingView.getX();
                }
            }

            if (controlSession != null) {
                // This is the view's centre, which uses integer division on the size: x 100 with
                // width 129 gives 100 + 64 = 164.
                float x = floatingView.getX() + floatingView.getWidth() / 2;
                float y = floatingView.getY() + floatingView.getHeight() / 2;
                controlSession.onFloatingViewMoved(activity, x, y);
            }

            refreshLayoutState();
        }
    }

    public final void setVisible(boolean isNotify) {
        playMode = PLAY_MODE.WINDOWS_MODE;
        GameStatusHelper.setPlayMode(playMode);
        if (controlSession != null) {
            controlSession.setPlayModeIndex(playMode.ordinal());
        }
        binding.fullScreenLayout.setVisibility(View.GONE);
        binding.fullScreenBar.setVisibility(View.GONE);
        binding.gameView.switchToWindowsMode();
        resetPreviewState();
        initScreenSize();
        // The listener is notified only when capture mode actually changes to 2. captureMode is
        // written first, so the listener reads the new value.
        if (isNotify && captureMode != 2) {
            captureMode = 2;
            notifyPlayerChanged();
        }
    }

    public final void doStartPlayVideo() {
        // Resetting here limits automatic retries to one per start of playback.
        requestRetryCount = 0;
        inputKeyboard.setGamePlayer(gamePlayer);
        resetPreviewState();
        boolean isLandscape = isLandscape();
        int drawRotation = DisplayUtils.getDrawRotation(isLandscape);
        Logger2.info("GamePreviewView--",
                "doStartPlayVideo --> \u5f00\u59cb\u62c9\u6d41, isLandscape: %s drawRotation: %s newPlayer: %s",
                isLandscape, drawRotation, gamePlayer);
        // Cleared before the loading status is shown, so a frame from an earlier stream does not
        // count as the first frame of this one.
        firstFrameRendered = false;
        binding.statusView.showStatus(activity.getString(R.string.loading), Integer.MIN_VALUE, 0L);
        List<MediaRequest.MediaRequestItem> items = new ArrayList<>();
        MediaRequest.MediaRequestItem item = new MediaRequest.MediaRequestItem();
        item.player = gamePlayer;
        item.textureView = videoView;
        item.drawRotation = drawRotation;
        item.onMediaListener = new StreamListener() {
            @Override
            public void onQualityChanged(String playerId, ZegoStreamQualityLevel currentQuality,
                                         ZegoStreamQualityLevel remoteQuality) {
                if (playerId == null) {
                    // Only reports with a null playerId are shown. The name of whichever level has
                    // the smaller value() is displayed, and the remote name wins on a tie; for
                    // values 1 and 3, the level with value 1 is shown.
                    GamePreviewView.this.showQualityLevel(
                            currentQuality.value() < remoteQuality.value() ? currentQuality.name() : remoteQuality.name());
                }
            }

            @Override
            public void onStatsUpdated(StreamObject streamObj) {
                // The latest stats are stored before use. The debug popup is refreshed only while
                // it is showing.
                GamePreviewView.setStreamObject(GamePreviewView.this, streamObj);
                if (GamePreviewView.getStreamObject(GamePreviewView.this) != null
                        && GamePreviewView.getStreamObject(GamePreviewView.this).quality != null) {
                    GamePreviewView.this.showQualityLevel(
                            GamePreviewView.getStreamObject(GamePreviewView.this).quality.level.name());
                }
                if (GamePreviewView.getDebugInfoPop(GamePreviewView.this) != null
                        && GamePreviewView.getDebugInfoPop(GamePreviewView.this).isShowing()) {
                    GamePreviewView.getDebugInfoPop(GamePreviewView.this)
                            .updateStreamInfo(GamePreviewView.getStreamObject(GamePreviewView.this));
                }
            }

            @Override
            public void onStateChanged(int result, String errorString, String streamType, int streamView,
                                       int textureRotations, int pixelRotations, PreviewState previewState) {
                GamePreviewView.this.onPreviewStateChanged(result, errorString, streamType, streamView,
                        textureRotations, pixelRotations, previewState);
            }

            @Override
            public void onMessageSent(int playerId, LdMessage.Msg msg) {}

            @Override
            public void onMessageReceived(int playerId, LdMessage.Msg message) {
                GamePreviewView.this.onStreamMessage(message);
            }
        };
        String uuid = UUID.randomUUID().toString();
        items.add(item);
        MediaRequest request = new MediaRequest(uuid, 4, items);
        // The room id is attached only in this mode. Other modes send the request without it.
        if (isMode()) {
            request.wjRoomId = deviceController.getPcRoomManager().getRoom().getRoomId();
        }
        request.enabled = true;
        request.contentType = LdMessage.ContentType.ContentType_Video_Game.getNumber();
        request.layoutType = LdMessage.LayoutType.LayoutType_1.getNumber();
        request.streamConfig = LdMessage.StreamConfig.Stream_1080P_60.getNumber();
        request.action = LdMessage.Action.Action_Get.getNumber();
        request.captureMode = captureMode;
        request.cursorX = cursorX;
        request.cursorY = cursorY;

        // The request and the local input session follow the same setting, so the streamed cursor
        // capture and the session's cursor handling stay in step.
        boolean enableCursor = request.cursorCapture = configManager.isCursorCaptureEnabled();
        InputSession session = controlSession;
        if (session != null) {
            if (!enableCursor) {
                session.disableCursorCapture();
            } else {
                session.enableCursorCapture();
            }
        }
        request.listener = new MediaRequest.MediaRequestListener() {
            @Override
            public void onFailed(DebugInfoData streamObj, int reason) {
                GamePreviewView view = GamePreviewView.this;
                // The counter is incremented before the check and reset to 0 by every
                // doStartPlayVideo call. The first failure (times 0) re-sends the same request
                // once, and every later failure goes to onRequestFailed.
                int times = GamePreviewView.getRetryCount(view);
                GamePreviewView.setRetryCount(view, times + 1);
                // 第一次失败时重新发起请求
                if (times < 1) {
                    LinkCoreManager.getInstance().getUserManager().startRequest(streamObj.request);
                } else {
                    GamePreviewView.onRequestFailed(GamePreviewView.this, streamObj.request, reason);
                }
            }

            @Override
            public void onSuccess(DebugInfoData streamObj) {
                GamePreviewView.setDebugInfoData(GamePreviewView.this, streamObj);
                Logger2.info("GamePreviewView--", "doStartPlayVideo streamObj: %s", streamObj);
                // onVideoReady is sent only for an active request on a Windows player, and only
                // while a control session exists.
                if (streamObj.request.isActive() && streamObj.request.currentItem.player.isWindows()
                        && GamePreviewView.getControlSession(GamePreviewView.this) != null) {
                    GamePreviewView.getControlSession(GamePreviewView.this).onVideoReady(streamObj.streamInfo);
                }
            }
        };

        // Any running preview is released first and only then is the new request started; keep
        // this order when changing the start sequence.
        LinkCoreManager.getInstance().getUserManager().releasePreview();
        LinkCoreManager.getInstance().getUserManager().startRequest(request);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // System bars are hidden again after every configuration change.
        KeyboardUtils2.hideSystemBars(activity);
    }

    @Override
    public boolean onGenericMotion(View view, MotionEvent event) {
        return GameControllerManager.handleGenericMotion(event, gamePlayer, videoView, controlSession, captureMode != 2);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Motion events the gamepad manager does not handle fall back to the default view
        // handling. The listener form above returns only the manager's result.
        return GameControllerManager.handleGenericMotion(event, gamePlayer, videoView, controlSession, captureMode != 2)
                || super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While an input method is active, keys take the default path so the IME receives them,
        // and no game mapping is applied.
        if (InputMethodUtils.isInputMethodActive(activity)) {
            return super.onKeyDown(keyCode, event);
        }

        // HOME and BACK key-downs are consumed here, while their key-ups are passed on to super.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return super.onKeyDown(keyCode, event);
        }
        // When none of the key-map panels is showing, the gamepad manager gets the key first. The
        // flag is true unless captureMode is 2. Unhandled keys fall back to super, and then to
        // false.
        if (!binding.gameView.controlLayer.keyMapView.panelHolder.panels.isKeyboardShowing()
                && !binding.gameView.controlLayer.keyMapView.panelHolder.panels.isMouseShowing()
                && !binding.gameView.controlLayer.keyMapView.panelHolder.panels.isToolbarShowing()
                && !binding.gameView.controlLayer.keyMapView.panelHolder.panels.isMouseShowing()) {
            boolean onUIEventHandled = GameControllerManager.handleKeyDown(
                    event, gamePlayer, videoView, controlSession, captureMode != 2);
            if (onUIEventHandled) {
                return onUIEventHandled;
            }
            if (super.onKeyDown(keyCode, event)) {
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (InputMethodUtils.isInputMethodActive(activity)) {
            return super.onKeyUp(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return super.onKeyUp(keyCode, event);
        }
        // Mirrors onKeyDown, except that key-ups the manager does not handle always end in super.
        if (!binding.gameView.controlLayer.keyMapView.panelHolder.panels.isKeyboardShowing()
                && !binding.gameView.controlLayer.keyMapView.panelHolder.panels.isMouseShowing()
                && !binding.gameView.controlLayer.keyMapView.panelHolder.panels.isToolbarShowing()
                && !binding.gameView.controlLayer.keyMapView.panelHolder.panels.isMouseShowing()) {
            boolean onUIEventHandled = GameControllerManager.handleKeyUp(
                    event, gamePlayer, videoView, controlSession, captureMode != 2);
            if (onUIEventHandled) {
                return onUIEventHandled;
            }
            return super.onKeyUp(keyCode, event);
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        KeyboardUtils2.hideSystemBars(activity);
        // 请求捕获鼠标焦点
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // requestPointerCapture exists only from API 26, so older devices skip it. The
                    // call is delayed 500 ms, runs after every focus change whether focus is
                    // gained or lost, and any exception is logged rather than rethrown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        GamePreviewView.getCaptureView(GamePreviewView.this).requestPointerCapture();
                    }
                } catch (Exception e) {
                    Logger2.error("GamePreviewView--", "requestPointerCapture error.");
                }
            }
        }, 500L);
    }

    public void showKeyFailedDialog(GamePlayer player, LdMessage.GameKeyFailedNotify.Type type,
                                    boolean successful, int errorCode) {
        // A popup that is already visible or still in the Showing state blocks a second one, so
        // failures arriving in a burst do not stack dialogs.
        if (keyFailedPopup != null && (keyFailedPopup.isShow()
                || keyFailedPopup.popupStatus == PopupStatus.Showing)) {
            return;
        }
        // The preference defaults to true, so the dialog appears unless it has been switched off.
        if (PrefsUtils.getBoolean("GameKeyFailedNotify", true)) {
            keyFailedPopup = DialogFactory.showGameKeyFailedDialog(
                    activity, errorCode,
                    new DialogGameKeyFailed.OnKeyFailedListener() {
                        @Override
                        public void onRetry(Context context) {}

                        @Override
                        public void onContactService(Context context) {
                            ContactHelper.openQqChat((Activity) context);
                        }

                        @Override
                        public void onSubmit(Context context) {
                            LinkCoreManager.getInstance().getDeviceController()
                                    .submitKeyFailed(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId);
                        }

                        @Override
                        public void onCopyContact(Context context) {
                            ContactHelper.copyGameQq((Activity) context);
                        }
                    }
            );
        }
    }

    public final void registerPlayerListener() {
        // The previous listener is removed before a new one is created, so repeated calls leave
        // exactly one of these listeners registered.
        LinkCoreManager.getInstance().getDeviceController().removeListener(gameKeyController);
        gameKeyController = new DeviceEventListener() {
            @Override
            public void onDeviceReconnected(Device device, boolean isLocal) {
                GamePreviewView.this.onPlayerDisconnected(false, isLocal);
            }

            @Override
            public void onPlayerAdded(Player player) {}

            @Override
            public void onDeviceAdded(Device device) {}

            @Override
            public void onPlayerInput(Player player, boolean inputGlobal, int keyValue, int action) {
                GamePreviewView.this.sendTouchEvent(player, inputGlobal, keyValue, action);
            }

            @Override
            public void onGameStarted(GamePlayer player) {
                // Playback restarts only when nothing is playing and the started game has the same
                // gameId as the current player.
                if (!GamePreviewView.isPlaying(GamePreviewView.this)
                        && player.gameId == GamePreviewView.getGamePlayer(GamePreviewView.this).gameId) {
                    GamePreviewView.restartPlay(GamePreviewView.this);
                }
            }

            @Override
            public void onGamePlayerStatusChanged(GamePlayer player, int playerStatus) {
                GamePreviewView.this.updatePlayer(player, playerStatus);
            }

            @Override
            public void onGameKeyFailed(GamePlayer player, LdMessage.GameKeyFailedNotify.Type type,
                                        boolean successful, int errorCode) {
                GamePreviewView.this.showKeyFailedDialog(player, type, successful, errorCode);
            }

            @Override
            public void onDeviceLocked(Device device) {
                // Lock and unlock events for other devices are ignored.
                if (!device.deviceId.equals(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId)) {
                    return;
                }
                if (GamePreviewView.getMaskView(GamePreviewView.this) != null) {
                    GamePreviewView.getMaskView(GamePreviewView.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onMessage(int code, String text, boolean isGlobal) {}

            @Override
            public void onPlayerTouch(Player player, boolean isKeyboard, int keyValue, int action, float x, float y) {}

            @Override
            public void onDeviceRemoved(Device device) {}

            @Override
            public void onRefresh() {}

            @Override
            public void onDeviceUpdated(Device device) {}

            @Override
            public void onDeviceChanged(Device device) {}

            @Override
            public void onDeviceUnlocked(Device device) {
                if (!device.deviceId.equals(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId)) {
                    return;
                }
                if (GamePreviewView.getMaskView(GamePreviewView.this) != null) {
                    GamePreviewView.getMaskView(GamePreviewView.this).setVisibility(View.GONE);
                }
                // Unlocking also closes any open password dialog.
                InPutPcPassWordDialog.dismissCurrent();
            }

            @Override
            public void onDeviceDisconnected(Device device) {}

            @Override
            public void onGamePlayerExit(GamePlayer player) {
                GamePreviewView.this.onPlayerDisconnected(true, true);
            }

            @Override
            public void onDeviceStatusChanged(Device device) {}

            @Override
            public void onError(int code) {}
        };
        LinkCoreManager.getInstance().getDeviceController().addListener(gameKeyController);
    }

    public final void notifyPlayerChanged() {
        ControlListener listener = this.controlListener;
        if (listener != null) {
            // The cursor position is held as double and narrowed to float for the listener.
            listener.onCaptureChanged(gamePlayer, captureMode, (float) cursorX, (float) cursorY);
        }
    }

    /**
     * Builds the list of players that can be switched to. The source depends on the mode: the
     * room's players, one player per active device, or the given device's players (the selected
     * device when null). Only players with status 1 pass the filter below.
     */
    public final List<Player> collectPlayers(Device device, boolean includeOnlyMonitors) {
        List<Player> originPlayers = new ArrayList<>();
        if (isMode()) {
            Room room = deviceController.getPcRoomManager().getRoom();
            if (room != null) {
                originPlayers.addAll(room.getSortedPlayers2());
            }
        } else if (deviceStatus == 3) {
            // One entry per active device, looked up by the id built from its deviceId and 99999;
            // devices without such a player are skipped.
            List<Device> list = LinkCoreManager.getInstance().getDeviceController().getActiveDevices();
            originPlayers.clear();
            for (Device subItem : list) {
                Player player = subItem.getPlayer(Player.getPlayerId(subItem.deviceId, 99999));
                if (player != null) {
                    originPlayers.add(player);
                }
            }
        } else {
            if (device == null) {
                device = deviceController.getSelectedDevice();
            }
            if (device != null) {
                // Devices reporting isModeOne contribute their players in sorted order; other
                // devices use getPlayers as returned.
                if (device.isModeOne()) {
                    originPlayers.addAll(device.getSortedPlayers());
                } else {
                    originPlayers.addAll(device.getPlayers());
                }
            }
        }
        List<Player> allPlayers = new ArrayList<>();
        for (Player player : originPlayers) {
            if (player != null) {
                if (player.playerStatus == 1) {
                    if (player.isWindows()) {
                        // Windows players are kept only when includeOnlyMonitors is true. Each of
                        // their monitors is then added as its own player unless the source list
                        // already holds it, so no monitor appears twice.
                        if (includeOnlyMonitors) {
                            allPlayers.add(player);
                            if (!player.monitors.isEmpty()) {
                                for (Integer monitor : player.monitors) {
                                    Player monitorPlayer = DeviceController.getPlayer(player.deviceId, monitor);
                                    if (monitorPlayer != null && !originPlayers.contains(monitorPlayer)) {
                                        allPlayers.add(monitorPlayer);
                                    }
                                }
                            }
                        }
                    } else {
                        allPlayers.add(player);
                    }
                } else if (player.playerIndex == gamePlayer.playerIndex
                        && player.deviceId.equals(gamePlayer.deviceId)) {
                    allPlayers.add(player);
                }
            }
        }
        // The result always contains the current gamePlayer. If filtering dropped it, the list is
        // replaced by gamePlayer alone, so callers never receive an empty list.
        boolean contains = false;
        for (Player player : allPlayers) {
            if (player.playerIndex == gamePlayer.playerIndex && player.deviceId.equals(gamePlayer.deviceId)) {
                contains = true;
                break;
            }
        }
        if (!contains) {
            allPlayers.clear();
            allPlayers.add(gamePlayer);
        }
        return allPlayers;
    }

    public final void observeLiveData() {
        // The activity must be a LifecycleOwner or this cast throws. All observers are bound to
        // the activity's lifecycle.
        viewModel.imeState.observe((LifecycleOwner) activity, enable -> onImeToggle(enable));
        viewModel.switchState.observe((LifecycleOwner) activity, enable -> onSwitchChanged(enable));
        viewModel.virtualMouseState.observe((LifecycleOwner) activity, enable -> onVirtualMouseEnable(enable));
        viewModel.virtualMouseToggleState.observe((LifecycleOwner) activity, enable -> onVirtualMouseToggle(enable));
        viewModel.tabletState.observe((LifecycleOwner) activity, enable -> onTabletChanged(enable));
        viewModel.mouseModeState.observe((LifecycleOwner) activity, enable -> onMouseModeChanged(enable));
        // Only the menu observer is kept in a field; the others are not referenced after
        // registration.
        menuObserver = enable -> onMenuStateChanged(enable);
        viewModel.menuState.observe((LifecycleOwner) activity, menuObserver);
    }
}
