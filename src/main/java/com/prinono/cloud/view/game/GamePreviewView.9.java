package com.prinono.cloud.view.game;
import app.util.InputMethodUtils;
import app.util.ResourceUtils;
import app.util.ScreenUtils;
import util.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.GamePreviewViewBinding;
import com.ld.projectcore.base.BindingFrameLayout;
import com.prinono.cloud.core.control.keyboard.DragFloatMouseView;
import com.prinono.cloud.core.control.keyboard.KeyboardController;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.preview.DebugInfoPop;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.ToolFloatingView;
import com.prinono.cloud.view.preview.ToolLayoutWin;
import com.prinono.cloud.view.preview.VideoBarLayout;
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.WindowInputKeyLayout;
import com.prinono.cloud.view.preview.menu.GestureCourseDesDialog;
import com.lxj.xpopup.core.BasePopupView;

import preview.PreviewState;

import java.util.ArrayList;
import java.util.List;

import app.render.StreamMediaController;

import app.input.InputMethodKeyboard;
import app.input.KeyEventSender;
import app.input.SoftKeyboardWatcher;

import log.LoggerPlus;
import status.GameStatusHelper;

/**
 * Hosts the game stream preview with its menus, tool layouts, virtual bars and key input. It
 * starts in WINDOWS_MODE with auto-hide on, and most state lives in public fields.
 */
public class GamePreviewView extends BindingFrameLayout<GamePreviewViewBinding> implements View.OnGenericMotionListener {
    public DragFloatMouseView dragFloatMouseView;
    public SoftKeyboardWatcher.HeightListener keyboardListener;
    public Observer<Boolean> cursorObserver;
    public LdMessage.KeyEvent pendingKey;
    public DebugInfoPop debugInfoPop;
    public LdMessage.KeyEvent previousKey;
    public GameViewModel viewModel;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public View virtualBarBottom;
    public View secondVirtualBarContainer;
    public StreamMediaController gameController;
    public View menuView;
    public DeviceController deviceManager;
    public GameConfigManager configManager;
    public Handler handler;
    public Activity activity;
    public VideoContainer.ContainerListener containerListener;
    public ToolFloatingView toolFloatingView;
    public GamePlayer gamePlayer;
    public PreviewState containerView;
    public InputMethodKeyboard deviceController;
    public WindowInputKeyLayout inputKeyLayout;
    public final String TAG;
    public long lastClickTime;
    public boolean inited;
    public boolean hasPendingAction;
    public int cursorMode;
    public int touchCount;
    public float lastTouchX;
    public float lastTouchY;
    public boolean isDragging;
    public boolean isEditMode;
    public Runnable hideMenuRunnable;
    public boolean isAutoRefresh;
    public Runnable clearHintTask;
    public Runnable resetClickRunnable;
    public double scaleX;
    public double scaleY;
    public boolean isCursorLocked;
    public boolean isInputBlocked;
    public float touchBegX;
    public float touchBegY;
    public long touchBegTs;
    public boolean guideRequested;
    public boolean hasPendingKeyboard;
    public boolean isGestureEnabled;
    public boolean isMouseMode;
    public LdMessage.KeyEvent currentKey;
    public DialogMouseModeGuid mouseModeGuideDialog;
    public boolean isShowingGuide;
    public boolean isAutoHide;
    public boolean isFullScreen;
    public View selectedView;
    public View.OnClickListener retryClickListener;
    public View.OnClickListener startGameClickListener;
    public View.OnTouchListener videoTouchListener;
    public int clickCount;
    public BasePopupView toolPopup;
    public BasePopupView confirmPopup;
    public BasePopupView exitPopup;
    public boolean isFirstStart;
    public int refreshRate;
    public int displayRotation;
    public PLAY_MODE playMode;
    public boolean isSwitchingMode;
    public boolean showToolbar;
    public int gameModeType;
    public boolean isKeyboardShown;
    public boolean isPaused;
    public boolean isReleased;
    public boolean hasNavBar;
    public ToolLayoutWin.WinDeviceToolListener toolLayoutCallback;
    public boolean sizeChanged;
    public long lastSizeChangeTime;
    public MyVideoView.VideoViewListener videoViewCallback;
    public KeyboardController.KeyboardListener keyboardCallback;

