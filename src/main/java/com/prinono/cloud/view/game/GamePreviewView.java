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

import common.NavBarHelper;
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

/**
 * Stream preview host. The constructor only sets field defaults and builds listeners; the static
 * accessors below hand fields and private calls to outside code.
 */
public class GamePreviewView extends BindingFrameLayout<GamePreviewViewBinding> implements View.OnGenericMotionListener {

    /**
     * The ordinal is what reaches the control session (see the game mode listener), so reordering
     * these constants changes the value sent. WINDOWS_MODE is 0, GAME_MODE 1, FULL_SCREEN_MODE 2.
     */
    public enum PLAY_MODE {
        WINDOWS_MODE,
        GAME_MODE,
        FULL_SCREEN_MODE
    }

    public interface GameWndInfoCallback {
        void onGameWndInfo(LdMessage.QueGameWndInfoRsp info);
    }

    /**
     * A null listener counts as input enabled; a listener that returns false from isInputEnabled
     * makes both mode click listeners return before touching any UI.
     */
    public interface ControlListener {
        void onTouchEvent(MotionEvent event);

        void onPlayerChanged(Player player);

        void onCursorReset();

        void onCursorMove(MotionEvent event, int dx, int dy, boolean relative);

        void onPlayerTouch(Player player, int action, float x, float y);

        void onClose();

        boolean isInputEnabled();
    }

    public interface OnToggleListener {
        void onToggle(boolean checked);
    }

    public interface BoolCallback {
        void onChanged(boolean value);
    }
    public static final int MAX_VIDEO_SIZE = 8000;
    public static final float SCALE_STEP = 0.045F;
    /**
     * 16 / 9 = 1.7777..., cut to six decimals.
     */
    public static final float ASPECT_RATIO = 1.777777F;
    /**
     * Static, so one helper and one default flag are shared by every instance of this view.
     */
    public static NavBarHelper navBarHelper = new NavBarHelper();
    public static boolean isDefaultEnabled = true;
    public DragFloatMouseView dragMouseView;
    public GameButtonRippleView rippleView;
    public int lastOrientation;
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
    public GameViewModel viewModel;
    public View menuView;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public View pcTouchView;
    public AudioManager audioManager;
    public View virtualBarBottom;
    public StreamMediaController gameController;
    public View touchOverlay;
    public DeviceController deviceManager;
    public MyVideoView videoView;
    public GameConfigManager configManager;
    public Handler handler;
    public Activity activity;
    public View previewLayout;
    public MenuController menuController;
    public VideoContainer.ContainerListener containerListener;
    public View menuModeTipView;
    public QuickFloatingView floatingView;
    public TextView menuModeTipText;
    public ToolFloatingView toolFloatingView;
    public GamePlayer gamePlayer;
    public boolean imeShown;
    public WinFloatMouseView winMouseView;
    public ControlListener inputListener;
    public GameControlSession controlSession;
    public PreviewState previewState;
    public CursorFloatMouseView cursorMouseView;
    public InputMethodKeyboard inputKeyboard;
    public WindowInputKeyLayout inputKeyLayout;
    /**
     * The size change log call uses the same text as a literal, so renaming the tag means changing
     * both.
     */
    public final String logTag;
    public long lastClickTime;
    public boolean inited;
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
    public double scaleX;
    public double scaleY;
    public boolean isInputBlocked;
    public boolean clipToVideo;
    public float downX;
    public float downY;
    public long downTime;
    public boolean isLongPressed;
    public boolean hasNavBar;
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
    public BasePopupView toolPopup;
    public BasePopupView confirmPopup;
    public BasePopupView exitPopup;
    public boolean isKeyboardVisible;
    public int refreshRate;
    public int videoRotation;
    public PLAY_MODE playMode;
    public boolean floatingVisibleState;
    public boolean isAutoRefresh;
    public int gameModeType;
    public boolean isGestureEnabled;
    public boolean isCursorLocked;
    public boolean isCursorLocked2;
    public boolean inputHandled;
    public ToolLayoutWin.Callback toolCallback;
    public boolean hasSynced;
    public long lastSizeChangeTime;
    public MyVideoView.VideoListener videoListener;
    public KeyboardController.KeyboardListener keyboardCallback;

