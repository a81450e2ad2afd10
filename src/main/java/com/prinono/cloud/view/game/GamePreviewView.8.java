package com.prinono.cloud.view.game;

import android.app.Activity;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cloud.holder.LinkCoreManager;
import app.device.Device;
import app.device.DeviceEventListener;
import app.input.GameControlSession;
import app.input.InputMethodKeyboard;
import app.input.SoftKeyboardWatcher;
import log.Logger;
import app.render.MediaRequest;
import app.stream.StreamObject;
import app.util.AppContext;
import util.DensityUtils;
import app.util.ScreenUtils;
import util.ToastUtils;
import app.window.WinLeftMenuView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.GamePreviewViewBinding;
import com.ld.projectcore.base.BindingFrameLayout;
import com.ld.projectcore.view.VerticalIconTextView;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.PCGameVideoInfo;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.game.keywidget.GameButtonRippleView;
import com.prinono.cloud.view.preview.DebugInfoPop;
import com.prinono.cloud.view.preview.InPutPcPassWordDialog;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.QuickFloatingView;
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.WindowInputKeyLayout;
import com.prinono.cloud.view.preview.guidie.GuideHelper;

import state.PreviewState;
import display.DisplayUtils;
import account.UserSession;
import status.GameStatusHelper;
import analytics.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import java.util.UUID;

public class GamePreviewView extends BindingFrameLayout<GamePreviewViewBinding> implements View.OnGenericMotionListener {

    public final String logTag;
    public GamePlayer gamePlayer;
    public int gameModeType;
    public Activity activity;
    public double scaleX, scaleY;
    /**
     * Start time for the game_time duration logged in release.
     */
    public long lastActionTime;
    public boolean isFullscreen;
    public boolean isFocused;
    public DeviceController deviceManager;//设备管理
    public GameViewModel viewModel;//游戏预览的视图模型
    public View pcPreviewView;
    public GameControlSession controlSession;//远程会话控制

    public View contentView;
    public ControlListener inputListener;
    public MyVideoView videoView;

    public DeviceEventListener configPanel;

    public View anchorView;

    public float downX, downY;
    public GameConfigManager configManager;

    public interface ControlListener {
        void onTouchEvent(MotionEvent event);

        void onPlayerChanged(Player player);

        void onCursorReset();

        void onCursorMove(MotionEvent event, int x, int y, boolean relative);

        void onPlayerTouch(Player player, int index, float x, float y);

        void onClose();

        boolean isInputEnabled();
    }