    /**
     * Declaration order matters because startGameClickListener passes ordinal() to
     * setPlayModeIndex: WINDOWS_MODE is 0, GAME_MODE 1, FULL_SCREEN_MODE 2. Reordering or
     * inserting values changes the stored index.
     */
    public enum PLAY_MODE {
        WINDOWS_MODE,
        GAME_MODE,
        FULL_SCREEN_MODE
    }

    public interface GameWndInfoCallback {
        void onGameWndInfo(LdMessage.QueGameWndInfoRsp rsp);
    }

    public interface ControlListener {
        void onTouchEvent(MotionEvent event);

        void onPlayerChanged(Player player);

        void onCursorReset();

        void onCursorMove(MotionEvent event, int x, int y, boolean isRelative);

        void onPlayerTouch(Player player, int action, float x, float y);

        void onClose2();

        boolean isInputEnabled();
    }

    public interface OnToggleListener {
        void onToggle(boolean is);
    }

    public interface BoolCallback {
        void onChanged(boolean enabled);
    }

    /**
     * The menu panel is dismissed before onVideoReady runs.
     */
    public final void refreshAndHide() {
        binding.menuPanel.dismiss();
        onVideoReady();
    }

    /**
     * Both overlays are hidden together. Neither is left visible on its own.
     */
    public final void hideOverlayViews() {
        binding.maskView.setVisibility(View.GONE);
        binding.blockView.setVisibility(View.GONE);
    }

    public final void startAutoHideTimerNow() {

    }