    public GamePreviewView(@NonNull Context context) {
        super(context);
        logTag = "GamePreviewView--";
        lastClickTime = 0L;
        inited = false;
        isFocused = false;
        clickCount = 0;
        displayRotation = 0;
        lastTouchX = 0.0F;
        lastTouchY = 0.0F;
        isDragging = false;
        hasMoved = false;
        // Each Runnable is built once per view. Handler removes callbacks by identity, so a fresh
        // lambda would not cancel one already posted.
        GamePreviewView view = this;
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
        // Starts as LD_UNKNOWN rather than null, so readers can compare it without a null check.
        currentKey = LdMessage.KeyEvent.LD_UNKNOWN;
        mouseModeGuideDialog = null;
        isGuideShown = false;
        autoHide = true;
        isHideShowPreview = false;
        barContainer = null;
        // Order matters: the input gate comes first, then auto hide is reset and the menu and
        // quick operate view are closed. The edit mode check comes after that, so the menu still
        // closes when the toggle is refused.
        modeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GamePreviewView.getControlListener(GamePreviewView.this) != null && !GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled()) {
                    return;
                }
                if (GamePreviewView.getMenuController(GamePreviewView.this) != null) {
                    GamePreviewView.getMenuController(GamePreviewView.this).resetAutoHide();
                }
                ((GamePreviewViewBinding) GamePreviewView.this.binding).gameControlLayout.hideMenu();
                if (((GamePreviewViewBinding) GamePreviewView.this.binding).gameControlLayout.binding.quickOperateView.isShowing()) {
                    ((GamePreviewViewBinding) GamePreviewView.this.binding).gameControlLayout.binding.quickOperateView.dismiss();
                }
                // 编辑模式下不允许切换
                if (((GamePreviewViewBinding) GamePreviewView.this.binding).gameControlLayout.binding.keyEditView.isEditing()) {
                    ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                    return;
                }
                // Reached only when input is enabled and the key editor is not editing.
                GamePreviewView.callToggleWindowMode(GamePreviewView.this);
            }
        };
        // Same gate and edit mode refusal as the window mode listener. If the switch is refused,
        // nothing below runs.
        gameModeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GamePreviewView.getControlListener(GamePreviewView.this) != null && !GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled()) {
                    return;
                }
                if (GamePreviewView.getMenuController(GamePreviewView.this) != null) {
                    GamePreviewView.getMenuController(GamePreviewView.this).resetAutoHide();
                }
                ((GamePreviewViewBinding) GamePreviewView.this.binding).gameControlLayout.hideMenu();
                if (((GamePreviewViewBinding) GamePreviewView.this.binding).gameControlLayout.binding.quickOperateView.isShowing()) {
                    ((GamePreviewViewBinding) GamePreviewView.this.binding).gameControlLayout.binding.quickOperateView.dismiss();
                }
                if (((GamePreviewViewBinding) GamePreviewView.this.binding).gameControlLayout.binding.keyEditView.isEditing()) {
                    ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                    return;
                }
                // 切换到游戏模式
                GamePreviewView.hideWindowViews(GamePreviewView.this);
                GamePreviewView.switchInputMode(GamePreviewView.this, 2);
                // The field must be set before the session reads it. getPlayMode then returns
                // GAME_MODE, so the session receives ordinal 1.
                GamePreviewView.setPlayMode(GamePreviewView.this, PLAY_MODE.GAME_MODE);
                if (GamePreviewView.getControlSession(GamePreviewView.this) != null) {
                    GamePreviewView.getControlSession(GamePreviewView.this).setPlayMode(GamePreviewView.getPlayMode(GamePreviewView.this).ordinal());
                }
                // Runs after the session is told, so the UI refresh and the change callback see
                // the new mode on both sides.
                GamePreviewView.callUpdatePlayMode(GamePreviewView.this);
                GamePreviewView.onPlayModeChanged(GamePreviewView.this);
            }
        };
        // Every touch resets the hide timer and auto hide, even a touch that never becomes a
        // click. This listener keeps its own downTime, separate from the view's downTime field.
        toolTouchListener = new View.OnTouchListener() {
            public long downTime;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                GamePreviewView.resetHideTimer(GamePreviewView.this);
                if (GamePreviewView.getMenuController(GamePreviewView.this) != null) {
                    GamePreviewView.getMenuController(GamePreviewView.this).resetAutoHide();
                }
                ((GamePreviewViewBinding) GamePreviewView.this.binding).gameControlLayout.hideMenu();
                // 0 is MotionEvent.ACTION_DOWN. The press time is recorded and the button is
                // tinted translucent white.
                if (event.getAction() == 0) {
                    downTime = System.currentTimeMillis();
                    view.setBackgroundColor(Color.parseColor("#6AFFFFFF"));
                }
                // 3 is ACTION_CANCEL and 1 is ACTION_UP, so a cancelled gesture also counts as a
                // click if it was short. Example: down at 1000 ms and up at 1400 ms gives 400 <
                // 500, a click; up at 1500 ms gives 500, no click.
                if (event.getAction() == 3 || event.getAction() == 1) {
                    // 按下不足 500ms 视为点击
                    if (System.currentTimeMillis() - downTime < 500L) {
                        GamePreviewView.this.onToolButtonClick(view);
                    }
                    // The tint is cleared to fully transparent on both up and cancel, even when no
                    // click fires.
                    view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                }
                // Always consumes the event, so the view's own click or long press handling never
                // sees these touches.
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
        toolCallback = new ToolLayoutWin.Callback() {
            @Override
            public boolean isHidden() {
                // Always reports the toolbar as visible.
                return false;
            }

            @Override
            public Player getPlayer() {
                return GamePreviewView.getGamePlayer(GamePreviewView.this);
            }

            // 工具栏菜单项点击：发送按下的组合键后再发送空列表表示抬起
            @Override
            public void onItemClick(View view, ToolLayoutWin.ToolItem item) {
                // Type 2 toggles the input keyboard. Type 14 shows the gesture view and collapses
                // the toolbar. Type 20 closes the window tool layout and opens the gesture course
                // dialog. Types 4 to 10 are handled in the switch, and any other type is ignored.
                int type = item.type;
                if (type != 2) {
                    if (type != 14) {
                        if (type != 20) {
                            // Each key case sends the pressed chord and then the same list
                            // emptied, which is the key release. The player must be set, because
                            // its deviceId and playerIndex are read without a null check.
                            switch (type) {
                                case 4:
                                    {
                                        List<LdMessage.KeyEvent> list = new ArrayList<>();
                                        list.add(LdMessage.KeyEvent.LD_ESC);
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        // Reusing the cleared list makes the second send an empty
                                        // key set. Skipping it would leave the chord held on the
                                        // device.
                                        list.clear();
                                        KeyEventSender.sendKeys(GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                                GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, list, 0, 0.0F,
                                                0.0F);
                                        break;
                                    }
                                // Hides the toolbar before showing the quick floating view, so the
                                // two are not both shown.
                                case 5:
                                    ((GamePreviewViewBinding) GamePreviewView.this.binding).toolLayoutWin.hide();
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
                            // Looked up by id from the root and hidden only when found. The dialog
                            // opens whether or not the layout exists.
                            ToolLayoutWin win = (ToolLayoutWin) GamePreviewView.this.binding.getRoot()
                                    .findViewById(R.id.window_tool_layout);
                            if (win != null) {
                                win.hide();
                            }
                            GestureCourseDesDialog.show(GamePreviewView.getActivity(GamePreviewView.this), true, true);
                        }
                    } else {
                        ((GamePreviewViewBinding) GamePreviewView.this.binding).gameControlLayout.binding.gestureView.show();
                        ((GamePreviewViewBinding) GamePreviewView.this.binding).toolLayoutWin.setExpanded(false);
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
        videoListener = new MyVideoView.VideoListener() {
            @Override
            public boolean onTouch(MotionEvent event, int x, int y) {
                // Only lift or cancel resets auto hide. Always returns true, so the video view
                // treats every touch as handled here.
                if ((event.getAction() == 3 || event.getAction() == 1)
                        && GamePreviewView.getMenuController(GamePreviewView.this) != null) {
                    GamePreviewView.getMenuController(GamePreviewView.this).resetAutoHide();
                }
                return true;
            }

            @Override
            public void onViewSizeChange(int width, int height) {
                // Size changes are dropped until both a player and a control session exist; there
                // is no replay of an earlier size.
                if (GamePreviewView.getGamePlayer(GamePreviewView.this) != null && GamePreviewView.getControlSession(GamePreviewView.this) != null) {
                    Logger2.info("GamePreviewView--", "onViewSizeChange width: %s height: %s", width, height);
                    int screenWidth = ScreenUtils.getScreenWidth(GamePreviewView.getActivity(GamePreviewView.this));
                    int screenHeight = ScreenUtils.getScreenHeight(GamePreviewView.getActivity(GamePreviewView.this));
                    // Requires the layout to contain video_layout. Its left, top, right and bottom
                    // are in parent coordinates and become the RectF passed to the session.
                    View view = (ViewGroup) GamePreviewView.getLayoutView(GamePreviewView.this).findViewById(R.id.video_layout);
                    if (GamePreviewView.getPreviewState(GamePreviewView.this) != null) {
                        // The preview state gets the new size before the session call, which
                        // receives the same state object.
                        GamePreviewView.getPreviewState(GamePreviewView.this).setVideoSize(width, height);
                    }
                    GamePreviewView.getControlSession(GamePreviewView.this)
                            .onViewSizeChange(GamePreviewView.getActivity(GamePreviewView.this), GamePreviewView.getPreviewState(GamePreviewView.this),
                            GamePreviewView.getVideoView(GamePreviewView.this), width, height,
                            new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()), screenWidth, screenHeight);
                }
            }
        };
        // lastState starts at 100 and is overwritten after every state, including the tip states.
        keyboardCallback = new KeyboardController.KeyboardListener() {
            public int lastState = 100;

            // 鼠标操作状态变化时提示当前操作
            @Override
            public void onMouseStateChanged(int state) {
                // 203, 204 and 301 or 302 each show an operation tip. 405 matters only right after
                // 401. Example: 401 then 405 toggles the key layout; 401, 203, 405 does not,
                // because 203 replaced lastState.
                if (state != 203) {
                    if (state != 204) {
                        if (state != 301 && state != 302) {
                            // Toggle rule: if the key layout is hidden, show it with the player's
                            // caps lock state; if it is shown, hide the soft input first and then
                            // the layout.
                            if (state == 405 && lastState == 401 && GamePreviewView.getInputKeyLayout(GamePreviewView.this) != null) {
                                if (!GamePreviewView.getInputKeyLayout(GamePreviewView.this).isShowing()) {
                                    // Reads the game player without a null check, so this path
                                    // assumes a player is set.
                                    GamePreviewView.getInputKeyLayout(GamePreviewView.this)
                                            .setIsCapsLock(GamePreviewView.getGamePlayer(GamePreviewView.this).isCapsLock);
                                    GamePreviewView.getInputKeyLayout(GamePreviewView.this)
                                            .show(GamePreviewView.getActivity(GamePreviewView.this),
                                            GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                            GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex,
                                            ((GamePreviewViewBinding) GamePreviewView.this.binding).keyboardContainer, 0, 3);
                                } else {
                                    InputMethodUtils.hideSoftInput(GamePreviewView.getActivity(GamePreviewView.this));
                                    GamePreviewView.getInputKeyLayout(GamePreviewView.this).hide();
                                }
                            }
                        } else {
                            GamePreviewView view = GamePreviewView.this;
                            GamePreviewView.showOperateTip(view, GamePreviewView.getActivity(view).getString(R.string.right_buton));
                        }
                    } else {
                        GamePreviewView view = GamePreviewView.this;
                        GamePreviewView.showOperateTip(view, GamePreviewView.getActivity(view).getString(R.string.drag));
                    }
                } else {
                    GamePreviewView view = GamePreviewView.this;
                    GamePreviewView.showOperateTip(view, GamePreviewView.getActivity(view).getString(R.string.double_click));
                }
                lastState = state;
            }

            @Override
            public void onLongPressChanged(boolean pressed) {}

            @Override
            public void onShow() {}

            @Override
            public void onHide() {}

            @Override
            public void onDragStateChanged(boolean dragging) {
                if (GamePreviewView.getMenuController(GamePreviewView.this) != null) {
                    GamePreviewView.getMenuController(GamePreviewView.this).setDragging(dragging);
                }
            }

            // 201 and 301 show the left and right tips, 204 and 304 show the move tip. Any other
            // mode hides the tip; a string id is still passed, but with false.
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

            @Override
            public void onKeyboardToggle(boolean shown) {
                // Refreshes only when the keyboard is shown; hiding it does nothing here.
                if (GamePreviewView.getMenuController(GamePreviewView.this) != null && shown) {
                    GamePreviewView.getMenuController(GamePreviewView.this).refresh();
                }
            }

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
     * These static accessors read or write the field as it is, with no null check, so a getter
     * returns null before the field is assigned.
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
     * Only assigns the field. It does not tell the control session or refresh the UI; the game
     * mode listener does those steps after calling it.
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
     * Forwards to the private instance method so code outside the class can call it.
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

    public static ControlListener getControlListener(GamePreviewView view) {
        return view.inputListener;
    }
}
