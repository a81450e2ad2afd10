package com.prinono.cloud.view.game;

import app.util.InputMethodUtils;
import app.util.ToastUtils3;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.GamePreviewViewBinding;
import com.ld.projectcore.base.BindingFrameLayout;
import com.prinono.cloud.core.control.keyboard.CursorFloatMouseView;
import com.prinono.cloud.core.control.keyboard.DragFloatMouseView;
import com.prinono.cloud.core.control.keyboard.WinFloatMouseView;
import com.prinono.cloud.core.control.keyboard.KeyboardController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.view.game.keywidget.GameButtonRippleView;
import com.prinono.cloud.view.preview.DebugInfoPop;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.QuickFloatingView;
import com.prinono.cloud.view.preview.ToolFloatingView;
import com.prinono.cloud.view.preview.ToolLayoutWin;
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.WindowInputKeyLayout;
import com.prinono.cloud.view.preview.menu.GestureCourseDesDialog;
import com.lxj.xpopup.core.BasePopupView;
import state.PreviewState;
import java.util.ArrayList;
import java.util.List;
import app.stream.DebugInfoData;
import app.stream.StreamObject;
import app.device.DeviceEventListener;
import app.render.MediaRequest;
import app.render.StreamMediaController;
import app.input.GameControlSession;
import app.input.InputMethodKeyboard;
import app.input.KeyEventSender;
import app.input.SoftKeyboardWatcher;
import app.log.Logger2;
import menu.MenuController;
import app.util.ResourceUtils;
import app.util.ScreenUtils;
import analytics.Analytics;
import com.prinono.cloud.core.device.HardwareInfo;
import com.prinono.cloud.core.device.PCGameVideoInfo;
import com.prinono.cloud.view.preview.InPutPcPassWordDialog;
import com.prinono.cloud.core.AppConfig;
import app.cloud.holder.LinkCoreManager;
import app.device.Device;
import display.NavBarHelper;
import java.util.HashMap;
import app.util.AppContext;
import app.util.DensityUtils2;
import app.util.KeyboardUtils2;
import app.util.ScreenHelper;
import app.window.WinLeftMenuView;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Size;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import com.prinono.cloud.core.device.LinkInfo;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.lxj.xpopup.enums.PopupStatus;
import gamepad.GameControllerManager;
import gamepad.GameStatusHelper;
import text.SimpleTextWatcher;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.net.Uri;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;
import com.safedk.android.utils.Logger;
import app.account.ResultCallback;
import org.json.JSONObject;
import ui2.ConfirmDialog;
import app.config2.ResponseCodes;
import app.network.ApiClient;
import prefs.PrefsUtils;
import android.view.ViewConfiguration;
import com.ld.projectcore.view.VerticalIconTextView;
import com.prinono.cloud.view.game.interactionview.InteractionView;
import com.prinono.cloud.view.game.interactionview.SwitchSceneView;
import com.prinono.cloud.view.preview.VideoBarLayout;
import gamecontrol.TouchGestureDetector;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.ImageView;
import app.player.util.PlayerGroupUtils;
import com.prinono.cloud.view.preview.guidie.GuideHelper;
import app.config3.PopupBuilder;
import android.view.KeyEvent;
import androidx.lifecycle.LifecycleOwner;
import com.prinono.cloud.core.control.keyboard.InputSession;
import app.player.util.ContactHelper;
import display.DisplayUtils;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import java.util.UUID;
import app.render.StreamListener;
import app.room.Room;
import android.view.LayoutInflater;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.KeyboardUtils;
import session.UserSession;
import android.util.AttributeSet;