    /**
     * Observers were registered with the activity as LifecycleOwner, so activity must implement it
     * or the casts throw. viewModel must be set.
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
        // cursorObserver is removed by reference, not by owner, so it needs its own call. It is
        // skipped when it was never assigned.
        if (cursorObserver != null) {
            viewModel.cursorLive.removeObserver(cursorObserver);
        }
        // Runs after the observers are gone, so leaving edit mode here triggers no observer
        // callbacks from these sources.
        hideVirtualBars();
    }

    /**
     * Acts only in edit mode. While the input panel is showing it returns before anything changes,
     * so edit mode stays on and menuView keeps its current alpha. Outside edit mode only the 0.7
     * alpha is applied.
     */
    public final void hideVirtualBars() {
        if (isEditMode) {
            if (binding.gameControlView.controller.inputPanel.isShowing()) {
                return;
            }
            // Cleared only after the input-panel check, so a call that was refused leaves a later
            // call free to complete the exit.
            isEditMode = false;
            // Bars, the floating view and the interactive flag are touched only when hasNavBar is
            // set. Otherwise leaving edit mode only clears the flag and dims the menu.
            if (hasNavBar) {
                virtualBarBottom.setVisibility(View.GONE);
                virtualBarBottom.<VideoBarLayout>findViewById(R.id.virtualBarView).setVisibility(View.GONE);
                // The second bar container is optional, and its bar is hidden the same way as the
                // bottom one.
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
                    menuView.findViewById(R.id.menu_game).getGlobalVisibleRect(rect);
                    toolFloatingView.showAt(rect.left, rect.top);
                }
                binding.gameControlView.setInteractive(false);
            }
        }
        menuView.setAlpha(0.7f);
    }

    /**
     * Silently does nothing when deviceController is null. player must be non-null.
     */
    public void sendTouchEvent(Player player, boolean press, int x, int y) {
        if (null != deviceController) {
            deviceController.sendTouch(player.deviceId, player.playerIndex, press, x, y);
        }
    }

    /**
     * Removes any pending hide before posting, so at most one hide is queued. It fires 8000 ms
     * after the latest call, for example 8 s after the last interaction when each interaction
     * calls this.
     */
    public final void restartHideTimer() {
        handler.removeCallbacks(hideMenuRunnable);
        handler.postDelayed(hideMenuRunnable, 8000L);
    }

    /**
     * The value is dropped when no keyboardListener is set.
     */
    public void dispatchMenuEvent(int value) {
        if (null != keyboardListener) {
            keyboardListener.onKeyboardHidden(value);
        }
    }

    public GamePreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TAG = "GamePreviewView--";
        lastClickTime = 0L;
        inited = false;
        hasPendingAction = false;
        cursorMode = 0;
        touchCount = 0;
        lastTouchX = 0.0F;
        lastTouchY = 0.0F;
        isDragging = false;
        isEditMode = false;
        // Built once and kept in a field so that handler.removeCallbacks in restartHideTimer
        // matches this exact Runnable. A fresh method reference would not cancel the pending one.
        hideMenuRunnable = this::onBackPressed;
        // Starts true so that the first hideVirtualBars in edit mode places the floating view
        // instead of hiding it. That branch then clears the flag.
        isAutoRefresh = true;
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
        retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is blocked only when a control listener exists and reports input disabled.
                // With no listener the retry proceeds.
                if (null != GamePreviewView.getControlListener(GamePreviewView.this)
                        && !GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled()) {
                    return;
                }
                if (null != GamePreviewView.getFloatingListener(GamePreviewView.this)) {
                    GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
                }
                // Overlays and the keyboard are closed before the edit-mode check, so a retry
                // refused during editing still closes them.
                binding.gameControlView.dismissAll();
                if (binding.gameControlView.controller.keyboard.isShowing()) {
                    binding.gameControlView.controller.keyboard.dismiss();
                }
                if (binding.gameControlView.controller.editor.isEditing()) {
                    ToastUtils.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                    return;
                }
                GamePreviewView.showMode(GamePreviewView.this);
            }
        };
        startGameClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard, cleanup and edit-mode refusal as retryClickListener. Only the final
                // action differs.
                if (null != GamePreviewView.getControlListener(GamePreviewView.this)
                        && !GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled()) {
                    return;
                }
                if (null != GamePreviewView.getFloatingListener(GamePreviewView.this)) {
                    GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
                }
                binding.gameControlView.dismissAll();
                if (binding.gameControlView.controller.keyboard.isShowing()) {
                    binding.gameControlView.controller.keyboard.dismiss();
                }
                if (binding.gameControlView.controller.editor.isEditing()) {
                    ToastUtils.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                    return;
                }
                GamePreviewView.hideFloatingNow(GamePreviewView.this);
                GamePreviewView.setTouchMode(GamePreviewView.this, 2);
                GamePreviewView.setPlayMode(GamePreviewView.this, PLAY_MODE.GAME_MODE);
                // The view helper is optional. When it is absent the mode changes locally but no
                // index is stored.
                if (GamePreviewView.getViewHelper(GamePreviewView.this) != null) {
                    GamePreviewView.getViewHelper(GamePreviewView.this)
                            .setPlayModeIndex(GamePreviewView.getPlayMode(GamePreviewView.this).ordinal());
                }
                // Runs after playMode is set to GAME_MODE so the update sees the new mode. The
                // floating view is refreshed last.
                GamePreviewView.updateMode(GamePreviewView.this);
                GamePreviewView.updateFloatingNow(GamePreviewView.this);
            }
        };
        videoTouchListener = new View.OnTouchListener() {
            public long pressTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch first hides the toolbar, resets any gesture and dismisses overlays,
                // before the press is tracked.
                GamePreviewView.hideToolbarNow(GamePreviewView.this);
                if (null != GamePreviewView.getFloatingListener(GamePreviewView.this)) {
                    GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
                }
                binding.gameControlView.dismissAll();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pressTime = System.currentTimeMillis();
                    // The highlight uses alpha 0x6A and is reset to fully transparent on release
                    // or cancel.
                    v.setBackgroundColor(Color.parseColor("#6AFFFFFF"));
                }
                // CANCEL is treated like UP, so a gesture cancelled within 500 ms also calls
                // onDebugButtonClick. For example, down at t and up at t+499 clicks, while up at
                // t+500 does not.
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    // a short press counts as a click
                    if (System.currentTimeMillis() - pressTime < 500L) {
                        GamePreviewView.this.onDebugButtonClick(v);
                    }
                    v.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                }
                // Consumes every event, so nothing behind this view receives the touch.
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
                    // Every key case below calls getGamePlayer without a null check, so a game
                    // player must be set before the tool layout is used.
                    case 2:
                        GamePreviewView.showMenuNow(GamePreviewView.this);
                        break;
                    case 14:
                        binding.gameControlView.controller.mouseTool.reset();
                        binding.menuPanel.animateAlpha(false);
                        break;
                    // The window tool is closed before the gesture dialog opens. The lookup may
                    // find nothing, hence the null check.
                    case 20: {
                        ToolLayoutWin winTool = binding.getRoot().findViewById(R.id.window_tool_layout);
                        if (winTool != null) {
                            winTool.dismiss();
                        }
                        GestureCourseDesDialog.show(GamePreviewView.getActivity(GamePreviewView.this), true, true);
                    }
                    break;
                    // Two sendKeys calls per item: the first with the listed keys, the second with
                    // the same list after clear(). Case 6 sends three keys at once, and the others
                    // send one or two.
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
                        binding.menuPanel.dismiss();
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
                // Closing the tool layout brings the toolbar back.
                GamePreviewView.showToolbarNow(GamePreviewView.this);
            }
        };
        sizeChanged = false;
        lastSizeChangeTime = -1L;
        videoViewCallback = new MyVideoView.VideoViewListener() {
            @Override
            public boolean onVideoTouch(MotionEvent event, int width, int height) {
                // Resets the gesture only when the touch ends or is cancelled. The return value is
                // always true.
                if ((event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)
                        && null != GamePreviewView.getFloatingListener(GamePreviewView.this)) {
                    GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
                }
                return true;
            }

            @Override
            public void onViewSizeChange(int width, int height) {
                // Size changes are ignored until both the game player and the view helper exist.
                // There is no later replay of the dropped size.
                if (GamePreviewView.getGamePlayer(GamePreviewView.this) != null
                        && GamePreviewView.getViewHelper(GamePreviewView.this) != null) {
                    LoggerPlus.formatAndLog(TAG, "onViewSizeChange width: %s height: %s", width, height);
                    int screenWidth = ScreenUtils.getScreenWidth(GamePreviewView.getActivity(GamePreviewView.this));
                    int screenHeight = ScreenUtils.getScreenHeight(GamePreviewView.getActivity(GamePreviewView.this));
                    // The parent view must contain video_layout, because its bounds are read below
                    // without a check.
                    ViewGroup videoLayout = (ViewGroup) GamePreviewView.getParentView(GamePreviewView.this)
                            .findViewById(R.id.video_layout);
                    // The container is told the new size before the helper lays out the video
                    // against it.
                    if (GamePreviewView.getContainerView(GamePreviewView.this) != null) {
                        GamePreviewView.getContainerView(GamePreviewView.this).onSizeChanged(width, height);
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
        // Remembers the previous key code across calls. It starts at 100 so that a 405 arriving
        // first never toggles the input panel.
        keyboardCallback = new KeyboardController.KeyboardListener() {
            public int lastKey = 100;

            @Override
            public void onKeyAction(int key) {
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
                    // 301 and 302 share the right-button hint.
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
                        // When opening, caps lock is copied from the game player first so the
                        // panel starts in the same state.
                        if (!GamePreviewView.getKeyInputLayout(GamePreviewView.this).isVisibleState()) {
                            GamePreviewView.getKeyInputLayout(GamePreviewView.this)
                                    .setIsCapsLock(GamePreviewView.getGamePlayer(GamePreviewView.this).isCapsLock);
                            GamePreviewView.getKeyInputLayout(GamePreviewView.this)
                                    .showInputPanel(GamePreviewView.getActivity(GamePreviewView.this),
                                            GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId,
                                            GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex,
                                            binding.edit, 0, 3);
                        } else {
                            // When closing, the system soft input is hidden before the layout's
                            // own keyboard closes.
                            InputMethodUtils.hideSoftInput(GamePreviewView.getActivity(GamePreviewView.this));
                            GamePreviewView.getKeyInputLayout(GamePreviewView.this).closeKeyboard();
                        }
                        break;
                    }
                }
                // Updated after every key, including codes the switch ignores. Any key between 401
                // and 405 therefore breaks the pairing: 401 then 405 toggles the panel, while 401,
                // 203, 405 does not.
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
                // Only 201, 301, 204 and 304 show a tip. Any other mode hides it.
                switch (mode) {
                    case 201:
                        GamePreviewView.this.showMenuModeTip(true, R.string.menu_cursor_operate_left);
                        break;
                    case 301:
                        GamePreviewView.this.showMenuModeTip(true, R.string.menu_cursor_operate_right);
                        break;
                    // 204 and 304 share the move tip.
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
                // Without a floating listener nothing happens. A failed gesture is left as it is,
                // and only a successful one is ended.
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
}
