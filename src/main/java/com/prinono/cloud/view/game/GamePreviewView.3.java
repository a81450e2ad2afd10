package com.prinono.cloud.view.game;

import app.util.AppContext;
import app.util.DensityUtils2;
import app.util.InputMethodUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import navbar.NavBarHelper;
import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.GamePreviewViewBinding;
import com.ld.projectcore.base.BindingFrameLayout;
import com.prinono.cloud.core.control.keyboard.CursorFloatMouseView;
import com.prinono.cloud.core.control.keyboard.DragFloatMouseView;
import com.prinono.cloud.core.control.keyboard.KeyboardController;
import com.prinono.cloud.core.control.keyboard.WinFloatMouseView;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.LinkInfo;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.game.keywidget.GameButtonRippleView;
import com.prinono.cloud.view.preview.DebugInfoPop;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.QuickFloatingView;
import com.prinono.cloud.view.preview.ToolFloatingView;
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.WindowInputKeyLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupStatus;

import app.cloud.holder.LinkCoreManager;
import app.device.Device;
import gamepad.GameControllerManager;
import gamepad.GameStatusHelper;
import app.log.Logger2;
import preview.PreviewState;
import app.input.GameControlSession;
import app.input.InputMethodKeyboard;
import app.stream.DebugInfoData;
import app.stream.StreamObject;
import text.SimpleTextWatcher;
import user.UserManager;