/**
 * Stream preview host. The constructor only sets field defaults and builds listeners; the static
 * accessors below hand fields and private calls to outside code.
 */public class GamePreviewView extends BindingFrameLayout<GamePreviewViewBinding> implements View.OnGenericMotionListener {

    /**
     * The three presentation states of the stream view. Their ordinals 0, 1 and 2 are what
     * setPlayMode and setPlayModeIndex hand to GameControlSession. initData picks a constant with
     * PLAY_MODE.values()[mode], so initGameView's fixed argument 1 selects GAME_MODE. Reordering
     * the constants would change both the numbers sent out and the mode a new view starts in.
     */
    public enum PLAY_MODE {
        WINDOWS_MODE,
        GAME_MODE,
        FULL_SCREEN_MODE
    }

    /**
     * Result callback for DeviceController.queryGameWindowInfo. The default onResult only forwards
     * to onGameWndInfo, so an implementation such as the one in updateCrossHair overrides
     * onGameWndInfo alone.
     */
    public interface GameWndInfoCallback {
        void onGameWndInfo(LdMessage.QueGameWndInfoRsp info);
        default void onResult(LdMessage.QueGameWndInfoRsp rsp) { onGameWndInfo(rsp); }
    }

    public interface StartGameCallback {
        void onResult(boolean success);
    }

    public interface AddGameCallback {
        void onResult(boolean success);
    }

    /**
     * Host-side callbacks. Two fields can hold one. inputListener is set by setGameViewListener
     * and returned by getControlListener. controlListener is read by notifyPlayerChanged to send
     * onCaptureChanged. Click handlers in this view first ask isInputEnabled or isControlEnabled,
     * and they ignore the click when a listener is present and answers false.
     */
    public interface ControlListener {
        /**
         * Called from the left menu's onTouchStart with the raw event, so the host sees touches
         * that begin on that menu.
         */
        void onTouchEvent(MotionEvent event);

        /**
         * Called when a player is picked in the left menu, through the WinLeftMenuView listener's
         * onPlayerSelected.
         */
        void onPlayerChanged(Player player);

        /**
         * Sent by onImeToggle after an IME state change, whether the new value is true or false.
         */
        void onCursorReset();

        /**
         * forwardMotionEvent passes every video touch here, with the view width and height in the
         * dx and dy slots and inputHandled as relative. setMidMenuPressed sends a null event with
         * zeros when pad mode turns off.
         */
        void onCursorMove(MotionEvent event, int dx, int dy, boolean relative);

        void onPlayerTouch(Player player, int action, float x, float y);

        void onClose();

        /**
         * A false answer makes the click handlers, onTouchEvent and onKeyboardClick return early.
         * A missing listener lets the action through.
         */
        boolean isInputEnabled();

        void onClose2();

        void onPlayerSelected(Player player);

        /**
         * Called from the key-config dialog's onDismiss in hidePreview, after subControlMode has
         * been cleared.
         */
        void onKeyConfigCanceled();

        void onMouseEvent(MotionEvent event, int mode, int dataMax, boolean dataPattern);

        /**
         * Receives gamePlayer, captureMode and the cursor position, cast from double to float, on
         * every notifyPlayerChanged call.
         */
        void onCaptureChanged(Player firstPlayer, int mode, float x, float y);

        void onHide();

        boolean handleSoftKey();
        void onGenericTouch(MotionEvent motionEvent);

        boolean isControlEnabled();

        void onShowMenu();

        void onVideoMoved(Player gamePlayer, int videoSize, float originX, float originY);

        void onPlayerReady(Player gamePlayer);

        void onTouch(MotionEvent event, int viewWidth, int viewHeight, boolean clip);

        void onHideMenu();
    }

    public interface OnToggleListener {
        void onToggle(boolean checked);
    }

    public interface BoolCallback {
        void onChanged(boolean value);
        void onResult(boolean value);
    }
    public static final int MAX_VIDEO_SIZE = 8000;
    /**
     * The same 4.5% widening that layoutVideo and updateVirtualBarLayout apply as the literal
     * 0.045F to the computed video width. For example, a 1920 px video gets an extra 86.4 px of
     * fill.
     */
    public static final float SCALE_STEP = 0.045F;
    /**
     * 16:9, that is 1280 / 720. isWideScreen, updateVirtualBarLayout and layoutVideo compare
     * against or scale with the literal 1.777777 rather than this constant.
     */
    public static final float ASPECT_RATIO = 1.777777F;
    public static NavBarHelper navBarHelper = new NavBarHelper();
    public static boolean isDefaultEnabled = true;
    /**
     * Drag-mouse overlay found by initView. initFloatingView and onVirtualMouseEnable reset it.
     * restoreFloatingViews hides it, instead of showing the quick floating view, when it is
     * visible.
     */
    public DragFloatMouseView dragMouseView;
    public GameButtonRippleView rippleView;
    /**
     * bindToolButtons stores the squared scaled touch slop here. ToolItemTouchListener computes
     * its own copy through getTouchSlopSquare.
     */
    public int lastOrientation;
    /**
     * The value 2 selects the room-based path. isMode() is then true, collectPlayers lists the
     * room's players and doStartPlayVideo adds the room id. updateCrossHair and the
     * captured-pointer handler also branch on whether it is 2.
     */
    public int displayMode;
    public SoftKeyboardWatcher.HeightListener keyboardListener;
    public Observer<Boolean> cursorObserver;
    public DeviceEventListener deviceEventListener;
    public DebugInfoData debugInfoData;
    public StreamObject streamObject;
    public View anchorView;
    public Runnable pendingRunnable;
    public LdMessage.KeyEvent lastKeyEvent;
    public View contentView;
    public DebugInfoPop debugInfoPop;
    public LdMessage.KeyEvent downKey;
    /**
     * Fetched in initData from the context's ViewModelStore, so views of the same activity share
     * one instance. observeLiveData and unregisterObservers work on its LiveData fields.
     */
    public GameViewModel viewModel;
    public View menuView;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public View pcTouchView;
    public AudioManager audioManager;
    public View virtualBarBottom;
    public StreamMediaController gameController;
    public View touchOverlay;
    /**
     * Device controller taken from LinkCoreManager in initData. It is used to resolve devices and
     * room players, to query window info and to reboot the PC.
     */
    public DeviceController deviceManager;
    public MyVideoView videoView;
    /**
     * Singleton config manager. initData binds it to gamePlayer and loads that player's key
     * configs, and bindGame repeats both steps for a new game.
     */
    public GameConfigManager configManager;
    /**
     * Created in initData on the thread that runs it. restartHideTimer, refreshMenuLayout, the
     * guide auto-hide and the window-info callbacks post to or cancel on it, so none of them may
     * run before initData.
     */
    public Handler handler;
    public Activity activity;
    public View previewLayout;
    public MenuController menuController;
    public VideoContainer.ContainerListener containerListener;
    public View menuModeTipView;
    public QuickFloatingView floatingView;
    public TextView menuModeTipText;
    public ToolFloatingView toolFloatingView;
    /**
     * The game being streamed. initData finds or creates it, and initView, input sending, stream
     * requests and window-info handling dereference it in many places without a null check.
     */
    public GamePlayer gamePlayer;
    /**
     * Set by onDoubleTap while a double-tap drag holds a mouse button. It is cleared by onUp,
     * single taps and the end of the double-tap event, and onDown returns early while it is set.
     */
    public boolean imeShown;
    public WinFloatMouseView winMouseView;
    public ControlListener inputListener;
    public GameControlSession controlSession;
    public PreviewState previewState;
    public CursorFloatMouseView cursorMouseView;
    public InputMethodKeyboard inputKeyboard;
    public WindowInputKeyLayout inputKeyLayout;
    /**
     * Final, so each constructor assigns it exactly once, together with TAG.
     */
    public final String logTag;
    public long lastClickTime;
    public boolean inited;
    /**
     * Refreshed from isKnownGame in every window-info message that handleWindowInfo or
     * handleGameWindowInfo processes.
     */
    public boolean isFocused;
    public int clickCount;
    public int displayRotation;
    public float lastTouchX;
    public float lastTouchY;
    public boolean isDragging;
    public boolean hasMoved;
    public Runnable hideRunnable;
    public boolean isFirstStart;
    public Runnable clickRunnable;
    public Runnable hintRunnable;
    /**
     * Position chosen in the window-selection overlay, in mapToVideo's video coordinates.
     * sendDeleteRequest sends scaleX and scaleY as the cursor position.
     */
    public double scaleX;
    public double scaleY;
    /**
     * When true, checkState fails, so the gesture callbacks stop forwarding touches to
     * GameStatusHelper's touch handler.
     */
    public boolean isInputBlocked;
    public boolean clipToVideo;
    /**
     * Down point and time that onTouchEvent records on ACTION_DOWN.
     */
    public float downX;
    public float downY;
    public long downTime;
    public boolean isLongPressed;
    /**
     * True when the screen is 16:9 within 1e-6, as set in layoutVideo. It chooses between the
     * second bar container and the bottom bar in onVideoReady, hideVirtualBars and bindToolLayout,
     * it decides whether onTouchEvent hides or shows the bars, and isNavBarVisible reports it.
     */
    public boolean hasNavBar;
    /**
     * Tracks whether the virtual bars are currently shown. onVideoReady sets it and shows the
     * bars; hideVirtualBars clears it and hides them.
     */
    public boolean isEditMode;
    public boolean guideRequested;
    public LdMessage.KeyEvent currentKey;
    public DialogMouseModeGuid mouseModeGuideDialog;
    public boolean isGuideShown;
    public boolean autoHide;
    public boolean isHideShowPreview;
    public View barContainer;
    public View.OnClickListener modeClickListener;
    public View.OnClickListener gameModeClickListener;
    public View.OnTouchListener toolTouchListener;
    public int hideState;
    /**
     * Tip popup from onWindowStateChanged. While an instance is showing, a second one does not
     * open.
     */
    public BasePopupView toolPopup;
    public BasePopupView confirmPopup;
    public BasePopupView exitPopup;
    public boolean isKeyboardVisible;
    public int refreshRate;
    public int videoRotation;
    /**
     * Current presentation mode. Each constructor starts it at WINDOWS_MODE, and initData replaces
     * it from its mode argument.
     */
    public PLAY_MODE playMode;
    public boolean floatingVisibleState;
    public boolean isAutoRefresh;
    /**
     * Starts at 2 from the one-, two- and four-argument constructors. It is written by
     * setWindowState (1 or 2), onWindowStateChanged (2 or 3), showPreview (1 or 3),
     * onWindowSelectTouch (4) and switchInputMode. onModeClick and updateMenuButtons branch on
     * whether it is 2, and sendDeleteRequest sends it as the capture mode.
     */
    public int gameModeType;
    public boolean isGestureEnabled;
    public boolean isCursorLocked;
    public boolean isCursorLocked2;
    /**
     * Read by onTouchEvent and forwardMotionEvent. While it is false, onTouchEvent consumes
     * touches without forwarding them.
     */
    public boolean inputHandled;
    public ToolLayoutWin.WinDeviceToolListener toolCallback;
    public boolean hasSynced;
    public long lastSizeChangeTime;
    public MyVideoView.VideoListener videoListener;
    public KeyboardController.KeyboardListener keyboardCallback;

    /**
     * Constructor for views built in code. It only seeds field defaults and builds listener
     * objects that later setup steps install. Nothing here reads activity or gamePlayer, because
     * initGameView has not run yet; the listeners reach those fields only when they fire.
     */
    public GamePreviewView(@NonNull Context context) {
        super(context);
        // TAG is final as well, so it is assigned on the next line; the other three constructors
        // also set both.
        logTag = "GamePreviewView--";
        TAG = logTag;
        lastClickTime = 0L;
        inited = false;
        isFocused = false;
        clickCount = 0;
        displayRotation = 0;
        lastTouchX = 0.0F;
        lastTouchY = 0.0F;
        isDragging = false;
        hasMoved = false;
        GamePreviewView view = this;
        // hideRunnable ends in hideOverlayViews, clickRunnable zeroes clickCount and hintRunnable
        // hides the input tip. Each is built once so the same instance can be posted and removed.
        hideRunnable = () -> view.onHideTimeout();
        isFirstStart = true;
        clickRunnable = () -> view.onClickTimeout();
        hintRunnable = () -> view.onHintTimeout();
        scaleX = 0.0;
        scaleY = 0.0;
        isInputBlocked = false;
        clipToVideo = false;
        downX = 0.0F;
        downY = 0.0F;
        downTime = 0L;
        isLongPressed = false;
        hasNavBar = false;
        isEditMode = false;
        guideRequested = false;
        currentKey = LdMessage.KeyEvent.LD_UNKNOWN;
        mouseModeGuideDialog = null;
        isGuideShown = false;
        autoHide = true;
        isHideShowPreview = false;
        barContainer = null;
        // Toolbar toggle between the window and game states. It resets the menu's auto-hide timer,
        // collapses the interaction menu, and refuses with a toast while the key editor is in edit
        // mode. Otherwise toggleWindowMode calls setWindowState, which sets gameModeType to 1
        // unless playMode is GAME_MODE and then notifies the host. onModeClick uses this listener
        // when gameModeType is 2.
        modeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a listener that reports input disabled, the click is dropped before
                // anything changes. A null listener lets the click through.
                if (GamePreviewView.getControlListener(GamePreviewView.this) != null && !GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled()) {
                    return;
                }
                // menuController may be null, so the auto-hide reset is skipped then.
                if (GamePreviewView.getMenuController(GamePreviewView.this) != null) {
                    GamePreviewView.getMenuController(GamePreviewView.this).resetAutoHide();
                }
                ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.collapseMenu();
                if (((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.isMenuExpanded()) {
                    ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.collapseMenu();
                }
                // 编辑模式下不允许切换
                if (((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.isEditMode()) {
                    ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                    return;
                }
                GamePreviewView.callToggleWindowMode(GamePreviewView.this);
            }
        };
        // Switches to game mode. It hides selectWindowView and enterGameModeTips, sets
        // gameModeType to 2, sets playMode to GAME_MODE, and pushes its ordinal 1 to the control
        // session when one exists. Then callUpdatePlayMode and onPlayModeChanged both publish the
        // mode to GameStatusHelper and the session. The same edit-mode guard as the toggle applies
        // first.
        gameModeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GamePreviewView.getControlListener(GamePreviewView.this) != null && !GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled()) {
                    return;
                }
                if (GamePreviewView.getMenuController(GamePreviewView.this) != null) {
                    GamePreviewView.getMenuController(GamePreviewView.this).resetAutoHide();
                }
                ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.collapseMenu();
                if (((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.isMenuExpanded()) {
                    ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.collapseMenu();
                }
                if (((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.isEditMode()) {
                    ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                    return;
                }
                // 切换到游戏模式
                GamePreviewView.hideWindowViews(GamePreviewView.this);
                // switchInputMode only writes gameModeType; nothing else reacts until the play
                // mode is published below.
                GamePreviewView.switchInputMode(GamePreviewView.this, 2);
                GamePreviewView.setPlayMode(GamePreviewView.this, PLAY_MODE.GAME_MODE);
                if (GamePreviewView.getControlSession(GamePreviewView.this) != null) {
                    GamePreviewView.getControlSession(GamePreviewView.this).setPlayMode(GamePreviewView.getPlayMode(GamePreviewView.this).ordinal());
                }
                GamePreviewView.callUpdatePlayMode(GamePreviewView.this);
                GamePreviewView.onPlayModeChanged(GamePreviewView.this);
            }
        };
        // Turns a raw touch on a tool button into a click. Every event restarts the 8 s menu hide
        // timer and collapses the menu. ACTION_DOWN (0) records the time and highlights the view;
        // ACTION_UP (1) or ACTION_CANCEL (3) fires onToolButtonClick when less than 500 ms passed,
        // then clears the highlight. Returning true keeps the rest of the gesture coming here.
        toolTouchListener = new View.OnTouchListener() {
            // The listener's own press time, which shadows the view's downTime field, so it is not
            // shared with onTouchEvent.
            public long downTime;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                GamePreviewView.resetHideTimer(GamePreviewView.this);
                if (GamePreviewView.getMenuController(GamePreviewView.this) != null) {
                    GamePreviewView.getMenuController(GamePreviewView.this).resetAutoHide();
                }
                ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.collapseMenu();
                if (event.getAction() == 0) {
                    downTime = System.currentTimeMillis();
                    view.setBackgroundColor(Color.parseColor("#6AFFFFFF"));
                }
                // A cancel counts like an up, so a short press that a parent takes over still
                // clicks. Down at t=1000 and cancel at t=1400 gives 400 < 500 and fires.
                if (event.getAction() == 3 || event.getAction() == 1) {
                    // 按下不足 500ms 视为点击
                    if (System.currentTimeMillis() - downTime < 500L) {
                        GamePreviewView.this.onToolButtonClick(view);
                    }
                    // The highlight is cleared on every up or cancel, whether or not the press was
                    // short enough to click.
                    view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                }
                return true;
            }
        };
        hideState = 0;
        toolPopup = null;
        confirmPopup = null;
        exitPopup = null;
        isKeyboardVisible = true;
        refreshRate = 2;
        videoRotation = 0;
        playMode = PLAY_MODE.WINDOWS_MODE;
        floatingVisibleState = false;
        isAutoRefresh = true;
        gameModeType = 2;
        isGestureEnabled = false;
        isCursorLocked = false;
        isCursorLocked2 = false;
        inputHandled = false;
        // Tool-layout listener built by this constructor and kept in toolCallback. bindToolLayout
        // installs the separate toolLayoutCallback field on windowToolLayout.
        toolCallback = new ToolLayoutWin.WinDeviceToolListener() {
            @Override
            public boolean isInCloudMode() {
                return false;
            }

            @Override
            public Player getPlayer() {
                return GamePreviewView.getGamePlayer(GamePreviewView.this);
            }

            // 工具栏菜单项点击：发送按下的组合键后再发送空列表表示抬起
            @Override
            public void onItemClick(View view, ToolLayoutWin.ToolItem item) {
                // The nested ifs handle types 2, 14 and 20 before the switch. Type 2 toggles the
                // input keyboard, 14 shows the key-mouse tip and hides the tool layout, and 20
                // opens the gesture course dialog. Types the switch does not list do nothing.
                int type = item.type;
                if (type != 2) {
                    if (type != 14) {
                        if (type != 20) {
                            switch (type) {
                                // Case 4 sends LD_ESC. Cases 6 to 10 send Ctrl+Shift+Esc, Ctrl+X,
                                // Ctrl+C, Ctrl+V and Ctrl+A. The same list object is cleared and
                                // sent again with the same trailing 0, 0.0F, 0.0F arguments.
                                case 4:
                                    {
                                        List<LdMessage.KeyEvent> list = new ArrayList<>();
                                        list.add(LdMessage.KeyEvent.LD_ESC);
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        list.clear();
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        break;
                                    }
                                // Hides the tool layout and makes the quick floating view visible
                                // in its place.
                                case 5:
                                    ((GamePreviewViewBinding) GamePreviewView.this.binding).windowToolLayout.hide();
                                    GamePreviewView.showQuickFloating(GamePreviewView.this);
                                    break;
                                case 6:
                                    {
                                        List<LdMessage.KeyEvent> list = new ArrayList<>();
                                        list.add(LdMessage.KeyEvent.LD_CTRL);
                                        list.add(LdMessage.KeyEvent.LD_SHIFT);
                                        list.add(LdMessage.KeyEvent.LD_ESC);
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        list.clear();
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        break;
                                    }
                                case 7:
                                    {
                                        List<LdMessage.KeyEvent> list = new ArrayList<>();
                                        list.add(LdMessage.KeyEvent.LD_CTRL);
                                        list.add(LdMessage.KeyEvent.LD_X);
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        list.clear();
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        break;
                                    }
                                case 8:
                                    {
                                        List<LdMessage.KeyEvent> list = new ArrayList<>();
                                        list.add(LdMessage.KeyEvent.LD_CTRL);
                                        list.add(LdMessage.KeyEvent.LD_C);
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        list.clear();
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        break;
                                    }
                                case 9:
                                    {
                                        List<LdMessage.KeyEvent> list = new ArrayList<>();
                                        list.add(LdMessage.KeyEvent.LD_CTRL);
                                        list.add(LdMessage.KeyEvent.LD_V);
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        list.clear();
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        break;
                                    }
                                case 10:
                                    {
                                        List<LdMessage.KeyEvent> list = new ArrayList<>();
                                        list.add(LdMessage.KeyEvent.LD_CTRL);
                                        list.add(LdMessage.KeyEvent.LD_A);
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        list.clear();
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        break;
                                    }
                                default:
                                    break;
                            }
                        } else {
                            // Looks the tool layout up by id and tolerates a root without it, then
                            // opens GestureCourseDesDialog for the host activity with both flags
                            // true.
                            ToolLayoutWin win = (ToolLayoutWin) GamePreviewView.this.binding.getRoot()
                                    .findViewById(R.id.window_tool_layout);
                            if (win != null) {
                                win.hide();
                            }
                            GestureCourseDesDialog.show(GamePreviewView.getActivity(GamePreviewView.this), true, true);
                        }
                    } else {
                        ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.showKeyMouseTip();
                        ((GamePreviewViewBinding) GamePreviewView.this.binding).windowToolLayout.hide();
                    }
                } else {
                    GamePreviewView.toggleInputKeyboard(GamePreviewView.this);
                }
            }

            @Override
            public void onClose() {
                GamePreviewView.onToolClose(GamePreviewView.this);
            }
        };
        hasSynced = false;
        lastSizeChangeTime = -1L;
        // Video listener for this constructor. onTouch only resets the menu auto-hide on up or
        // cancel. It returns true in every case, so the video view treats the touch as handled.
        videoListener = new MyVideoView.VideoListener() {
            @Override
            public boolean onTouch(MotionEvent event, int x, int y) {
                if ((event.getAction() == 3 || event.getAction() == 1)
                        && GamePreviewView.getMenuController(GamePreviewView.this) != null) {
                    GamePreviewView.getMenuController(GamePreviewView.this).resetAutoHide();
                }
                return true;
            }

            @Override
            public void onViewSizeChange(int width, int height) {
                // Needs both a player and a control session, so size changes that arrive before
                // initView creates the session are ignored.
                if (GamePreviewView.getGamePlayer(GamePreviewView.this) != null && GamePreviewView.getControlSession(GamePreviewView.this) != null) {
                    Logger2.info("GamePreviewView--", "onViewSizeChange width: %s height: %s", width, height);
                    // The screen size, the video_layout bounds and the new video size all go to
                    // the session in one call. The bounds come from
                    // getLeft/getTop/getRight/getBottom, so they are in the parent's coordinates.
                    int screenWidth = ScreenUtils.getScreenWidth(GamePreviewView.getActivity(GamePreviewView.this));
                    int screenHeight = ScreenUtils.getScreenHeight(GamePreviewView.getActivity(GamePreviewView.this));
                    View view = (ViewGroup) GamePreviewView.getLayoutView(GamePreviewView.this).findViewById(R.id.video_layout);
                    // PreviewState is only set after onStartPlayResult, so before the first stream
                    // result this step is skipped.
                    if (GamePreviewView.getPreviewState(GamePreviewView.this) != null) {
                        GamePreviewView.getPreviewState(GamePreviewView.this).setVideoSize(width, height);
                    }
                    GamePreviewView.getControlSession(GamePreviewView.this)
                            .onViewSizeChange(GamePreviewView.getActivity(GamePreviewView.this), GamePreviewView.getPreviewState(GamePreviewView.this),
                            GamePreviewView.getVideoView(GamePreviewView.this), width, height,
                            new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()), screenWidth, screenHeight);
                }
            }
        };
        // lastState starts at 100, a value no branch tests, so a 405 arriving first never toggles
        // the panel. It is overwritten with the new state after every call.
        keyboardCallback = new KeyboardController.KeyboardListener() {
            public int lastState = 100;

            // 鼠标操作状态变化时提示当前操作
            @Override
            public void onMouseStateChanged(int state) {
                // The nested ifs map states to hints: 203 shows the double_click text, 204 the
                // drag text and 301 or 302 the right_buton text, all through showKeyHint.
                if (state != 203) {
                    if (state != 204) {
                        if (state != 301 && state != 302) {
                            // 405 toggles the input panel only right after 401 and only when the
                            // key layout exists. For example, 401 then 405 toggles it, but 401,
                            // 203, 405 does not, because 203 replaces lastState.
                            if (state == 405 && lastState == 401 && GamePreviewView.getInputKeyLayout(GamePreviewView.this) != null) {
                                if (!GamePreviewView.getInputKeyLayout(GamePreviewView.this).isVisibleState()) {
                                    // Before opening, the panel receives the player's caps-lock
                                    // state so its keys match the PC.
                                    GamePreviewView.getInputKeyLayout(GamePreviewView.this)
                                            .setIsCapsLock(GamePreviewView.getGamePlayer(GamePreviewView.this).isCapsLock);
                                    GamePreviewView.getInputKeyLayout(GamePreviewView.this)
                                            .showInputPanel(GamePreviewView.getActivity(GamePreviewView.this),
                                            GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                            GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex,
                                            ((GamePreviewViewBinding) GamePreviewView.this.binding).edit, 0, 3);
                                } else {
                                    // When the panel is already visible, the second gesture hides
                                    // the soft input and closes the panel.
                                    InputMethodUtils.hideSoftInput(GamePreviewView.getActivity(GamePreviewView.this));
                                    GamePreviewView.getInputKeyLayout(GamePreviewView.this).closeKeyboard();
                                }
                            }
                        } else {
                            GamePreviewView view = GamePreviewView.this;
                            GamePreviewView.showKeyHint(view, GamePreviewView.getActivity(view).getString(R.string.right_buton));
                        }
                    } else {
                        GamePreviewView view = GamePreviewView.this;
                        GamePreviewView.showKeyHint(view, GamePreviewView.getActivity(view).getString(R.string.drag));
                    }
                } else {
                    GamePreviewView view = GamePreviewView.this;
                    GamePreviewView.showKeyHint(view, GamePreviewView.getActivity(view).getString(R.string.double_click));
                }
                lastState = state;
            }

            @Override
            public void onLongPressChanged(boolean pressed) {}

            @Override
            public void onShow() {}

            @Override
            public void onHide() {}

            // Mirrors the drag state to the menu controller, when one exists, so it can hold off
            // its own handling during a drag.
            @Override
            public void onDragStateChanged(boolean dragging) {
                if (GamePreviewView.getMenuController(GamePreviewView.this) != null) {
                    GamePreviewView.getMenuController(GamePreviewView.this).setDragging(dragging);
                }
            }

            // Mode 201 shows the left-operation tip, 301 the right-operation tip, and 204 or 304
            // the move tip. Any other mode hides the tip through show=false.
            @Override
            public void onOperateModeChanged(int mode) {
                if (mode == 201) {
                    GamePreviewView.this.showMenuModeTip(true, R.string.menu_cursor_operate_left);
                } else if (mode == 301) {
                    GamePreviewView.this.showMenuModeTip(true, R.string.menu_cursor_operate_right);
                } else if (mode != 204 && mode != 304) {
                    GamePreviewView.this.showMenuModeTip(false, R.string.menu_cursor_operate_left);
                } else {
                    GamePreviewView.this.showMenuModeTip(true, R.string.menu_cursor_operate_move);
                }
            }

            @Override
            public void onReset() {}

            @Override
            public void onCursorSpeedChanged(int speed) {}

            // Refreshes the menu only when the keyboard is being shown; hiding it changes nothing
            // here.
            @Override
            public void onKeyboardToggle(boolean shown) {
                if (GamePreviewView.getMenuController(GamePreviewView.this) != null && shown) {
                    GamePreviewView.getMenuController(GamePreviewView.this).refresh();
                }
            }

            // Close and open of the mouse view hide or show dragMouseView through the static
            // helpers.
            @Override
            public void onClose() {
                GamePreviewView.onMouseViewClose(GamePreviewView.this);
            }

            @Override
            public void onOpen() {
                GamePreviewView.onMouseViewOpen(GamePreviewView.this);
            }
        };
    }

    /**
     * Static accessors like this let nested listener classes reach fields through one call. They
     * do no null checks, so before initGameView they return null.
     */
    public static Activity getActivity(GamePreviewView view) {
        return view.activity;
    }

    public static void setCursorLocked2(GamePreviewView view, boolean isCursorLocked2) {
        view.isCursorLocked2 = isCursorLocked2;
    }

    public static int getGameModeType(GamePreviewView view) {
        return view.gameModeType;
    }

    public static void setCurrentKey(GamePreviewView view, LdMessage.KeyEvent currentKey) {
        view.currentKey = currentKey;
    }

    public static int getHideState(GamePreviewView view) {
        return view.hideState;
    }

    /**
     * Only writes the field. Callers must push the new ordinal to controlSession and
     * GameStatusHelper themselves, as gameModeClickListener does.
     */
    public static void setPlayMode(GamePreviewView view, PLAY_MODE mode) {
        view.playMode = mode;
    }

    public static View getContentView(GamePreviewView view) {
        return view.contentView;
    }

    public static void setLastTouchX(GamePreviewView view, float x) {
        view.lastTouchX = x;
    }

    public static InputMethodKeyboard getInputKeyboard(GamePreviewView view) {
        return view.inputKeyboard;
    }

    public static void setLastTouchY(GamePreviewView view, float y) {
        view.lastTouchY = y;
    }

    public static PreviewState getPreviewState(GamePreviewView view) {
        return view.previewState;
    }

    public static void setStreamObject(GamePreviewView view, StreamObject streamObject) {
        view.streamObject = streamObject;
    }

    public static GameControlSession getControlSession(GamePreviewView view) {
        return view.controlSession;
    }

    public static void setClipToVideo(GamePreviewView view, boolean clipToVideo) {
        view.clipToVideo = clipToVideo;
    }

    public static DebugInfoPop getDebugInfoPop(GamePreviewView view) {
        return view.debugInfoPop;
    }

    public static void setVideoRotation(GamePreviewView view, int rotation) {
        view.videoRotation = rotation;
    }

    public static LdMessage.KeyEvent getDownKey(GamePreviewView view) {
        return view.downKey;
    }

    /**
     * Replays a stream-start result with keyMode as the result code to every item in the request;
     * see handleKey.
     */
    public static void callHandleKey(GamePreviewView view, MediaRequest request, int keyMode) {
        view.handleKey(request, keyMode);
    }

    public static boolean callCheckMouseMode(GamePreviewView view) {
        return view.checkMouseMode();
    }

    public static View.OnClickListener getModeClickListener(GamePreviewView view) {
        return view.modeClickListener;
    }

    /**
     * Reaches toggleWindowMode, which flips gameModeType between 1 and 2 based on whether playMode
     * is GAME_MODE.
     */
    public static void callToggleWindowMode(GamePreviewView view) {
        view.toggleWindowMode();
    }

    public static View.OnClickListener getGameModeClickListener(GamePreviewView view) {
        return view.gameModeClickListener;
    }

    public static void callUpdatePlayMode(GamePreviewView view) {
        view.updatePlayMode();
    }

    public static GameConfigManager getConfigManager(GamePreviewView view) {
        return view.configManager;
    }

    public static void callShowFloatingViews(GamePreviewView view, boolean show) {
        view.showFloatingViews(show);
    }

    /**
     * Returns inputListener. notifyPlayerChanged reads the separate controlListener field.
     */
    public static ControlListener getControlListener(GamePreviewView view) {
        return view.inputListener;
    }
    /**
     * Static, so one helper serves every instance. initGameView initialises it with the host
     * activity, and its nav-bar height feeds layoutVideo, updateVirtualBarLayout and the guide
     * check in applyVideoLayout. getNotchTool returns it.
     */
    public static NavBarHelper gestureHelper = new NavBarHelper();
    /**
     * Static and shared between instances. initGameView clears it, and applyVideoLayout offers
     * GuideHelper only while it is still true.
     */
    public static boolean enabledFlag = true;
    /**
     * Holds the StreamObject given to setStreamObject or setImeListener. onPause and
     * onStartPlayResult pass it to setStreamAudio; onStartPlayResult skips that call while it is
     * null.
     */
    public StreamObject imeListener;
    /**
     * Latest stream statistics, from setStreamInfo or the stream listener's onStreamStateChanged.
     * showDebugPopup displays it.
     */
    public DebugInfoData debugInfo;
    public LdMessage.KeyEvent pendingKeyEvent;
    public View overlayView;
    /**
     * Left-side device menu. layoutVideo creates it only when the screen is not 16:9, and its
     * callers check it for null first.
     */
    public WinLeftMenuView floatingListener;
    public PreviewState containerView;
    public InputMethodKeyboard imeKeyboard;
    /**
     * Set in initGameView; release turns the elapsed time into the game_time event.
     */
    public long startTime;
    public boolean started;
    public boolean cursorLocked;
    public boolean scrolling;
    public boolean rightPressed;
    public boolean middlePressed;
    public boolean keyPressed;
    public LdMessage.KeyEvent currentKeyEvent;
    public boolean keyboardShown;
    /**
     * Gates onWindowSelectTouch. showPreview sets it when the game is not recognised, and the
     * first accepted tap clears it.
     */
    public boolean isAutoHide;
    public View.OnClickListener windowModeClickListener;
    public int windowIndex;
    public boolean initialized;
    /**
     * Set by onSecondPointerDown. It makes onUp and onScroll skip their mouse handling for that
     * two-finger gesture, and onUp clears it.
     */
    public boolean floatingVisible;

    public static boolean isKeyPressed(GamePreviewView gamePreviewView) {
        return gamePreviewView.keyPressed;
    }

    /**
     * Forwards to collectPlayers; flag decides whether multi-monitor players and their monitor
     * players are included.
     */
    public static List<Player> callCollectPlayers(GamePreviewView gamePreviewView, Device device, boolean flag) {
        return gamePreviewView.collectPlayers(device, flag);
    }

    public static boolean isRightPressed(GamePreviewView gamePreviewView) {
        return gamePreviewView.rightPressed;
    }

    public static void callHideToolbar(GamePreviewView gamePreviewView) {
        gamePreviewView.hideToolbar();
    }

    public static boolean isMiddlePressed(GamePreviewView gamePreviewView) {
        return gamePreviewView.middlePressed;
    }

    public static void hideKeyboardNow(GamePreviewView view) {
        view.hideKeyLayout();
    }

    /**
     * Applies a key config that has just been chosen. A server config is handed to gameControlView
     * unless the app is offline. When offline, or when gameControlView rejects the config by
     * returning false, the local config is reapplied through reloadKeyConfig; only the rejection
     * path also fetches the game guide again. A non-server config always goes through
     * reloadKeyConfig. The left menu's items are refreshed afterwards on every path.
     */
    private void applyKeyConfig(GameKeyConfig config) {
        if (config.isServerConfig) {
            if (AppConfig.isOfflineMode()) {
                reloadKeyConfig();
            } else if (!binding.interactionView.viewBinding.gameControlView.applyKeyConfig(config, false, false, true)) {
                reloadKeyConfig();
                loadGameGuide();
            }
        } else {
            reloadKeyConfig();
        }
        if (floatingListener != null) {
            floatingListener.refreshMenuItems();
        }
    }

    public static boolean isImeShown(GamePreviewView gamePreviewView) {
        return gamePreviewView.imeShown;
    }

    public static void callHideMenu(GamePreviewView gamePreviewView) {
        gamePreviewView.hideMenu();
    }

    /**
     * Runs with the asynchronous unlock result. Success does nothing here. On failure the PC
     * password dialog reopens with the error code, but only while the activity is alive and the
     * player has a device id.
     */
    private void onPasswordChecked(boolean success, int code) {
        if (!success) {
            if (activity != null && !activity.isFinishing()) {
                Player player = gamePlayer;
                String deviceId = player.deviceId;
                if (deviceId != null) {
                    InPutPcPassWordDialog.showWithResult(activity, deviceId, player.playerIndex, code);
                }
            }
        }
    }

    public static boolean isNavBarVisible(GamePreviewView gamePreviewView) {
        return gamePreviewView.hasNavBar;
    }

    public static void callReloadKeyConfig(GamePreviewView gamePreviewView) {
        gamePreviewView.reloadKeyConfig();
    }

    /**
     * Asks the device controller to unlock the PC for the current player. It passes the logged-in
     * user's id, and the (success, code) answer lands in onPasswordChecked. gamePlayer and the
     * account's user info must be non-null.
     */
    private void onUnlockClick(View view) {
        DeviceController controller = LinkCoreManager.getInstance().getDeviceController();
        Player player = gamePlayer;
        controller.queryUnlockComputer(player.deviceId, player.playerIndex, false, "", true, LinkCoreManager.getInstance().getAccountManager().getUserInfo().userId, (success, code) -> onPasswordChecked(success, code));
    }

    public static boolean isFloatingVisible(GamePreviewView gamePreviewView) {
        return gamePreviewView.floatingVisible;
    }

    public static boolean callLoadGameGuide(GamePreviewView gamePreviewView) {
        return gamePreviewView.loadGameGuide();
    }

    /**
     * Opens the PC password dialog directly, for the password-settings button that initUnlockView
     * wires.
     */
    private void onPasswordClick(View view) {
        InPutPcPassWordDialog.show(activity, gamePlayer.deviceId, gamePlayer.playerIndex, false);
    }

    public static boolean isKeyboardShownFlag(GamePreviewView gamePreviewView) {
        return gamePreviewView.keyboardShown;
    }

    public static void callFinishActivity(GamePreviewView gamePreviewView) {
        gamePreviewView.finishActivity();
    }

    /**
     * Makes the keyboard input container visible and passes true to imeKeyboard.show when the
     * system keyboard is not already shown.
     */
    private void onShowKeyboard(Boolean value) {
        binding.interactionView.viewBinding.keyboardInputContainer.setVisibility(View.VISIBLE);
        boolean keyboardOpen = InputMethodUtils.isKeyboardShown(activity);
        imeKeyboard.show(!keyboardOpen);
    }

    public static StreamObject getImeListener(GamePreviewView gamePreviewView) {
        return gamePreviewView.imeListener;
    }

    public static void callShowRebootDialog(GamePreviewView gamePreviewView) {
        gamePreviewView.showRebootDialog();
    }

    /**
     * Finds the tip views on first use and caches them, so later calls skip the lookups. The text
     * follows GameStatusHelper.isMouseRightMode. Hiding only hides the container and leaves the
     * text view's own visibility as it was.
     */
    private void onMenuModeTip(Boolean show) {
        if (menuModeTipView == null) {
            menuModeTipView = binding.getRoot().findViewById(R.id.menuModeTipView);
        }
        if (menuModeTipText == null) {
            menuModeTipText = (TextView) binding.getRoot().findViewById(R.id.menuModeTipTextView);
        }
        if (show) {
            if (GameStatusHelper.isMouseRightMode()) {
                menuModeTipText.setText(AppContext.context.getString(R.string.mouse_right_mode));
                menuModeTipText.setVisibility(View.VISIBLE);
                menuModeTipView.setVisibility(View.VISIBLE);
            } else {
                menuModeTipText.setText(AppContext.context.getString(R.string.mouse_left_mode));
                menuModeTipText.setVisibility(View.VISIBLE);
                menuModeTipView.setVisibility(View.VISIBLE);
            }
        } else {
            menuModeTipView.setVisibility(View.GONE);
        }
    }

    public static boolean isGuideRequested(GamePreviewView gamePreviewView) {
        return gamePreviewView.guideRequested;
    }

    public static void callSetCrossHairPos(GamePreviewView gamePreviewView, int x, int y) {
        gamePreviewView.setCrossHairPos(x, y);
    }

    /**
     * Disabling control resets the session so no button or key state is left active; enabling
     * changes nothing.
     */
    private void onControlEnabledChanged(Boolean enabled) {
        if (!enabled) {
            if (controlSession != null) {
                controlSession.resetControl();
            }
        }
    }

    public static LdMessage.KeyEvent getCurrentKeyEvent(GamePreviewView gamePreviewView) {
        return gamePreviewView.currentKeyEvent;
    }

    public static void callSetPcImeState(GamePreviewView gamePreviewView, boolean enable) {
        gamePreviewView.setPcImeState(enable);
    }

    /**
     * When enable is true, asks the device controller to stop the current game, using the player's
     * device, index and game id. In both cases the host's cursor is reset afterwards.
     */
    private void onImeToggle(Boolean enable) {
        if (enable) {
            LinkCoreManager.getInstance().getDeviceController().queryStopGame(gamePlayer.deviceId, gamePlayer.playerIndex, gamePlayer.gameId);
        }

        if (inputListener != null) {
            inputListener.onCursorReset();
        }
    }

    public static TextView getMenuModeTipText(GamePreviewView gamePreviewView) {
        return gamePreviewView.menuModeTipText;
    }

    public static void callRefreshMenuLayout(GamePreviewView gamePreviewView) {
        gamePreviewView.refreshMenuLayout();
    }

    /**
     * Shows the debug popup anchored at this view. The flag chooses between full and short
     * information.
     */
    private void onDebugInfoToggle(Boolean enable) {
        showDebugPopup(enable, this);
    }

    public static View getMenuModeTipView(GamePreviewView gamePreviewView) {
        return gamePreviewView.menuModeTipView;
    }

    public static void callRefreshGameGuide(GamePreviewView gamePreviewView) {
        gamePreviewView.refreshGameGuide();
    }

    /**
     * Shows or hides the quick floating view. Hiding also resets dragMouseView, so the next open
     * starts from its initial state.
     */
    private void onVirtualMouseEnable(Boolean enable) {
        if (enable) {
            floatingView.show();
        } else {
            floatingView.hide();
            dragMouseView.reset();
        }
        Logger2.formatAndLog("GamePreviewView--", "onVirtualMouseEnable enable:" + enable);
    }

    public static View getParentView(GamePreviewView gamePreviewView) {
        return gamePreviewView.contentView;
    }

    public static void callClearOverlay(GamePreviewView gamePreviewView) {
        gamePreviewView.clearOverlay();
    }

    /**
     * Maps the LiveData value onto setWindowState: true gives gameModeType 1, false gives 2.
     */
    private void onWindowStateChanged(Boolean value) {
        setWindowState(value);
    }

    public static PLAY_MODE getPlayMode(GamePreviewView gamePreviewView) {
        return gamePreviewView.playMode;
    }

    public static void callOnVideoReady(GamePreviewView gamePreviewView) {
        gamePreviewView.onVideoReady();
    }

    /**
     * Only hides the virtual bars.
     */
    private void setOnBackPressedDispatcher() {
        hideVirtualBars();
    }

    public static GamePlayer getGamePlayer(GamePreviewView gamePreviewView) {
        return gamePreviewView.gamePlayer;
    }

    public static void callShowTip(GamePreviewView gamePreviewView, String text) {
        gamePreviewView.showTip(text);
    }

    private void onHideOverlay() {
        hideOverlayViews();
    }

    public static QuickFloatingView getQuickFloatingView(GamePreviewView gamePreviewView) {
        return gamePreviewView.floatingView;
    }

    public static void callShowHintText(GamePreviewView gamePreviewView, String text) {
        gamePreviewView.showHintText(text);
    }

    /**
     * INVISIBLE, not GONE, so the tip keeps its layout space and nothing around it shifts.
     */
    private void hideTipView() {
        binding.previewPageInputTips.getRoot().setVisibility(View.INVISIBLE);
    }

    public static View getOverlayView(GamePreviewView gamePreviewView) {
        return gamePreviewView.overlayView;
    }

    public static void callUpdateKeyLayout(GamePreviewView gamePreviewView, int x, int y) {
        gamePreviewView.updateKeyLayout(x, y);
    }

    /**
     * Queries the PC for the current game's window geometry. gamePlayer.videoInfo must already be
     * set, as handleWindowInfo and handleGameWindowInfo do, because its hwnd is read here.
     */
    private void requestGameState() {
        deviceManager.queryGameWindowInfo(gamePlayer.deviceId, gamePlayer.gameId, gamePlayer.videoInfo.hwnd, new GameStateCallback(this));
    }

    public static boolean isCursorLocked(GamePreviewView gamePreviewView) {
        return gamePreviewView.cursorLocked;
    }

    public static void callSnapFloatingView(GamePreviewView gamePreviewView, QuickFloatingView view) {
        gamePreviewView.snapFloatingView(view);
    }

    public static void ignoreResult(int code) {}

    public static ToolFloatingView getToolFloatingView(GamePreviewView gamePreviewView) {
        return gamePreviewView.toolFloatingView;
    }

    public static void callNotifyPlayerChanged(GamePreviewView gamePreviewView) {
        gamePreviewView.notifyPlayerChanged();
    }

    /**
     * Touch pipeline for the video area. An up or cancel first resets the left menu's gesture. The
     * event is then consumed without effect while inputHandled is false or the host disables
     * input. ACTION_DOWN records downX, downY and downTime and moves the menu gesture. A touch in
     * the left 40 dp strip returns false unless clipToVideo is set. Otherwise the bars are hidden
     * or shown, and the event goes through forwardMotionEvent, pad-touch forwarding, the keyboard
     * controller and the session's zoom handling; the first handler that accepts it ends the
     * chain.
     */
    private boolean onTouchEvent(KeyboardController keyboardController, View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (floatingListener != null) {
                floatingListener.resetGesture();
            }
        }
        // inputHandled is never true at this point unless something outside these methods sets it,
        // because every constructor leaves it false.
        if (!inputHandled) {
            return true;
        }

        if (inputListener != null && !inputListener.isInputEnabled()) {
            return true;
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            downX = motionEvent.getX();
            downY = motionEvent.getY();
            downTime = System.currentTimeMillis();
            if (floatingListener != null) {
                floatingListener.moveGesture(motionEvent.getX(), motionEvent.getY());
            }
        }
        // Returning false here leaves the touch unconsumed so views below can take it. At density
        // 2.0 the strip is 80 px, so a down at x=60 px falls through, while on tablets, where
        // initGameView sets clipToVideo, nothing does.
        if (!clipToVideo && (motionEvent.getX() < DensityUtils2.dp2px(activity, 40.0F))) {
            return false;
        } else {
            // Any accepted touch toggles the bars: with hasNavBar they are hidden; otherwise
            // onVideoReady shows them and restarts the 8 s auto-hide.
            if (hasNavBar) {
                hideVirtualBars();
            } else {
                onVideoReady();
            }
            // forwardMotionEvent returns inputHandled, which is true by this point, so with a
            // video view present the event stops here after the host's onCursorMove.
            if (videoView != null && forwardMotionEvent(motionEvent, videoView.getWidth(), videoView.getHeight())) {
                return true;
            }

            // Pad-touch sends the touch to the PC; when zoom is allowed, the session also sees it
            // so pinch zoom keeps working.
            if (videoView != null && handlePadTouch(motionEvent, videoView.getWidth(), videoView.getHeight())) {
                if (configManager.isAllowZoom() && controlSession != null) {
                    controlSession.onTouch(motionEvent, contentView.getWidth(), contentView.getHeight());
                }
                return true;
            }

            // A touch taken by the keyboard controller also clears anchorView, so dispatchTouch
            // starts a fresh anchor on the next down.
            if (keyboardController.handleTouch(motionEvent)) {
                anchorView = null;
                return true;
            }
            if (configManager.isAllowZoom() && controlSession != null) {
                controlSession.onTouch(motionEvent, contentView.getWidth(), contentView.getHeight());
            }
        }
        return true;
    }

    public static int getDisplayRotation(GamePreviewView gamePreviewView) {
        return gamePreviewView.displayRotation;
    }

    /**
     * Lets the user tap the game window in the full-screen selection overlay. It acts only while
     * isAutoHide is set, only on ACTION_DOWN and only with a session. It switches to
     * FULL_SCREEN_MODE with gameModeType 4, converts the raw touch into the scaled video
     * rectangle's coordinates, maps them to video space, stores the result in scaleX and scaleY,
     * notifies the host, hides the overlay and clears isAutoHide, so later taps do nothing. It
     * returns true in every case.
     */
    private boolean onWindowSelectTouch(View v, MotionEvent event) {
        if (isAutoHide) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (controlSession != null) {
                    controlSession.setPlayMode((playMode = PLAY_MODE.FULL_SCREEN_MODE).ordinal());
                    gameModeType = 4;
                    int[] pos = new int[2];
                    // The left menu's visible width is subtracted only when the menu exists and
                    // its visibleView is found; otherwise 0 is used.
                    int leftMenuWidth = 0;
                    if (floatingListener != null) {
                        View menuLayout = contentView.findViewById(R.id.visibleView);
                        if (menuLayout != null) {
                            leftMenuWidth = menuLayout.getWidth();
                        }
                    }

                    v.getLocationOnScreen(pos);
                    RectF rectF = controlSession.getScaleRect();
                    // Screen position of the touch relative to the scaled video area
                    float translateRawX = event.getRawX() - rectF.left - pos[0] - leftMenuWidth;
                    // The view's own screen origin from getLocationOnScreen is removed from the
                    // raw point along with the rect's offset.
                    float translateRawY = event.getRawY() - rectF.top - pos[1];
                    // Worked example: rawX 700, scaled rect left 100, view at screen x 0 and a 120
                    // px menu give 700 - 100 - 0 - 120 = 480, which mapToVideo converts using the
                    // rect's width and height.
                    float[] topPos = controlSession.mapToVideo(new float[]{translateRawX, translateRawY}, (int) rectF.width(), (int) rectF.height());
                    Logger2.formatAndLog("GamePreviewView--", "select window xy:" + topPos[0] + " " + topPos[1] + " rawX:" + event.getRawX() + " rawY:" + event.getRawY() + " topPos[0]:" + pos[0] + " topPos[1]:" + pos[1] + " scaleRect:" + rectF + " leftMenuWidth:" + leftMenuWidth);
                    // These coordinates later become the cursor position of sendDeleteRequest.
                    scaleX = topPos[0];
                    scaleY = topPos[1];

                    notifyPlayerChanged();
                    binding.selectWindowView.setVisibility(View.GONE);
                    binding.clickGameWindow.setVisibility(View.GONE);
                    isAutoHide = false;
                }
            }
        }

        return true;
    }

    /**
     * Returns the static gestureHelper that initGameView initialised.
     */
    public static NavBarHelper getNotchTool() {
        return gestureHelper;
    }

    public static Handler getHandler(GamePreviewView gamePreviewView) {
        return gamePreviewView.handler;
    }

    /**
     * Hides menuView, resets the left menu gesture, shows windowToolLayout and collapses the
     * interaction menu.
     */
    private void onToolMenuClick(View view) {
        hideMenu();
        if (floatingListener != null) {
            floatingListener.resetGesture();
        }
        showToolPanel();
        binding.interactionView.collapseMenu();
    }

    /**
     * Leaves edit mode and hides the on-screen keys before toggling the menu, so an expanded menu
     * collapses and a collapsed one expands without animation.
     */
    private void onKeyMenuClick(View view) {
        hideMenu();
        if (floatingListener != null) {
            floatingListener.resetGesture();
        }
        binding.interactionView.setEditMode(false);
        binding.interactionView.setKeysShown(false, false);
        if (binding.interactionView.isMenuExpanded()) {
            binding.interactionView.collapseMenu();
        } else {
            binding.interactionView.expandMenu(false);
        }
    }

    public static MyVideoView getVideoView(GamePreviewView gamePreviewView) {
        return gamePreviewView.videoView;
    }

    /**
     * Same input gate as the toolbar clicks. It hides the menu, shows the keyboard container and
     * passes true to inputKeyboard.show when the system keyboard is not already up.
     */
    private void onKeyboardClick(View view) {
        if (inputListener != null && !inputListener.isInputEnabled()) {
            return;
        }
        hideMenu();
        if (floatingListener != null) {
            floatingListener.resetGesture();
        }
        binding.interactionView.viewBinding.keyboardInputContainer.setVisibility(View.VISIBLE);
        boolean keyboardOpen = InputMethodUtils.isKeyboardShown(activity);
        inputKeyboard.show(!keyboardOpen);
        binding.interactionView.collapseMenu();
    }

    public static WinLeftMenuView getFloatingListener(GamePreviewView gamePreviewView) {
        return gamePreviewView.floatingListener;
    }

    /**
     * Sends the fixed command code 902000 to the current player, then collapses the menu.
     */
    private void onCommandClick(View view) {
        hideMenu();
        if (floatingListener != null) {
            floatingListener.resetGesture();
        }
        KeyEventSender.sendCommand(gamePlayer.deviceId, gamePlayer.playerIndex, 902000);
        binding.interactionView.collapseMenu();
    }

    public static WindowInputKeyLayout getKeyInputLayout(GamePreviewView gamePreviewView) {
        return gamePreviewView.inputKeyLayout;
    }

    private void onWinTabClick(View view) {
        hideMenu();
        if (floatingListener != null) {
            floatingListener.resetGesture();
        }
        // Press Win+Tab, then release all keys
        List<LdMessage.KeyEvent> keys = new ArrayList<>();
        // The list is sent as TAB then LWIN. The cleared list goes out second through the same
        // sendKeys call.
        keys.add(LdMessage.KeyEvent.LD_TAB);
        keys.add(LdMessage.KeyEvent.LD_LWIN);
        KeyEventSender.sendKeys(gamePlayer.deviceId, gamePlayer.playerIndex, keys, 0, 0.0F, 0.0F);
        keys.clear();
        KeyEventSender.sendKeys(gamePlayer.deviceId, gamePlayer.playerIndex, keys, 0, 0.0F, 0.0F);
        binding.interactionView.collapseMenu();
    }

    public static int getWindowIndex(GamePreviewView gamePreviewView) {
        return gamePreviewView.windowIndex;
    }

    /**
     * With keys already shown it only collapses the menu. Otherwise it collapses the menu and then
     * shows the keys, in that order, so the menu does not cover them.
     */
    private void onKeyPanelClick(View view) {
        hideMenu();
        if (floatingListener != null) {
            floatingListener.resetGesture();
        }
        if (binding.interactionView.isKeysShown()) {
            binding.interactionView.collapseMenu();
        } else {
            binding.interactionView.collapseMenu();
            binding.interactionView.setKeysShown(true, false);
        }
    }

    public static GameButtonRippleView getRippleView(GamePreviewView gamePreviewView) {
        return gamePreviewView.rippleView;
    }

    /**
     * Both btn_game and btn_full_screen come here. gameModeType 2 runs the window/game toggle; any
     * other value runs the switch to game mode.
     */
    private void onModeClick(View view) {
        if (gameModeType == 2) {
            modeClickListener.onClick(view);
        } else {
            gameModeClickListener.onClick(view);
        }
    }

    public static View getMenuView(GamePreviewView gamePreviewView) {
        return gamePreviewView.menuView;
    }

    private void onSwitchClick(View view) {
        notifyPlayerChanged();
    }

    public static void setGameModeType(GamePreviewView gamePreviewView, int type) {
        gamePreviewView.gameModeType = type;
    }

    public static void setClickCount(GamePreviewView gamePreviewView, int count) {
        gamePreviewView.clickCount = count;
    }

    public static void setPendingKeyEvent(GamePreviewView gamePreviewView, LdMessage.KeyEvent keyEvent) {
        gamePreviewView.pendingKeyEvent = keyEvent;
    }

    public static void setDragging(GamePreviewView gamePreviewView, boolean dragging) {
        gamePreviewView.isDragging = dragging;
    }

    /**
     * Forwards the enable flag to the PC for this device. onPause passes true, and the keyboard
     * listener passes true on hide and false on show.
     */
    private void setPcImeState(boolean enable) {
        LinkCoreManager.getInstance().getDeviceController().setPcImeState(gamePlayer.deviceId, enable);
    }

    public static void setKeyPressed(GamePreviewView gamePreviewView, boolean pressed) {
        gamePreviewView.keyPressed = pressed;
    }

    public static void setRightPressed(GamePreviewView gamePreviewView, boolean pressed) {
        gamePreviewView.rightPressed = pressed;
    }

    public static void setMiddlePressed(GamePreviewView gamePreviewView, boolean pressed) {
        gamePreviewView.middlePressed = pressed;
    }

    public static void setFloatingVisible(GamePreviewView gamePreviewView, boolean visible) {
        gamePreviewView.floatingVisible = visible;
    }

    public static void setAutoHide(GamePreviewView gamePreviewView, boolean autoHide) {
        gamePreviewView.isAutoHide = autoHide;
    }

    public static void setKeyboardShown(GamePreviewView gamePreviewView, boolean shown) {
        gamePreviewView.keyboardShown = shown;
    }

    public static void setImeListener(GamePreviewView gamePreviewView, StreamObject listener) {
        gamePreviewView.imeListener = listener;
    }

    /**
     * Hides the control-tips overlay. clearHintTask runs it in the two- and three-argument
     * constructors.
     */
    public final void hideContentView() {
        binding.previewPageControlTips.getRoot().setVisibility(View.INVISIBLE);
    }

    public void onPlayerAction(int val) {
        if (keyboardListener != null) {
            keyboardListener.onKeyboardShown(val);
        }
    }

    /**
     * Hides the system keyboard and clears the key layout's selection. The layout is hidden and
     * the menu restored only when the layout's own panel is not showing, so an open shortcut panel
     * survives the call.
     */
    public final void hideKeyLayout() {
        KeyboardUtils2.hideSoftInput(activity);
        if (inputKeyLayout != null) {
            inputKeyLayout.clearSelection();
        }
        if (inputKeyLayout != null && !inputKeyLayout.isPanelShowing()) {
            inputKeyLayout.setVisibility(View.GONE);
            binding.interactionView.restoreMenu();
        }
    }

    /**
     * Does nothing when the device id, game id and mode all match the current values; otherwise
     * switchPlayer reloads the data and restarts the stream. gamePlayer must be non-null because
     * its deviceId is dereferenced.
     */
    public void changePlayer(GamePlayer player, int mode) {
        if (gamePlayer.deviceId.equals(player.deviceId) && gamePlayer.gameId == player.gameId && gameModeType == mode) {
            return;
        }
        switchPlayer(player, mode);
    }

    /**
     * Fields are assigned before initData and the init steps that follow, since those steps read
     * activity, contentView and the state. The fourth initData argument is always 1, whatever
     * modeType is.
     */
    public void initGameView(Activity hostActivity, View parentView, VideoContainer.ContainerListener listener, PreviewState state, String sessionKey, int playerIndex, int gameID, int modeType, int windowIdx) {
        // The double-brace HashMap is an anonymous subclass whose initializer puts gameid as a
        // string, for example "12" for game 12.
        Analytics.getInstance().onEvent("show_game_key", new HashMap<String, String>() {
            {
                put("gameid", "" + gameID);
            }
        });
        Analytics.getInstance().trackEvent("rje3y3", null);
        // Static, so this also affects other instances' applyVideoLayout guide check.
        enabledFlag = false;
        // Start of the session timing that release reports.
        startTime = System.currentTimeMillis();
        activity = hostActivity;
        contentView = parentView;
        containerListener = listener;
        containerView = state;
        initialized = true;
        gameModeType = modeType;
        gestureHelper.init(hostActivity);
        // Tablets get clipToVideo, which turns off the left-strip passthrough in onTouchEvent and
        // makes applyVideoLayout set the session's video rectangle.
        boolean tablet = clipToVideo = ScreenHelper.isTablet(activity);
        binding.interactionView.setIsTabletDevice(tablet);
        // sessionKey is used as the device id and windowIdx as fromType.
        initData(sessionKey, playerIndex, gameID, 1, windowIdx);
        // initView needs gamePlayer and its link from initData. When initData returned early for
        // an unknown device, initView only logs an error.
        initView();
        // initListeners binds the gesture detector and the tool buttons. It must follow initView,
        // which sets menuView and videoView.
        initListeners();
        resetControls();
        updateCrossHair();
        observeLiveData();
        requestAudioFocus();
        initUnlockView();
    }

    /**
     * Sends the touch straight to the PC as a touch event. This happens when the current config
     * enables padTouchMode and the link supports touch mode without being Win7 or older.
     * Multi-pointer events are swallowed without sending. With a non-zero window handle and a
     * gameModeType other than 2, the window's video info goes along; otherwise null is passed.
     * Returns false when pad touch does not apply, so the caller tries its other handlers.
     */
    public final boolean handlePadTouch(MotionEvent motionEvent, int videoWidth, int videoHeight) {
        GameKeyConfig config = configManager.getCurrentConfig();
        // Both link flags must agree: adapt-touch true and not Win7-or-older.
        boolean touchAdapted = gamePlayer.link.isAdaptTouchMode() && !gamePlayer.link.isWin7OrOlder();
        if (controlSession != null && config != null && config.padTouchMode && touchAdapted) {
            // Returning true for multi-touch keeps pinch gestures from reaching the keyboard
            // controller while pad touch is on.
            if (motionEvent.getPointerCount() > 1) {
                return true;
            }

            PCGameVideoInfo videoInfo = gamePlayer.videoInfo;
            if (videoInfo != null && videoInfo.hwnd != 0L && gameModeType != 2) {
                HardwareInfo hwInfo = gamePlayer.hwInfo;
                // The rotation and size come from the player's hardware info, and the video view's
                // size is passed so the touch can be scaled to the PC screen.
                KeyEventSender.sendTouch(motionEvent, gamePlayer.playerIndex, hwInfo.rotation, hwInfo.width, hwInfo.height, videoWidth, videoHeight, videoView, videoInfo, true, controlSession);
            } else {
                HardwareInfo hwInfo = gamePlayer.hwInfo;
                KeyEventSender.sendTouch(motionEvent, gamePlayer.playerIndex, hwInfo.rotation, hwInfo.width, hwInfo.height, videoWidth, videoHeight, videoView, null, true, controlSession);
            }
            return true;
        }
        return false;
    }
    /**
     * Last argument of initData, kept so switchPlayer can call initData again with the same value.
     */
    public int fromType;
    public View unlockRootView;
    public View videoContainerRoot;
    public View secondVirtualBarContainer;
    public StreamMediaController userManager;
    /**
     * initView reads its binding.videoView, so it must be set before initGameView.
     */
    public VideoContainer.Holder containerHolder;
    public boolean playFinished;
    public int viewWidth;
    public int viewHeight;
    public boolean dragging;
    public boolean focused;
    public boolean playSuccess;
    public boolean isResume;
    public boolean useFloatBar;

    public interface OnSwitchListener {
        void onChanged(boolean enabled);
        public void onSwitch(boolean enabled);
    }

    /**
     * Resolves the GamePlayer for a session and prepares shared services. It first looks up a
     * player by device id and game id and keeps it if it is a GamePlayer. If gamePlayer is still
     * null, it builds one from the device's base player at playerIndex and marks it as a manually
     * added game. It returns early, with gamePlayer still null, when the device is unknown.
     * Afterwards it fixes playerIndex, creates the handler, fetches the view model and audio
     * manager, and loads the key configs.
     */
    public final void initData(String deviceId, int playerIndex, int gameId, int mode, int from) {
        fromType = from;
        // PLAY_MODE.values()[mode] throws ArrayIndexOutOfBoundsException for a mode outside 0 to
        // 2.
        playMode = PLAY_MODE.values()[mode];
        userManager = LinkCoreManager.getInstance().getUserManager();
        deviceManager = LinkCoreManager.getInstance().getDeviceController();
        Player player = DeviceController.getPlayer(deviceId, gameId);
        // When the lookup finds no GamePlayer but gamePlayer is already set from an earlier call,
        // as in switchPlayer, the previous player is kept.
        if (player != null && player instanceof GamePlayer) {
            gamePlayer = (GamePlayer) player;
        }
        if (gamePlayer == null) {
            Device device = deviceManager.getDeviceById(deviceId);
            if (useCurrentDevice()) {
                device = deviceManager.getDeviceById(deviceId);
            }
            if (device == null) {
                Logger2.formatAndLog("GamePreviewView--", "device is null");
                return;
            }
            // No game player yet: create a manually added one based on the device's player
            Player basePlayer = DeviceController.getPlayer(deviceId, playerIndex);
            GamePlayer newPlayer = (GamePlayer) DeviceController.getOrCreateGamePlayer(deviceId, playerIndex, gameId);
            gamePlayer = newPlayer;
            // Channel, user, link and hardware info are copied from the base player, so the base
            // player at playerIndex must exist or these lines throw a NullPointerException.
            newPlayer.channelId = basePlayer.channelId;
            newPlayer.user.copy(basePlayer.user);
            gamePlayer.link.copy(basePlayer.link);
            // playerStatus 1 is what isManualPlayer checks, and collectPlayers keeps status-1
            // players.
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
        // When the link adapts capture channel ids, playerIndex becomes the game id; for example,
        // gameId 7 with playerIndex 2 gives playerIndex 7. The same flag routes window messages to
        // handleGameWindowInfo in dispatchWindowInfo.
        if (gamePlayer.link.isAdaptCaptureChannelId()) {
            gamePlayer.playerIndex = gameId;
        } else {
            gamePlayer.playerIndex = playerIndex;
        }
        Logger2.formatAndLog("GamePreviewView--",
                " initData deviceId:" + deviceId + " playerIndex:" + gamePlayer.playerIndex + " gameID:" + gamePlayer.gameId
                + " playMode:" + playMode + " from:" + fromType);
        handler = new Handler();
        // getContext() must be a ViewModelStoreOwner, such as a FragmentActivity, or this cast
        // throws ClassCastException.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) getContext()).get(GameViewModel.class);
        // "audio" is the value of Context.AUDIO_SERVICE; activity must already be set by
        // initGameView.
        audioManager = (AudioManager) activity.getSystemService("audio");
        configManager = GameConfigManager.getInstance();
        configManager.setGamePlayer(gamePlayer);
        // Configs are loaded for the resolved player, so getCurrentConfig reflects this game from
        // here on.
        configManager.loadConfigs(gamePlayer);
        Logger2.formatAndLog("GamePreviewView--", "game Controller connected size:%d",
                GameControllerManager.getConnectedControllers().size());
    }

    /**
     * Pausing hides the soft input and the key panel, calls setStreamAudio with true, closes
     * interaction panels, calls setPcImeState(true), and finally hides the quick floating view
     * with paused set.
     */
    public void onPause() {
        isResume = true;
        if (activity != null) {
            InputMethodUtils.hideSoftInput(activity);
        }
        if (inputKeyLayout != null) {
            inputKeyLayout.closeKeyboard();
        }
        LinkCoreManager.getInstance().getUserManager().setStreamAudio(imeListener, true);
        if (binding.interactionView.isPanelShowing()) {
            binding.interactionView.hideAllPanels();
        }
        setPcImeState(true);
        handlePause();

    }

    /**
     * activity must be a FragmentActivity for InputMethodKeyboard. Any text change hides the input
     * tip.
     */
    public final void initTextInput() {
        inputKeyboard = new InputMethodKeyboard((FragmentActivity) activity, binding.edit);
        inputKeyboard.setPlayer(gamePlayer);
        inputKeyboard.setTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                Logger2.formatAndLog("GamePreviewView--", "onTextChanged text=" + s);
                GamePreviewView.hideKeyHint(GamePreviewView.this, s.toString());
            }
        });
    }

    /**
     * The delay icon follows the stats level's enum name, such as "GOOD" or "BAD". An open debug
     * popup is refreshed in place.
     */
    public void setStreamInfo(DebugInfoData info) {
        debugInfo = info;
        if (debugInfo != null && debugInfo.stats != null) {
            updateDelayIcon(debugInfo.stats.level.name());
        }
        if (debugInfoPop != null && debugInfoPop.isPopupVisible()) {
            debugInfoPop.showDebugInfo(debugInfo);
        }
    }

    /**
     * Always passes landscape = true to layoutVideo, whatever the orientation.
     */
    public final void applyScreenSize() {
        Size size = ScreenUtils.getScreenSize(activity);
        resizeLayout(true, size.getWidth(), size.getHeight());
    }

    /**
     * Notifies the host of the capture state unless inited is set, then clears inited and
     * isResume.
     */
    public void onResume() {
        if (!inited) {
            notifyPlayerChanged();
        }
        inited = false;
        isResume = false;
    }

    /**
     * Finds the circle float view inside contentView, positions it for the screen size and resets
     * dragMouseView. initView assigns dragMouseView earlier, and this call depends on that.
     */
    public final void initFloatingView(boolean autoAdsorb) {
        floatingView = (QuickFloatingView) contentView.findViewById(R.id.ic_circle_float_view);
        floatingView.initPosition(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity));
        dragMouseView.reset();
    }

    /**
     * Reports the event to the host's onCursorMove and returns inputHandled, which decides whether
     * onTouchEvent stops here.
     */
    public final boolean forwardMotionEvent(MotionEvent event, int count, int key) {
        ControlListener t8 = this.inputListener;
        if (t8 != null) {
            t8.onCursorMove(event, count, key, inputHandled);
        }
        return inputHandled;
    }

    /**
     * Finds the tool float view; a click on it shows the tool layout and collapses the float view
     * again. The view starts collapsed. The screen size is only logged.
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
                GamePreviewView.showToolMenu(GamePreviewView.this);
                GamePreviewView.getToolFloatingView(GamePreviewView.this).collapse();
            }
        });
        toolFloatingView.collapse();
    }

    /**
     * Places the crosshair only when the current config enables showCrossHair, and otherwise hides
     * it. Without window info it centers the image on the video view in screen coordinates. With
     * window info it asks the PC for the window's geometry: on failure it centers; on success it
     * either centers horizontally and shifts below the client area's top offset (displayMode other
     * than 2) or puts the image at the client rectangle's center (displayMode 2). The answer is
     * asynchronous, so sizes and location are captured first.
     */
    public final void updateCrossHair() {
        GameKeyConfig config = configManager.getCurrentConfig();
        if (config != null && config.showCrossHair) {
            // Read before layout, these sizes are 0, which only shifts the centering by half the
            // image size.
            int width = binding.interactionView.viewBinding.ivCrosshair.getWidth();
            int height = binding.interactionView.viewBinding.ivCrosshair.getHeight();
            int[] location = new int[2];
            // location holds the video view's screen position; the callback reads the same array
            // later.
            videoView.getLocationOnScreen(location);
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
                            // Failure fallback: a 1920 px video with a 40 px crosshair at screen x
                            // 0 gives (1920 - 40) / 2 = 940.
                            targetX = (GamePreviewView.getVideoView(GamePreviewView.this).getWidth() - finalWidth) / 2 + location[0];
                            targetY = (GamePreviewView.getVideoView(GamePreviewView.this).getHeight() - finalHeight) / 2 + location[1];
                            GamePreviewView.moveCrossHair(GamePreviewView.this, targetX, targetY);
                            return;
                        }

                        if (GamePreviewView.getDisplayMode(GamePreviewView.this) != 2) {
                            LdMessage.RectInfo clientOnWindow = info.getClientOnWindow();
                            targetX = (GamePreviewView.getVideoView(GamePreviewView.this).getWidth() - finalWidth) / 2 + location[0];
                            // getTop() is treated as a fraction of the video height. With height
                            // 1080, top 0.1 and a 40 px crosshair: (1080 × 0.9 - 40) / 2 + 108 =
                            // 466 + 108 = 574.
                            targetY = (int) ((GamePreviewView.getVideoView(GamePreviewView.this).getHeight()
                                    * (1.0F - clientOnWindow.getTop()) - finalHeight) / 2.0F
                                    + GamePreviewView.getVideoView(GamePreviewView.this).getHeight() * clientOnWindow.getTop());
                        } else {
                            LdMessage.RectInfo clientInfo = info.getClientInfo();
                            // The client rectangle's center in relative units. For example, left
                            // 0.2 and right 0.6 give 0.4, which is then scaled by videoInfo.scaleX
                            // and the view width.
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
                // Without video info the crosshair is centered at once, without asking the PC.
                final int x = (videoView.getWidth() - width) / 2 + location[0];
                final int y = (videoView.getHeight() - height) / 2 + location[1];
                setCrossHairPos(x, y);
            }

        } else {
            binding.interactionView.viewBinding.ivCrosshair.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the views and the control session, or logs an error when gamePlayer or its link is
     * missing. menuView becomes the floating bar in portrait (shouldUseFloatBar) and the bottom
     * bar otherwise, and later findViewById calls go through it. It creates and starts the
     * GameControlSession from the link's room and stream ids, publishes it to GameStatusHelper,
     * then finds the mouse, ripple and key views, sets up text input and pointer capture, and
     * sizes the layout.
     */
    public final void initView() {
        Player player = gamePlayer;
        if (player != null && player.link != null) {
            useFloatBar = shouldUseFloatBar();
            useFloatBar = shouldUseFloatBar();
            virtualBarBottom = contentView.findViewById(R.id.virtual_bar_bottom);
            View floatBar = contentView.findViewById(R.id.virtual_bar_float);
            secondVirtualBarContainer = floatBar;
            if (!useFloatBar) {
                floatBar = virtualBarBottom;
            }
            menuView = floatBar;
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
            controlSession = new GameControlSession(link.roomId, link.bigStreamId, gamePlayer.deviceId, gamePlayer.playerIndex);
            controlSession.attach(activity);
            // The PC screen comes from the device's player at gamePlayer.playerIndex, not from
            // gamePlayer.hwInfo, so that lookup must return a player.
            HardwareInfo pcScreen = DeviceController.getPlayer(gamePlayer.deviceId, gamePlayer.playerIndex).hwInfo;
            controlSession.setScreen(pcScreen.width, pcScreen.height, pcScreen.rotation);
            GameStatusHelper.setControlSession(controlSession);
            controlSession.setAdaptRegionVersion(gamePlayer.link.isAdaptRegionVersion());
            controlSession.setAdaptTouchMode(gamePlayer.link.isAdaptTouchMode());
            controlSession.setKeyboardListener(keyboardCallback);
            controlSession.setCursorView(cursorMouseView);
            controlSession.setMouseView(winMouseView);
            controlSession.setEnabled(true);
            // The session is started before it gets the current play mode's ordinal, which is 1
            // (GAME_MODE) after initGameView.
            controlSession.start();
            controlSession.setPlayMode(playMode.ordinal());
            // The bottom offset is 140 while GameStatusHelper reports the offset raised, and 0
            // otherwise.
            GameStatusHelper.setOffsetListener(new GameStatusHelper.OffsetListener() {
                @Override
                public void onChanged(boolean raised) {
                    if (GamePreviewView.getControlSession(GamePreviewView.this) != null) {
                        if (raised) {
                            GamePreviewView.getControlSession(GamePreviewView.this).setBottomOffset(140);
                        } else {
                            GamePreviewView.getControlSession(GamePreviewView.this).setBottomOffset(0);
                        }
                    }
                }
            });
            // Keys are shown exactly when GameStatusHelper reports them not hidden.
            GameStatusHelper.setVisibilityListener(new GameStatusHelper.VisibilityListener() {
                @Override
                public void onChanged(boolean hidden) {
                    GamePreviewView.this.binding.interactionView.setKeysShown(!hidden, false);
                }
            });
            dragMouseView = (DragFloatMouseView) contentView.findViewById(R.id.mouse_view);
            rippleView = (GameButtonRippleView) videoContainerRoot.findViewById(R.id.rippleView);
            // Ripple button width is 3 dp converted to pixels; the scale value is 17.5.
            rippleView.setBtnWidth((int) DensityUtils2.dp2px(activity, 3.0F));
            rippleView.setScaleValue(17.5F);
            WindowInputKeyLayout layout = (WindowInputKeyLayout) contentView.findViewById(R.id.input_keyboard);
            inputKeyLayout = layout;
            if (layout != null) {
                // The key layout's callbacks keep caps lock on the player. Both panel-shown events
                // lift the IME keyboard by the layout's content height and mark the session's
                // keyboard as showing. Close restores the layout and the interaction view and
                // tells the IME helper.
                layout.setOnInputKeyListener(new WindowInputKeyLayout.InputKeyListener() {
                    @Override
                    public void onCapsLockChanged(boolean isCapsLock) {
                        GamePreviewView.getGamePlayer(GamePreviewView.this).isCapsLock = isCapsLock;
                    }

                    @Override
                    public void onShortcutPanelShown() {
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
                    public void onKeyboardPanelShown() {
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
                // INVISIBLE keeps the layout measured, unlike GONE, so its content height is known
                // when a panel opens.
                inputKeyLayout.setVisibility(View.INVISIBLE);
            }
            initTextInput();
            // Paint flag 8 is UNDERLINE_TEXT_FLAG, so the tip text is underlined. setFlags
            // replaces all flags, which is why anti-aliasing is switched on again on the next
            // line.
            binding.previewPageInputTips.getRoot().getPaint().setFlags(8);
            binding.previewPageInputTips.getRoot().getPaint().setAntiAlias(true);
            // Generic motion on the root frame, such as mouse or joystick events, reaches
            // onGenericMotion.
            binding.rootFrame.setOnGenericMotionListener(this);
            pcTouchView = binding.rootFrame;
            // Pointer capture needs API 26. The root is made focusable without a focus highlight,
            // and captured pointer events go to GameControllerManager with a flag that is true
            // when displayMode is not 2.
            if (Build.VERSION.SDK_INT >= 26) {
                binding.edit.setVisibility(View.GONE);
                pcTouchView.setFocusable(true);
                pcTouchView.setDefaultFocusHighlightEnabled(false);
                pcTouchView.setOnCapturedPointerListener(new View.OnCapturedPointerListener() {
                    @Override
                    public boolean onCapturedPointer(View view, MotionEvent event) {
                        Logger2.formatAndLog("GamePreviewView--",
                                "onCapturedPointer: " + event.getAction() + " " + event.getSource());
                        return GameControllerManager.handleCapturedPointer(event, GamePreviewView.getGamePlayer(GamePreviewView.this),
                                GamePreviewView.getVideoView(GamePreviewView.this), GamePreviewView.getControlSession(GamePreviewView.this),
                                GamePreviewView.getDisplayMode(GamePreviewView.this) != 2);
                    }
                });
            }
            GameStatusHelper.setVideoView(videoView);
            binding.selectWindowView.setVisibility(View.GONE);
            int monitors = gamePlayer.hwInfo.monitors;
            // Screen sizing runs before initVKMenuBar and initFloatingView; layoutVideo also
            // creates the left menu on non-16:9 screens.
            applyScreenSize();
            initVKMenuBar();
            initFloatingView(true);
            binding.interactionView.setOnChangeShownListener(shown -> updateMenuButtons());
            updatePlayMode();
            return;
        }
        Logger2.logError("GamePreviewView--", "initView error, " + (gamePlayer == null ? "mPlayer is null." : "link is null."));
    }

    /**
     * Result of a stream start. On code 0, setStreamAudio gets !isGameMute; on any other code it
     * gets true. The method marks playFinished, stores the PreviewState, then branches on the
     * code: 0 shows the content, sets playSuccess and lays the video out; 10007 shows the
     * resource-limit message; 10005 keeps a loading indicator; any other code shows the retry
     * error through showLoadFailed.
     */
    public void onStartPlayResult(int code, String desc, String deviceId, int playerIndex, int width, int height,
                                  PreviewState state) {
        Logger2.formatAndLog("GamePreviewView--", "\u62c9\u6d41\u7ed3\u675f");
        if (imeListener != null) {
            if (code == 0) {
                LinkCoreManager.getInstance().getUserManager().setStreamAudio(imeListener,
                        !GameConfigManager.getInstance().isGameMute());
            } else {
                LinkCoreManager.getInstance().getUserManager().setStreamAudio(imeListener, true);
            }
        }
        playFinished = true;
        previewState = state;
        // The player looked up here is only used for the log line and the error message.
        Player player = DeviceController.getPlayer(deviceId, playerIndex);
        Logger2.formatAndLog("GamePreviewView--", "doStartPlayVideo --> \u62c9\u6d41\u7ed3\u675f. code: %s desc: %s info: %s",
                code, desc, player);
        if (code == 0) {
            binding.videoStatus.showContent();
            playSuccess = true;
            // width and height are the sizes the stream listener passed on, and they go to the
            // session's attachVideo call.
            applyVideoLayout(width, height);
            binding.interactionView.restoreMenu();
        } else if (code == 10007) {
            binding.videoStatus.showMessage(activity.getString(R.string.resource_exceeds_max_value), 0L);
        } else if (code == 10005) {
            binding.videoStatus.showLoading(activity.getString(R.string.loading), Integer.MIN_VALUE, 0L);
        } else {
            showLoadFailed(player, code);
            binding.interactionView.restoreMenu();
        }
    }

    /**
     * Only the user's own player gets working unlock buttons: a non-null player that is not
     * isMyPlayer returns early, while a null player continues. The unlock button sends an unlock
     * request and the settings button opens the password dialog. Both views must exist, or
     * setOnClickListener throws.
     */
    public final void initUnlockView() {
        Player player = gamePlayer;
        if (player != null && !player.isMyPlayer()) {
            return;
        }
        View unlockButton = findViewById(R.id.tv_unlock);
        View unlockSetting = findViewById(R.id.fl_unlock_setting);
        unlockRootView = findViewById(R.id.cl_unlock_root);
        unlockButton.setOnClickListener(v -> showPasswordInput(v));
        unlockSetting.setOnClickListener(v -> showPasswordDialog(v));
    }

    /**
     * Only gameModeType changes here (1 for true, 2 for false); playMode stays as it is. The host
     * is then notified.
     */
    public void setWindowState(boolean isGameMode) {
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

    /**
     * Reacts to the PC's window state. Full screen selects FULL_SCREEN_MODE with gameModeType 3
     * and notifies the host. A closed window without another one shows a toast, sets gameModeType
     * 2 and republishes the play mode. Another window opening shows a tips dialog, and confirming
     * it switches to GAME_MODE with gameModeType 2 and refreshes the menu buttons.
     */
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
            // An already showing or appearing tip blocks a second dialog, so repeated
            // notifications open only one.
            if (popup != null && (popup.isShow() || toolPopup.popupStatus == PopupStatus.Showing)) {
                return;
            }
            Context context = activity;
            toolPopup = DialogFactory.showTipsDialog(context, context.getString(R.string.other_windows_pop_up),
                    activity.getString(R.string.do_switch), "", new DialogTipsView.OnTipsListener() {
                @Override
                public void onConfirm() {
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
     * playerStatus 1 is what initData gives players it creates.
     */
    public final boolean isManualPlayer() {
        return gamePlayer.playerStatus == 1;
    }
    public int state;
    public long lastTime;

    // Fetches the in-game guide banner and shows it unless it was already shown enough times or dismissed.
    public final boolean loadGameGuide() {
        // When ResponseCodes.isEnabled() is true the guide is skipped, but the method still
        // reports true.
        if(ResponseCodes.isEnabled()) {
            return true;
        }
        // guideRequested returns false without fetching anything.
        if (guideRequested) {
            return false;
        }
        // gameId & 0xFFFFFF keeps the low 24 bits; for example, 0x01000005 becomes 5.
        ApiClient.getInstance().fetchGameGuide((gamePlayer.gameId)&0xFFFFFF, new ResultCallback() {
            @Override
            public void callback(String data) {
                // data must be non-null, because this check runs outside the try; an empty
                // response is ignored.
                if(data.isEmpty()){
                    return;
                }
                Logger2.formatAndLog("GamePreviewView--", "getGameGuideInfo:"+ data);
                try {
                    JSONObject jsonObject = new JSONObject(data);

                    // A status other than 1 cancels the guide; a response without status passes.
                    if (jsonObject.has("status") && jsonObject.getInt("status") != 1) {
                        return;
                    }
                    // content, copyColor, guideNumber, guideShowTime and transparency are
                    // required. If one is missing, a JSONException is thrown, the catch below logs
                    // it, and no guide shows.
                    String content =  jsonObject.getString("content");
                    String copyColor =  jsonObject.getString("copyColor");
                    int guideNumber =  jsonObject.getInt("guideNumber");
                    int guideShowTime =  jsonObject.getInt("guideShowTime");
                    // skipType defaults to 1, which opens linkUrl as a normal view intent.
                    int skipType = 1;
                    if (jsonObject.has("skipType")) {
                        skipType = jsonObject.getInt("skipType");
                    }
                    String linkUrl = "";
                    if (jsonObject.has("linkUrl")) {
                        linkUrl = jsonObject.getString("linkUrl");
                    }

                    if (jsonObject.has("qq")) {
                        jsonObject.getString("qq");
                    }
                    String qqOpenUri = "";
                    if (jsonObject.has("qqOpenUri")) {
                        qqOpenUri = jsonObject.getString("qqOpenUri");
                    }
                    String qqTokenKey = "";
                    if (jsonObject.has("qqTokenKey")) {
                        qqTokenKey = jsonObject.getString("qqTokenKey");
                    }

                    // transparency is a percentage sent as a string; for example, "80" becomes
                    // alpha 0.8 further down.
                    int transparency =  Integer.parseInt(jsonObject.getString("transparency"));

                    // The prefs keys combine device id and game id, such as deviceId +
                    // "_GAME_GUIDE_SHOW_" + gameId, so limits are kept per device and game.
                    String savedContent = PrefsUtils.getString(GamePreviewView.playerOf(GamePreviewView.this).deviceId+"_GAME_GUIDE_CONTENT_"+GamePreviewView.playerOf(GamePreviewView.this).gameId, "");
                    int showCount = PrefsUtils.getInt(GamePreviewView.playerOf(GamePreviewView.this).deviceId+"_GAME_GUIDE_SHOW_"+GamePreviewView.playerOf(GamePreviewView.this).gameId, 0);
                    boolean doNotShow = PrefsUtils.getBoolean(GamePreviewView.playerOf(GamePreviewView.this).deviceId+"_GAME_GUIDE_DONOTSHOW_"+GamePreviewView.playerOf(GamePreviewView.this).gameId, false);
                    // The show cap and the do-not-show flag only apply while the stored content
                    // equals the new content. With guideNumber 3 and a stored count of 5, new
                    // content still shows once, the count becomes 6 and the content is saved, and
                    // the next fetch of that content is blocked.
                    if(savedContent.equals(content)){
                        if(showCount >= guideNumber){
                            return;
                        }
                        if(doNotShow == true){
                            return;
                        }
                    }

                    // Without the guide container in the layout, nothing is shown or counted.
                    View guideView =  binding.getRoot().findViewById(R.id.game_guide);
                    if(guideView ==null){
                        return;

                    }
                    GamePreviewView.setImeEnabled(GamePreviewView.this, true);
                    TextView contentText = binding.getRoot().findViewById(R.id.game_guide_content);
                    if(contentText !=null){
                        contentText.setText(content);
                        // Color.parseColor throws IllegalArgumentException on an unknown color
                        // string; the outer catch ends the guide quietly.
                        contentText.setTextColor(Color.parseColor(copyColor));
                        contentText.setAlpha(transparency/100f);
                        String uri = linkUrl;
                        int type = skipType;
                        String qqOpenUri1 = qqOpenUri;
                        String qqTokenKey1 = qqTokenKey;
                        View.OnClickListener l= new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Analytics.getInstance().logEvent("click_game_guide", null);

                                    // Type 1 opens linkUrl with ACTION_VIEW. Type 2 concatenates
                                    // the two opener fields into one data URI. Any other type only
                                    // logs the click.
                                    if(type == 1){
                                        Uri uri1 = Uri.parse(uri);
                                        Intent t = new Intent(Intent.ACTION_VIEW,uri1);
                                        startActivitySafely(GamePreviewView.activityOf(GamePreviewView.this), t);
                                    }else if(type == 2){
                                        Intent i = new Intent();
                                        i.setData(Uri.parse(qqOpenUri1 + qqTokenKey1));
                                        startActivitySafely(GamePreviewView.activityOf(GamePreviewView.this),i);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }

                            // A null intent is ignored. startActivity throws when nothing can
                            // handle the URI, and onClick's catch logs that.
                            public static void startActivitySafely(Activity activity, Intent intent) {
                                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                                if (intent == null) {
                                    return;
                                }
                                activity.startActivity(intent);
                            }
                        };

                        contentText.setOnClickListener(l);
                    }
                    RCheckBox checkBox = binding.getRoot().findViewById(R.id.ckb);
                    RTextView rtv = binding.getRoot().findViewById(R.id.game_guide_close);
                    if(rtv !=null){
                        // Closing saves the do-not-show flag only when the checkbox is ticked,
                        // then hides the guide.
                        rtv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(checkBox !=null){
                                    boolean b1 = checkBox.isChecked();
                                    if(b1 ==true){
                                        PrefsUtils.putBoolean(GamePreviewView.playerOf(GamePreviewView.this).deviceId+"_GAME_GUIDE_DONOTSHOW_"+GamePreviewView.playerOf(GamePreviewView.this).gameId, b1);
                                    }

                                }
                                guideView.setVisibility(GONE);
                            }
                        });
                    }

                    guideView.setVisibility(VISIBLE);
                    // Auto-hide after guideShowTime seconds, for example 5 becomes 5000 ms. It
                    // stores the checkbox choice the same way the close button does.
                    GamePreviewView.handlerOf(GamePreviewView.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (checkBox !=null) {
                                boolean b1 = checkBox.isChecked();
                                if (b1 == true) {
                                    PrefsUtils.putBoolean(GamePreviewView.playerOf(GamePreviewView.this).deviceId + "_GAME_GUIDE_DONOTSHOW_" + GamePreviewView.playerOf(GamePreviewView.this).gameId, b1);
                                }
                            }
                            guideView.setVisibility(GONE);
                        }
                    }, guideShowTime*1000);

                    // Content and count are stored as soon as the guide is shown, not when it
                    // closes.
                    PrefsUtils.putString(GamePreviewView.playerOf(GamePreviewView.this).deviceId+"_GAME_GUIDE_CONTENT_"+GamePreviewView.playerOf(GamePreviewView.this).gameId,content);
                    PrefsUtils.putInt(GamePreviewView.playerOf(GamePreviewView.this).deviceId+"_GAME_GUIDE_SHOW_"+GamePreviewView.playerOf(GamePreviewView.this).gameId,showCount+1);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Returns true once the request is sent, before any response.
        return  true;
    }

    /**
     * True for displayMode 2, which makes collectPlayers read the room and doStartPlayVideo add
     * the room id.
     */
    public boolean isMode() {
        return displayMode == 2;
    }


    public final void finishActivity() {
        activity.finish();
    }

    // True when the screen has a 16:9 aspect ratio in either orientation.
    public final boolean isWideScreen() {
        // The 1e-6 tolerance passes only near-exact 16:9 sizes. 1920×1080 gives about 1.7777778,
        // within 1e-6 of 1.777777; 2400×1080 gives 2.22 and fails.
        Size size = ScreenUtils.getScreenSize(this.activity);
        int width = size.getWidth();
        int height = size.getHeight();
        float n;
        if (width > height) {
            n = width * 1.0f / height;
        } else {
            n = height * 1.0f / width;
        }
        return Math.abs(n - 1.777777) < 1.0E-6;
    }

    /**
     * Confirming runs onSettingsClick, which asks the device controller to reboot the PC and
     * toasts the outcome.
     */
    public final void showRebootDialog() {
        new ConfirmDialog(activity, activity.getString(R.string.sure_to_reboot_computer),
                activity.getString(R.string.cancel), activity.getString(R.string.restart),
                () -> onSettingsClick());
    }

    public final boolean isFocusedState() {
       return  focused;
    }

    /**
     * Requests audio focus for the game. Usage 14 is USAGE_GAME, content type 2 is
     * CONTENT_TYPE_MUSIC, focus gain 1 is AUDIOFOCUS_GAIN, and stream 3 is STREAM_MUSIC on the
     * pre-API-26 path. Focus changes only reach onEmptyAction, which logs them.
     */
    public void requestAudioFocus(){
        this.audioFocusListener = type -> onEmptyAction(type);
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(14).setContentType(2).build();
        if (Build.VERSION.SDK_INT >= 26) {
            // Delayed gain is accepted, so the request may be granted later rather than refused.
            final AudioFocusRequest r = new AudioFocusRequest.Builder(1).setAudioAttributes(audioAttributes).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(audioFocusListener).build();
            this.audioManager.requestAudioFocus(r);
        } else {
            this.audioManager.requestAudioFocus(this.audioFocusListener, 3, 1);
        }
    }

    public final void refreshGameGuide() {
        loadGameGuide();
    }

    /**
     * A tap on the quick floating view snaps it through snapFloatingView; flings are ignored.
     */
    public final void bindFloatCallback() {

        floatingView.setOnFloatCallback(new QuickFloatingView.FloatCallback() {
            @Override
            public void onFloatTap(QuickFloatingView view) {
                GamePreviewView view1 = GamePreviewView.this;
                GamePreviewView.setQuickFloatingView(view1, GamePreviewView.floatingViewOf(view1));
            }

            @Override
            public void onFloatFling(QuickFloatingView view,float velocityX,float velocityY) {
            }


        });
    }

    /**
     * Positions the crosshair with setX and setY, makes it visible and logs the point.
     */
    public final void setCrossHairPos(int x ,int y) {
        binding.interactionView.viewBinding.ivCrosshair.setX(x);
        binding.interactionView.viewBinding.ivCrosshair.setY(y);
        binding.interactionView.viewBinding.ivCrosshair.setVisibility(View.VISIBLE);
        Logger2.formatAndLog("GamePreviewView--","setCrossHairPos x:" + x +" y:" + y);
    }


    /**
     * Sets the left and right filler widths, then requests one layout pass on contentView.
     */
    public final void setFillWidths(int lw,int rw) {
        View fillLeftView = contentView.findViewById(R.id.fill_left);
        View fillRightView = contentView.findViewById(R.id.fill_right);
        ViewGroup.LayoutParams lp = fillLeftView.getLayoutParams();
        lp.width = lw;
        ViewGroup.LayoutParams lp1 = fillRightView.getLayoutParams();
        lp1.width = rw;
        contentView.requestLayout();

    }
    public MediaRequest mediaRequest;
    public boolean isShown;
    public Runnable clearHintTask;
    public Runnable mouseTimeRunnable;
    public double selectPixelX;
    public double selectPixelY;
    public boolean fullScreen;
    public View.OnTouchListener videoTouchListener;
    public ToolLayoutWin.WinDeviceToolListener toolLayoutCallback;
    /**
     * Default video-view callback built at the field declaration. The two-argument constructor
     * replaces it, because constructor bodies run after field initializers. bindTouchEvents
     * installs whichever instance is current.
     */
    public MyVideoView.VideoViewListener videoViewCallback = new MyVideoView.VideoViewListener() {

        @Override
        public boolean onTouch(MotionEvent event, int videoSize, int action) {

            if (event.getAction() == MotionEvent.ACTION_CANCEL
                    || event.getAction() == MotionEvent.ACTION_UP) {
                if (getFloatingListener(GamePreviewView.this) != null) {
                    getFloatingListener(GamePreviewView.this).resetGesture();
                }
            }

            return true;
        }

        @Override
        public void onViewSizeChange(int width, int height) {
            // Like the constructor's videoListener, but it goes through the session
            // (getViewHelper) and the videoHelper PreviewState.
            if (getGamePlayer(GamePreviewView.this) != null && getViewHelper(GamePreviewView.this) != null) {
                Logger2.formatAndLog("GamePreviewView--", "onViewSizeChange width: %s height: %s", width, height);
                int monitorWidth = ScreenUtils.getScreenWidth(getActivity(GamePreviewView.this));
                int monitorHeight = ScreenUtils.getScreenHeight(getActivity(GamePreviewView.this));
                ViewGroup views = getParentView(GamePreviewView.this).findViewById(R.id.video_layout);
                if (getVideoHelper(GamePreviewView.this) != null) {
                    getVideoHelper(GamePreviewView.this).setVideoSize(width, height);
                }
                getViewHelper(GamePreviewView.this).updateLayout(getActivity(GamePreviewView.this), getVideoHelper(GamePreviewView.this), getVideoView(GamePreviewView.this), width, height,
                        new RectF(views.getLeft(), views.getTop(), views.getRight(), views.getBottom()), monitorWidth, monitorHeight);
            }
        }
    };

    public final void bindTouchEvents() {
        // Builds the gesture detector for the interaction layer and turns its callbacks into PC
        // mouse and touch input. Callbacks share state through fields: floatingVisible marks a
        // second finger, isMenuVisible a long-press drag, imeShown a double-tap drag, and keyEvent
        // and lastKeyEvent hold the chosen button. checkState, meaning a live enabled session and
        // no input block, gates the forwarding in many callbacks. The method then wires scene
        // switching, full-screen toggles, window selection and the video callback.
        TouchGestureDetector gestureDetector = new TouchGestureDetector(getContext(), new TouchGestureDetector.TouchGestureListener() {
            @Override
            public boolean onSecondPointerDown(MotionEvent e) {
                Logger2.formatAndLog("GameKey--", "TouchGameView GestureDetectorCompat onSecondPointerDown");
                // Marks the gesture as two-finger so the following onUp and onScroll skip their
                // single-finger handling.
                GamePreviewView.setFloatingVisible(GamePreviewView.this, true);
                GameKeyConfig config = GameConfigManager.getInstance().getCurrentConfig();
                boolean isMobile7Down = GamePreviewView.getGamePlayer(GamePreviewView.this).link.isAdaptTouchMode()
                        && !GamePreviewView.getGamePlayer(GamePreviewView.this).link.isWin7OrOlder();
                // In pad-touch mode the second finger is left to the base class, since pad touch
                // sends touches itself.
                if (config != null && config.padTouchMode && isMobile7Down) {
                    return super.onSecondPointerDown(e);
                }
                GameStatusHelper.isRightButton();
                // For mouse control types other than 1, the second finger down goes to the touch
                // handler.
                if (config != null && config.mouseControlType != 1) {
                    GameStatusHelper.getTouchHandler().onTouch(GamePreviewView.getVideoView(GamePreviewView.this), e);
                }
                return super.onSecondPointerDown(e);
            }

            @Override
            public boolean onUp(MotionEvent e) {
                Logger2.formatAndLog("GameKey--", "TouchGameView GestureDetectorCompat onUp");
                GameStatusHelper.setMouseHeld(false);
                GamePreviewView.setImeShown(GamePreviewView.this, false);
                if (GamePreviewView.isFloatingVisible(GamePreviewView.this)) {
                    GamePreviewView.setFloatingVisible(GamePreviewView.this, false);
                    return super.onUp(e);
                }
                if (GamePreviewView.isMenuVisible(GamePreviewView.this)) {
                    // The move with false releases the button that onLongPress pressed with true.
                    GameStatusHelper.sendMouseMove(GamePreviewView.getLastKeyEvent(GamePreviewView.this), e.getX(), e.getY(), false);
                    GamePreviewView.setMenuVisible(GamePreviewView.this, false);
                    return super.onUp(e);
                }
                if (!GamePreviewView.checkState(GamePreviewView.this)) {
                    return super.onUp(e);
                }
                GameStatusHelper.getTouchHandler().onTouch(GamePreviewView.getVideoView(GamePreviewView.this), e);
                return super.onUp(e);
            }

            @Override
            public boolean onSecondPointerUp(MotionEvent e) {
                Logger2.formatAndLog("GameKey--", "TouchGameView GestureDetectorCompat onSecondPointerUp");
                GameKeyConfig config = GameConfigManager.getInstance().getCurrentConfig();
                boolean rightButton = GameStatusHelper.isRightButton();
                if (GamePreviewView.getViewHelper(GamePreviewView.this) != null
                        && !GamePreviewView.getViewHelper(GamePreviewView.this).isDragging()
                        && config != null && config.mouseControlType == 1) {
                    GameStatusHelper.clickMouseButton(!GamePreviewView.isKeyboardShown(GamePreviewView.this) && !rightButton
                            ? LdMessage.KeyEvent.LD_LBUTTON : LdMessage.KeyEvent.LD_RBUTTON);
                }
                return super.onSecondPointerUp(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Logger2.formatAndLog("GameKey--", "TouchGameView GestureDetectorCompat onDoubleTap:" + e);
                if (GameControllerManager.handleMotionEvent(e)) {
                    return false;
                }
                GamePreviewView.setLastKeyEvent(GamePreviewView.this, LdMessage.KeyEvent.LD_UNKNOWN);
                if (GameStatusHelper.isRelativeMouseMode()) {
                    return super.onDoubleTap(e);
                }
                GameKeyConfig config = GameConfigManager.getInstance().getCurrentConfig();
                if (config.mouseControlType == 2 && GamePreviewView.getGamePlayer(GamePreviewView.this).videoInfo != null
                        && GamePreviewView.getGamePlayer(GamePreviewView.this).videoInfo.cursorShown
                        == LdMessage.WindowInfoNotify.CursorShown.HIDE) {
                    return super.onDoubleTap(e);
                }
                // Left button by default; right when right-button mode or the keyboard flag is
                // set.
                if (!GameStatusHelper.isRightButton() && !GamePreviewView.isKeyboardShown(GamePreviewView.this)) {
                    GamePreviewView.setLastKeyEvent(GamePreviewView.this, LdMessage.KeyEvent.LD_LBUTTON);
                } else {
                    GamePreviewView.setLastKeyEvent(GamePreviewView.this, LdMessage.KeyEvent.LD_RBUTTON);
                }
                GamePreviewView.setImeShown(GamePreviewView.this, true);
                if (config.mouseControlType == 1) {
                    GameStatusHelper.releaseMouseButton(GamePreviewView.getKeyEvent(GamePreviewView.this));
                } else if (!GamePreviewView.checkState(GamePreviewView.this)) {
                    ArrayList<Number> downList = new ArrayList<>();
                    GameStatusHelper.sendTouchMove(GamePreviewView.getVideoView(GamePreviewView.this), e.getX(), e.getY(), downList);
                    GameStatusHelper.releaseMouseButton(GamePreviewView.getKeyEvent(GamePreviewView.this));
                } else {
                    GameStatusHelper.sendMouseMove(GamePreviewView.getKeyEvent(GamePreviewView.this), e.getX(), e.getY(), true);
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                Logger2.formatAndLog("GameKey--", "TouchGameView GestureDetectorCompat onDoubleTapEvent:" + e);
                if (GameControllerManager.handleMotionEvent(e)) {
                    return false;
                }
                if (GameStatusHelper.isRightButton()) {
                    return super.onDoubleTapEvent(e);
                }
                if (!GamePreviewView.checkState(GamePreviewView.this)) {
                    return super.onDoubleTapEvent(e);
                }
                GameKeyConfig config = GameConfigManager.getInstance().getCurrentConfig();
                int action = e.getActionMasked();
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        ArrayList<Number> moveList = new ArrayList<>();
                        if (config.mouseControlType != 1) {
                            GameStatusHelper.sendTouchMove(GamePreviewView.getVideoView(GamePreviewView.this), e.getX(), e.getY(), moveList);
                        }
                    }
                } else {
                    if (config.mouseControlType != 1) {
                        GameStatusHelper.sendMouseMove(GamePreviewView.getKeyEvent(GamePreviewView.this), e.getX(), e.getY(), false);
                    }
                    GamePreviewView.setImeShown(GamePreviewView.this, false);
                }
                return super.onDoubleTapEvent(e);
            }

            @Override
            public boolean onDown(MotionEvent event) {
                boolean scaled = GamePreviewView.getViewHelper(GamePreviewView.this) != null
                        ? GamePreviewView.getViewHelper(GamePreviewView.this).isScaled() : false;
                Logger2.trace("GameKey--TouchGameView GestureDetectorCompat onDown, current is scaled:" + scaled);
                if (GamePreviewView.isImeShown(GamePreviewView.this)) {
                    return super.onDown(event);
                }
                if (!GamePreviewView.checkState(GamePreviewView.this)) {
                    return super.onDown(event);
                }
                GameStatusHelper.getTouchHandler().onTouch(GamePreviewView.getVideoView(GamePreviewView.this), event);
                return super.onDown(event);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Logger2.formatAndLog("GameKey--", "TouchGameView GestureDetectorCompat onFling");
                if (!GamePreviewView.checkState(GamePreviewView.this)) {
                    return super.onScroll(e1, e2, velocityX, velocityY);
                }
                return super.onScroll(e1, e2, velocityX, velocityY);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Logger2.trace("GamePreviewView--TouchGameView GestureDetectorCompat onLongPress.");
                if (GameControllerManager.handleMotionEvent(e)) {
                    return;
                }
                if (GameConfigManager.getInstance().getCurrentConfig().mouseControlType == 3) {
                    return;
                }
                GamePreviewView.setKeyEvent(GamePreviewView.this, LdMessage.KeyEvent.LD_LBUTTON);
                if (GameStatusHelper.isRightButton() || GamePreviewView.isKeyboardShown(GamePreviewView.this)) {
                    GamePreviewView.setKeyEvent(GamePreviewView.this, LdMessage.KeyEvent.LD_RBUTTON);
                }
                GameStatusHelper.sendMouseMove(GamePreviewView.getLastKeyEvent(GamePreviewView.this), e.getX(), e.getY(), true);
                GamePreviewView.setMenuVisible(GamePreviewView.this, true);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Logger2.formatAndLog("GameKey--", "TouchGameView GestureDetectorCompat onScroll. scaled:"
                        + (GamePreviewView.getViewHelper(GamePreviewView.this) != null
                        ? GamePreviewView.getViewHelper(GamePreviewView.this).isScaled() : false));
                if (GamePreviewView.isFloatingVisible(GamePreviewView.this)) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                if (GameStatusHelper.isRelativeMouseMode()) {
                    ArrayList<Number> releaseList = new ArrayList<>();
                    GameStatusHelper.sendTouchMove(GamePreviewView.getVideoView(GamePreviewView.this), e2.getX(), e2.getY(), releaseList);
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                if (GamePreviewView.isMenuVisible(GamePreviewView.this)) {
                    new ArrayList<>();
                    GameStatusHelper.sendMouseMove(GamePreviewView.getLastKeyEvent(GamePreviewView.this), e2.getX(), e2.getY(), true);
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                if (!GamePreviewView.checkState(GamePreviewView.this)) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                GameStatusHelper.getTouchHandler().onTouch(GamePreviewView.getVideoView(GamePreviewView.this), e2);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public void onShowPress(MotionEvent e) {
                Logger2.trace("GameKey--TouchGameView GestureDetectorCompat onShowPress.");
                GameControllerManager.handleMotionEvent(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Logger2.trace("GameKey--TouchGameView GestureDetectorCompat onSingleTapConfirmed.");
                GamePreviewView.setImeShown(GamePreviewView.this, false);
                GamePreviewView.setPosX(GamePreviewView.this, e.getX());
                GamePreviewView.setPosY(GamePreviewView.this, e.getY());

                // The ripple is drawn only when the capture cursor is off.
                boolean useCursor = !GamePreviewView.getConfigManager(GamePreviewView.this).isUseCaptureCursor();
                GameKeyConfig config = GamePreviewView.getConfigManager(GamePreviewView.this).getCurrentConfig();

                if (useCursor) {
                    int[] location = new int[2];
                    GamePreviewView.getVideoView(GamePreviewView.this).getLocationOnScreen(location);
                    // The labelled block lets the cursor-position branch skip the finger-position
                    // ripple with break.
                    drawRipple: {
                        if (GamePreviewView.getPlayMode(GamePreviewView.this) != PLAY_MODE.WINDOWS_MODE && config != null
                                && !GamePreviewView.isKeyboardShown(GamePreviewView.this)) {
                            int mouseControlType = config.mouseControlType;
                            if (mouseControlType == 1 || mouseControlType == 2) {
                                // Ripple at the game cursor position
                                if (GamePreviewView.getViewHelper(GamePreviewView.this) != null) {
                                    // In game or full-screen mode, with mouse control type 1 or 2
                                    // and no keyboard flag, the ripple goes to the session's
                                    // cursor position, shifted up-left by 24 dp and 21 dp.
                                    float cursorX = GamePreviewView.getViewHelper(GamePreviewView.this).getCursorX();
                                    float cursorY = GamePreviewView.getViewHelper(GamePreviewView.this).getCursorY();
                                    GamePreviewView.getRippleView(GamePreviewView.this)
                                            .setX(cursorX - DensityUtils2.dpToPx(GamePreviewView.getActivity(GamePreviewView.this), 24.0f));
                                    GamePreviewView.getRippleView(GamePreviewView.this)
                                            .setY(cursorY - DensityUtils2.dpToPx(GamePreviewView.getActivity(GamePreviewView.this), 21.0f));
                                    GamePreviewView.getRippleView(GamePreviewView.this).startRipple();
                                }
                                break drawRipple;
                            }
                        }
                        // Otherwise the ripple sits at the finger, converted from screen to view
                        // coordinates with the video view's location and the same dp shift.
                        GamePreviewView.getRippleView(GamePreviewView.this)
                                .setX(e.getRawX() - location[0] - DensityUtils2.dpToPx(GamePreviewView.getActivity(GamePreviewView.this), 24.0f));
                        GamePreviewView.getRippleView(GamePreviewView.this)
                                .setY(e.getRawY() - location[1] - DensityUtils2.dpToPx(GamePreviewView.getActivity(GamePreviewView.this), 21.0f));
                        GamePreviewView.getRippleView(GamePreviewView.this).startRipple();
                        Logger2.trace("GameKey--TouchGameView GestureDetectorCompat onSingleTapUp draw ripple.");
                    }
                    Logger2.formatAndLog("GameKey--", "TouchGameView rippler x:" + e.getRawX() + " y:" + e.getRawY());
                }

                if (GameControllerManager.handleMotionEvent(e)) {
                    return false;
                }

                if (GameStatusHelper.isRelativeMouseMode()) {
                    ArrayList<Number> releaseList = new ArrayList<>();
                    GameStatusHelper.sendTouchMove(GamePreviewView.getVideoView(GamePreviewView.this), e.getX(), e.getY(), releaseList);
                    return false;
                }
                LdMessage.KeyEvent key = LdMessage.KeyEvent.LD_LBUTTON;
                if (GameStatusHelper.isRightButton() || GamePreviewView.isKeyboardShown(GamePreviewView.this)) {
                    key = LdMessage.KeyEvent.LD_RBUTTON;
                }
                if (GameConfigManager.getInstance().getCurrentConfig().mouseControlType == 1) {
                    GameStatusHelper.clickMouseButton(key);
                    return false;
                }
                // config must be non-null here for type-2 taps.
                if (config.mouseControlType == 2 && config.isClickScreenToLeftClick) {
                    GameStatusHelper.sendMouseClickAt(key, e.getX(), e.getY());
                    return false;
                }
                if (!GamePreviewView.checkState(GamePreviewView.this)) {
                    GameStatusHelper.sendMouseClickAt(key, e.getX(), e.getY());
                    return false;
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Logger2.trace("GameKey--TouchGameView GestureDetectorCompat onSingleTapUp.");
                return false;
            }
        });
        GamePreviewView view = this;
        // Touches on the interaction layer's move view feed the gesture detector.
        binding.interactionView.setOnMoveViewTouchListener((view2, event) -> view.onInteractionTouch(gestureDetector, view2, event));
        binding.interactionView.setOnChangeGameModeListener(new InteractionView.OnChangeGameModeListener() {
            @Override
            public void onKeyShownChange() {
                // Showing keys sets changingKeyShown, which makes onShownChanged ignore visibility
                // changes.
                GamePreviewView.this.binding.interactionView.setKeysShown(true, false);
                GamePreviewView.setChangingKeyShown(GamePreviewView.this, true);
                Logger2.formatAndLog("GamePreviewView--", "temp changeKeyShown begin.");
            }

            @Override
            public boolean onGameMenuRequested() {
                GamePreviewView.showGameMenu(GamePreviewView.this);
                return true;
            }

            @Override
            public void onGameModeClosed() {
                GamePreviewView.closeGameMode(GamePreviewView.this);
            }

            @Override
            public boolean onSceneBack() {
                GamePreviewView.switchSceneBack(GamePreviewView.this);
                return true;
            }

            @Override
            public boolean onSceneForward() {
                // Scene forward and back are also reachable from SwitchSceneView's own listener
                // below.
                GamePreviewView.setSceneSwitching(GamePreviewView.this, true);
                if (GamePreviewView.getSceneController(GamePreviewView.this) != null) {
                    GamePreviewView.getSceneController(GamePreviewView.this).start();
                }
                return true;
            }

            @Override
            public boolean onModeUnchanged() {
                return true;
            }

            @Override
            public boolean onExitFullScreen() {
                // Exiting full screen wires the button to gameModeClickListener and shows the
                // full-screen label and icon. Entering wires windowModeClickListener and shows the
                // exit label and icon.
                GamePreviewView.getGameToolbar(GamePreviewView.this).findViewById(R.id.btn_full_screen)
                        .setOnClickListener(GamePreviewView.getFullScreenListener(GamePreviewView.this));
                VerticalIconTextView screenItem = (VerticalIconTextView) GamePreviewView.getGameToolbar(GamePreviewView.this)
                        .findViewById(R.id.iv_screen);
                screenItem.viewBinding.text.setText(R.string.full_screen_game);
                screenItem.viewBinding.icon.setBackgroundResource(R.mipmap.ic_game_full_screen);
                return true;
            }

            @Override
            public boolean onEnterFullScreen() {
                GamePreviewView.getGameToolbar(GamePreviewView.this).findViewById(R.id.btn_full_screen)
                        .setOnClickListener(GamePreviewView.getExitFullScreenListener(GamePreviewView.this));
                VerticalIconTextView screenItem = (VerticalIconTextView) GamePreviewView.getGameToolbar(GamePreviewView.this)
                        .findViewById(R.id.iv_screen);
                screenItem.viewBinding.text.setText(R.string.exit_fullscreen_ex);
                screenItem.viewBinding.icon.setBackgroundResource(R.mipmap.ic_game_exit_screen);
                return true;
            }
        });
        // The selection overlay turns taps into a window choice through onWindowSelectTouch.
        binding.selectWindowView.setOnTouchListener((view2, event) -> view.onWindowSelectTouch(view2, event));
        binding.interactionView.setOnChangeShownListener(new InteractionView.OnChangeShownListener() {
            @Override
            public void onShownChanged(boolean shown) {
                // While changingKeyShown is set, layoutView keeps its current visibility.
                if (GamePreviewView.isShownChangeBlocked(GamePreviewView.this)) {
                    return;
                }
                View layoutView = GamePreviewView.this.binding.getRoot().findViewById(R.id.layoutView);
                if (layoutView != null) {
                    layoutView.setVisibility(shown ? View.VISIBLE : View.GONE);
                }
            }
        });
        SwitchSceneView.OnSwitchSceneListener switchSceneListener = new SwitchSceneView.OnSwitchSceneListener() {
            @Override
            public void onSwitchForward() {
                GamePreviewView.setSceneSwitching(GamePreviewView.this, true);
                if (GamePreviewView.getSceneController(GamePreviewView.this) != null) {
                    GamePreviewView.getSceneController(GamePreviewView.this).start();
                }
            }

            @Override
            public void onSwitchBack() {
                GamePreviewView.switchSceneBack(GamePreviewView.this);
            }
        };
        binding.interactionView.viewBinding.switchSceneView.setOnSwitchSceneListening(switchSceneListener);
        // Dismissing the selection hides both overlay views and clears selectWindowMode.
        binding.clickGameWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GamePreviewView.setSelectWindowMode(GamePreviewView.this, false);
                GamePreviewView.this.binding.selectWindowView.setVisibility(View.GONE);
                GamePreviewView.this.binding.clickGameWindow.setVisibility(View.GONE);
            }
        });
        // The local copy shadows the field. Without a video view, no video callback is installed.
        MyVideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.setTouchEventListener(videoViewCallback);
        }
        bindToolButtons();
    }

    public final void bindToolButtons() {
        // ToolItemTouchListener compares squared move distances with getTouchSlopSquare's own
        // square of this value; for example, a 16 px slop gives 256.
        int scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Squared touch slop, compared against squared move distances
        lastOrientation = scaledTouchSlop * scaledTouchSlop;
        GamePreviewView view = this;
        // more opens the tool panel, game and full screen run onModeClick, keyboard opens the
        // input keyboard, back sends command 902000, switch sends Win+Tab and key setting toggles
        // the key menu. Each goes through the slop and 500 ms click rule.
        menuView.findViewById(R.id.btn_windows_more).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onMenuItemOne(view2)));
        menuView.findViewById(R.id.btn_game).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onMenuItemTwo(view2)));
        menuView.findViewById(R.id.btn_windows_keyboard).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onMenuItemThree(view2)));
        menuView.findViewById(R.id.btn_windows_back).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onMenuItemFour(view2)));
        menuView.findViewById(R.id.btn_windows_switch).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onSendWinKeys(view2)));
        menuView.findViewById(R.id.btn_key_setting).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onToggleMenu(view2)));
        menuView.findViewById(R.id.btn_full_screen).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onPrimaryClick(view2)));
        // The debug button gets the raw videoTouchListener rather than the slop-checked wrapper.
        menuView.findViewById(R.id.btn_windows_debug).setOnTouchListener(videoTouchListener);
        // Touching the bar hides the tool layout and collapses the menu, and returning false lets
        // the bar's own touch handling run.
        menuView.findViewById(R.id.virtualBarView).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GamePreviewView.hideToolbarNow(GamePreviewView.this);
                GamePreviewView.this.binding.interactionView.collapseMenu();
                return false;
            }
        });
    }

    /**
     * With hasNavBar the tool layout uses the second bar's VideoBarLayout when that container
     * exists; otherwise it uses the bottom bar's.
     */
    public final void bindToolLayout() {
        binding.windowToolLayout.setWinDeviceToolListener(toolLayoutCallback);
        if (hasNavBar) {
            View secondVirtualBarContainer = this.secondVirtualBarContainer;
            if (secondVirtualBarContainer != null) {
                VideoBarLayout second = (VideoBarLayout) secondVirtualBarContainer.findViewById(R.id.virtualBarView);
                binding.windowToolLayout.setVideoBar(second);
            }
        } else {
            VideoBarLayout bottom = (VideoBarLayout) virtualBarBottom.findViewById(R.id.virtualBarView);
            binding.windowToolLayout.setVideoBar(bottom);
        }
    }

    /**
     * Order: VK menu bar, bar layout and fill widths, floating view, tool layout.
     */
    public final void initToolViews() {
        initMenuViews();
        initVideoViews();
        initFloatingView(true);
        bindToolLayout();
    }

    public final void initExtraViews() {}

    /**
     * Shows the tool layout again. A visible drag mouse is hidden instead of showing the quick
     * floating view, so the two are not both on screen.
     */
    public final void restoreFloatingViews() {
        resetToolbarState();
        View view = dragMouseView;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            hideDragMouseView();
            return;
        }
        floatingView.show();
    }
    public long lastActionTime;
    public boolean hasPendingAction;
    public boolean isRefreshing;
    public Runnable hideMenuRunnable;
    public boolean isMenuVisible;
    public Runnable resetClickRunnable;
    public boolean firstInteraction;
    public boolean touchHandled;
    public boolean sessionInitialized;

    public interface ToggleListener {
        void onChanged(boolean enabled);
    }

    public interface SwitchListener {
        void onChanged(boolean enabled);
    }

    /**
     * Counts clicks made within 500 ms of the first one. Every click posts its own check, and the
     * first check to run reads the count and resets it. Clicks at 0, 200 and 400 ms give 3 when
     * the first check runs at 500 ms, so the full info shows; the two later checks read 0 and do
     * nothing.
     */
    public void onDebugButtonClick(View view) {
        this.clickCount++;
        // count the clicks made within 500 ms; three or more show the full debug info
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (GamePreviewView.getClickCount(GamePreviewView.this) == 1) {
                    Logger2.debugTagged("GamePreviewView--", "showDebugInfo btn is clicked!");
                    GamePreviewView.this.showDebugPopup(false, view);
                } else if (GamePreviewView.getClickCount(GamePreviewView.this) == 2) {
                    Logger2.debugTagged("GamePreviewView--", "showDebugInfo btn is doubleClicked!");
                    GamePreviewView.this.showDebugPopup(false, view);
                } else if (GamePreviewView.getClickCount(GamePreviewView.this) >= 3) {
                    Logger2.debugTagged("GamePreviewView--", "showDebugInfo btn is threeClicked!");
                    GamePreviewView.this.showDebugPopup(true, view);
                }
                GamePreviewView.setClickCount(GamePreviewView.this, 0);
            }
        }, 500L);
    }

    /**
     * Replaces any open debug popup with a new one anchored at paramView. In landscape the offset
     * is 10 dp plus the anchor width across and 10 dp minus the anchor height down; in portrait
     * both are 10 dp. At density 3 with a 120×90 anchor that is x 150 and y -60 in landscape.
     */
    public void showDebugPopup(boolean paramBoolean, View paramView) {
        BasePopupView previousPop = this.debugInfoPop;
        if (previousPop != null)
            previousPop.dismiss();
        DebugInfoPop pop = new DebugInfoPop(this.activity);
        int i = (int) DensityUtils2.dp2px(this.activity, 10.0F);

        int n, k;
        if (isLandscape()) {
            n = i + paramView.getWidth();
            k = i + -paramView.getHeight();
        } else {
            n = i;
            k = i;
        }
        // paramBoolean chooses between full and short information.
        pop.setDebugInfo(paramBoolean, this.debugInfo);
        this.debugInfoPop = (DebugInfoPop) (new PopupBuilder.Builder(this.activity))
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .hasStatusBar(true)
                .dismissOnTouchOutside(Boolean.valueOf(false))
                .offsetX(n)
                .offsetY(k)
                .atView(paramView)
                .asCustom(pop)
                .show();
    }

    /**
     * Maps a quality level's name to an icon: EXCELLENT and GOOD share one, MEDIUM, BAD and DIE
     * have their own, and unknown names get the DIE icon. A null name throws in the string switch.
     */
    public void updateDelayIcon(String paramString) {
        ImageView imageView = (ImageView) this.menuView.findViewById(R.id.menu_windows_debug);
        switch (paramString) {
            case "MEDIUM":
                imageView.setImageResource(R.mipmap.ic_delay_medium);
                break;
            case "EXCELLENT":
            case "GOOD":
                imageView.setImageResource(R.mipmap.ic_delay_good);
                break;
            case "BAD":
                imageView.setImageResource(R.mipmap.ic_delay_bad);
                break;
            case "DIE":
                imageView.setImageResource(R.mipmap.ic_delay_die);
                break;
            default:
                imageView.setImageResource(R.mipmap.ic_delay_die);
                break;
        }
    }

    public final void resetDisplay() {
    }

    /**
     * Shows the control tips, then a background thread waits and hides them on the UI thread.
     */
    public final void showOperateTip() {
        ((GamePreviewViewBinding) binding).previewPageControlTips.getRoot().setVisibility(View.VISIBLE);
        // hide the tip again after three seconds
        new Thread() {
            @Override
            public void run() {
                try {
                    // An interrupt ends the wait early and the tip is still hidden. activity must
                    // be non-null when the thread wakes.
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                }
                GamePreviewView.getActivity(GamePreviewView.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((GamePreviewViewBinding) GamePreviewView.this.binding).previewPageControlTips.getRoot().setVisibility(View.GONE);
                    }
                });
            }
        }.start();
    }

    /**
     * Does nothing until the tip views are found, which onMenuModeTip and layoutVideo do.
     */
    public void showMenuModeTip(boolean show, int textResId) {
        if (menuModeTipView == null || menuModeTipText == null) {
            return;
        }

        menuModeTipText.setText(textResId);
        menuModeTipText.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        menuModeTipView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

        boolean toolbarVisible = ((GamePreviewViewBinding) binding).interactionView.isMenuExpanded();
        // Truth table: show=true hides both the float menu and menuView. With show=false, an
        // expanded menu shows the float menu and hides menuView, and a collapsed menu shows
        // menuView and hides the float menu.
        int fullScreenVisibility = (!show && toolbarVisible) ? View.VISIBLE : View.GONE;
        ((GamePreviewViewBinding) binding).interactionView.viewBinding.floatMenuView.setVisibility(fullScreenVisibility);

        int toolbarVisibility = (show || toolbarVisible) ? View.GONE : View.VISIBLE;
        ((GamePreviewViewBinding) binding).interactionView.viewBinding.menuView.setVisibility(toolbarVisibility);
    }

    /**
     * Shows the tool layout with the menu's visible width, anchored at the more button, and tells
     * it the mode and gameModeType. It cancels the pending bar auto-hide, so the bars stay while
     * the panel is open.
     */
    public final void refreshMenuLayout() {
        Rect visibleBounds = new Rect();
        menuView.getGlobalVisibleRect(visibleBounds);

        boolean isGameMode = (playMode == PLAY_MODE.GAME_MODE);
        ((GamePreviewViewBinding) binding).windowToolLayout.setToolState(isGameMode, gameModeType);
        ((GamePreviewViewBinding) binding).windowToolLayout.show(visibleBounds.width(), menuView.findViewById(R.id.btn_windows_more));

        handler.removeCallbacks(hideMenuRunnable);

        String playerName = PlayerGroupUtils.getPlayerDisplayName(gamePlayer);
        updateDelayLevel(playerName);
    }

    public void releaseAudioFocus() {
        audioManager.abandonAudioFocus(audioFocusListener);
    }

    public final void updateDelayLevel(String paramString) {
    }

    public final void applyBottomInset(int navBarHeight) {
    }

    /**
     * Shows the bars after hideVirtualBars. Only when isEditMode is false does it switch to the
     * second bar on 16:9 screens, hide the bottom bar and tool float view, and put the interaction
     * view in edit mode. Every call makes the menu opaque and restarts the 8 s auto-hide, whose
     * runnable calls hideVirtualBars.
     */
    public final void onVideoReady() {
        if (!this.isEditMode) {
            this.isEditMode = true;
            if (this.hasNavBar) {
                View container = this.secondVirtualBarContainer;
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                    VideoBarLayout layout = (VideoBarLayout) this.secondVirtualBarContainer.findViewById(R.id.virtualBarView);
                    layout.setVisibility(View.VISIBLE);
                    layout.showButtons();
                }
                this.virtualBarBottom.setVisibility(View.GONE);
                ((VideoBarLayout) this.virtualBarBottom.findViewById(R.id.virtualBarView)).setVisibility(View.GONE);
                this.toolFloatingView.hide();
            }
            ((GamePreviewViewBinding) this.binding).interactionView.setEditMode(true);
        }
        this.menuView.setAlpha(1.0F);
        restartHideTimer();
    }

    /**
     * Picks the bar layout for the screen. Unlike isWideScreen, it checks width divided by height
     * only.
     */
    public final void updateVirtualBarLayout() {
        Size screenSize = ScreenUtils.getScreenSize(this.activity);
        // a 16:9 screen uses the second bar container, any other ratio the bottom bar
        if ((Math.abs(screenSize.getWidth() * 1.0F / screenSize.getHeight() - 1.777777) < 1e-06 ? 1 : 0) != 0) {
            // 16:9 uses the second bar container and hides the bottom bar and the tool float view.
            View container = this.secondVirtualBarContainer;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            this.virtualBarBottom.setVisibility(View.GONE);
            this.toolFloatingView.hide();
        } else {
            View container = this.secondVirtualBarContainer;
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            this.virtualBarBottom.setVisibility(View.VISIBLE);
            float barWidth = getResources().getDimensionPixelSize(R.dimen.virtual_bar_width);
            // Otherwise the bottom bar shows and filler widths center the video. Worked example:
            // screen 2400×1080 with an 80 px bar gives a video width of 1080 / 720 × 1280 = 1920,
            // a fill width of 2006.4 and hspace 313.6. That is at least the bar width, so half =
            // (int)(233.6) / 2 = 116 and the fills are 196 and 116.
            float videoWidth = screenSize.getHeight() / 720.0F * 1280.0F;
            float fillWidth = videoWidth + 0.045F * videoWidth;
            if (fillWidth < screenSize.getWidth()) {
                float hspace = screenSize.getWidth() - fillWidth - barWidth;
                int navBarHeight = gestureHelper.getNavBarHeight(this.activity);
                if (hspace < barWidth) {
                    // Space narrower than the bar goes entirely to the left filler.
                    setFillWidths((int) hspace, 0);
                } else {
                    int half = (int) (hspace - barWidth) / 2;
                    setFillWidths((int) (barWidth + half), half);
                }
                if (hspace > navBarHeight) {
                    applyBottomInset(navBarHeight);
                }
            }
        }
    }

    public final void showLoadFailed(Player paramPlayer, int paramInt) {
        // Clears isFirstStart and shows the error with the code. Its retry button calls
        // onFloatingClick, which restarts the stream.
        this.isFirstStart = false;
        ((GamePreviewViewBinding) this.binding).videoStatus.showError(this.activity.getString(R.string.load_fail_with_code, new Object[]{"" + paramInt}), this.activity.getString(R.string.retry), Integer.MIN_VALUE, 0L, paramView -> GamePreviewView.this.onFloatingClick(paramView));
    }

    /**
     * Sizes the fillers around a 16:9 video, sets hasNavBar, and sets up the left menu. Worked
     * example with landscape true, 2400×1080, an 80 px menu and no nav bar: scaledWidth =
     * (int)(1080 × 1.777777) = 1919, fillWidth = (int)(1919 × 1.045) = 2005, and remaining = 2400
     * - 2005 - 80 = 315. Since 315 ≥ 80, half = (315 + 80) / 2 = 197, so lFill is 117 and rFill is
     * 197.
     */
    public final void layoutVideo(boolean landscape, int width, int height) {
        int videoWidth;
        int fillWidth;

        if (landscape) {
            int scaledWidth = (int) (height * 1.777777F);
            fillWidth = (int) (scaledWidth + 0.045F * scaledWidth);
            videoWidth = width;
        } else {
            int scaledWidth = (int) (width * 1.777777F);
            fillWidth = (int) (scaledWidth + 0.045F * scaledWidth);
            videoWidth = height;
        }

        int navBarHeight = gestureHelper.getNavBarHeight(this.activity);
        int menuWidth = this.activity.getResources().getDimensionPixelSize(R.dimen.virtual_bar_width);
        int remainingSpace = videoWidth - fillWidth - menuWidth - navBarHeight;

        int lFill = 0;
        int rFill = 0;

        if (remainingSpace > 0) {
            // When the space plus the nav bar fits the menu, it is split evenly, with the menu's
            // width taken from the left half; otherwise the right filler gets exactly the menu
            // width.
            if (remainingSpace + navBarHeight >= menuWidth) {
                int half = (remainingSpace + menuWidth + navBarHeight) / 2;
                lFill = half - menuWidth;
                rFill = half;
            } else {
                lFill = 0;
                rFill = menuWidth;
            }
        } else {
            // With no spare space only the nav bar's height is reserved on the right.
            rFill = navBarHeight;
        }
        // The first argument is rFill, so it becomes the fill_left width.
        setFillWidths(rFill, lFill);

        // The tip views are looked up here too, so showMenuModeTip works after layout.
        this.menuModeTipView = binding.getRoot().findViewById(R.id.menuModeTipView);
        this.menuModeTipText = (TextView) binding.getRoot().findViewById(R.id.menuModeTipTextView);

        double videoRatio = 1.777777;
        boolean isWide = width > height;
        double ratio = isWide ? ((float) width / height) : ((float) height / width);
        // hasNavBar ends up true exactly when the screen ratio is 16:9 within 1e-6.
        this.hasNavBar = Math.abs(ratio - videoRatio) < 1.0E-6;

        // Non-16:9 screens get the left menu, created once and reused; 16:9 screens hide
        // layoutView.
        if (!hasNavBar) {
            if (this.floatingListener == null) {
                this.floatingListener = new WinLeftMenuView();
            }
        } else {
            View layoutView = binding.getRoot().findViewById(R.id.layoutView);
            if (layoutView != null) {
                layoutView.setVisibility(View.GONE);
            }
        }

        if (this.floatingListener != null) {
            this.floatingListener.setConnectionMode(this.displayMode);
            this.floatingListener.setSelectedPlayer(this.gamePlayer.deviceId, this.gamePlayer.playerIndex);
            this.floatingListener.setDeviceListener(new WinLeftMenuView.DeviceMenuListener() {
                @Override
                public List<Player> getDevices() {
                    // Device list for the menu: collectPlayers with no device (the selected one)
                    // and multi-monitor players included.
                    return GamePreviewView.queryPlayers(GamePreviewView.this, null, true);
                }

                @Override
                public void onTouchStart(MotionEvent param1MotionEvent) {
                    if (GamePreviewView.getControlListener(GamePreviewView.this) != null)
                        GamePreviewView.getControlListener(GamePreviewView.this).onTouchEvent(param1MotionEvent);
                }

                @Override
                public void onTouchEnd(MotionEvent param1MotionEvent) { }

                @Override
                public void onPlayerSelected(Player param1Player) {
                    if (GamePreviewView.getControlListener(GamePreviewView.this) != null) {
                        GamePreviewView.getControlListener(GamePreviewView.this).onPlayerChanged(param1Player);
                    }
                }

                @Override
                public void onMenuHide() { }

                @Override
                public void onPlayerChanged(Player param1Player) {}

                @Override
                public void setLeftMenuPressed(boolean param1Boolean) {
                    GamePreviewView.this.showMenuModeTip(param1Boolean, R.string.menu_cursor_operate_left);
                    if (GamePreviewView.getViewHelper(GamePreviewView.this) != null)
                        GamePreviewView.getViewHelper(GamePreviewView.this).setLeftButtonPressed(param1Boolean);
                }

                @Override
                public void setGestureActive(boolean param1Boolean) {
                    GamePreviewView.this.showMenuModeTip(param1Boolean, R.string.menu_scroll_mode);
                }

                @Override
                public void setRightMenuPressed(boolean param1Boolean) {
                    GamePreviewView.this.showMenuModeTip(param1Boolean, R.string.menu_cursor_operate_right);
                    if (GamePreviewView.getViewHelper(GamePreviewView.this) != null)
                        GamePreviewView.getViewHelper(GamePreviewView.this).setRightButtonPressed(param1Boolean);
                }

                @Override
                public void setDownMenuPressed(boolean param1Boolean) { }

                @Override
                public void setUpMenuPressed(boolean param1Boolean) {
                    // Turns right-click mode on or off. On makes a screen click a right click and
                    // disables the left; off reverses that.
                    String msg = "onRightButtonMode isOpen:" + param1Boolean;
                    Logger2.formatAndLog("GamePreviewView--", msg);
                    GamePreviewView.setRightMouseMode(GamePreviewView.this, param1Boolean);
                    if (param1Boolean) {
                        GameConfigManager.getInstance().setLeftClickMode(GameConfigManager.ScreenClickToMouseMode.None);
                        GameConfigManager.getInstance().setRightClickMode(GameConfigManager.ScreenClickToMouseMode.Click);
                    } else {
                        GameConfigManager.getInstance().setLeftClickMode(GameConfigManager.ScreenClickToMouseMode.Click);
                        GameConfigManager.getInstance().setRightClickMode(GameConfigManager.ScreenClickToMouseMode.None);
                    }
                    GameStatusHelper.setRightButtonMode(param1Boolean);
                    if (GamePreviewView.getMenuModeTipView(GamePreviewView.this) != null && GamePreviewView.getViewHelper(GamePreviewView.this) != null) {
                        // The stored count picks the tip text: the first three enables read 0, 1
                        // and 2 and show the long text, and from the fourth on the count read is 3
                        // or more, so the short text shows. The count only grows when enabling.
                        long l = PrefsUtils.getLong("RIGHT_MOUSE_TIPS_SHOW_COUNT", 0L);
                        if (param1Boolean) {
                            PrefsUtils.putLong("RIGHT_MOUSE_TIPS_SHOW_COUNT", 1L + l);
                        }
                        int i = param1Boolean ? View.VISIBLE : View.INVISIBLE;
                        GamePreviewView.getMenuModeTipTextView(GamePreviewView.this).setText((l >= 3L) ? R.string.menu_right_mode_short : R.string.menu_right_mode_long);
                        GamePreviewView.getMenuModeTipTextView(GamePreviewView.this).setVisibility(i);
                        GamePreviewView.getMenuModeTipView(GamePreviewView.this).setVisibility(param1Boolean ? View.VISIBLE : View.INVISIBLE);
                        GamePreviewView.getViewHelper(GamePreviewView.this).setRightButtonMode(param1Boolean);
                        // With the menu expanded, the float menu hides while right mode is on.
                        // Collapsed, the float menu stays hidden and menuView hides while right
                        // mode is on.
                        if (((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.isMenuExpanded()) {
                            i = param1Boolean ? View.GONE : View.VISIBLE;
                            ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.viewBinding.floatMenuView.setVisibility(i);
                        } else {
                            ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.viewBinding.floatMenuView.setVisibility(View.GONE);
                            i = param1Boolean ? View.GONE : View.VISIBLE;
                            ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.viewBinding.menuView.setVisibility(i);
                        }
                    }
                    if (GamePreviewView.getFloatingListener(GamePreviewView.this) != null)
                        GamePreviewView.getFloatingListener(GamePreviewView.this).refreshMenuItems();
                }

                @Override
                public void setKeyboardMenu(boolean param1Boolean) {
                    if (GamePreviewView.getKeyInputLayout(GamePreviewView.this) != null && GamePreviewView.getInputKeyboard(GamePreviewView.this) != null) {
                        if (param1Boolean) {
                            GamePreviewView.getKeyInputLayout(GamePreviewView.this).setIsCapsLock(GamePreviewView.getGamePlayer(GamePreviewView.this).isCapsLock);
                            GamePreviewView.getKeyInputLayout(GamePreviewView.this).showInputPanel(GamePreviewView.getActivity(GamePreviewView.this), GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, ((GamePreviewViewBinding) GamePreviewView.this.binding).edit, 0, 2);
                        } else {
                            GamePreviewView.getKeyInputLayout(GamePreviewView.this).closeKeyboard();
                        }
                    }
                }

                @Override
                public void setMidMenuPressed(boolean param1Boolean) {
                    // Pad mode: turning it off makes the host reset the cursor through
                    // onCursorMove(null, 0, 0, false). Unless the toolbar is locked, the menu
                    // expands when pad mode is off and collapses when it is on.
                    GamePreviewView.this.showMenuModeTip(param1Boolean, R.string.windows_pad_mode);
                    GamePreviewView.setMouseLocked(GamePreviewView.this, param1Boolean);
                    if (GamePreviewView.getControlListener(GamePreviewView.this) != null && !GamePreviewView.isMouseLocked(GamePreviewView.this)) {
                        GamePreviewView.getControlListener(GamePreviewView.this).onCursorMove(null, 0, 0, false);
                    }
                    GameStatusHelper.setPadMode(param1Boolean);
                    if (!GameStatusHelper.isToolBarLocked())
                        ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.setMenuExpanded(param1Boolean ^ true, false);
                }

                @Override
                public boolean isMenuEnabled() {
                    // getControlListener must be non-null here, since no check is made.
                    return GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled();
                }

                @Override
                public void onStateChanged(int param1Int) {
                    // State 0 hides the interaction view; 8 or 4 shows it; other values change
                    // nothing.
                    if (param1Int == 0) {
                        ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.setVisibility(View.GONE);
                    } else if (param1Int == 8 || param1Int == 4) {
                        ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onMenuShow() { GamePreviewView.getActivity(GamePreviewView.this).finish(); }
            });
            View fillLayout = contentView.findViewById(R.id.fill_left);
            View menuSelectTipView = binding.getRoot().findViewById(R.id.menuSelectTipView);
            RTextView menuSelectTipTextView = (RTextView) binding.getRoot().findViewById(R.id.menuSelectTipTextView);
            // The menu gets rFill as its width, a flag that is true outside WINDOWS_MODE, and the
            // landscape flag.
            this.floatingListener.bindMenuView(
                    this.activity,
                    binding.getRoot(),
                    fillLayout,
                    navBarHeight,
                    rFill,
                    menuSelectTipView,
                    menuSelectTipTextView,
                    playMode != PLAY_MODE.WINDOWS_MODE,
                    landscape
            );
        }
    }

    /**
     * Letterboxes the PC screen inside the phone screen and attaches the video to the session,
     * then applies the current play mode. Worked example: phone 2400×1080 and PC 1920×1080 at
     * rotation 0 give screen aspect 2.22, greater than 1.78. finalHeight is then 1080 and
     * finalWidth 1920, centered with offsetX 240 and offsetY 0.
     */
    public final void applyVideoLayout(int vWidth, int vHeight) {
        if (this.controlSession != null) {
            int screenWidth = ScreenUtils.getScreenWidth(this.activity);
            int screenHeight = ScreenUtils.getScreenHeight(this.activity);
            HardwareInfo hw = this.gamePlayer.hwInfo;
            int rotation = hw.rotation;
            int realWidth, realHeight;

            // Width and height are swapped when rotation is 90 or 180.
            if (rotation == 90 || rotation == 180) {
                realWidth = hw.height;
                realHeight = hw.width;
            } else {
                realWidth = hw.width;
                realHeight = hw.height;
            }

            // A zero hardware dimension skips the rectangle and only logs, which avoids a division
            // by zero.
            if (realWidth != 0 && realHeight != 0) {
                float screenAspect = (screenWidth * 1.0f) / screenHeight;
                float videoAspect = (realWidth * 1.0f) / realHeight;

                int finalWidth, finalHeight;
                int offsetX, offsetY;

                if (screenAspect > videoAspect) {
                    finalHeight = screenHeight;
                    finalWidth = (finalHeight * realWidth) / realHeight;
                    offsetX = (screenWidth - finalWidth) / 2;
                    offsetY = 0;
                } else {
                    finalWidth = screenWidth;
                    finalHeight = (finalWidth * realHeight) / realWidth;
                    offsetX = 0;
                    offsetY = (screenHeight - finalHeight) / 2;
                }

                String logMsg = "showVideoSuccess rotation:%s screen[%s-%s] video[%s-%s] leftTop[%s-%s] size[%s-%s]";
                Logger2.formatAndLog("GamePreviewView--", logMsg, rotation, screenWidth, screenHeight, realWidth, realHeight, offsetX, offsetY, finalWidth, finalHeight);

                // Only tablets set this rectangle on the session.
                if (this.clipToVideo) {
                    RectF effectiveRect = new RectF(offsetX, offsetY, offsetX + finalWidth, offsetY + finalHeight);
                    this.controlSession.setVideoRect(effectiveRect);
                }
            } else {
                Logger2.infoTagged("GamePreviewView--", "showVideoSuccess error hardware info.");
            }

            ViewGroup videoContainer = this.contentView.findViewById(R.id.video_layout);
            // The mouse views are handed over before attachVideo, so the session can use them for
            // the new video.
            this.controlSession.setDragMouseView(this.dragMouseView, true, true);
            this.controlSession.setCursorMouseView(this.cursorMouseView);
            this.controlSession.setWinMouseView(this.winMouseView);

            RectF bounds = new RectF(
                    videoContainer.getLeft(),
                    videoContainer.getTop(),
                    videoContainer.getRight(),
                    videoContainer.getBottom()
            );

            this.controlSession.attachVideo(
                    this.activity,
                    this.containerView,
                    this.videoView,
                    vWidth,
                    vHeight,
                    bounds,
                    screenWidth,
                    screenHeight
            );
        }

        // WINDOWS_MODE calls setVisible(false), which does not notify the host. GAME_MODE runs
        // hidePreview. FULL_SCREEN_MODE enters full screen with a toast.
        if (this.playMode == PLAY_MODE.WINDOWS_MODE) {
            setVisible(false);
        } else if (this.playMode == PLAY_MODE.GAME_MODE) {
            hidePreview();
        } else if (this.playMode == PLAY_MODE.FULL_SCREEN_MODE) {
            GameStatusHelper.setPlayMode(PLAY_MODE.FULL_SCREEN_MODE);
            ((GamePreviewViewBinding) this.binding).interactionView.enterFullScreen();
            String fullscreenMsg = this.activity.getString(R.string.window_is_full_screen);
            ToastUtils3.show(fullscreenMsg);
        }

        this.binding.getRoot().findViewById(R.id.errorTouchView);
        // The guide needs the shared flag still true and layoutView visible. It is told whether a
        // nav bar inset exists.
        if (enabledFlag) {
            View layout = binding.getRoot().findViewById(R.id.layoutView);
            if (layout != null && layout.getVisibility() == 0) {
                int inset = gestureHelper.getNavBarHeight(activity);
                GuideHelper.show(this.activity, (inset != 0));
            }
        }
    }

    /**
     * Calls onStreamStart on every item's listener with paramInt as the result code and no size or
     * state. For items built by doStartPlayVideo that runs onStartPlayResult, which then stores a
     * null PreviewState.
     */
    public final void handleKey(MediaRequest paramMediaRequest, int paramInt) {
        for (MediaRequest.MediaRequestItem mediaRequestItem : paramMediaRequest.mediaRequestItems)
            mediaRequestItem.onMediaListener.onStreamStart(paramInt, "", paramMediaRequest.deviceId, mediaRequestItem.player.playerIndex, 0, 0, null);
    }

    /**
     * Empty text is ignored. Removing and reposting the clear task means repeated tips extend the
     * 800 ms display rather than stacking timers.
     */
    public final void showTip(String tipText) {
        if (TextUtils.isEmpty(tipText)) {
            return;
        }

        TextView tipView = ((GamePreviewViewBinding) binding).previewDebugInfo.getRoot();
        tipView.removeCallbacks(clearHintTask);
        tipView.postDelayed(clearHintTask, 800L);
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(tipText);
    }

    /**
     * True without a config or outside mouse mode; in mouse mode only control type 1 counts.
     */
    public final boolean isActive() {
        GameKeyConfig config = GameConfigManager.getInstance().getCurrentConfig();
        if (config == null) {
            return true;
        }
        if (controlSession != null && controlSession.isMouseMode()) {
            return config.mouseControlType == 1;
        }
        return true;
    }

    /**
     * Empty text hides the input tip. Other text hides the debug tip and shows the input tip.
     */
    public final void showHintText(String hintText) {
        if (TextUtils.isEmpty(hintText)) {
            hideTipView();
            return;
        }

        ((GamePreviewViewBinding) this.binding).previewDebugInfo.getRoot().setVisibility(View.INVISIBLE);
        ((GamePreviewViewBinding) this.binding).previewPageInputTips.getRoot().setVisibility(View.VISIBLE);
        ((GamePreviewViewBinding) this.binding).previewPageInputTips.getRoot().setText(hintText);
    }

    /**
     * Enters full screen. A recognised game gets gameModeType 3 and a pending action gets 1, both
     * notifying the host. Otherwise the selection overlay appears and isAutoHide arms
     * onWindowSelectTouch. The crosshair is placed afterwards in every case.
     */
    public final void showPreview() {
        this.playMode = PLAY_MODE.FULL_SCREEN_MODE;
        GameStatusHelper.setPlayMode(this.playMode);

        if (this.controlSession != null) {
            this.controlSession.setPlayMode(this.playMode.ordinal());
        }

        if (this.gamePlayer.isKnowGame) {
            this.gameModeType = 3;
            notifyPlayerChanged();
            ((GamePreviewViewBinding) this.binding).interactionView.enterFullScreen();
        } else if (this.hasPendingAction) {
            this.gameModeType = 1;
            notifyPlayerChanged();
            ((GamePreviewViewBinding) this.binding).interactionView.enterFullScreen();
        } else {
            this.isAutoHide = true;
            ((GamePreviewViewBinding) this.binding).selectWindowView.setVisibility(View.VISIBLE);
            ((GamePreviewViewBinding) this.binding).clickGameWindow.setVisibility(View.VISIBLE);
        }

        updateCrossHair();
    }
    public int deviceStatus;
    public int layoutHeight;
    public SoftKeyboardWatcher.HeightListener layoutListener;
    public Observer<Boolean> menuObserver;
    public DeviceEventListener gameKeyController;
    public LdMessage.KeyEvent keyDownEvent;
    public LdMessage.KeyEvent keyUpEvent;
    public StreamMediaController mediaController;
    public ControlListener controlListener;
    public final String tag = "GamePreviewView--";
    public boolean stopped;
    public boolean needInit;
    public int orientationState;
    public int keyboardOffset;
    public boolean resolutionChanged;
    public boolean capturing;
    public double cursorX;
    public double cursorY;
    public long lastTouchTime;
    public boolean paused;
    public boolean C1;
    public boolean K1;
    public boolean menuShown;
    public BasePopupView keyFailedPopup;
    public boolean firstFrameRendered;
    public int requestRetryCount;
    public int captureMode;

    /**
     * Opens the key panel with caps lock synced. The arguments reach showInputPanel in the order
     * visibleHeight, rHeight.
     */
    public final void updateKeyLayout(int rHeight, int visibleHeight) {
        if (inputKeyLayout != null) {
            inputKeyLayout.setIsCapsLock(gamePlayer.isCapsLock);
            inputKeyLayout.showInputPanel(activity, gamePlayer.deviceId, gamePlayer.playerIndex,
                    binding.edit, visibleHeight, rHeight);
        }
    }

    /**
     * Switches to game mode. It hides the control views, releases the old preview state, resizes,
     * enters full screen, then resolves a key config. Without a config, a connected gamepad gets
     * the default config. With still no config, a selection dialog appears, at most once while C1
     * is set. An existing config is applied at once.
     */
    public final void hidePreview() {
        playMode = PLAY_MODE.GAME_MODE;
        GameStatusHelper.setPlayMode(playMode);
        if (controlSession != null) {
            controlSession.setPlayModeIndex(playMode.ordinal());
        }
        binding.interactionView.viewBinding.gameViewControlView.setVisibility(View.GONE);
        binding.interactionView.viewBinding.floatMenuView.setVisibility(View.GONE);
        resetPreviewState();

        initScreenSize();

        binding.interactionView.enterFullScreen();

        GameKeyConfig config = configManager.getCurrentConfig();

        if (config == null && GameControllerManager.isGamepadConnected()) {
            GameKeyConfig systemConfig = configManager.getDefaultConfig();
            configManager.setCurrentConfig(systemConfig);
            config = configManager.getCurrentConfig();
        }

        if (config == null) {
            // 没有设置按键配置,需要弹框设置
            if (!C1) {
                // The dialog's three outcomes: selecting applies the chosen config; adding applies
                // a copy of the default with a new id and a temporary name; dismissing tells the
                // host the selection was canceled.
                C1 = true;
                DialogFactory.showGameSelectKeyConfigDialog(
                        activity,
                        gamePlayer.gameId,
                        new DialogGameSelectKeyConfig.OnKeyConfigListener() {
                            @Override
                            public void onSelectConfig(int type, GameKeyConfig keyConfig) {
                                GamePreviewView.getConfigManager(GamePreviewView.this).setCurrentConfig(keyConfig);
                                GamePreviewView.this.binding.interactionView.viewBinding.gameControlView
                                        .applyKeyConfig(keyConfig, false, false, true);
                                GamePreviewView.setSubControlMode(GamePreviewView.this, false);
                                GamePreviewView.resetController(GamePreviewView.this);
                            }

                            @Override
                            public void onAddConfig(int type) {
                                // The copy keeps the default's keys and gets a fresh id from
                                // makeConfigID, so the original default is not changed.
                                GameKeyConfig keyConfig = GamePreviewView.getConfigManager(GamePreviewView.this)
                                        .getDefaultConfig().copy();
                                keyConfig.configName =
                                        AppContext.appContext
                                                .getString(R.string.creating_user_configuration);
                                keyConfig.keyConfigId = keyConfig.makeConfigID();
                                GamePreviewView.this.binding.interactionView.viewBinding.gameControlView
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
            binding.interactionView.viewBinding.gameControlView.applyKeyConfig(config, false, false, true);
            // K1 triggers resetDisplay once and is cleared at once.
            if (K1) {
                K1 = false;
                resetDisplay();
            }
        }
        updateCrossHair();
    }

    /**
     * Reports the floating view's center to the session, then refreshes the menu layout. For
     * example, x 100 with a 128 px width gives a center of 164. Nothing happens without a session.
     */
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
                // getWidth() / 2 is integer division before it is added to the float position.
                float x = floatingView.getX() + floatingView.getWidth() / 2;
                float y = floatingView.getY() + floatingView.getHeight() / 2;
                controlSession.onFloatingViewMoved(activity, x, y);
            }

            refreshLayoutState();
        }
    }

    /**
     * Switches to windows mode and resets the related views. The host is notified only when
     * isNotify is set and captureMode was not already 2; captureMode is then set to 2, so a second
     * call in a row does not notify again.
     */
    public final void setVisible(boolean isNotify) {
        playMode = PLAY_MODE.WINDOWS_MODE;
        GameStatusHelper.setPlayMode(playMode);
        if (controlSession != null) {
            controlSession.setPlayModeIndex(playMode.ordinal());
        }
        binding.interactionView.viewBinding.gameViewControlView.setVisibility(View.GONE);
        binding.interactionView.viewBinding.floatMenuView.setVisibility(View.GONE);
        binding.interactionView.restore();
        resetPreviewState();
        initScreenSize();
        if (isNotify && captureMode != 2) {
            captureMode = 2;
            notifyPlayerChanged();
        }
    }

    /**
     * Starts streaming the current game. It shows a loading state, builds a one-item media request
     * with a listener, and sends it after releasing the previous preview. Results come back
     * through onStreamStart, quality and state updates, and window messages; failures retry once
     * and then show the error.
     */
    public final void doStartPlayVideo() {
        // Reset on each start, so every start allows one automatic retry. The first failure reads
        // 0, stores 1 and restarts the same request; the second reads 1 and shows the error.
        requestRetryCount = 0;
        inputKeyboard.setGamePlayer(gamePlayer);
        resetPreviewState();
        boolean isLandscape = isLandscape();
        // The draw rotation follows the current orientation and goes with the item.
        int drawRotation = DisplayUtils.getDrawRotation(isLandscape);
        Logger2.info("GamePreviewView--",
                "doStartPlayVideo --> \u5f00\u59cb\u62c9\u6d41, isLandscape: %s drawRotation: %s newPlayer: %s",
                isLandscape, drawRotation, gamePlayer);
        firstFrameRendered = false;
        binding.videoStatus.showStatus(activity.getString(R.string.loading), Integer.MIN_VALUE, 0L);
        List<MediaRequest.MediaRequestItem> items = new ArrayList<>();
        MediaRequest.MediaRequestItem item = new MediaRequest.MediaRequestItem();
        item.player = gamePlayer;
        item.textureView = videoView;
        item.drawRotation = drawRotation;
        item.onMediaListener = new StreamListener() {
            @Override
            public void onQualityChanged(String playerId, ZegoStreamQualityLevel currentQuality,
                                         ZegoStreamQualityLevel remoteQuality) {
                // Only callbacks without a player id change the icon. The level with the smaller
                // value() of the two is shown.
                if (playerId == null) {
                    GamePreviewView.this.showQualityLevel(
                            currentQuality.value() < remoteQuality.value() ? currentQuality.name() : remoteQuality.name());
                }
            }

            @Override
            public void onStreamStateChanged(DebugInfoData streamObj) {
                GamePreviewView.this.debugInfo = streamObj;
                // The icon uses streamObject, which onStreamUpdated stores through
                // setDebugInfoData.
                if (GamePreviewView.getStreamObject(GamePreviewView.this) != null
                        && GamePreviewView.getStreamObject(GamePreviewView.this).quality != null) {
                    GamePreviewView.this.showQualityLevel(
                            GamePreviewView.getStreamObject(GamePreviewView.this).quality.level.name());
                }
                if (GamePreviewView.getDebugInfoPop(GamePreviewView.this) != null
                        && GamePreviewView.getDebugInfoPop(GamePreviewView.this).isPopupVisible()) {
                    GamePreviewView.getDebugInfoPop(GamePreviewView.this)
                            .showDebugInfo(streamObj);
                }
            }

            @Override
            public void onStreamStart(int result, String errorString, String streamType, int streamView,
                                       int textureRotations, int pixelRotations, PreviewState previewState) {
                GamePreviewView.this.onStartPlayResult(result, errorString, streamType, streamView,
                        textureRotations, pixelRotations, previewState);
            }

            @Override
            public void onCommandReceived(int playerId, LdMessage.Msg msg) {}

            @Override
            public void onMessageReceived(int playerId, LdMessage.Msg message) {
                // Messages go to dispatchWindowInfo, which picks the window-info handler by link
                // version.
                GamePreviewView.this.onStreamMessage(message);
            }
        };
        // Each request gets a random id; sendDeleteRequest builds its own separate request.
        String uuid = UUID.randomUUID().toString();
        items.add(item);
        MediaRequest request = new MediaRequest(uuid, 4, items);
        // Room mode adds the room id from the room manager; getRoom() must be non-null there.
        if (isMode()) {
            request.wjRoomId = deviceManager.getRoomManager().getRoom().getRoomId();
        }
        request.enabled = true;
        request.contentType = LdMessage.ContentType.ContentType_Video_Game.getNumber();
        request.layoutType = LdMessage.LayoutType.LayoutType_1.getNumber();
        // Stream config 1080p at 60 fps; sendDeleteRequest uses the 30 fps config.
        request.streamConfig = LdMessage.StreamConfig.Stream_1080P_60.getNumber();
        request.action = LdMessage.Action.Action_Get.getNumber();
        // captureMode and the cursor position travel with the request.
        request.captureMode = captureMode;
        request.cursorX = cursorX;
        request.cursorY = cursorY;

        // request.cursorCapture and the session's capture mode both follow isUseCaptureCursor.
        boolean enableCursor = request.cursorCapture = configManager.isUseCaptureCursor();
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
            public void onStateChanged(StreamObject streamObj, int reason) {
                GamePreviewView view = GamePreviewView.this;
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
            public void onStreamUpdated(StreamObject streamObj) {
                GamePreviewView.setDebugInfoData(GamePreviewView.this, streamObj);
                Logger2.info("GamePreviewView--", "doStartPlayVideo streamObj: %s", streamObj);
                // Only enabled requests whose first player is isWindows() tell the session the
                // video is ready.
                if (streamObj.request.enabled && streamObj.request.firstItem.player.isWindows()
                        && GamePreviewView.getControlSession(GamePreviewView.this) != null) {
                    GamePreviewView.getControlSession(GamePreviewView.this).onVideoReady(streamObj);
                }
            }
        };

        // The old preview is released before the new request starts.
        LinkCoreManager.getInstance().getUserManager().releasePreview();
        LinkCoreManager.getInstance().getUserManager().startRequest(request);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KeyboardUtils2.hideSystemBars(activity);
    }

    @Override
    public boolean onGenericMotion(View view, MotionEvent event) {
        return GameControllerManager.handleGenericMotion(event, gamePlayer, videoView, controlSession, captureMode != 2);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return GameControllerManager.handleGenericMotion(event, gamePlayer, videoView, controlSession, captureMode != 2)
                || super.onGenericMotionEvent(event);
    }

    /**
     * An active input method keeps default handling. Home and Back are consumed without action,
     * and volume keys keep default handling. With no interaction panel showing,
     * GameControllerManager gets the key first and the base class second, and the method returns
     * false if neither takes it. An open panel gets default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (InputMethodUtils.isInputMethodActive(activity)) {
            return super.onKeyDown(keyCode, event);
        }

        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return super.onKeyDown(keyCode, event);
        }
        if (!binding.interactionView.isPanelShowing()
                && !binding.interactionView.isPanelShowing()
                && !binding.interactionView.isPanelShowing()
                && !binding.interactionView.isPanelShowing()) {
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

    /**
     * Unlike key down, Home and Back key-ups reach the base class. Other keys go to
     * GameControllerManager when no panel is open.
     */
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
        if (!binding.interactionView.isPanelShowing()
                && !binding.interactionView.isPanelShowing()
                && !binding.interactionView.isPanelShowing()
                && !binding.interactionView.isPanelShowing()) {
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

    /**
     * Each focus change hides the system bars and, 500 ms later on API 26+, requests pointer
     * capture on the capture view; failures are only logged.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        KeyboardUtils2.hideSystemBars(activity);
        // 请求捕获鼠标焦点
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        GamePreviewView.getCaptureView(GamePreviewView.this).requestPointerCapture();
                    }
                } catch (Exception e) {
                    Logger2.error("GamePreviewView--", "requestPointerCapture error.");
                }
            }
        }, 500L);
    }

    /**
     * Shows the key-failure dialog unless one is already showing or appearing, and only while the
     * GameKeyFailedNotify preference is true (its default). Repair reports the failure for the
     * device; the support and close buttons call ContactHelper.
     */
    public void showKeyFailedDialog(GamePlayer player, LdMessage.GameKeyFailedNotify.Type type,
                                    boolean successful, int errorCode) {
        if (keyFailedPopup != null && (keyFailedPopup.isShow()
                || keyFailedPopup.popupStatus == PopupStatus.Showing)) {
            return;
        }
        if (PrefsUtils.getBoolean("GameKeyFailedNotify", true)) {
            keyFailedPopup = DialogFactory.showGameKeyFailedDialog(
                    activity, errorCode,
                    new DialogGameKeyFailed.OnKeyFailedListener() {
                        @Override
                        public void onRecover(Context context) {}

                        @Override
                        public void onContactSupport(Context context) {
                            ContactHelper.openQqChat((Activity) context);
                        }

                        @Override
                        public void onRepair(Context context) {
                            LinkCoreManager.getInstance().getDeviceController()
                                    .submitKeyFailed(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId);
                        }

                        @Override
                        public void onClose(Context context) {
                            ContactHelper.copyGameQq((Activity) context);
                        }
                    }
            );
        }
    }

    /**
     * Removes any previous listener before registering a new one, so repeated calls leave one
     * registration; release removes it too.
     */
    public final void registerPlayerListener() {
        LinkCoreManager.getInstance().getDeviceController().removeListener(gameKeyController);
        gameKeyController = new DeviceEventListener() {
            @Override
            public void onDeviceConnectChanged(Device device, boolean isLocal) {
                // A device connection change shows the load-failure screen with code 0 through
                // onPlayerDisconnected(false, ...).
                GamePreviewView.this.onPlayerDisconnected(false, isLocal);
            }

            @Override
            public void onPlayerConnected(Player player) {}

            @Override
            public void onDeviceAdded(Device device) {}

            @Override
            public void onPlayerStateChanged(Player player, boolean inputGlobal, int keyValue, int action) {
                GamePreviewView.this.sendTouchEvent(player, inputGlobal, keyValue, action);
            }

            @Override
            public void onGamePlayerReady(GamePlayer player) {
                if (!GamePreviewView.isPlaying(GamePreviewView.this)
                        && player.gameId == GamePreviewView.getGamePlayer(GamePreviewView.this).gameId) {
                    GamePreviewView.restartPlay(GamePreviewView.this);
                }
            }

            @Override
            public void onGamePlayerChanged(GamePlayer player, int playerStatus) {
                GamePreviewView.this.updatePlayer(player, playerStatus);
            }

            @Override
            public void onGameKeyFailed(GamePlayer player, LdMessage.GameKeyFailedNotify.Type type,
                                        boolean successful, int errorCode) {
                GamePreviewView.this.showKeyFailedDialog(player, type, successful, errorCode);
            }

            @Override
            public void onDisplayLock(Device device) {
                if (!device.deviceId.equals(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId)) {
                    return;
                }
                if (GamePreviewView.getMaskView(GamePreviewView.this) != null) {
                    GamePreviewView.getMaskView(GamePreviewView.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDeviceStatusChanged(int code, String text, boolean isGlobal) {}

            @Override
            public void onPlayerPositionChanged(Player player, boolean isKeyboard, int keyValue, int action, float x, float y) {}

            @Override
            public void onDeviceRemoved(Device device) {}

            @Override
            public void onRefresh() {}

            @Override
            public void onDeviceUpdated(Device device) {}

            @Override
            public void onDeviceLoaded(Device device) {}

            @Override
            public void onDeviceSelected(Device device) {}

            @Override
            public void onDeviceClicked(Device device) {}

            @Override
            public void onDisplayUnlock(Device device) {
                if (!device.deviceId.equals(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId)) {
                    return;
                }
                if (GamePreviewView.getMaskView(GamePreviewView.this) != null) {
                    GamePreviewView.getMaskView(GamePreviewView.this).setVisibility(View.GONE);
                }
                InPutPcPassWordDialog.dismissCurrent();
            }

            @Override
            public void onDeviceOffline(Device device) {}

            @Override
            public void onGamePlayerExit(GamePlayer player) {
                // Game exit finishes the activity.
                GamePreviewView.this.onPlayerDisconnected(true, true);
            }

            @Override
            public void onDeviceChecked(Device device) {}

            @Override
            public void onErrorCode(int code) {}
        };
        LinkCoreManager.getInstance().getDeviceController().addListener(gameKeyController);
    }

    /**
     * Reports the capture mode and cursor position to controlListener, which setGameViewListener
     * does not set.
     */
    public final void notifyPlayerChanged() {
        ControlListener listener = this.controlListener;
        if (listener != null) {
            listener.onCaptureChanged(gamePlayer, captureMode, (float) cursorX, (float) cursorY);
        }
    }

    /**
     * Builds the player list for the left menu. The source is the room in room mode, each device's
     * player 99999 when deviceStatus is 3, or the given or selected device otherwise. Status-1
     * isWindows() players are kept only when includeOnlyMonitors is set, together with their
     * monitor players that are not already in the source. Other status-1 players are always kept,
     * and non-status-1 players only when they are the current one. If the current player is
     * missing, the list becomes just gamePlayer.
     */
    public final List<Player> collectPlayers(Device device, boolean includeOnlyMonitors) {
        List<Player> originPlayers = new ArrayList<>();
        if (isMode()) {
            Room room = deviceManager.getRoomManager().getRoom();
            if (room != null) {
                originPlayers.addAll(room.getSortedPlayers2());
            }
        } else if (deviceStatus == 3) {
            List<Device> list = LinkCoreManager.getInstance().getDeviceController().getDevices(false);
            originPlayers.clear();
            for (Device subItem : list) {
                Player player = subItem.getPlayer(Player.getPlayerId(subItem.deviceId, 99999));
                if (player != null) {
                    originPlayers.add(player);
                }
            }
        } else {
            if (device == null) {
                device = deviceManager.getSelectedDevice();
            }
            if (device != null) {
                // Mode-one devices give their sorted players; other devices give getPlayers() as
                // is.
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
                        if (includeOnlyMonitors) {
                            allPlayers.add(player);
                            if (!player.monitors.isEmpty()) {
                                // For example, a player with monitors [1, 2] where monitor 1's
                                // player is already in the source adds only monitor 2's player.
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
        boolean contains = false;
        for (Player player : allPlayers) {
            if (player.playerIndex == gamePlayer.playerIndex && player.deviceId.equals(gamePlayer.deviceId)) {
                contains = true;
                break;
            }
        }
        // The current game is always offered: without it in the list, everything else is dropped
        // and only gamePlayer remains.
        if (!contains) {
            allPlayers.clear();
            allPlayers.add(gamePlayer);
        }
        return allPlayers;
    }

    /**
     * Needs viewModel from initData, and activity must be a LifecycleOwner. Observers stop with
     * the activity's lifecycle, and unregisterObservers removes them early.
     */
    public final void observeLiveData() {
        viewModel.imeState.observe((LifecycleOwner) activity, enable -> onImeToggle(enable));
        viewModel.switchState.observe((LifecycleOwner) activity, enable -> onSwitchChanged(enable));
        viewModel.virtualMouseState.observe((LifecycleOwner) activity, enable -> onVirtualMouseEnable(enable));
        viewModel.virtualMouseToggleState.observe((LifecycleOwner) activity, enable -> onVirtualMouseToggle(enable));
        viewModel.tabletState.observe((LifecycleOwner) activity, enable -> onTabletChanged(enable));
        viewModel.mouseModeState.observe((LifecycleOwner) activity, enable -> onMouseModeChanged(enable));
        menuObserver = enable -> onMenuStateChanged(enable);
        viewModel.menuState.observe((LifecycleOwner) activity, menuObserver);
    }
    public boolean isFullscreen;//游戏预览的视图模型
    public View pcPreviewView;

    public DeviceEventListener configPanel;

    /**
     * Tracks the first view touched as the anchor. Up or cancel from the anchor clears it and
     * forwards that final event once. With key mapping on and a mouse control type other than 1,
     * the later forwarding is skipped. Otherwise events from the anchor go to GameStatusHelper's
     * touch listener; the final up is not sent twice because the anchor is already null then.
     */
    public final void dispatchTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (anchorView == null) anchorView = view;
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && anchorView == view) {
            anchorView = null;
            GameStatusHelper.getTouchListener().onTouch(videoView, event);
        }

        GameControlSession session = controlSession;
        if (session != null && session.isKeyMappingEnabled()) {
            GameKeyConfig config = GameConfigManager.getInstance().getCurrentConfig();
            if (config != null && config.mouseControlType != 1) return;
        }

        if (view == anchorView)
            GameStatusHelper.getTouchListener().onTouch(videoView, event);
    }

    /**
     * Inflates the layout and attaches it to parent, which is this view.
     */
    @Override
    public GamePreviewViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return GamePreviewViewBinding.inflate(inflater, parent, true);
    }

    public final void hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(activity.getWindow());
    }

    public boolean isMouseMode;
    public View.OnClickListener retryClickListener;
    public View.OnClickListener startGameClickListener;

    /**
     * Rebinds the view to another game. It makes a fresh control session with the PC screen size,
     * rebuilds text input, hides the selection overlay and reloads configs. gameModeType 2 enters
     * game mode with a toast; any other value enters full screen with key-mouse input. Finally the
     * session is initialised with the render mode and screen size, and the cursor follows the
     * capture-cursor setting.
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
        // The game's touches map to the screen of the PC it runs on.
        HardwareInfo pcScreen = DeviceController.getPlayer(gamePlayer.deviceId, gamePlayer.playerIndex).hwInfo;
        controlSession.setScreen(pcScreen.width, pcScreen.height, pcScreen.rotation);

        GameStatusHelper.setControlSession(controlSession);

        initTextInput();
        binding.selectWindowView.setVisibility(View.GONE);
        binding.clickGameWindow.setVisibility(View.GONE);
        configManager.loadConfigs(this.gamePlayer);

        if (this.gameModeType == 2) {
            hidePreview();
            ToastUtils3.show(AppContext.appContext.getString(R.string.exit_full_screen));
        } else {
            showPreview();
            // Key-mouse input is enabled only on the full-screen path.
            controlSession.setKeyMouseEnabled(true);
            binding.interactionView.showKeyMouseTip();
        }

        int screenWidth = ScreenUtils.getScreenWidth(activity);
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        ViewGroup videoFrame = contentView.findViewById(R.id.video_layout);
        RectF videoRect = new RectF(videoFrame.getLeft(), videoFrame.getTop(), videoFrame.getRight(), videoFrame.getBottom());
        // containerListener comes from initGameView, and its config's renderMode is used; 0, 0 are
        // passed as the video size.
        controlSession.init(
                activity,
                containerView,
                containerListener.config.renderMode,
                0, 0,
                videoRect, screenWidth, screenHeight
        );
        if (!configManager.isUseCaptureCursor()) {
            controlSession.showPcCursor();
        } else {
            controlSession.showLocalCursor();
        }
    }

    /**
     * Runs on the handler and toggles the on-screen keys to match the PC cursor. UNKNOWN is
     * ignored. A mouse lock, a GameStatusHelper input lock, a missing config, a config that is not
     * type 2 or model 1, mouseShowKeyHide off, windows mode or edit mode all stop it. A hidden
     * cursor shows the keys and a visible cursor hides them, but only when that changes the
     * current state.
     */
    public final void onCursorShownChanged(LdMessage.WindowInfoNotify.CursorShown cursorShown) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cursorShown == LdMessage.WindowInfoNotify.CursorShown.UNKNOWN)
                    return;

                // The cursor state is recorded in GameStatusHelper before any guard, so it is
                // current even when the keys stay unchanged.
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
                boolean isValidMap = config.mouseControlType == 2 || config.configModel == 1;
                if (!isValidMap) {
                    return;
                }
                if (!config.mouseShowKeyHide) {
                    return;
                }

                if (getPlayMode(GamePreviewView.this) == PLAY_MODE.WINDOWS_MODE
                        || binding.interactionView.isEditMode()) {
                    return;
                }

                if (getPlayMode(GamePreviewView.this) == PLAY_MODE.WINDOWS_MODE
                        || binding.interactionView.isEditMode()) {
                    return;
                }
                boolean displayChanged;
                // Worked cases: HIDE with keys hidden gives true == true and shows the keys; SHOW
                // with keys shown gives false == false and hides them; HIDE with keys already
                // shown changes nothing.
                boolean isCursorHide = cursorShown == LdMessage.WindowInfoNotify.CursorShown.HIDE;
                boolean isRollKeyConfig = binding.interactionView.isKeysShown();

                // A visible cursor does not hide the keys while the right panel is shown; the
                // panel flag is cleared after this check either way.
                if (!isCursorHide && isRollKeyConfig && isRightPanelShown(GamePreviewView.this))
                    return;
                setRightPanelShown(GamePreviewView.this, false);

                displayChanged = isCursorHide == !isRollKeyConfig;

                if (displayChanged) {
                    boolean show = !isCursorHide;
                    Logger2.formatAndLog("GamePreviewView--",
                            "changeKeyShown show:" + show);
                    binding.interactionView.setKeysShown(isCursorHide, true);
                    if (cursorShown == LdMessage.WindowInfoNotify.CursorShown.SHOW) {
                        GuideHelper.setShowGuide(false);
                    }
                }
            }
        });
    }

    /**
     * Handles window info for links without capture channel ids. It finds the monitor and game
     * whose game id matches the player and whose device id, as a string, equals the session user
     * id. It then rebuilds videoInfo from the monitor's texture rectangle (one game on that
     * monitor) or the game's rectangle, and gives the session the normalised target area and the
     * cursor choice.
     */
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
                if (gameId == gamePlayer.gameId && deviceId.equals(userId)) {
                    matched = true;
                    targetGame = gameInfo;
                    break;
                }
            }
            if (matched) {
                // A monitor carrying exactly one game is treated as texture mode.
                isTextureMode = gameInfos.size() == 1;
                targetMonitor = monitor;
                break;
            }
        }

        windowInfoNotify.getIsTopWindowFull();
        isFocused = windowInfoNotify.getIsKnownGame();
        windowInfoNotify.getCurrentGameID();

        LdMessage.WindowInfoNotify.CursorShown cursorShown = windowInfoNotify.getCursorShown();
        // The cursor flag is updated on the handler thread, whatever else this message does.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cursorShown != LdMessage.WindowInfoNotify.CursorShown.UNKNOWN) {
                    boolean isShow = cursorShown == LdMessage.WindowInfoNotify.CursorShown.SHOW;
                    GameStatusHelper.setCursorShown(isShow);
                }
            }
        });

        // Without a matching game, older PC versions fall back to the PC cursor and plain window
        // info; newer ones stop here.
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
        // The new videoInfo is stored first, so onCursorShownChanged and later crosshair placement
        // see it.
        onCursorShownChanged(cursorShown);
        if (controlSession != null) {
            boolean usePcCursor = true;
            RectF srcRect;
            RectF targetRect;
            if (!isTextureMode && videoInfo.hwnd != 0) {
                srcRect = new RectF(videoInfo.left,
                        videoInfo.top,
                        videoInfo.left + videoInfo.width,
                        videoInfo.top + videoInfo.height);
                // 按显示器输出比例与视频控件比例计算游戏窗口在画面中的归一化区域
                targetRect = new RectF();
                // Worked example: output 1920×1080, game window 1280×720 and a 1920×1080 view.
                // 1920 × 1280 / (1080 × 720) is about 3.16, more than 1.78, so top = |1280 / 720 -
                // 1| / 2 ≈ 0.389 and the target spans top 0.389 to bottom 0.611.
                float outWidth = targetMonitor.getOutWidth();
                float outHeight = targetMonitor.getOutHeight();
                float videoRatio = (float) videoView.getWidth() / videoView.getHeight();

                float desWidth = videoInfo.width;
                float desHeight = videoInfo.height;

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
                // videoInfo is overwritten with the normalised rectangle, so it then holds
                // fractions rather than pixels.
                videoInfo.width = targetRect.width();
                videoInfo.height = targetRect.height();
                videoInfo.left = targetRect.left;
                videoInfo.top = targetRect.top;
            } else {
                // Texture mode or a zero window handle uses the full frame as both source and
                // target.
                srcRect = new RectF(0, 0, 1, 1);
                targetRect = new RectF(0, 0, 1, 1);
            }
            // Newer PC versions follow the capture-cursor setting; older ones keep the PC cursor.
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

    /**
     * Window info for links with capture channel ids. A zero window size is ignored. The geometry
     * is stored as given, the keys follow the cursor, and the session's game window is updated
     * only when the capture cursor is off.
     */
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
        // isFullscreen and isFocused mirror the PC's top-window and known-game flags.
        isFullscreen = windowInfoNotify.getIsTopWindowFull();
        isFocused = windowInfoNotify.getIsKnownGame();
        windowInfoNotify.getCurrentGameID();

        LdMessage.WindowInfoNotify.CursorShown cursorShown = windowInfoNotify.getCursorShown();
        videoInfo.cursorShown = cursorShown;
        gamePlayer.videoInfo = videoInfo;
        onCursorShownChanged(cursorShown);
        if (controlSession != null && !configManager.isUseCaptureCursor()) {
            controlSession.updateGameWindow(windowInfoNotify, !configManager.isUseCaptureCursor(), null, null);
        }
    }

    public void setGameViewListener(ControlListener listener) {
        this.inputListener = listener;
    }

    /**
     * The link's capture-channel flag chooses the handler; a null gamePlayer goes to
     * handleWindowInfo, which returns at once.
     */
    public void dispatchWindowInfo(LdMessage.Msg msg) {
        if (gamePlayer != null && gamePlayer.link.isAdaptCaptureChannelId()) {
            handleGameWindowInfo(msg);
        } else {
            handleWindowInfo(msg);
        }
    }

    /**
     * Shows or hides pcPreviewView for lock events on the current device; unlock also dismisses
     * the password dialog.
     */
    public void onDisplayLock(Device device) {
        if (!device.deviceId.equals(gamePlayer.deviceId)) return;
        if (pcPreviewView != null) {
            pcPreviewView.setVisibility(View.VISIBLE);
        }
        Logger2.formatAndLog("GamePreviewView--", "onDisplayLock game.");
    }

    public void onDisplayUnlock(Device device) {
        if (!device.deviceId.equals(gamePlayer.deviceId)) return;
        if (pcPreviewView != null) {
            pcPreviewView.setVisibility(View.GONE);
        }
        InPutPcPassWordDialog.dismissCurrent();
        Logger2.formatAndLog("GamePreviewView--", "onDisplayUnLock game.");
    }

    /**
     * Stores the stream and tells the session the video is ready; controlSession must be non-null.
     */
    public void setStreamObject(StreamObject imeListener) {
        this.imeListener = imeListener;
        controlSession.onVideoReady(imeListener);
    }


    public final void hideFloatingView() {
        floatingView.hide();
    }

    /**
     * Creates the keyboard height listener once. Both callbacks do nothing while the virtual mouse
     * is shown, in edit mode, or with the menu expanded. On hide, the key layout and edit field
     * are hidden, the IME keyboard is marked hidden and re-laid out unless the key layout is
     * visible, and setPcImeState gets true. On show, the IME keyboard is raised by the height plus
     * 30 dp, the quick floating view shows, and setPcImeState gets false.
     */
    public final void initLayoutListener() {
        if (layoutListener == null) {
            layoutListener = new SoftKeyboardWatcher.HeightListener() {
                @Override
                public void onKeyboardHidden(int height) {
                    if (isVirtualMouseOn(GamePreviewView.this)) return;
                    if (binding.interactionView.isEditMode())
                        return;
                    if (binding.interactionView.isMenuExpanded()) return;
                    hideKeyboardNow(GamePreviewView.this);
                    binding.edit.setVisibility(View.GONE);
                    if (getFloatingListener(GamePreviewView.this) != null)
                        getFloatingListener(GamePreviewView.this).resetGesture();

                    if (getInputMethodKeyboard(GamePreviewView.this) != null) {
                        getInputMethodKeyboard(GamePreviewView.this).setKeyboardShown(false);
                        if (getKeyInputLayout(GamePreviewView.this) != null) {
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
                    if (binding.interactionView.isEditMode())
                        return;
                    if (binding.interactionView.isMenuExpanded()) return;
                    // The show path continues only when the edit field is already visible.
                    if (binding.edit.getVisibility() != View.VISIBLE) return;
                    binding.edit.setVisibility(View.VISIBLE);

                    if (binding.interactionView.isKeyDragging()
                            || binding.interactionView.isKeyDragging())
                        return;
                    if (getInputMethodKeyboard(GamePreviewView.this) != null) {
                        getInputMethodKeyboard(GamePreviewView.this).setKeyboardShown(true);
                        // The 30 dp margin is added to the keyboard height; at density 2 an 800 px
                        // keyboard becomes 860.
                        getInputMethodKeyboard(GamePreviewView.this).adjustOnShow(getContentView(GamePreviewView.this),
                                (int) (height + DensityUtils2.dp2px(30.0F)), GameStatusHelper.getInputMode());
                    }

                    showFloatingAt(GamePreviewView.this, 1, height);
                    setImeState(GamePreviewView.this, false);
                }

            };
        }
    }

    /**
     * Windows mode shows the window buttons and hides game, key setting and full screen. Game mode
     * does the reverse. Its full-screen button gets retryClickListener with the full-screen label
     * when gameModeType is 2, and startGameClickListener with the exit label otherwise.
     */
    public final void updateMenuButtons() {
        if (playMode == PLAY_MODE.WINDOWS_MODE) {
            menuView.findViewById(R.id.btn_game).setVisibility(View.GONE);
            ((VerticalIconTextView) menuView.findViewById(R.id.iv_input)).viewBinding.icon.setBackgroundResource(R.mipmap.ic_soft_keyboard_win);
            ((VerticalIconTextView) menuView.findViewById(R.id.iv_input)).viewBinding.text.setText(R.string.keyboard);
            menuView.findViewById(R.id.btn_windows_more).setVisibility(View.VISIBLE);
            menuView.findViewById(R.id.btn_windows_back).setVisibility(View.VISIBLE);
            menuView.findViewById(R.id.btn_windows_switch).setVisibility(View.VISIBLE);
            menuView.findViewById(R.id.btn_windows_rotate).setVisibility(View.VISIBLE);
            menuView.findViewById(R.id.btn_key_setting).setVisibility(View.GONE);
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

    /**
     * Ends the session: removes the device listener, abandons audio focus, hides the keyboard,
     * logs play time, drops the control session, closes the debug popup and detaches the left
     * menu.
     */
    public void release() {
        LinkCoreManager.getInstance().getDeviceController().removeListener(gameKeyController);
        releaseAudioFocus();
        hideSoftKeyboard();
        // Whole seconds since startTime, truncated: 125999 ms gives 125.
        long time = (System.currentTimeMillis() - startTime) / 1000;
        Analytics.getInstance().logEvent("game_time", new HashMap<String, String>() {
            {
                put("seconds", "" + time);
            }
        });
        Logger2.formatAndLog("GamePreviewView--", "game_time:" + time);
        controlSession = null;
        if (debugInfoPop != null) {
            debugInfoPop.dismiss();
        }
        if (floatingListener != null) {
            floatingListener.onDetached();
        }
    }

    /**
     * Stops the stream with a delete action. It uses the 1080p 30 fps config, gameModeType as the
     * capture mode and the selected window point as the cursor.
     */
    public final void sendDeleteRequest() {
        DisplayUtils.getDrawRotation(isLandscape());
        List<MediaRequest.MediaRequestItem> mediaItems = new ArrayList<>();
        MediaRequest.MediaRequestItem mediaRequestItem = new MediaRequest.MediaRequestItem();
        mediaRequestItem.player = gamePlayer;
        mediaItems.add(mediaRequestItem);
        MediaRequest mediaRequest = new MediaRequest(UUID.randomUUID().toString(), 4, mediaItems);
        mediaRequest.contentType = LdMessage.ContentType.ContentType_Video_Game.getNumber();
        mediaRequest.layoutType = LdMessage.LayoutType.LayoutType_1.getNumber();
        mediaRequest.streamConfig = LdMessage.StreamConfig.Stream_1080P_30.getNumber();

        mediaRequest.action = LdMessage.Action.Action_Delete.getNumber();
        mediaRequest.captureMode = gameModeType;
        mediaRequest.cursorX = this.scaleX;
        mediaRequest.cursorY = this.scaleY;
        LinkCoreManager.getInstance().getUserManager().stopRequest(mediaRequest);
    }
    public DragFloatMouseView dragFloatMouseView;
    public LdMessage.KeyEvent pendingKey;
    public LdMessage.KeyEvent previousKey;
    public final String TAG;
    public int cursorMode;
    public int touchCount;
    public float touchBegX;
    public float touchBegY;
    public long touchBegTs;
    public boolean hasPendingKeyboard;
    public boolean isShowingGuide;
    public boolean isFullScreen;
    public View selectedView;
    public boolean isSwitchingMode;
    public boolean showToolbar;
    public boolean isKeyboardShown;
    public boolean isPaused;
    public boolean isReleased;
    public boolean sizeChanged;

    /**
     * Collapses the menu, then runs onVideoReady, which shows the bars and restarts their
     * auto-hide.
     */
    public final void refreshAndHide() {
        binding.interactionView.collapseMenu();
        onVideoReady();
    }

    /**
     * Hides the window-selection overlay and the game-mode tips.
     */
    public final void hideOverlayViews() {
        binding.selectWindowView.setVisibility(View.GONE);
        binding.enterGameModeTips.setVisibility(View.GONE);
    }

    public final void startAutoHideTimerNow() {

    }

    /**
     * Clears GameStatusHelper, removes the activity's observers from each LiveData and the
     * separate cursor observer, then hides the bars. activity must still be set.
     */
    public void unregisterObservers() {
        GameStatusHelper.clearStatus();
        viewModel.deviceState.removeObservers((LifecycleOwner) activity);
        viewModel.playerState.removeObservers((LifecycleOwner) activity);
        viewModel.videoState.removeObservers((LifecycleOwner) activity);
        viewModel.cursorState.removeObservers((LifecycleOwner) activity);
        viewModel.modeState.removeObservers((LifecycleOwner) activity);
        viewModel.inputState.removeObservers((LifecycleOwner) activity);
        viewModel.sizeState.removeObservers((LifecycleOwner) activity);
        viewModel.rebootState.removeObservers((LifecycleOwner) activity);
        viewModel.imeState.removeObservers((LifecycleOwner) activity);
        viewModel.switchState.removeObservers((LifecycleOwner) activity);
        viewModel.virtualMouseState.removeObservers((LifecycleOwner) activity);
        viewModel.virtualMouseToggleState.removeObservers((LifecycleOwner) activity);
        viewModel.tabletState.removeObservers((LifecycleOwner) activity);
        viewModel.mouseModeState.removeObservers((LifecycleOwner) activity);
        viewModel.menuState.removeObservers((LifecycleOwner) activity);
        if (cursorObserver != null) {
            viewModel.cursorLive.removeObserver(cursorObserver);
        }
        hideVirtualBars();
    }

    /**
     * Pairs with onVideoReady. It acts only while the bars are shown and no interaction panel is
     * open. On 16:9 screens it hides both bars, shows or hides the tool float view, and disables
     * the interaction view. The menu is dimmed to 0.7 alpha on every call.
     */
    public final void hideVirtualBars() {
        if (isEditMode) {
            if (binding.interactionView.isPanelShowing()) {
                return;
            }
            isEditMode = false;
            if (hasNavBar) {
                virtualBarBottom.setVisibility(View.GONE);
                virtualBarBottom.<VideoBarLayout>findViewById(R.id.virtualBarView).setVisibility(View.GONE);
                if (null != secondVirtualBarContainer) {
                    secondVirtualBarContainer.setVisibility(View.GONE);
                    secondVirtualBarContainer.<VideoBarLayout>findViewById(R.id.virtualBarView).setVisibility(View.GONE);
                }
                if (!isAutoRefresh) {
                    toolFloatingView.hide();
                } else {
                    // the first time, the floating view is placed where the game menu button is
                    isAutoRefresh = false;
                    Rect rect = new Rect();
                    // The menu_game button's on-screen position is where the float view appears.
                    menuView.findViewById(R.id.menu_game).getGlobalVisibleRect(rect);
                    toolFloatingView.showAt(rect.left, rect.top);
                }
                binding.interactionView.setEnabled(false);
            }
        }
        menuView.setAlpha(0.7f);
    }

    /**
     * Silently does nothing when inputKeyboard is null. player must be non-null.
     */
    public void sendTouchEvent(Player player, boolean press, int x, int y) {
        if (null != inputKeyboard) {
            inputKeyboard.sendTouch(player.deviceId, player.playerIndex, press, x, y);
        }
    }

    /**
     * Removing before posting keeps a single pending hide; every call pushes it back to 8000 ms
     * from now.
     */
    public final void restartHideTimer() {
        handler.removeCallbacks(hideMenuRunnable);
        handler.postDelayed(hideMenuRunnable, 8000L);
    }

    public void dispatchMenuEvent(int value) {
        if (null != keyboardListener) {
            keyboardListener.onKeyboardHidden(value);
        }
    }

    /**
     * Constructor used for XML inflation. It builds its own retry, start-game, debug-touch,
     * tool-layout, video and keyboard listeners. Defaults differ between constructors:
     * isKeyboardVisible, which the gesture callbacks read through isKeyboardShown to pick the
     * right button, is left false here and by the four-argument constructor, and set true by the
     * others.
     */
    public GamePreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TAG = "GamePreviewView--";
        logTag = TAG;
        lastClickTime = 0L;
        inited = false;
        hasPendingAction = false;
        cursorMode = 0;
        touchCount = 0;
        lastTouchX = 0.0F;
        lastTouchY = 0.0F;
        isDragging = false;
        isEditMode = false;
        // Posted by restartHideTimer, so the bars hide 8 s after the last reset.
        hideMenuRunnable = this::hideVirtualBars;
        isAutoRefresh = true;
        // showTip posts this task to clear its tip after 800 ms.
        clearHintTask = this::hideContentView;
        resetClickRunnable = this::onCloseClick;
        scaleX = 0.0;
        scaleY = 0.0;
        isCursorLocked = false;
        isInputBlocked = false;
        touchBegX = 0.0F;
        touchBegY = 0.0F;
        touchBegTs = 0L;
        guideRequested = false;
        hasPendingKeyboard = false;
        isGestureEnabled = false;
        isMouseMode = false;
        currentKey = LdMessage.KeyEvent.LD_UNKNOWN;
        mouseModeGuideDialog = null;
        isShowingGuide = false;
        isAutoHide = true;
        isFullScreen = false;
        selectedView = null;
        // Full-screen button handler for gameModeType 2. It hides panels and keys, refuses in edit
        // mode, and showMode then calls setWindowState with whether playMode is not GAME_MODE.
        retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != GamePreviewView.getControlListener(GamePreviewView.this)
                        && !GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled()) {
                    return;
                }
                if (null != GamePreviewView.getFloatingListener(GamePreviewView.this)) {
                    GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
                }
                binding.interactionView.hideAllPanels();
                if (binding.interactionView.isKeysShown()) {
                    binding.interactionView.setKeysShown(false, false);
                }
                if (binding.interactionView.isEditMode()) {
                    ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                    return;
                }
                GamePreviewView.showMode(GamePreviewView.this);
            }
        };
        // Switches to game mode. It hides the quick floating view, sets touchMode 2 and GAME_MODE,
        // gives the session the new index, refreshes the menu buttons and restores the floating
        // views.
        startGameClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != GamePreviewView.getControlListener(GamePreviewView.this)
                        && !GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled()) {
                    return;
                }
                if (null != GamePreviewView.getFloatingListener(GamePreviewView.this)) {
                    GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
                }
                binding.interactionView.hideAllPanels();
                if (binding.interactionView.isKeysShown()) {
                    binding.interactionView.setKeysShown(false, false);
                }
                if (binding.interactionView.isEditMode()) {
                    ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                    return;
                }
                GamePreviewView.hideFloatingNow(GamePreviewView.this);
                GamePreviewView.setTouchMode(GamePreviewView.this, 2);
                GamePreviewView.setPlayMode(GamePreviewView.this, PLAY_MODE.GAME_MODE);
                if (GamePreviewView.getViewHelper(GamePreviewView.this) != null) {
                    GamePreviewView.getViewHelper(GamePreviewView.this)
                            .setPlayModeIndex(GamePreviewView.getPlayMode(GamePreviewView.this).ordinal());
                }
                GamePreviewView.updateMode(GamePreviewView.this);
                GamePreviewView.updateFloatingNow(GamePreviewView.this);
            }
        };
        // Raw touch handler for the debug button; a short press feeds onDebugButtonClick's click
        // counter.
        videoTouchListener = new View.OnTouchListener() {
            public long pressTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GamePreviewView.hideToolbarNow(GamePreviewView.this);
                if (null != GamePreviewView.getFloatingListener(GamePreviewView.this)) {
                    GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
                }
                binding.interactionView.hideAllPanels();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pressTime = System.currentTimeMillis();
                    v.setBackgroundColor(Color.parseColor("#6AFFFFFF"));
                }
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    // a short press counts as a click
                    if (System.currentTimeMillis() - pressTime < 500L) {
                        GamePreviewView.this.onDebugButtonClick(v);
                    }
                    v.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                }
                return true;
            }
        };
        clickCount = 0;
        toolPopup = null;
        confirmPopup = null;
        exitPopup = null;
        isFirstStart = true;
        refreshRate = 2;
        displayRotation = 0;
        playMode = PLAY_MODE.WINDOWS_MODE;
        isSwitchingMode = false;
        showToolbar = true;
        gameModeType = 2;
        isKeyboardShown = false;
        isPaused = false;
        isReleased = false;
        hasNavBar = false;
        toolLayoutCallback = new ToolLayoutWin.WinDeviceToolListener() {
            @Override
            public boolean isInCloudMode() {
                return false;
            }

            @Override
            public Player getPlayer() {
                return GamePreviewView.getGamePlayer(GamePreviewView.this);
            }

            @Override
            public void onItemClick(View view, ToolLayoutWin.ToolItem item) {
                // each key combination is sent, then an empty key list
                switch (item.type) {
                    // In this variant type 2 shows menuView, 14 clears the interaction state and
                    // collapses it, 20 opens the gesture course dialog and 5 collapses the menu
                    // and reopens the tool layout.
                    case 2:
                        GamePreviewView.showMenuNow(GamePreviewView.this);
                        break;
                    case 14:
                        binding.interactionView.clearState();
                        binding.interactionView.collapseMenu();
                        break;
                    case 20: {
                        ToolLayoutWin winTool = binding.getRoot().findViewById(R.id.window_tool_layout);
                        if (winTool != null) {
                            winTool.dismiss();
                        }
                        GestureCourseDesDialog.show(GamePreviewView.getActivity(GamePreviewView.this), true, true);
                    }
                    break;
                    case 4: {
                        List<LdMessage.KeyEvent> keys = new ArrayList<>();
                        keys.add(LdMessage.KeyEvent.LD_ESC);
                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keys, 0, 0, 0);
                        keys.clear();
                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keys, 0, 0, 0);
                    }
                    break;
                    case 5:
                        binding.interactionView.collapseMenu();
                        GamePreviewView.refreshKeyboard(GamePreviewView.this);
                        break;
                    case 6: {
                        List<LdMessage.KeyEvent> keys = new ArrayList<>();
                        keys.add(LdMessage.KeyEvent.LD_CTRL);
                        keys.add(LdMessage.KeyEvent.LD_SHIFT);
                        keys.add(LdMessage.KeyEvent.LD_ESC);
                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keys, 0, 0, 0);
                        keys.clear();
                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keys, 0, 0, 0);
                    }
                    break;
                    case 7: {
                        List<LdMessage.KeyEvent> keys = new ArrayList<>();
                        keys.add(LdMessage.KeyEvent.LD_CTRL);
                        keys.add(LdMessage.KeyEvent.LD_X);
                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keys, 0, 0, 0);
                        keys.clear();
                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keys, 0, 0, 0);
                    }
                    break;
                    case 8: {
                        List<LdMessage.KeyEvent> keys = new ArrayList<>();
                        keys.add(LdMessage.KeyEvent.LD_CTRL);
                        keys.add(LdMessage.KeyEvent.LD_C);
                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keys, 0, 0, 0);
                        keys.clear();
                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keys, 0, 0, 0);
                    }
                    break;
                    case 9: {
                        List<LdMessage.KeyEvent> keys = new ArrayList<>();
                        keys.add(LdMessage.KeyEvent.LD_CTRL);
                        keys.add(LdMessage.KeyEvent.LD_V);
                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keys, 0, 0, 0);
                        keys.clear();
                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keys, 0, 0, 0);
                    }
                    break;
                    case 10: {
                        List<LdMessage.KeyEvent> keys = new ArrayList<>();
                        keys.add(LdMessage.KeyEvent.LD_CTRL);
                        keys.add(LdMessage.KeyEvent.LD_A);
                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keys, 0, 0, 0);
                        keys.clear();
                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keys, 0, 0, 0);
                    }
                    break;
                    default:
                        break;
                }
            }

            @Override
            public void onClose() {
                GamePreviewView.showToolbarNow(GamePreviewView.this);
            }
        };
        sizeChanged = false;
        lastSizeChangeTime = -1L;
        // Replaces the field-initializer callback; bindTouchEvents later installs this one.
        videoViewCallback = new MyVideoView.VideoViewListener() {
            @Override
            public boolean onVideoTouch(MotionEvent event, int width, int height) {
                if ((event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)
                        && null != GamePreviewView.getFloatingListener(GamePreviewView.this)) {
                    GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
                }
                return true;
            }

            @Override
            public void onViewSizeChange(int width, int height) {
                if (GamePreviewView.getGamePlayer(GamePreviewView.this) != null
                        && GamePreviewView.getViewHelper(GamePreviewView.this) != null) {
                    Logger2.formatAndLog(TAG, "onViewSizeChange width: %s height: %s", width, height);
                    int screenWidth = ScreenUtils.getScreenWidth(GamePreviewView.getActivity(GamePreviewView.this));
                    int screenHeight = ScreenUtils.getScreenHeight(GamePreviewView.getActivity(GamePreviewView.this));
                    ViewGroup videoLayout = (ViewGroup) GamePreviewView.getParentView(GamePreviewView.this)
                            .findViewById(R.id.video_layout);
                    // containerView is the PreviewState that initGameView stores.
                    if (GamePreviewView.getContainerView(GamePreviewView.this) != null) {
                        GamePreviewView.getContainerView(GamePreviewView.this).setVideoSize(width, height);
                    }
                    GamePreviewView.getViewHelper(GamePreviewView.this)
                            .updateLayout(GamePreviewView.getActivity(GamePreviewView.this),
                                    GamePreviewView.getContainerView(GamePreviewView.this),
                                    GamePreviewView.getVideoView(GamePreviewView.this), width, height,
                                    new RectF(videoLayout.getLeft(), videoLayout.getTop(),
                                            videoLayout.getRight(), videoLayout.getBottom()),
                                    screenWidth, screenHeight);
                }
            }
        };
        // lastKey starts at 100, which no case tests, so a first 405 does nothing; it is updated
        // after every key.
        keyboardCallback = new KeyboardController.KeyboardListener() {
            public int lastKey = 100;

            @Override
            public void onKeyAction(int key) {
                // 203, 204 and 301 or 302 show the double-click, drag and right-button hints.
                switch (key) {
                    case 203: {
                        GamePreviewView.showKeyHint(GamePreviewView.this,
                                GamePreviewView.getActivity(GamePreviewView.this).getString(R.string.double_click));
                        break;
                    }
                    case 204: {
                        GamePreviewView.showKeyHint(GamePreviewView.this,
                                GamePreviewView.getActivity(GamePreviewView.this).getString(R.string.drag));
                        break;
                    }
                    case 301:
                    case 302: {
                        GamePreviewView.showKeyHint(GamePreviewView.this,
                                GamePreviewView.getActivity(GamePreviewView.this).getString(R.string.right_buton));
                        break;
                    }
                    case 405: {
                        // toggles the input panel only when it follows key 401
                        if (lastKey != 401) {
                            break;
                        }
                        if (null == GamePreviewView.getKeyInputLayout(GamePreviewView.this)) {
                            break;
                        }
                        if (!GamePreviewView.getKeyInputLayout(GamePreviewView.this).isVisibleState()) {
                            GamePreviewView.getKeyInputLayout(GamePreviewView.this)
                                    .setIsCapsLock(GamePreviewView.getGamePlayer(GamePreviewView.this).isCapsLock);
                            GamePreviewView.getKeyInputLayout(GamePreviewView.this)
                                    .showInputPanel(GamePreviewView.getActivity(GamePreviewView.this),
                                            GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                            GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex,
                                            binding.edit, 0, 3);
                        } else {
                            InputMethodUtils.hideSoftInput(GamePreviewView.getActivity(GamePreviewView.this));
                            GamePreviewView.getKeyInputLayout(GamePreviewView.this).closeKeyboard();
                        }
                        break;
                    }
                }
                lastKey = key;
            }

            @Override
            public void onFocusChange(boolean hasFocus) {

            }

            @Override
            public void onAttach() {

            }

            @Override
            public void onDetach() {

            }

            @Override
            public void onCursorModeChanged(boolean isGlobalCursorMode) {
                if (null != GamePreviewView.getFloatingListener(GamePreviewView.this)) {
                    GamePreviewView.getFloatingListener(GamePreviewView.this).setCursorMode(isGlobalCursorMode);
                }
            }

            @Override
            public void onCursorHint(int mode) {
                // 201 shows the left tip, 301 the right tip, 204 or 304 the move tip, and anything
                // else hides it.
                switch (mode) {
                    case 201:
                        GamePreviewView.this.showMenuModeTip(true, R.string.menu_cursor_operate_left);
                        break;
                    case 301:
                        GamePreviewView.this.showMenuModeTip(true, R.string.menu_cursor_operate_right);
                        break;
                    case 204:
                    case 304:
                        GamePreviewView.this.showMenuModeTip(true, R.string.menu_cursor_operate_move);
                        break;
                    default:
                        GamePreviewView.this.showMenuModeTip(false, R.string.menu_cursor_operate_left);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onKeyHold(int key) {

            }

            @Override
            public void onGestureEnd(boolean success) {
                if (null == GamePreviewView.getFloatingListener(GamePreviewView.this)) return;
                if (success) {
                    GamePreviewView.getFloatingListener(GamePreviewView.this).endGesture();
                }
            }

            @Override
            public void onClose() {
                GamePreviewView.hideVideoNow(GamePreviewView.this);
            }

            @Override
            public void onOpen() {
                GamePreviewView.hideMenuNow(GamePreviewView.this);
            }
        };
    }
    public int clickCount2 = 0;
    public float curX = 0.0F;
    public float curY = 0.0F;

    public boolean isFirstShow = true;
    public boolean isScaled = false;
    public boolean flag = false;
    public BasePopupView dialogPopup = null;
    public BasePopupView tipsPopup = null;
    public BasePopupView loadingPopup = null;
    public boolean toolbarVisible = true;
    /**
     * Set to 2 by the start-game handlers.
     */
    public int touchMode = 2;
    public int displayState = 0;
    public boolean isFirstResume = true;
    public int lastTouchMode = 2;
    public boolean isMenuShowing = false;
    public boolean isKeyboardShowing = false;
    public boolean mouseTipShown = false;
    public long lastFrameTime = -1L;


    /**
     * Constructor with a default style. It leaves gameModeType at Java's default 0 and isAutoHide
     * false, unlike the constructors that set 2 and true.
     */
    public GamePreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        anchorView = null;
        logTag = "GamePreviewView--";
        TAG = logTag;
        isFocused = false;
        clickCount = 0;
        isDragging = false;
        scaleX = 0.0;
        scaleY = 0.0;
        clipToVideo = false;
        downX = 0.0F;
        downY = 0.0F;
        downTime = 0L;
        isEditMode = false;
        guideRequested = false;
        currentKey = LdMessage.KeyEvent.LD_UNKNOWN;
        mouseModeGuideDialog = null;
        isGuideShown = false;
        isKeyboardVisible = true;
        playMode = PLAY_MODE.WINDOWS_MODE;
        isCursorLocked = false;
        inputHandled = false;
        // 405 after 401 toggles the key panel; the hide path uses InputMethodUtils.hideKeyboard.
        keyboardCallback = new KeyboardController.KeyboardListener() {

        public int lastKey = 100;

        @Override
        public void onKeyEvent(int keyType) {
            switch (keyType) {
                case 203:
                    showKeyHint(GamePreviewView.this, getActivity(GamePreviewView.this).getString(R.string.double_click));
                    break;
                case 301:
                case 302:
                    showKeyHint(GamePreviewView.this, getActivity(GamePreviewView.this).getString(R.string.right_buton));
                    break;
                case 204:
                    showKeyHint(GamePreviewView.this, getActivity(GamePreviewView.this).getString(R.string.drag));
                    break;
                case 405:
                    if (lastKey == 401 && getKeyInputLayout(GamePreviewView.this) != null) {
                        if (!getKeyInputLayout(GamePreviewView.this).isVisibleState()) {
                            getKeyInputLayout(GamePreviewView.this).setIsCapsLock(getGamePlayer(GamePreviewView.this).isCapsLock);
                            getKeyInputLayout(GamePreviewView.this).showInputPanel(getActivity(GamePreviewView.this), getGamePlayer(GamePreviewView.this).deviceId, getGamePlayer(GamePreviewView.this).playerIndex, binding.edit, 0, 3);
                        } else {
                            InputMethodUtils.hideKeyboard(getActivity(GamePreviewView.this));
                            getKeyInputLayout(GamePreviewView.this).closeKeyboard();
                        }
                    }

                    break;

            }
            this.lastKey = keyType;
        }

        @Override
        public void onInputVisible(boolean isVisible) {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onStart() {
        }

        // The lock flag is passed to the left menu as its cursor mode.
        @Override
        public void onCursorLockChanged(boolean locked) {
            if (getFloatingListener(GamePreviewView.this) != null) {
                getFloatingListener(GamePreviewView.this).setCursorMode(locked);
            }
        }

        @Override
        public void onKeyHint(int hintType) {
            if (hintType == 201) {
                showMenuModeTip(true, R.string.menu_cursor_operate_left);
            } else if (hintType == 301) {
                showMenuModeTip(true, R.string.menu_cursor_operate_right);
            } else if (hintType != 204 && hintType != 304) {
                showMenuModeTip(false, R.string.menu_cursor_operate_left);
            } else {
                showMenuModeTip(true, R.string.menu_cursor_operate_move);
            }
        }

        @Override
        public void onReset() {

        }

        @Override
        public void onKeyRelease(int keyCode) {

        }

        @Override
        public void onGestureToggle(boolean b) {
            if (getFloatingListener(GamePreviewView.this) != null && b) {
                getFloatingListener(GamePreviewView.this).endGesture();
            }
        }

        @Override
        public void onClose() {
            hideVideoNow(GamePreviewView.this);
        }

        @Override
        public void onOpen() {
            hideMenuNow(GamePreviewView.this);
        }
    };
        isAutoHide = false;
        clearHintTask = () -> hideContentView();
        // Debug-button touch handler for this constructor; it clears the interaction state instead
        // of hiding panels.
        videoTouchListener = new View.OnTouchListener() {
        public long pressTime;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {


            //点击屏幕后工具条自动隐藏
            hideToolbarNow(GamePreviewView.this);
            if (getFloatingListener(GamePreviewView.this) != null)
                getFloatingListener(GamePreviewView.this).resetGesture();

            binding.interactionView.clearState();

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                pressTime = System.currentTimeMillis();
                view.setBackgroundColor(Color.parseColor("#6AFFFFFF"));
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL
                    || motionEvent.getAction() == MotionEvent.ACTION_UP) {

                // a short press opens the debug info
                if (System.currentTimeMillis() - pressTime < 500) {
                    onDebugButtonClick(view);
                }
                view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            }

            return true;
        }
    };
        lastActionTime = 0L;
        hasPendingAction = false;
        hideMenuRunnable = () -> hideVirtualBars();
        resetClickRunnable = () -> onCloseClick();
        // This variant gates on isControlEnabled rather than isInputEnabled.
        retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getControlListener(GamePreviewView.this) != null && !getControlListener(GamePreviewView.this).isControlEnabled())
                return;

            if (getFloatingListener(GamePreviewView.this) != null)
                getFloatingListener(GamePreviewView.this).resetGesture();

            binding.interactionView.clearState();
            if (binding.interactionView.isKeysShown()) {
                binding.interactionView.setKeysShown(false, false);
            }
            //编辑模式需要提示
            if (binding.interactionView.isEditMode()) {
                ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                return;
            }
            showMode(GamePreviewView.this);
        }
    };
        // Same game-mode switch as the other constructors, but the session is told through
        // onPlayModeChanged.
        startGameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (getControlListener(GamePreviewView.this) != null && !getControlListener(GamePreviewView.this).isControlEnabled())
                return;

            if (getFloatingListener(GamePreviewView.this) != null)
                getFloatingListener(GamePreviewView.this).resetGesture();

            binding.interactionView.clearState();
            if (binding.interactionView.isKeysShown())
                binding.interactionView.setKeysShown(false, false);

            //编辑模式需要提示
            if (binding.interactionView.isEditMode()) {
                ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                return;
            }

            hideFloatingNow(GamePreviewView.this);
            setTouchMode(GamePreviewView.this, 2);
            setPlayMode(GamePreviewView.this, PLAY_MODE.GAME_MODE);
            if (getViewHelper(GamePreviewView.this) != null) {
                getViewHelper(GamePreviewView.this).onPlayModeChanged(getPlayMode(GamePreviewView.this).ordinal());
            }
            updateMode(GamePreviewView.this);
            updateFloatingNow(GamePreviewView.this);
        }
    };
        cursorMode = 0;
        isFullScreen = false;
        isPaused = false;
        isReleased = false;

    }

    /**
     * A third tool listener kept in toolLayoutListener. Type 2 toggles the input keyboard, 5 hides
     * the tool layout and shows the floating view, 14 toggles the interaction menu, and 20 opens
     * the gesture dialog. Key items go through sendKeysAndRelease.
     */
    public ToolLayoutWin.WinDeviceToolListener toolLayoutListener = new ToolLayoutWin.WinDeviceToolListener() {
        @Override
        public boolean isInCloudMode() {
            return false;
        }

        @Override
        public Player getPlayer() {
            return getGamePlayer(GamePreviewView.this);
        }

        @Override
        public void onItemClick(View view, ToolLayoutWin.ToolItem item) {
            switch (item.type) {
                case 2:
                    onToolBackItem(GamePreviewView.this);
                    break;
                case 4:
                    // ESC
                    sendKeysAndRelease(LdMessage.KeyEvent.LD_ESC);
                    break;
                case 5:
                    binding.windowToolLayout.hide();
                    onToolLayoutHidden(GamePreviewView.this);
                    break;
                case 6:
                    // Ctrl + Shift + Esc
                    sendKeysAndRelease(LdMessage.KeyEvent.LD_CTRL, LdMessage.KeyEvent.LD_SHIFT, LdMessage.KeyEvent.LD_ESC);
                    break;
                case 7:
                    // Ctrl + X
                    sendKeysAndRelease(LdMessage.KeyEvent.LD_CTRL, LdMessage.KeyEvent.LD_X);
                    break;
                case 8:
                    // Ctrl + C
                    sendKeysAndRelease(LdMessage.KeyEvent.LD_CTRL, LdMessage.KeyEvent.LD_C);
                    break;
                case 9:
                    // Ctrl + V
                    sendKeysAndRelease(LdMessage.KeyEvent.LD_CTRL, LdMessage.KeyEvent.LD_V);
                    break;
                case 10:
                    // Ctrl + A
                    sendKeysAndRelease(LdMessage.KeyEvent.LD_CTRL, LdMessage.KeyEvent.LD_A);
                    break;
                case 14:
                    binding.interactionView.toggleMenu();
                    binding.windowToolLayout.hide();
                    break;
                case 20: {
                    ToolLayoutWin win = binding.getRoot().findViewById(R.id.window_tool_layout);
                    if (win != null) {
                        win.hide();
                    }
                    GestureCourseDesDialog.show(getActivity(GamePreviewView.this), true, true);
                    break;
                }
                default:
                    break;
            }
        }

        // presses the given keys, then sends an empty list to release them
        private void sendKeysAndRelease(LdMessage.KeyEvent... keys) {
            // The varargs are copied into an ArrayList because the list is cleared for the release
            // call, which a fixed-size list would not allow.
            List<LdMessage.KeyEvent> list = new ArrayList<>();
            for (LdMessage.KeyEvent key : keys) {
                list.add(key);
            }
            KeyEventSender.sendKeys(getGamePlayer(GamePreviewView.this).deviceId,
                    getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F, 0.0F);
            list.clear();
            KeyEventSender.sendKeys(getGamePlayer(GamePreviewView.this).deviceId,
                    getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F, 0.0F);
        }

        @Override
        public void onClose() {
            onToolLayoutClose(GamePreviewView.this);
        }
    };
    public Observer<Boolean> stateObserver;
    public PreviewState videoHelper;
    public InputMethodKeyboard keyInputHandler;
    public WindowInputKeyLayout keyInputLayout;
    public boolean isTouching = false;
    public boolean isLongPress = false;
    public Runnable hideImeTask = () -> hideIme();
    public boolean hasSetSelect = false;
    public boolean isCursorWithKeyboard = true;

    /**
     * Another video callback with the same size handling as videoViewCallback, written with early
     * returns.
     */
    public MyVideoView.VideoViewListener myCallback = new MyVideoView.VideoViewListener() {

        @Override
        public boolean onTouch(MotionEvent event, int keyX, int keyY) {
            if ((event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)
                    && GamePreviewView.getFloatingListener(GamePreviewView.this) != null) {
                GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
            }
            return true;
        }

        @Override
        public void onViewSizeChange(int width, int height) {
            if (GamePreviewView.getGamePlayer(GamePreviewView.this) == null) {
                return;
            }

            if (GamePreviewView.getViewHelper(GamePreviewView.this) == null) {
                return;
            }

            Logger2.formatAndLog(logTag, "onViewSizeChange width: %s height: %s", width, height);

            int screenWidth = ScreenUtils.getScreenWidth(GamePreviewView.getActivity(GamePreviewView.this));
            int screenHeight = ScreenUtils.getScreenHeight(GamePreviewView.getActivity(GamePreviewView.this));

            ViewGroup video_layout = (ViewGroup) GamePreviewView.getParentView(GamePreviewView.this).findViewById(R.id.video_layout);

            if (GamePreviewView.getVideoHelper(GamePreviewView.this) != null) {
                GamePreviewView.getVideoHelper(GamePreviewView.this).setVideoSize(width, height);
            }

            GamePreviewView.getViewHelper(GamePreviewView.this).updateLayout(GamePreviewView.getActivity(GamePreviewView.this),
                    GamePreviewView.getVideoHelper(GamePreviewView.this), GamePreviewView.getVideoView(GamePreviewView.this),
                    width, height,
                    new RectF(video_layout.getLeft(), video_layout.getTop(), video_layout.getRight(), video_layout.getBottom()),
                    screenWidth, screenHeight);
        }
    };

    /**
     * Four-argument constructor. It sets isGestureEnabled true, isKeyboardVisible false and
     * imeShown false, and its clear-hint task hides the input tip rather than the control tips.
     */
    public GamePreviewView(@NonNull Context context, @Nullable AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        anchorView = null;
        imeShown = false;
        logTag = "GamePreviewView--";
        TAG = logTag;
        inited = false;
        isFocused = false;
        clickCount = 0;
        displayRotation = 0;
        lastTouchX = 0.0F;
        lastTouchY = 0.0F;
        isDragging = false;
        isFirstStart = true;
        scaleX = 0.0;
        scaleY = 0.0;
        isInputBlocked = false;
        clipToVideo = false;
        downX = 0.0F;
        downY = 0.0F;
        hasNavBar = false;
        isEditMode = false;
        guideRequested = false;
        currentKey = LdMessage.KeyEvent.LD_UNKNOWN;
        mouseModeGuideDialog = null;
        isGuideShown = false;
        toolPopup = null;
        confirmPopup = null;
        exitPopup = null;
        isKeyboardVisible = false;
        refreshRate = 2;
        playMode = PLAY_MODE.WINDOWS_MODE;
        gameModeType = 2;
        isGestureEnabled = true;
        isCursorLocked = false;
        inputHandled = false;
        lastSizeChangeTime = -1L;
        // lastKeyCode starts at 100, so 405 toggles the key panel only when the previous key was
        // 401.
        keyboardCallback = new KeyboardController.KeyboardListener() {
        public int lastKeyCode = 100;

        @Override
        public void onAttach() {

        }

        @Override
        public void onKeyHint(int type) {
            if (type == 201) {
                GamePreviewView.this.showMenuModeTip(true, R.string.menu_cursor_operate_left);
            } else if (type == 301) {
                GamePreviewView.this.showMenuModeTip(true, R.string.menu_cursor_operate_right);
            } else if (type != 204 && type != 304) {
                GamePreviewView.this.showMenuModeTip(false, R.string.menu_cursor_operate_left);
            } else {
                GamePreviewView.this.showMenuModeTip(true, R.string.menu_cursor_operate_move);
            }
        }

        @Override
        public void onKey(int type) {
            if (type == 301 || type == 302) {
                GamePreviewView.showKeyHint(GamePreviewView.this, GamePreviewView.getActivity(GamePreviewView.this).getString(R.string.right_buton));
            } else if (type == 204) {
                GamePreviewView.showKeyHint(GamePreviewView.this, GamePreviewView.getActivity(GamePreviewView.this).getString(R.string.drag));
            } else if (type == 405 && lastKeyCode == 401 && GamePreviewView.getKeyInputLayout(GamePreviewView.this) != null) {
                // toggles the soft keyboard panel
                if (!GamePreviewView.getKeyInputLayout(GamePreviewView.this).isVisibleState()) {
                    GamePreviewView.getKeyInputLayout(GamePreviewView.this).setIsCapsLock(GamePreviewView.getGamePlayer(GamePreviewView.this).isCapsLock);
                    GamePreviewView.getKeyInputLayout(GamePreviewView.this).showInputPanel(GamePreviewView.getActivity(GamePreviewView.this),
                            GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                            GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, binding.edit, 0, 3);
                } else {
                    InputMethodUtils.hideSoftInput(GamePreviewView.getActivity(GamePreviewView.this));
                    GamePreviewView.getKeyInputLayout(GamePreviewView.this).closeKeyboard();
                }
            } else if (type == 203) {
                GamePreviewView.showKeyHint(GamePreviewView.this, GamePreviewView.getActivity(GamePreviewView.this).getString(R.string.double_click));
            }
            lastKeyCode = type;
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onScroll(int level) {

        }

        @Override
        public void onCursorModeChanged(boolean isCursor) {
            if (GamePreviewView.getFloatingListener(GamePreviewView.this) != null) {
                GamePreviewView.getFloatingListener(GamePreviewView.this).setCursorMode(isCursor);
            }
        }

        @Override
        public void onVisibilityChanged(boolean show) {
            if (GamePreviewView.getFloatingListener(GamePreviewView.this) != null && show)
                GamePreviewView.getFloatingListener(GamePreviewView.this).endGesture();
        }

        @Override
        public void onDismiss() {

        }

        @Override
        public void onOpen() {
            GamePreviewView.hideMenuNow(GamePreviewView.this);
        }

        @Override
        public void onClose() {
            GamePreviewView.hideVideoNow(GamePreviewView.this);
        }

        @Override
        public void onFocusChanged(boolean hasFocus) {
        }
    };
        isAutoHide = true;
        floatingVisible = false;
        clearHintTask = () -> clearHint();
        // bindToolButtons gives this listener to the debug button, so in views from this
        // constructor a short tap there shows the tool layout instead of counting debug clicks.
        videoTouchListener = new View.OnTouchListener() {
        public long pressTime;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            GamePreviewView.onToolTouch(GamePreviewView.this);
            if (GamePreviewView.getFloatingListener(GamePreviewView.this) != null) {
                GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
            }
            binding.interactionView.hideAllPanels();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pressTime = System.currentTimeMillis();
                view.setBackgroundColor(Color.parseColor("#6AFFFFFF"));
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                // a short tap opens the tool menu
                if (System.currentTimeMillis() - pressTime < 500L) {
                    GamePreviewView.showToolMenu(GamePreviewView.this);
                }
                view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            }
            return true;
        }
    };
        // In this variant type 2 refreshes the tool panel, 5 dismisses the tool layout and shows
        // the floating view, and 14 hides the video status and fades the tool layout.
        toolLayoutCallback = new ToolLayoutWin.WinDeviceToolListener() {
        @Override
        public boolean isInCloudMode() {
            return false;
        }

        @Override
        public Player getPlayer() {
            return GamePreviewView.getGamePlayer(GamePreviewView.this);
        }

        @Override
        public void onItemClick(View item, ToolLayoutWin.ToolItem toolItem) {
            ToolLayoutWin win = null;
            List<LdMessage.KeyEvent> keyEvent = null;
            switch (toolItem.type) {
                case 2:
                    GamePreviewView.refreshKeyboard(GamePreviewView.this);
                    break;
                case 4:
                    keyEvent = new ArrayList<>();
                    keyEvent.add(LdMessage.KeyEvent.LD_ESC);
                    KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keyEvent, 0, 0, 0);
                    keyEvent.clear();
                    KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keyEvent, 0, 0, 0);
                    break;
                case 5:
                    binding.windowToolLayout.dismiss();
                    GamePreviewView.onToolWindowClosed(GamePreviewView.this);
                    break;
                case 6:
                    keyEvent = new ArrayList<>();
                    keyEvent.add(LdMessage.KeyEvent.LD_CTRL);
                    keyEvent.add(LdMessage.KeyEvent.LD_SHIFT);
                    keyEvent.add(LdMessage.KeyEvent.LD_ESC);
                    KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keyEvent, 0, 0, 0);
                    keyEvent.clear();
                    KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keyEvent, 0, 0, 0);
                    break;
                case 7:
                    keyEvent = new ArrayList<>();
                    keyEvent.add(LdMessage.KeyEvent.LD_CTRL);
                    keyEvent.add(LdMessage.KeyEvent.LD_X);
                    KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keyEvent, 0, 0, 0);
                    keyEvent.clear();
                    KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keyEvent, 0, 0, 0);
                    break;
                case 8:
                    keyEvent = new ArrayList<>();
                    keyEvent.add(LdMessage.KeyEvent.LD_CTRL);
                    keyEvent.add(LdMessage.KeyEvent.LD_C);
                    KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keyEvent, 0, 0, 0);
                    keyEvent.clear();
                    KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keyEvent, 0, 0, 0);
                    break;
                case 9:
                    keyEvent = new ArrayList<>();
                    keyEvent.add(LdMessage.KeyEvent.LD_CTRL);
                    keyEvent.add(LdMessage.KeyEvent.LD_V);
                    KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keyEvent, 0, 0, 0);
                    keyEvent.clear();
                    KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keyEvent, 0, 0, 0);
                    break;
                case 10:
                    keyEvent = new ArrayList<>();
                    keyEvent.add(LdMessage.KeyEvent.LD_CTRL);
                    keyEvent.add(LdMessage.KeyEvent.LD_A);
                    KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keyEvent, 0, 0, 0);
                    keyEvent.clear();
                    KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, keyEvent, 0, 0, 0);
                    break;
                case 14:
                    binding.videoStatus.setVisibility(View.GONE);
                    binding.windowToolLayout.animateAlpha(false);
                    break;
                case 20:
                    win = ((ToolLayoutWin) binding.getRoot().findViewById(R.id.window_tool_layout));
                    if (win != null) {
                        win.dismiss();
                    }
                    GestureCourseDesDialog.show(GamePreviewView.getActivity(GamePreviewView.this), true, true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClose() {
            GamePreviewView.showToolbarNow(GamePreviewView.this);
        }
    };
        lastActionTime = 0L;
        hasPendingAction = false;
        resetClickRunnable = () -> resetClick();
        lastTouchTime = 0L;
        // This variant hides all panels, and hides them again if one still reports showing.
        retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (GamePreviewView.getControlListener(GamePreviewView.this) != null
                    && !GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled()) {
                return;
            }
            if (GamePreviewView.getFloatingListener(GamePreviewView.this) != null) {
                GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
            }
            binding.interactionView.hideAllPanels();
            if (binding.interactionView.isPanelShowing()) {
                binding.interactionView.hideAllPanels();
            }
            if (binding.interactionView.isEditMode()) {
                ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                return;
            }
            GamePreviewView.showMode(GamePreviewView.this);
        }
    };
        startGameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (GamePreviewView.getControlListener(GamePreviewView.this) != null
                    && !GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled()) {
                return;
            }
            if (GamePreviewView.getFloatingListener(GamePreviewView.this) != null) {
                GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
            }
            binding.interactionView.hideAllPanels();
            if (binding.interactionView.isPanelShowing()) {
                binding.interactionView.hideAllPanels();
            }
            if (binding.interactionView.isEditMode()) {
                ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                return;
            }
            GamePreviewView.hideFloatingNow(GamePreviewView.this);
            GamePreviewView.setTouchMode(GamePreviewView.this, 2);
            GamePreviewView.setPlayMode(GamePreviewView.this, PLAY_MODE.GAME_MODE);
            if (GamePreviewView.getViewHelper(GamePreviewView.this) != null) {
                GamePreviewView.getViewHelper(GamePreviewView.this)
                        .onPlayModeChanged(GamePreviewView.getPlayMode(GamePreviewView.this).ordinal());
            }
            GamePreviewView.updateMode(GamePreviewView.this);
            GamePreviewView.updateFloatingNow(GamePreviewView.this);
        }
    };
        cursorMode = 0;
        touchCount = 0;
    }

    /**
     * Turns a touch on a toolbar item into a click. The press must stay within the touch slop and
     * last less than 500 ms. It highlights on down and restores the normal color on up, cancel or
     * too large a move.
     */
    public class ToolItemTouchListener implements View.OnTouchListener {
        public boolean isPressed;
        public float downX;
        public float downY;
        public long downTime;

        public View.OnClickListener clickListener;

        public ToolItemTouchListener(View.OnClickListener clickListener) {
            super();
            this.clickListener = clickListener;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isPressed = true;
                    downX = event.getX();
                    downY = event.getY();
                    downTime = System.currentTimeMillis();
                    view.setBackgroundColor(getResources().getColor(R.color.tool_item_press));
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();
                    int offsetX = (int) (x - downX);
                    int offsetY = (int) (y - downY);
                    // Squared distance against squared slop, with the offsets truncated to int.
                    // With slop 16 the limit is 256: a move of (10, 10) gives 200 and stays
                    // pressed, while (12, 12) gives 288 and cancels.
                    if ((offsetX * offsetX + offsetY * offsetY) > GamePreviewView.getTouchSlopSquare(GamePreviewView.this)) {
                        isPressed = false;
                        view.setBackgroundColor(getResources().getColor(R.color.tool_item_normal));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isPressed) {
                        long passTime = System.currentTimeMillis() - downTime;
                        Logger2.formatAndLog("VirtualMenu", "VirtualMenu onClick passTime: " + passTime);
                        // A press that stayed inside the slop but lasted 500 ms or more does not
                        // click.
                        if (passTime < 500) {
                            clickListener.onClick(view);
                        }
                    }
                    view.setBackgroundColor(getResources().getColor(R.color.tool_item_normal));
                    break;
                case MotionEvent.ACTION_CANCEL:
                    isPressed = false;
                    view.setBackgroundColor(getResources().getColor(R.color.tool_item_normal));
                    break;
            }
            // Returns true for every action so the item keeps receiving the gesture.
            return true;
        }
    }


    // ---- steps the slices call that no slice declares ----
    public final void hideMenu() { hideMenuNow(this); }
    /**
     * Reloads this player's configs and reapplies the current one to the control view; does
     * nothing without a player.
     */
    public final void reloadKeyConfig() {
        if (gamePlayer == null) return;
        configManager.loadConfigs(gamePlayer);
        binding.interactionView.viewBinding.gameControlView.applyKeyConfig(configManager.getCurrentConfig(), false, false, true);
    }
    /**
     * Releases the current PreviewState; doStartPlayVideo, hidePreview and setVisible call it
     * before they rebuild.
     */
    public final void resetPreviewState() { if (previewState != null) previewState.release(); }
    /**
     * The floating bar is used in portrait, and the bottom bar in landscape.
     */
    public final boolean shouldUseFloatBar() { return !isLandscape(); }
    /**
     * Publishes playMode to GameStatusHelper and the session.
     */
    public final void updatePlayMode() { onPlayModeChanged(this); }
    public final void initScreenSize() { applyScreenSize(); }
    public final void resizeLayout(boolean landscape, int width, int height) { layoutVideo(landscape, width, height); }
    /**
     * Retry from the load-failure screen restarts the stream.
     */
    public final void onFloatingClick(View view) { doStartPlayVideo(); }
    public final void onBackPressed() { if (activity != null) activity.onBackPressed(); }
    public final void onCloseClick() { hideMenuNow(this); }
    public final void onHideTimeout() { hideOverlayViews(); }
    public final void onClickTimeout() { clickCount = 0; }
    public final void onHintTimeout() { hideTipView(); }
    public final void onToolButtonClick(View view) { restartHideTimer(); }
    public final boolean checkMouseMode() { return controlSession != null && controlSession.isMouseMode(); }
    /**
     * GAME_MODE gives false, so gameModeType 2; any other mode gives gameModeType 1.
     */
    public final void toggleWindowMode() { setWindowState(playMode != PLAY_MODE.GAME_MODE); }
    public final void showFloatingViews(boolean show) { if (show) restoreFloatingViews(); else hideFloatingView(); }
    public final void hideToolbar() { hideToolbarNow(this); }
    public final void clearOverlay() { hideOverlayViews(); }
    public final void showToolPanel() { showToolbarNow(this); }
    /**
     * Mode 1 in initData means GAME_MODE. initData keeps the old gamePlayer if its lookup fails,
     * then the stream restarts.
     */
    public final void switchPlayer(GamePlayer player, int mode) {
        gameModeType = mode;
        initData(player.deviceId, player.playerIndex, player.gameId, 1, fromType);
        doStartPlayVideo();
    }
    public final void initListeners() { bindTouchEvents(); bindToolButtons(); }
    public final void resetControls() { if (controlSession != null) controlSession.resetControl(); }
    public final boolean useCurrentDevice() { return false; }
    /**
     * Marks the view paused and hides the quick floating view.
     */
    public final void handlePause() { paused = true; hideFloatingView(); }
    public final void showPasswordInput(View view) { onUnlockClick(view); }
    public final void showPasswordDialog(View view) { onPasswordClick(view); }
    /** The reboot dialog's confirm: reboots the PC, as the left menu's "Restart" does. */
    public final void onSettingsClick() {
        LinkCoreManager.getInstance().getDeviceController().rebootDevice(LinkCoreManager.getInstance().getDeviceController().getDeviceById(gamePlayer.deviceId),
                (device, errorCode) -> ToastUtils3.show(activity.getString(errorCode == 0 ? R.string.roboot_success : R.string.reboot_fail)));
    }
    /**
     * Only logs focus changes; playback is not paused on focus loss.
     */
    public final void onEmptyAction(int focusChange) { Logger2.formatAndLog(TAG, "audio focus " + focusChange); }
    public static void setQuickFloatingView(GamePreviewView v, QuickFloatingView floating) { v.snapFloatingView(floating); }
    public final boolean onInteractionTouch(TouchGestureDetector detector, View view, MotionEvent event) { return detector.onTouchEvent(event); }
    public final void onMenuItemOne(View view) { onToolMenuClick(view); }
    public final void onMenuItemTwo(View view) { onModeClick(view); }
    public final void onMenuItemThree(View view) { onKeyboardClick(view); }
    public final void onMenuItemFour(View view) { onCommandClick(view); }
    public final void onSendWinKeys(View view) { onWinTabClick(view); }
    public final void onToggleMenu(View view) { onKeyMenuClick(view); }
    public final void onPrimaryClick(View view) { onModeClick(view); }
    public final void initMenuViews() { initVKMenuBar(); }
    public final void initVideoViews() { updateVirtualBarLayout(); }
    public final void resetToolbarState() { showToolbarNow(this); }
    public final void hideDragMouseView() { if (dragMouseView != null) dragMouseView.setVisibility(View.GONE); }
    public final void refreshLayoutState() { refreshMenuLayout(); }
    public final void showQualityLevel(String level) { updateDelayIcon(level); }
    public final void onStreamMessage(LdMessage.Msg msg) { dispatchWindowInfo(msg); }
    /**
     * A request that failed twice shows the error with the reason code.
     */
    public static void onRequestFailed(GamePreviewView v, MediaRequest request, int code) { v.showLoadFailed(v.gamePlayer, code); }
    /**
     * Only the status of the current game changes, and only when both device id and game id match.
     */
    public final void updatePlayer(GamePlayer player, int status) {
        if (gamePlayer != null && player != null && player.deviceId.equals(gamePlayer.deviceId) && player.gameId == gamePlayer.gameId) {
            gamePlayer.playerStatus = status;
        }
    }
    public final void onSwitchChanged(Boolean on) { notifyPlayerChanged(); }
    public final void onVirtualMouseToggle(Boolean on) { onVirtualMouseEnable(on); }
    public final void onTabletChanged(Boolean tablet) { binding.interactionView.setIsTabletDevice(tablet); }
    public final void onMouseModeChanged(Boolean mouseMode) { GameStatusHelper.setPadMode(mouseMode); }
    public final void onMenuStateChanged(Boolean show) { if (show) showMenuNow(this); else hideMenuNow(this); }
    public final void hideIme() { InputMethodUtils.hideSoftInput(activity); }
    public final void clearHint() { hideTipView(); }
    public final void resetClick() { clickCount = 0; }
    /**
     * A game exit finishes the activity; other disconnects show the error screen with code 0 and
     * its retry button.
     */
    public final void onPlayerDisconnected(boolean exited, boolean local) {
        if (exited && activity != null) activity.finish();
        else showLoadFailed(gamePlayer, 0);
    }
    // ---- static accessors the listeners above call ----
    public LdMessage.KeyEvent keyEvent = LdMessage.KeyEvent.LD_UNKNOWN;
    public boolean mouseLocked;
    public boolean rightPanelShown;
    public boolean changingKeyShown;
    public boolean imeEnabled;
    public boolean subControlMode;
    public boolean sceneSwitching;
    public boolean selectWindowMode;

    public static Activity activityOf(GamePreviewView v) { return v.activity; }
    public static void applyModeChange(GamePreviewView v) { v.updateMenuButtons(); }
    /**
     * The gate for forwarding: a session exists, it is enabled, and input is not blocked.
     */
    public static boolean checkState(GamePreviewView v) { return v.controlSession != null && v.controlSession.enabled && !v.isInputBlocked; }
    public static void closeGameMode(GamePreviewView v) { v.setWindowState(false); }
    public static QuickFloatingView floatingViewOf(GamePreviewView v) { return v.floatingView; }
    public static View getAnchorView(GamePreviewView v) { return v.anchorView; }
    /**
     * Pointer capture targets the root frame once initView sets it, otherwise this view.
     */
    public static View getCaptureView(GamePreviewView v) { return v.pcTouchView != null ? v.pcTouchView : v; }
    public static int getClickCount(GamePreviewView v) { return v.clickCount; }
    public static PreviewState getContainerView(GamePreviewView v) { return v.containerView; }
    public static int getDisplayMode(GamePreviewView v) { return v.displayMode; }
    /**
     * windowModeClickListener is used when entering full screen and gameModeClickListener when
     * exiting it.
     */
    public static View.OnClickListener getExitFullScreenListener(GamePreviewView v) { return v.windowModeClickListener; }
    public static View.OnClickListener getFullScreenListener(GamePreviewView v) { return v.gameModeClickListener; }
    public static View getGameToolbar(GamePreviewView v) { return v.binding.windowToolLayout; }
    public static InputMethodKeyboard getImeHelper(GamePreviewView v) { return v.inputKeyboard; }
    public static WindowInputKeyLayout getInputKeyLayout(GamePreviewView v) { return v.inputKeyLayout; }
    public static InputMethodKeyboard getInputMethodKeyboard(GamePreviewView v) { return v.inputKeyboard; }
    public static LdMessage.KeyEvent getKeyEvent(GamePreviewView v) { return v.keyEvent; }
    public static void setKeyEvent(GamePreviewView v, LdMessage.KeyEvent key) { v.keyEvent = key; }
    public static LdMessage.KeyEvent getLastKeyEvent(GamePreviewView v) { return v.lastKeyEvent; }
    public static void setLastKeyEvent(GamePreviewView v, LdMessage.KeyEvent key) { v.lastKeyEvent = key; }
    public static View getLayoutView(GamePreviewView v) { return v.contentView; }
    public static View getMaskView(GamePreviewView v) { return v.touchOverlay; }
    public static MenuController getMenuController(GamePreviewView v) { return v.menuController; }
    public static TextView getMenuModeTipTextView(GamePreviewView v) { return v.menuModeTipText; }
    public static int getRetryCount(GamePreviewView v) { return v.requestRetryCount; }
    public static void setRetryCount(GamePreviewView v, int count) { v.requestRetryCount = count; }
    public static SwitchSceneView getSceneController(GamePreviewView v) { return v.binding.interactionView.viewBinding.switchSceneView; }
    public static StreamObject getStreamObject(GamePreviewView v) { return v.streamObject; }
    /**
     * Recomputed on every call from the context's ViewConfiguration.
     */
    public static int getTouchSlopSquare(GamePreviewView v) { int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop(); return slop * slop; }
    public static PreviewState getVideoHelper(GamePreviewView v) { return v.videoHelper; }
    public static GameControlSession getViewHelper(GamePreviewView v) { return v.controlSession; }
    public static Handler handlerOf(GamePreviewView v) { return v.handler; }
    public static void hideFloatingNow(GamePreviewView v) { v.hideFloatingView(); }
    public static void hideKeyHint(GamePreviewView v, String text) { v.hideTipView(); }
    public static void closeMenuNow(GamePreviewView v) { v.binding.interactionView.collapseMenu(); }
    public static boolean isKeyLayoutVisible(GamePreviewView v) { return v.binding.interactionView.isKeysShown(); }
    /**
     * These hide and show menuView directly, without touching isEditMode or the auto-hide timer.
     */
    public static void hideMenuNow(GamePreviewView v) { if (v.menuView != null) v.menuView.setVisibility(View.GONE); }
    public static void hideToolbarNow(GamePreviewView v) { v.binding.windowToolLayout.setVisibility(View.GONE); }
    public static void hideVideoNow(GamePreviewView v) { v.hidePreview(); }
    public static void hideWindowViews(GamePreviewView v) { v.hideOverlayViews(); }
    /**
     * Reads isKeyboardVisible, whose starting value differs by constructor; the Activity overload
     * asks InputMethodUtils instead.
     */
    public static boolean isKeyboardShown(GamePreviewView v) { return v.isKeyboardVisible; }
    public static boolean isKeyboardShown(Activity activity) { return InputMethodUtils.isKeyboardShown(activity); }
    public static boolean isMenuVisible(GamePreviewView v) { return v.isMenuVisible; }
    public static void setMenuVisible(GamePreviewView v, boolean visible) { v.isMenuVisible = visible; }
    public static boolean isMouseLocked(GamePreviewView v) { return v.mouseLocked; }
    public static void setMouseLocked(GamePreviewView v, boolean locked) { v.mouseLocked = locked; }
    /**
     * Playing means a stream object exists and reports playing.
     */
    public static boolean isPlaying(GamePreviewView v) { return v.streamObject != null && v.streamObject.playing; }
    public static boolean isRightPanelShown(GamePreviewView v) { return v.rightPanelShown; }
    public static void setRightPanelShown(GamePreviewView v, boolean shown) { v.rightPanelShown = shown; }
    public static boolean isShownChangeBlocked(GamePreviewView v) { return v.changingKeyShown; }
    public static void setChangingKeyShown(GamePreviewView v, boolean changing) { v.changingKeyShown = changing; }
    /**
     * False until configManager is set by initData.
     */
    public static boolean isVirtualMouseOn(GamePreviewView v) { return v.configManager != null && v.configManager.isShowVirtualMouse(); }
    public static void moveCrossHair(GamePreviewView v, int x, int y) { v.setCrossHairPos(x, y); }
    public static void onMouseViewClose(GamePreviewView v) { if (v.dragMouseView != null) v.dragMouseView.setVisibility(View.GONE); }
    public static void onMouseViewOpen(GamePreviewView v) { if (v.dragMouseView != null) v.dragMouseView.setVisibility(View.VISIBLE); }
    /**
     * The single place where playMode is pushed to both GameStatusHelper and the session, if one
     * exists.
     */
    public static void onPlayModeChanged(GamePreviewView v) {
        GameStatusHelper.setPlayMode(v.playMode);
        if (v.controlSession != null) v.controlSession.setPlayMode(v.playMode.ordinal());
    }
    public static void onToolBackItem(GamePreviewView v) { toggleInputKeyboard(v); }
    public static void onToolClose(GamePreviewView v) { showToolbarNow(v); }
    public static void onToolLayoutClose(GamePreviewView v) { showToolbarNow(v); }
    public static void onToolLayoutHidden(GamePreviewView v) { showQuickFloating(v); }
    public static void onToolWindowClosed(GamePreviewView v) { showQuickFloating(v); }
    public static void onToolTouch(GamePreviewView v) { v.restartHideTimer(); }
    public static GamePlayer playerOf(GamePreviewView v) { return v.gamePlayer; }
    public static List<Player> queryPlayers(GamePreviewView v, Device device, boolean onlyMonitors) { return v.collectPlayers(device, onlyMonitors); }
    public static void refreshKeyboard(GamePreviewView v) { v.refreshMenuLayout(); }
    public static void resetController(GamePreviewView v) { if (v.controlSession != null) v.controlSession.resetControl(); }
    public static void resetHideTimer(GamePreviewView v) { v.restartHideTimer(); }
    public static void restartPlay(GamePreviewView v) { v.doStartPlayVideo(); }
    public static void setDebugInfoData(GamePreviewView v, StreamObject stream) { v.streamObject = stream; }
    public static void setImeEnabled(GamePreviewView v, boolean enabled) { v.imeEnabled = enabled; }
    public static void setImeShown(GamePreviewView v, boolean shown) { v.imeShown = shown; }
    public static void setImeState(GamePreviewView v, boolean enabled) { v.setPcImeState(enabled); }
    public static void setPosX(GamePreviewView v, float x) { v.lastTouchX = x; }
    public static void setPosY(GamePreviewView v, float y) { v.lastTouchY = y; }
    public static void setRightMouseMode(GamePreviewView v, boolean on) { GameStatusHelper.setRightButtonMode(on); }
    public static void setSceneSwitching(GamePreviewView v, boolean switching) { v.sceneSwitching = switching; }
    public static void setSelectWindowMode(GamePreviewView v, boolean on) { v.selectWindowMode = on; }
    public static void setSubControlMode(GamePreviewView v, boolean on) { v.subControlMode = on; }
    public static void setTouchMode(GamePreviewView v, int mode) { v.touchMode = mode; }
    public static void showFloatingAt(GamePreviewView v, int type, int height) { showQuickFloating(v); }
    public static void showGameMenu(GamePreviewView v) { showMenuNow(v); }
    public static void showKeyHint(GamePreviewView v, String text) { v.showHintText(text); }
    public static void showMenuNow(GamePreviewView v) { if (v.menuView != null) v.menuView.setVisibility(View.VISIBLE); }
    /**
     * Same rule as toggleWindowMode: GAME_MODE leads to gameModeType 2 and any other mode to 1.
     */
    public static void showMode(GamePreviewView v) { v.setWindowState(v.playMode != PLAY_MODE.GAME_MODE); }
    public static void showQuickFloating(GamePreviewView v) { if (v.floatingView != null) v.floatingView.setVisibility(View.VISIBLE); }
    public static void showToolMenu(GamePreviewView v) { showToolbarNow(v); }
    public static void showToolbarNow(GamePreviewView v) { v.binding.windowToolLayout.setVisibility(View.VISIBLE); }
    /**
     * Only writes gameModeType; nothing is notified.
     */
    public static void switchInputMode(GamePreviewView v, int mode) { v.gameModeType = mode; }
    public static void switchSceneBack(GamePreviewView v) { v.sceneSwitching = true; }
    /**
     * Passes the view itself as the clicked view, which onKeyboardClick does not use.
     */
    public static void toggleInputKeyboard(GamePreviewView v) { v.onKeyboardClick(v); }
    public static void updateFloatingNow(GamePreviewView v) { v.restoreFloatingViews(); }
    public static void updateMode(GamePreviewView v) { v.updateMenuButtons(); }
}