    /**
     * Only the view that got the first ACTION_DOWN (the anchor) has its events forwarded. Downs on
     * other views while an anchor is held are dropped.
     */
    public final void dispatchTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (anchorView == null) anchorView = view;
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && anchorView == view) {
            anchorView = null;
            // UP or CANCEL from the anchor is forwarded here, before the key-mapping check, so the
            // gesture is always closed. The anchor is cleared, so the check below does not forward
            // it twice.
            GameStatusHelper.getTouchListener().onTouch(videoView, event);
        }

        GameControlSession session = controlSession;
        if (session != null && session.isKeyMappingEnabled()) {
            GameKeyConfig config = GameConfigManager.getInstance().getCurrentConfig();
            // With key mapping on and a loaded config, touches are forwarded only when
            // mouseControlType is 1.
            if (config != null && config.mouseControlType != 1) return;
        }

        if (view == anchorView)
            GameStatusHelper.getTouchListener().onTouch(videoView, event);
    }

    @Override
    public GamePreviewViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return GamePreviewViewBinding.inflate(inflater, parent, true);
    }

    /**
     * Among these, only WINDOWS_MODE is tested directly here; the other two take the non-windows
     * paths.
     */
    public enum PLAY_MODE {
        WINDOWS_MODE,
        GAME_MODE,
        FULL_SCREEN_MODE
    }

    public boolean isKeyboardVisible;
    public Handler handler;

    public final void hideSoftKeyboard() {
        KeyboardUtils.v(activity.getWindow());
    }

    public boolean isMouseMode;
    public QuickFloatingView floatingView;
    public WindowInputKeyLayout inputKeyLayout;
    public InputMethodKeyboard deviceController;
    public View menuView;

    /**
     * 调试信息弹窗
     */
    public DebugInfoPop debugInfoPop;

    public PLAY_MODE playMode;

    public float lastTouchX;
    public DialogMouseModeGuid mouseModeGuideDialog;
    public StreamObject imeListener;

    public SoftKeyboardWatcher.HeightListener layoutListener;
    public GameButtonRippleView rippleView;
    public PreviewState containerView;

    public LdMessage.KeyEvent lastKeyEvent;

    public int displayMode;

    public VideoContainer.ContainerListener containerListener;
    public View.OnClickListener retryClickListener;
    public View.OnClickListener startGameClickListener;

    public WinLeftMenuView floatingListener;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Call after activity, configManager, contentView and containerListener are set. The session
     * is attached and published to GameStatusHelper before the configs load.
     */
    public final void bindGame(GamePlayer gamePlayer, int gameModeType) {
        this.gamePlayer = gamePlayer;
        this.gameModeType = gameModeType;
        configManager.setGamePlayer(gamePlayer);
        controlSession = new GameControlSession(
                this.gamePlayer.link.roomId,
                this.gamePlayer.link.bigStreamId,
                this.gamePlayer.deviceId,
                this.gamePlayer.playerIndex
        );
        controlSession.attach(activity);

        GameStatusHelper.setControlSession(controlSession);

        initTextInput();
        binding.selectWindowView.setVisibility(View.GONE);
        binding.clickGameWindow.setVisibility(View.GONE);
        configManager.loadConfigs(this.gamePlayer);

        // Mode type 2 hides the preview and shows a toast. Any other value shows it and enables
        // key/mouse input.
        if (this.gameModeType == 2) {
            hidePreview();
            ToastUtils.show(AppContext.appContext.getString(R.string.exit_full_screen));
        } else {
            showPreview();
            controlSession.setKeyMouseEnabled(true);
            binding.interactionView.showKeyMouseTip();
        }

        int screenWidth = ScreenUtils.getScreenWidth(activity);
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        ViewGroup videoFrame = contentView.findViewById(R.id.video_layout);
        // Uses the video layout's current position. Before layout all four values are 0.
        RectF videoRect = new RectF(videoFrame.getLeft(), videoFrame.getTop(), videoFrame.getRight(), videoFrame.getBottom());
        controlSession.init(
                activity,
                containerView,
                containerListener.config.renderMode,
                0, 0,
                videoRect, screenWidth, screenHeight
        );
        // The capture cursor setting decides between the local cursor and the PC cursor.
        if (!configManager.isUseCaptureCursor()) {
            controlSession.showPcCursor();
        } else {
            controlSession.showLocalCursor();
        }
    }

    public final void onCursorShownChanged(LdMessage.WindowInfoNotify.CursorShown cursorShown) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cursorShown == LdMessage.WindowInfoNotify.CursorShown.UNKNOWN)
                    return;

                // The global cursor state is recorded before any of the checks below, so it stays
                // current even when the key layout is left untouched.
                GameStatusHelper.setCursorShown(cursorShown == LdMessage.WindowInfoNotify.CursorShown.SHOW);

                // 鼠标被锁定，则不处理显隐响应
                if (isMouseLocked(GamePreviewView.this)) {
                    return;
                }
                if (GameStatusHelper.isInputLocked()) {
                    return;
                }
                GameKeyConfig config = getConfigManager(GamePreviewView.this).getCurrentConfig();
                if (config == null) {
                    return;
                }
                // Only configs with mouseControlType 2 or configModel 1, and with mouseShowKeyHide
                // set, let cursor visibility drive the key layout.
                boolean isValidMap = config.mouseControlType == 2 || config.configModel == 1;
                if (!isValidMap) {
                    return;
                }
                if (!config.mouseShowKeyHide) {
                    return;
                }

                if (getPlayMode(GamePreviewView.this) == PLAY_MODE.WINDOWS_MODE
                        || binding.interactionView.viewBinding.keyLayout.isEditMode()) {
                    return;
                }

                if (getPlayMode(GamePreviewView.this) == PLAY_MODE.WINDOWS_MODE
                        || binding.interactionView.viewBinding.keyLayout.isEditMode()) {
                    return;
                }
                boolean displayChanged;
                boolean isCursorHide = cursorShown == LdMessage.WindowInfoNotify.CursorShown.HIDE;
                boolean isRollKeyConfig = binding.interactionView.viewBinding.keyLayout.isKeyShown();

                // With the cursor visible, keys shown and the right panel open, nothing changes
                // and the panel stays open. Every other case closes the panel first.
                if (!isCursorHide && isRollKeyConfig && isRightPanelShown(GamePreviewView.this))
                    return;
                setRightPanelShown(GamePreviewView.this, false);

                // True when the cursor is hidden while keys are hidden, or shown while keys are
                // shown. Toggling then makes keys show exactly when the PC cursor hides.
                displayChanged = isCursorHide == !isRollKeyConfig;

                if (displayChanged) {
                    boolean show = !isCursorHide;
                    Logger.formatAndLog("GamePreviewView--",
                            "changeKeyShown show:" + show);
                    binding.interactionView.viewBinding.keyLayout.changeKeyShown(isCursorHide, true);
                    if (cursorShown == LdMessage.WindowInfoNotify.CursorShown.SHOW) {
                        GuideHelper.setShowGuide(false);
                    }
                }
            }
        });
    }

    public final void handleWindowInfo(LdMessage.Msg msg) {
        if (msg == null || gamePlayer == null) return;
        LdMessage.LayoutTypeNotify layoutTypeNotify = msg.getLayoutTypeNotify();
        if (layoutTypeNotify == null) {
            return;
        }
        LdMessage.WindowInfoNotify windowInfoNotify = layoutTypeNotify.getWindInfoNotify();
        if (windowInfoNotify == null) {
            return;
        }
        List<LdMessage.Monitor> monitorList = windowInfoNotify.getMonitorList();
        boolean isTextureMode = false, matched = false;
        LdMessage.Monitor targetMonitor = null;
        LdMessage.GameInfo targetGame = null;
        for (LdMessage.Monitor monitor : monitorList) {
            List<LdMessage.GameInfo> gameInfos = monitor.getGameInfoList();
            for (LdMessage.GameInfo gameInfo : gameInfos) {
                int gameId = gameInfo.getGameId();
                String deviceId = "" + gameInfo.getDeviceID();
                String userId = "" + UserSession.getUserId();
                // The first game whose id matches and whose device id equals the user id, compared
                // as strings, is taken.
                if (gameId == gamePlayer.gameId && deviceId.equals(userId)) {
                    matched = true;
                    targetGame = gameInfo;
                    break;
                }
            }
            if (matched) {
                // A monitor carrying only this game is treated as texture mode, and the monitor's
                // rect in the texture is used instead of the game's own rect.
                isTextureMode = gameInfos.size() == 1;
                targetMonitor = monitor;
                break;
            }
        }

        windowInfoNotify.getIsTopWindowFull();
        isFocused = windowInfoNotify.getIsKnownGame();
        windowInfoNotify.getCurrentGameID();

        LdMessage.WindowInfoNotify.CursorShown cursorShown = windowInfoNotify.getCursorShown();
        // Runs on the handler. An UNKNOWN cursor state leaves the stored state unchanged.
        // onCursorShownChanged posts to the same handler afterwards, so this update runs first.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cursorShown != LdMessage.WindowInfoNotify.CursorShown.UNKNOWN) {
                    boolean isShow = cursorShown == LdMessage.WindowInfoNotify.CursorShown.SHOW;
                    GameStatusHelper.setCursorShown(isShow);
                }
            }
        });

        // If no window matches, a non-adapted PC game version falls back to the PC cursor and the
        // raw window info. An adapted version changes nothing.
        if (targetGame == null) {
            if (!gamePlayer.link.isAdaptPCGameVer()) {
                controlSession.showPcCursor();
                controlSession.updateWindowInfo(windowInfoNotify);
            }
            return;
        }

        PCGameVideoInfo videoInfo = new PCGameVideoInfo();
        videoInfo.name = "";
        videoInfo.gameId = targetGame.getGameId();
        videoInfo.hwnd = targetGame.getHwnd();
        if (isTextureMode) {
            LdMessage.RectInfo rectInTexture = targetMonitor.getRectInTexture();
            videoInfo.width = rectInTexture.getRight() - rectInTexture.getLeft();
            videoInfo.height = rectInTexture.getBottom() - rectInTexture.getTop();
            videoInfo.left = rectInTexture.getLeft();
            videoInfo.top = rectInTexture.getTop();
        } else {
            LdMessage.RectInfo rectInfo = targetGame.getRect();
            videoInfo.width = rectInfo.getRight() - rectInfo.getLeft();
            videoInfo.height = rectInfo.getBottom() - rectInfo.getTop();
            videoInfo.left = rectInfo.getLeft();
            videoInfo.top = rectInfo.getTop();
        }
        videoInfo.cursorShown = cursorShown;
        gamePlayer.videoInfo = videoInfo;
        onCursorShownChanged(cursorShown);
        if (controlSession != null) {
            boolean usePcCursor = true;
            RectF srcRect;
            RectF targetRect;
            // A normalized target rect is only computed for a matched window with a nonzero hwnd
            // outside texture mode. Texture mode or hwnd 0 maps the whole frame to the whole view.
            if (!isTextureMode && videoInfo.hwnd != 0) {
                srcRect = new RectF(videoInfo.left,
                        videoInfo.top,
                        videoInfo.left + videoInfo.width,
                        videoInfo.top + videoInfo.height);
                // 按显示器输出比例与视频控件比例计算游戏窗口在画面中的归一化区域
                targetRect = new RectF();
                float outWidth = targetMonitor.getOutWidth();
                float outHeight = targetMonitor.getOutHeight();
                // If the video view has not been laid out yet (height 0), this float ratio is
                // infinite, so the comparison below is false and the left/right inset branch is
                // taken.
                float videoRatio = (float) videoView.getWidth() / videoView.getHeight();

                float desWidth = videoInfo.width;
                float desHeight = videoInfo.height;

                // Output size times window size over output height times window height is compared
                // with the video view's width/height. If wider, the window spans the full width
                // and is inset top and bottom; otherwise it spans the full height and is inset
                // left and right. Example for a 1600x900 window: 1600/900 = 1.778, inset = |1.778
                // - 1| / 2 = 0.389, so the rect is 0.389 to 0.611 on the inset axis.
                if (outWidth * desWidth / (outHeight * desHeight) > videoRatio) {
                    float top = Math.abs(desWidth / desHeight - 1) / 2;
                    targetRect.top = top;
                    targetRect.bottom = 1 - top;
                    targetRect.left = 0;
                    targetRect.right = 1;
                } else {
                    float left = Math.abs(1 - desWidth / desHeight) / 2;
                    targetRect.left = left;
                    targetRect.right = 1 - left;
                    targetRect.top = 0;
                    targetRect.bottom = 1;
                }
                // srcRect above was built from the pixel values, so it must be created before
                // videoInfo is overwritten here with the normalized target rect.
                videoInfo.width = targetRect.width();
                videoInfo.height = targetRect.height();
                videoInfo.left = targetRect.left;
                videoInfo.top = targetRect.top;
            } else {
                srcRect = new RectF(0, 0, 1, 1);
                targetRect = new RectF(0, 0, 1, 1);
            }
            // usePcCursor stays true unless the link is an adapted PC game version, in which case
            // the capture cursor setting decides.
            if (gamePlayer.link.isAdaptPCGameVer()) {
                usePcCursor = !configManager.isUseCaptureCursor();
            }
            if (usePcCursor) {
                controlSession.showPcCursor();
            } else {
                controlSession.showLocalCursor();
            }
            controlSession.updateGameWindow(windowInfoNotify, usePcCursor, targetRect, srcRect);
        }
    }

    public final void handleGameWindowInfo(LdMessage.Msg msg) {
        if (msg == null) {
            return;
        }
        LdMessage.LayoutTypeNotify layoutTypeNotify = msg.getLayoutTypeNotify();
        if (layoutTypeNotify == null) {
            return;
        }
        LdMessage.WindowInfoNotify windowInfoNotify = layoutTypeNotify.getWindInfoNotify();
        if (windowInfoNotify == null) {
            return;
        }
        // A reported size of 0x0 means no game window and is ignored. A single zero axis still
        // passes.
        if (Float.compare(windowInfoNotify.getGameWinSize().getX(), 0) == 0 && Float.compare(windowInfoNotify.getGameWinSize().getY(), 0) == 0) {
            return;
        }

        PCGameVideoInfo videoInfo = new PCGameVideoInfo();
        videoInfo.name = "";
        videoInfo.gameId = windowInfoNotify.getGameId();
        videoInfo.hwnd = windowInfoNotify.getHwnd();
        videoInfo.width = windowInfoNotify.getGameWinSize().getX();
        videoInfo.height = windowInfoNotify.getGameWinSize().getY();
        videoInfo.left = windowInfoNotify.getGameWindPos().getX();
        videoInfo.top = windowInfoNotify.getGameWindPos().getY();
        windowInfoNotify.getCaptureMode().getNumber();
        isFullscreen = windowInfoNotify.getIsTopWindowFull();
        isFocused = windowInfoNotify.getIsKnownGame();
        windowInfoNotify.getCurrentGameID();

        LdMessage.WindowInfoNotify.CursorShown cursorShown = windowInfoNotify.getCursorShown();
        videoInfo.cursorShown = cursorShown;
        gamePlayer.videoInfo = videoInfo;
        onCursorShownChanged(cursorShown);
        // The session gets the window only while the PC cursor is in use. Null rects are passed
        // because this path carries no normalized mapping.
        if (controlSession != null && !configManager.isUseCaptureCursor()) {
            controlSession.updateGameWindow(windowInfoNotify, !configManager.isUseCaptureCursor(), null, null);
        }
    }

    public void setGameViewListener(ControlListener listener) {
        this.inputListener = listener;
    }

    /**
     * With a null gamePlayer this goes to handleWindowInfo, which returns at once.
     */
    public void dispatchWindowInfo(LdMessage.Msg msg) {
        if (gamePlayer != null && gamePlayer.link.isAdaptCaptureChannelId()) {
            handleGameWindowInfo(msg);
        } else {
            handleWindowInfo(msg);
        }
    }

    /**
     * Events for other devices are ignored. gamePlayer must already be bound.
     */
    public void onDisplayLock(Device device) {
        if (!device.deviceId.equals(gamePlayer.deviceId)) return;
        if (pcPreviewView != null) {
            pcPreviewView.setVisibility(View.VISIBLE);
        }
        Logger.formatAndLog("GamePreviewView--", "onDisplayLock game.");
    }

    public void onDisplayUnlock(Device device) {
        if (!device.deviceId.equals(gamePlayer.deviceId)) return;
        if (pcPreviewView != null) {
            pcPreviewView.setVisibility(View.GONE);
        }
        // Unlocking also closes any open PC password dialog.
        InPutPcPassWordDialog.dismissDialog();
        Logger.formatAndLog("GamePreviewView--", "onDisplayUnLock game.");
    }

    /**
     * Needs the session created in bindGame; after release it is null.
     */
    public void setStreamObject(StreamObject imeListener) {
        this.imeListener = imeListener;
        controlSession.setSender(imeListener.sender);
    }


    public final void hideFloatingView() {
        floatingView.hide();
    }

    /**
     * The listener is created once and reused on later calls.
     */
    public final void initLayoutListener() {
        if (layoutListener == null) {
            layoutListener = new SoftKeyboardWatcher.HeightListener() {
                @Override
                public void onKeyboardHidden(int height) {
                    // Keyboard changes are ignored while the virtual mouse is on, keys are being
                    // edited or the menu panel is expanded.
                    if (isVirtualMouseOn(GamePreviewView.this)) return;
                    if (binding.interactionView.viewBinding.keyLayout.viewBinding.keyEditView.isInEditMode())
                        return;
                    if (binding.interactionView.viewBinding.menuPanel.isExpanded()) return;
                    hideKeyboardNow(GamePreviewView.this);
                    binding.edit.setVisibility(View.GONE);
                    if (getFloatingListener(GamePreviewView.this) != null)
                        getFloatingListener(GamePreviewView.this).resetGesture();

                    if (getInputMethodKeyboard(GamePreviewView.this) != null) {
                        getInputMethodKeyboard(GamePreviewView.this).setKeyboardShown(false);
                        if (getKeyInputLayout(GamePreviewView.this) != null) {
                            // The layout is adjusted for a hidden keyboard only while the key
                            // input layout is not visible.
                            if (getKeyInputLayout(GamePreviewView.this).getVisibility() != View.VISIBLE) {
                                getInputMethodKeyboard(GamePreviewView.this).adjustOnHide(
                                        getContentView(GamePreviewView.this), height, GameStatusHelper.getInputMode());
                            }
                        }
                    }
                    setImeState(GamePreviewView.this, true);
                }

                @Override
                public void onKeyboardShown(int height) {
                    if (isVirtualMouseOn(GamePreviewView.this)) return;
                    if (binding.interactionView.viewBinding.keyLayout.viewBinding.keyEditView.isInEditMode())
                        return;
                    if (binding.interactionView.viewBinding.menuPanel.isExpanded()) return;
                    // Reacts only when the edit field is already visible, so a keyboard opened
                    // from elsewhere is ignored.
                    if (binding.edit.getVisibility() != View.VISIBLE) return;
                    binding.edit.setVisibility(View.VISIBLE);

                    // Dragging or resizing a key leaves the layout unadjusted, but the edit field
                    // stays visible.
                    if (binding.interactionView.viewBinding.keyLayout.viewBinding.keyEditView.isDragging()
                            || binding.interactionView.viewBinding.keyLayout.viewBinding.keyEditView.isResizing())
                        return;
                    if (getInputMethodKeyboard(GamePreviewView.this) != null) {
                        getInputMethodKeyboard(GamePreviewView.this).setKeyboardShown(true);
                        // 30dp is added to the keyboard height so content clears it, e.g. 800px
                        // plus 30dp at 3x density gives 890px.
                        getInputMethodKeyboard(GamePreviewView.this).adjustOnShow(getContentView(GamePreviewView.this),
                                (int) (height + DensityUtils.dp2px(30.0F)), GameStatusHelper.getInputMode());
                    }

                    showFloatingAt(GamePreviewView.this, 1, height);
                    setImeState(GamePreviewView.this, false);
                }

            };
        }
    }

    public final void updateMenuButtons() {
        // Windows mode shows the window controls and hides the game, key-setting and full-screen
        // buttons. Other modes do the reverse.
        if (playMode == PLAY_MODE.WINDOWS_MODE) {
            menuView.findViewById(R.id.btn_game).setVisibility(View.GONE);
            ((VerticalIconTextView) menuView.findViewById(R.id.iv_input)).viewBinding.icon.setBackgroundResource(R.mipmap.ic_soft_keyboard_win);
            ((VerticalIconTextView) menuView.findViewById(R.id.iv_input)).viewBinding.text.setText(R.string.keyboard);
            menuView.findViewById(R.id.btn_windows_more).setVisibility(View.VISIBLE);
            menuView.findViewById(R.id.btn_windows_back).setVisibility(View.VISIBLE);
            menuView.findViewById(R.id.btn_windows_switch).setVisibility(View.VISIBLE);
            menuView.findViewById(R.id.btn_windows_rotate).setVisibility(View.VISIBLE);
            menuView.findViewById(R.id.btn_key_setting).setVisibility(View.GONE);
            // The full-screen button may be absent from the layout, so every use checks it for
            // null.
            View fullScreenLayout = menuView.findViewById(R.id.btn_full_screen);
            if (fullScreenLayout != null) {
                fullScreenLayout.setVisibility(View.GONE);
            }
        } else {
            menuView.findViewById(R.id.btn_game).setVisibility(View.VISIBLE);
            ((VerticalIconTextView) menuView.findViewById(R.id.iv_input)).viewBinding.icon.setBackgroundResource(R.mipmap.ic_soft_keyboard_game);
            ((VerticalIconTextView) menuView.findViewById(R.id.iv_input)).viewBinding.text.setText(R.string.keyboard);
            menuView.findViewById(R.id.btn_windows_more).setVisibility(View.GONE);
            menuView.findViewById(R.id.btn_windows_back).setVisibility(View.GONE);
            menuView.findViewById(R.id.btn_windows_switch).setVisibility(View.GONE);
            menuView.findViewById(R.id.btn_windows_rotate).setVisibility(View.GONE);
            menuView.findViewById(R.id.btn_key_setting).setVisibility(View.VISIBLE);
            View fullScreenLayout = menuView.findViewById(R.id.btn_full_screen);
            if (fullScreenLayout != null) {
                fullScreenLayout.setVisibility(View.VISIBLE);
            }
            // Mode type 2 makes the full-screen button run retryClickListener with the full-screen
            // label. Other types run startGameClickListener with the exit label.
            if (gameModeType == 2) {
                if (fullScreenLayout != null) {
                    fullScreenLayout.setOnClickListener(retryClickListener);
                }
                VerticalIconTextView view = menuView.findViewById(R.id.iv_screen);
                if (view != null) {
                    view.viewBinding.text.setText(R.string.full_screen_game);
                    view.viewBinding.icon.setBackgroundResource(R.mipmap.ic_game_full_screen);
                }

            } else {
                if (fullScreenLayout != null) {
                    fullScreenLayout.setOnClickListener(startGameClickListener);
                }
                VerticalIconTextView view = menuView.findViewById(R.id.iv_screen);
                if (view != null) {
                    view.viewBinding.text.setText(R.string.exit_fullscreen_ex);
                    view.viewBinding.icon.setBackgroundResource(R.mipmap.ic_game_exit_screen);
                }
            }

        }
    }

    public interface OnToggleListener {
        void onToggle(boolean visible);
    }

    public void release() {
        LinkCoreManager.getInstance().getDeviceController().removeListener(configPanel);
        releaseAudioFocus();
        hideSoftKeyboard();
        // Whole seconds since lastActionTime, truncated: 125999 ms gives 125.
        long time = (System.currentTimeMillis() - lastActionTime) / 1000;
        Analytics.getInstance().logEvent("game_time", new HashMap<String, String>() {
            {
                put("seconds", "" + time);
            }
        });
        Logger.formatAndLog("GamePreviewView--", "game_time:" + time);
        // Nulling the session makes later calls that check it for null skip session updates.
        controlSession = null;
        if (debugInfoPop != null) {
            debugInfoPop.o();
        }
        if (floatingListener != null) {
            floatingListener.onDetached();
        }
    }

    public final void sendDeleteRequest() {
        // The orientation flag is set before the request is built.
        DisplayUtils.setLandscape(isLandscape());
        List<MediaRequest.MediaRequestItem> mediaItems = new ArrayList<>();
        MediaRequest.MediaRequestItem mediaRequestItem = new MediaRequest.MediaRequestItem();
        mediaRequestItem.player = gamePlayer;
        mediaItems.add(mediaRequestItem);
        // Each request gets a fresh random id. The delete action removes this player's stream
        // using the current mode type and cursor scale.
        MediaRequest mediaRequest = new MediaRequest(UUID.randomUUID().toString(), 4, mediaItems);
        mediaRequest.contentType = LdMessage.ContentType.ContentType_Video_Game.getNumber();
        mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_1.getNumber();
        mediaRequest.streamConfig = LdMessage.StreamConfig.Stream_1080P_30.getNumber();

        mediaRequest.action = LdMessage.Action.Action_Delete.getNumber();
        mediaRequest.captureMode = gameModeType;
        mediaRequest.cursorX = this.scaleX;
        mediaRequest.cursorY = this.scaleY;
        LinkCoreManager.getInstance().getUserManager().sendMediaRequest(mediaRequest);
    }

}