public class GamePreviewView extends BindingFrameLayout<GamePreviewViewBinding>
        implements View.OnGenericMotionListener {
    /**
     * This helper is static, so every instance shares it. Nav bar height is read from it using the
     * activity passed in.
     */
    public static NavBarHelper gestureHelper = new NavBarHelper();
    public DragFloatMouseView dragMouseView;
    public GameButtonRippleView rippleView;
    public int fromType;
    public int lastOrientation;
    public DebugInfoData debugInfo;
    public StreamObject imeListener;
    public View unlockRootView;
    public View pcTouchView;
    public DebugInfoPop debugInfoPop;
    public GameViewModel viewModel;
    public View videoContainerRoot;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public View virtualBarBottom;
    public AudioManager audioManager;
    public View secondVirtualBarContainer;
    public UserManager userManager;
    public View menuView;
    public DeviceController deviceManager;
    public MyVideoView videoView;
    public GameConfigManager configManager;
    public Handler handler;
    public Activity activity;
    public View contentView;
    public VideoContainer.Holder containerHolder;
    public QuickFloatingView floatingView;
    public ToolFloatingView toolFloatingView;
    public GamePlayer gamePlayer;
    public boolean playFinished;
    public WinFloatMouseView winMouseView;
    public ControlListener inputListener;
    public GameControlSession controlSession;
    public PreviewState previewState;
    public CursorFloatMouseView cursorMouseView;
    public InputMethodKeyboard deviceController;
    public WindowInputKeyLayout inputKeyLayout;
    public final String logTag;
    public int viewWidth;
    public int viewHeight;
    public float lastTouchX;
    public boolean dragging;
    public boolean isCursorLocked;
    public boolean focused;
    public boolean hasNavBar;
    public boolean isEditMode;
    public BasePopupView toolPopup;
    public boolean playSuccess;
    public PLAY_MODE playMode;
    public boolean inited;
    public boolean isResume;
    public int gameModeType;
    public boolean useFloatBar;
    public boolean inputHandled;
    public KeyboardController.KeyboardListener keyboardCallback;

    /**
     * The order of these constants is part of the contract. initData picks a mode by index, and
     * setPlayMode sends ordinal(), so WINDOWS_MODE=0, GAME_MODE=1 and FULL_SCREEN_MODE=2.
     * Reordering or inserting constants changes what the session receives.
     */
    public enum PLAY_MODE {
        WINDOWS_MODE,
        GAME_MODE,
        FULL_SCREEN_MODE
    }

    public interface GameWndInfoCallback {
        void onGameWndInfo(LdMessage.QueGameWndInfoRsp info);
    }

    public interface ControlListener {
        void onTouchEvent(MotionEvent e);

        void onPlayerChanged(Player player);

        void onClose2();

        void onCursorMove(MotionEvent event, int index, int pointerId, boolean veryfyResult);

        void onPlayerTouch(Player player, int index, float x, float y);

        void onCursorReset();

        boolean isInputEnabled();
    }

    public interface OnSwitchListener {
        void onChanged(boolean enabled);
    }

    public interface BoolCallback {
        void onChanged(boolean isAdjusting);
    }

    /**
     * Requires activity to be set before this call, because it is used for the audio service
     * below. mode must be 0..2, or values()[mode] throws ArrayIndexOutOfBoundsException.
     */
    public final void initData(String deviceId, int playerIndex, int gameId, int mode, int from) {
        fromType = from;
        playMode = PLAY_MODE.values()[mode];
        userManager = LinkCoreManager.getInstance().getUserManager();
        deviceManager = LinkCoreManager.getInstance().getDeviceController();
        Player player = DeviceController.findPlayer(deviceId, gameId);
        if (player != null && player instanceof GamePlayer) {
            gamePlayer = (GamePlayer) player;
        }
        if (gamePlayer == null) {
            Device device = deviceManager.getDevice(deviceId);
            // When useCurrentDevice() is true, the current holder's device replaces the one looked
            // up by deviceId.
            if (useCurrentDevice()) {
                device = deviceManager.getCurrentDeviceHolder().getDevice();
            }
            // Returning here leaves handler, viewModel, audioManager and configManager unset. Code
            // that runs later sees them as null.
            if (device == null) {
                Logger2.formatAndLog("GamePreviewView--", "device is null");
                return;
            }
            // No game player yet: create a manually added one based on the device's player
            Player basePlayer = DeviceController.findPlayer(deviceId, playerIndex);
            GamePlayer newPlayer = device.createGamePlayer(deviceId, gameId);
            gamePlayer = newPlayer;
            newPlayer.channelId = basePlayer.channelId;
            newPlayer.user.copy(basePlayer.user);
            gamePlayer.link.copy(basePlayer.link);
            // playerStatus 1 is what isManualPlayer() checks for, so it marks this player as
            // created here rather than found.
            gamePlayer.playerStatus = 1;
            gamePlayer.gameId = gameId;
            gamePlayer.priority = 0;
            gamePlayer.captureMode = 2;
            gamePlayer.name = AppContext.context.getString(R.string.add_game_manually);
            gamePlayer.icon = "";
            gamePlayer.cmd = "";
            gamePlayer.windowName = "";
            gamePlayer.runAsAdmin = false;
            gamePlayer.gameKeySupport = 3;
            gamePlayer.status = 1;
            gamePlayer.path = "";
            gamePlayer.version = "";
            gamePlayer.isKnowGame = false;
            gamePlayer.hwInfo.copy(basePlayer.hwInfo);
        }
        // With capture-channel-id adaptation, the game id serves as the player index. Otherwise
        // the caller's playerIndex is used.
        if (gamePlayer.link.isAdaptCaptureChannelId()) {
            gamePlayer.playerIndex = gameId;
        } else {
            gamePlayer.playerIndex = playerIndex;
        }
        Logger2.formatAndLog("GamePreviewView--",
                " initData deviceId:" + deviceId + " playerIndex:" + gamePlayer.playerIndex + " gameID:" + gamePlayer.gameId
                + " playMode:" + playMode + " from:" + fromType);
        handler = new Handler();
        // getContext() must be a ViewModelStoreOwner, or this cast throws. The view model is
        // shared with whatever else uses that owner.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) getContext()).get(GameViewModel.class);
        // "audio" is the Context.AUDIO_SERVICE name.
        audioManager = (AudioManager) activity.getSystemService("audio");
        configManager = GameConfigManager.getInstance();
        // The player is set first so the config loaded next belongs to it.
        configManager.setPlayer(gamePlayer);
        configManager.loadConfig(gamePlayer);
        Logger2.formatAndLog("GamePreviewView--", "game Controller connected size:%d",
                GameControllerManager.getConnectedControllers().size());
    }

    public void onPause() {
        // isResume is set to true on pause and cleared in onResume.
        isResume = true;
        if (activity != null) {
            InputMethodUtils.hideSoftInput(activity);
        }
        if (inputKeyLayout != null) {
            inputKeyLayout.hide();
        }
        // The stream state is pushed with true while paused. onStartPlayResult pushes the sound
        // setting instead on success.
        LinkCoreManager.getInstance().getUserManager().notifyStreamState(imeListener, true);
        if (binding.interactionView.holder.keyboardView.holder.panel.isOpened()) {
            binding.interactionView.holder.keyboardView.holder.panel.close();
        }
        setPcImeState(true);
        handlePause();

    }

    public final void initTextInput() {
        deviceController = new InputMethodKeyboard((FragmentActivity) activity, binding.edit);
        deviceController.setPlayer(gamePlayer);
        deviceController.setTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                Logger2.formatAndLog("GamePreviewView--", "onTextChanged text=" + s);
                GamePreviewView.hideKeyHint(GamePreviewView.this, s.toString());
            }
        });
    }

    public void setStreamInfo(DebugInfoData info) {
        debugInfo = info;
        if (debugInfo != null && debugInfo.quality != null) {
            updateDelayIcon(debugInfo.quality.level.name());
        }
        if (debugInfoPop != null && debugInfoPop.isShowing()) {
            debugInfoPop.updateInfo(debugInfo);
        }
    }

    public final void applyScreenSize() {
        Size size = ScreenUtils.getScreenSize(activity);
        resizeLayout(true, size.getWidth(), size.getHeight());
    }

    /**
     * The first resume after inited is set skips the player-change notification. inited is then
     * cleared, so every later resume notifies.
     */
    public void onResume() {
        if (!inited) {
            notifyPlayerChanged();
        }
        inited = false;
        isResume = false;
    }

    public final void initFloatingView(boolean autoAdsorb) {
        floatingView = (QuickFloatingView) contentView.findViewById(R.id.ic_circle_float_view);
        floatingView.initPosition(autoAdsorb, gestureHelper.getNavBarHeight(activity),
                (int) DensityUtils2.dp2px(activity, 40.0F));
        floatingView.refreshLayout();
        dragMouseView.reset();
    }

    /**
     * The listener receives the current inputHandled as its verify result. The same value is
     * returned even when no listener is set.
     */
    public final boolean forwardMotionEvent(MotionEvent event, int count, int key) {
        ControlListener t8 = this.inputListener;
        if (t8 != null) {
            t8.onCursorMove(event, count, key, inputHandled);
        }
        return inputHandled;
    }

    /**
     * The screen size is only logged here and does not affect layout.
     */
    public final void initVKMenuBar() {
        Size size = ScreenUtils.getScreenSize(activity);
        int width = size.getWidth();
        int height = size.getHeight();
        Logger2.formatAndLog("GamePreviewView--", "initVKMenuBar: sw:%d sh:%d", width, height);
        toolFloatingView = (ToolFloatingView) findViewById(R.id.ic_tool_float_view);
        toolFloatingView.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu opens first, and then the floating button collapses.
                GamePreviewView.showToolMenu(GamePreviewView.this);
                GamePreviewView.getToolFloatingView(GamePreviewView.this).collapse();
            }
        });
        toolFloatingView.collapse();
    }

    /**
     * With no config, or with the crosshair turned off, the crosshair is hidden.
     */
    public final void updateCrossHair() {
        GameKeyConfig config = configManager.getCurrentConfig();
        if (config != null && config.showCrossHair) {
            int width = binding.interactionView.holder.crossHairView.getWidth();
            int height = binding.interactionView.holder.crossHairView.getHeight();
            int[] location = new int[2];
            videoView.getLocationOnScreen(location);
            // Without video info there is no hwnd to query, so the crosshair is centred on the
            // video view instead.
            if (gamePlayer != null && gamePlayer != null && gamePlayer.videoInfo != null && gamePlayer.videoInfo != null) {
                final int finalWidth = width;
                final int finalHeight = height;
                LinkCoreManager.getInstance().getDeviceController().queryGameWindowInfo(gamePlayer.deviceId,
                        gamePlayer.gameId, gamePlayer.videoInfo.hwnd, new GameWndInfoCallback() {
                    @Override
                    public void onGameWndInfo(LdMessage.QueGameWndInfoRsp info) {
                        int targetX;
                        int targetY;
                        if (!info.getSuccess()) {
                            // When the window query fails, the crosshair is centred on the video
                            // view. Example: width 1920, crosshair 40, screen x 0 gives
                            // (1920-40)/2 = 940.
                            targetX = (GamePreviewView.getVideoView(GamePreviewView.this).getWidth() - finalWidth) / 2 + location[0];
                            targetY = (GamePreviewView.getVideoView(GamePreviewView.this).getHeight() - finalHeight) / 2 + location[1];
                            GamePreviewView.moveCrossHair(GamePreviewView.this, targetX, targetY);
                            return;
                        }

                        // In modes other than 2, the crosshair is centred horizontally and
                        // vertically centred in the part of the view below the client's top
                        // fraction. Example: height 1080, top 0.1, crosshair 40 gives (972-40)/2 +
                        // 108 = 574.
                        if (GamePreviewView.getDisplayMode(GamePreviewView.this) != 2) {
                            LdMessage.RectInfo clientOnWindow = info.getClientOnWindow();
                            targetX = (GamePreviewView.getVideoView(GamePreviewView.this).getWidth() - finalWidth) / 2 + location[0];
                            targetY = (int) ((GamePreviewView.getVideoView(GamePreviewView.this).getHeight()
                                    * (1.0F - clientOnWindow.getTop()) - finalHeight) / 2.0F
                                    + GamePreviewView.getVideoView(GamePreviewView.this).getHeight() * clientOnWindow.getTop());
                        } else {
                            // In mode 2, the crosshair goes to the centre of the client rect,
                            // scaled by the video scale. Example: left 0.2, right 0.6, scaleX 1,
                            // width 1000, crosshair 40, screen x 0 gives 400 - 20 = 380.
                            // finalWidth / 2 uses integer division.
                            LdMessage.RectInfo clientInfo = info.getClientInfo();
                            float relativeCenterX = clientInfo.getLeft() + (clientInfo.getRight() - clientInfo.getLeft()) / 2.0F;
                            float relativeCenterY = clientInfo.getTop() + (clientInfo.getBottom() - clientInfo.getTop()) / 2.0F;
                            targetX = (int) (relativeCenterX * GamePreviewView.getGamePlayer(GamePreviewView.this).videoInfo.scaleX
                                    * GamePreviewView.getVideoView(GamePreviewView.this).getWidth() - finalWidth / 2 + location[0]);
                            targetY = (int) (relativeCenterY * GamePreviewView.getGamePlayer(GamePreviewView.this).videoInfo.scaleY
                                    * GamePreviewView.getVideoView(GamePreviewView.this).getHeight() - finalHeight / 2 + location[1]);
                        }
                        GamePreviewView.moveCrossHair(GamePreviewView.this, targetX, targetY);
                    }
                });
            } else {
                final int x = (videoView.getWidth() - width) / 2 + location[0];
                final int y = (videoView.getHeight() - height) / 2 + location[1];
                setCrossHairPos(x, y);
            }

        } else {
            binding.interactionView.holder.crossHairView.setVisibility(View.GONE);
        }
    }

    public final void initView() {
        Player player = gamePlayer;
        // Everything below needs the player's link. Without it the view is only logged as an error
        // and left uninitialised.
        if (player != null && player.link != null) {
            useFloatBar = shouldUseFloatBar();
            useFloatBar = shouldUseFloatBar();
            virtualBarBottom = contentView.findViewById(R.id.virtual_bar_bottom);
            View floatBar = contentView.findViewById(R.id.virtual_bar_float);
            secondVirtualBarContainer = floatBar;
            // menuView is the floating bar or the bottom bar. secondVirtualBarContainer always
            // holds the floating bar.
            if (!useFloatBar) {
                floatBar = virtualBarBottom;
            }
            menuView = floatBar;
            // Returning true consumes the long press, so no other long-click handling runs for
            // this button.
            floatBar.findViewById(R.id.btn_full_screen).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Consume long presses on the full screen button
                    return true;
                }
            });
            winMouseView = (WinFloatMouseView) contentView.findViewById(R.id.mouse_cursor_view);
            cursorMouseView = (CursorFloatMouseView) contentView.findViewById(R.id.cursor_view);
            videoContainerRoot = contentView.findViewById(R.id.video_container_root);
            videoView = containerHolder.binding.videoView;
            isCursorLocked = false;
            LinkInfo link = gamePlayer.link;
            // The session is bound to this player's room, stream, device and index. playerIndex
            // must already be set by initData.
            controlSession = new GameControlSession(link.roomId, link.bigStreamId, gamePlayer.deviceId, gamePlayer.playerIndex);
            controlSession.attach(activity);
            GameStatusHelper.setControlSession(controlSession);
            controlSession.setAdaptRegionVersion(gamePlayer.link.isAdaptRegionVersion());
            controlSession.setAdaptTouchMode(gamePlayer.link.isAdaptTouchMode());
            controlSession.setKeyboardListener(keyboardCallback);
            controlSession.setCursorView(cursorMouseView);
            controlSession.setMouseView(winMouseView);
            controlSession.setEnabled(true);
            // The play mode is sent after start(). Mode changes later go through setPlayMode
            // again.
            controlSession.start();
            controlSession.setPlayMode(playMode.ordinal());
            GameStatusHelper.setOffsetListener(new GameStatusHelper.OffsetListener() {
                @Override
                public void onChanged(boolean raised) {
                    if (GamePreviewView.getControlSession(GamePreviewView.this) != null) {
                        if (raised) {
                            // While raised, a bottom offset of 140 is applied to the session. It
                            // returns to 0 when lowered.
                            GamePreviewView.getControlSession(GamePreviewView.this).setBottomOffset(140);
                        } else {
                            GamePreviewView.getControlSession(GamePreviewView.this).setBottomOffset(0);
                        }
                    }
                }
            });
            GameStatusHelper.setVisibilityListener(new GameStatusHelper.VisibilityListener() {
                @Override
                public void onChanged(boolean hidden) {
                    GamePreviewView.this.binding.interactionView.holder.keyboardView.setKeysVisible(!hidden, false);
                }
            });
            dragMouseView = (DragFloatMouseView) contentView.findViewById(R.id.mouse_view);
            rippleView = (GameButtonRippleView) videoContainerRoot.findViewById(R.id.rippleView);
            // The ripple button width is 3dp, converted to pixels for this screen.
            rippleView.setBtnWidth((int) DensityUtils2.dp2px(activity, 3.0F));
            rippleView.setScaleValue(17.5F);
            WindowInputKeyLayout layout = (WindowInputKeyLayout) contentView.findViewById(R.id.input_keyboard);
            inputKeyLayout = layout;
            if (layout != null) {
                layout.setOnInputKeyListener(new WindowInputKeyLayout.OnInputKeyListener() {
                    @Override
                    public void onCapsLockChanged(boolean isCapsLock) {
                        GamePreviewView.getGamePlayer(GamePreviewView.this).isCapsLock = isCapsLock;
                    }

                    // onShow and onHeightChanged both re-fit the anchor to the current keyboard
                    // content height and mark the keyboard as showing.
                    @Override
                    public void onShow() {
                        if (GamePreviewView.getInputKeyboard(GamePreviewView.this) != null) {
                            GamePreviewView.getInputKeyboard(GamePreviewView.this)
                                    .adjustForKeyboard(GamePreviewView.getAnchorView(GamePreviewView.this),
                                    GamePreviewView.getInputKeyLayout(GamePreviewView.this).getContentHeight(),
                                    GameStatusHelper.getDisplayState());
                        }
                        if (GamePreviewView.getControlSession(GamePreviewView.this) != null) {
                            GamePreviewView.getControlSession(GamePreviewView.this).setKeyboardShowing(true);
                        }
                    }

                    @Override
                    public void onHeightChanged() {
                        if (GamePreviewView.getInputKeyboard(GamePreviewView.this) != null) {
                            GamePreviewView.getInputKeyboard(GamePreviewView.this)
                                    .adjustForKeyboard(GamePreviewView.getAnchorView(GamePreviewView.this),
                                    GamePreviewView.getInputKeyLayout(GamePreviewView.this).getContentHeight(),
                                    GameStatusHelper.getDisplayState());
                        }
                        if (GamePreviewView.getControlSession(GamePreviewView.this) != null) {
                            GamePreviewView.getControlSession(GamePreviewView.this).setKeyboardShowing(true);
                        }
                    }

                    @Override
                    public void onClose() {
                        // On close, the interaction view is restored first. Then the layout is
                        // reset with a height of 0 and the session is told the keyboard is gone.
                        GamePreviewView.this.binding.interactionView.restore();
                        if (GamePreviewView.getInputKeyboard(GamePreviewView.this) != null) {
                            GamePreviewView.getInputKeyboard(GamePreviewView.this)
                                    .restoreLayout(GamePreviewView.getAnchorView(GamePreviewView.this), 0,
                                    GameStatusHelper.getDisplayState());
                        }
                        if (GamePreviewView.getControlSession(GamePreviewView.this) != null) {
                            GamePreviewView.getControlSession(GamePreviewView.this).setKeyboardShowing(false);
                        }
                        if (GamePreviewView.getImeHelper(GamePreviewView.this) != null) {
                            GamePreviewView.getImeHelper(GamePreviewView.this).onKeyboardClosed();
                        }
                    }
                });
                // INVISIBLE rather than GONE keeps the layout taking up space while it is hidden.
                inputKeyLayout.setVisibility(View.INVISIBLE);
            }
            initTextInput();
            // setFlags replaces the whole flag set with Paint's underline flag (8). Anti-aliasing
            // therefore has to be turned back on after it.
            binding.linkText.getPaint().setFlags(8);
            binding.linkText.getPaint().setAntiAlias(true);
            binding.touchView.setOnGenericMotionListener(this);
            pcTouchView = binding.touchView;
            // setDefaultFocusHighlightEnabled and OnCapturedPointerListener exist only from API
            // 26. Below that, the edit field stays visible.
            if (Build.VERSION.SDK_INT >= 26) {
                binding.edit.setVisibility(View.GONE);
                pcTouchView.setFocusable(true);
                pcTouchView.setDefaultFocusHighlightEnabled(false);
                pcTouchView.setOnCapturedPointerListener(new View.OnCapturedPointerListener() {
                    @Override
                    public boolean onCapturedPointer(View view, MotionEvent event) {
                        Logger2.formatAndLog("GamePreviewView--",
                                "onCapturedPointer: " + event.getAction() + " " + event.getSource());
                        // Captured pointer events are only handled while the view is focusable.
                        // The last argument tells the handler whether the display mode is not 2.
                        return GameControllerManager.handleCapturedPointer(event, GamePreviewView.getGamePlayer(GamePreviewView.this),
                                GamePreviewView.getVideoView(GamePreviewView.this), GamePreviewView.getControlSession(GamePreviewView.this),
                                GamePreviewView.getDisplayMode(GamePreviewView.this) != 2);
                    }
                });
            }
            GameStatusHelper.setVideoView(videoView);
            binding.selectWindowView.setVisibility(View.GONE);
            int monitors = gamePlayer.hwInfo.monitors;
            applyScreenSize();
            initVKMenuBar();
            initFloatingView(true);
            // Layout steps run in this order: screen size, menu bar, floating view, then play
            // mode.
            binding.interactionView.holder.keyboardView.setOnConfigGuideChangeListener(config -> onConfigGuideChanged(config));
            updatePlayMode();
            return;
        }
        Logger2.logError("GamePreviewView--", "initView error, " + (gamePlayer == null ? "mPlayer is null." : "link is null."));
    }

    public void onStartPlayResult(int code, String desc, String deviceId, int playerIndex, int width, int height,
                                  PreviewState state) {
        Logger2.formatAndLog("GamePreviewView--", "\u62c9\u6d41\u7ed3\u675f");
        if (imeListener != null) {
            // On success, sound follows the saved setting. On any failure, the stream state is
            // pushed with true.
            if (code == 0) {
                LinkCoreManager.getInstance().getUserManager().notifyStreamState(imeListener,
                        GameConfigManager.getInstance().isSoundEnabled());
            } else {
                LinkCoreManager.getInstance().getUserManager().notifyStreamState(imeListener, true);
            }
        }
        playFinished = true;
        previewState = state;
        Player player = DeviceController.findPlayer(deviceId, playerIndex);
        Logger2.formatAndLog("GamePreviewView--", "doStartPlayVideo --> \u62c9\u6d41\u7ed3\u675f. code: %s desc: %s info: %s",
                code, desc, player);
        // Only code 0 counts as success and lays out the video. 10007 shows the resource-limit
        // message, 10005 keeps loading, and any other code shows a load failure.
        if (code == 0) {
            binding.videoStatus.showContent();
            playSuccess = true;
            applyVideoLayout(width, height);
            binding.interactionView.holder.controlPanel.updateState();
        } else if (code == 10007) {
            binding.videoStatus.showMessage(activity.getString(R.string.resource_exceeds_max_value), 0L);
        } else if (code == 10005) {
            binding.videoStatus.showLoading(activity.getString(R.string.loading), Integer.MIN_VALUE, 0L);
        } else {
            showLoadFailed(player, code);
            binding.interactionView.holder.controlPanel.updateState();
        }
    }

    public final void initUnlockView() {
        Player player = gamePlayer;
        // A null player falls through and is treated like the user's own player. Unlock controls
        // are wired only for own players.
        if (player != null && !player.isMyPlayer()) {
            return;
        }
        View unlockButton = findViewById(R.id.tv_unlock);
        View unlockSetting = findViewById(R.id.fl_unlock_setting);
        unlockRootView = findViewById(R.id.cl_unlock_root);
        unlockButton.setOnClickListener(v -> showPasswordInput(v));
        unlockSetting.setOnClickListener(v -> showPasswordDialog(v));
    }

    public void setWindowState(boolean isGameMode) {
        // gameModeType is 1 for game mode and 2 for window mode. onWindowStateChanged sets 3 for
        // full screen.
        if (isGameMode) {
            gameModeType = 1;
        } else {
            gameModeType = 2;
        }
        notifyPlayerChanged();
    }

    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void onWindowStateChanged(boolean fullScreen, boolean otherWindow) {
        if (fullScreen) {
            PLAY_MODE mode = playMode = PLAY_MODE.FULL_SCREEN_MODE;
            GameControlSession session = controlSession;
            if (session != null) {
                session.setPlayMode(mode.ordinal());
            }
            gameModeType = 3;
            notifyPlayerChanged();
        } else if (!otherWindow) {
            ToastUtils3.show(activity.getString(R.string.window_closing_was_detected));
            gameModeType = 2;
            updatePlayMode();
        } else {
            // Another window popped up: offer switching to game mode, unless the tip is already shown
            BasePopupView popup = toolPopup;
            // A tip that is already shown, or still opening, blocks a second one.
            if (popup != null && (popup.isShow() || toolPopup.popupStatus == PopupStatus.Showing)) {
                return;
            }
            Context context = activity;
            toolPopup = DialogFactory.showTipsDialog(context, context.getString(R.string.other_windows_pop_up),
                    activity.getString(R.string.do_switch), "", new DialogTipsView.OnTipsListener() {
                @Override
                public void onConfirm() {
                    // Confirming switches to game mode and pushes the new ordinal to the session
                    // before the mode change is applied.
                    GamePreviewView.setPlayMode(GamePreviewView.this, PLAY_MODE.GAME_MODE);
                    if (GamePreviewView.getControlSession(GamePreviewView.this) != null) {
                        GamePreviewView.getControlSession(GamePreviewView.this)
                                .setPlayMode(GamePreviewView.getPlayMode(GamePreviewView.this).ordinal());
                    }
                    GamePreviewView.setGameModeType(GamePreviewView.this, 2);
                    GamePreviewView.applyModeChange(GamePreviewView.this);
                }

                @Override
                public void onCancel() {}
            });
        }
    }

    /**
     * Throws if gamePlayer is null. This is only true for players built in initData.
     */
    public final boolean isManualPlayer() {
        return gamePlayer.playerStatus == 1;
    }
}
