package com.prinono.cloud.view.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.input.KeyEventSender;
import input.KeyInputHandler;
import app.log.Logger2;
import app.render.StreamMediaController;
import app.util.InputMethodUtils;
import app.util.ResourceUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils3;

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
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.WindowInputKeyLayout;
import com.prinono.cloud.view.preview.menu.GestureCourseDesDialog;
import com.lxj.xpopup.core.BasePopupView;

import video.VideoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Game streaming preview. Touch, tool menu, keyboard and video-size callbacks are held as fields
 * and forwarded to the player, the floating tool and the view helper, and these callbacks read the
 * fields when they fire.
 */
public class GamePreviewView extends BindingFrameLayout<GamePreviewViewBinding> implements View.OnGenericMotionListener{

    public DragFloatMouseView dragMouseView;
    public Observer<Boolean> stateObserver;
    public LdMessage.KeyEvent pendingKeyEvent;
    public DebugInfoPop debugInfoPop;
    public LdMessage.KeyEvent lastKeyEvent;
    public GameViewModel viewModel;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public StreamMediaController gameController;
    public DeviceController deviceManager;
    public GameConfigManager configManager;
    public Handler handler;
    public VideoContainer.ContainerListener containerListener;
    public ToolFloatingView toolFloatingView;
    public GamePlayer gamePlayer;
    public VideoHelper videoHelper;
    public KeyInputHandler keyInputHandler;
    public WindowInputKeyLayout keyInputLayout;

    public final String logTag = "GamePreviewView--";

    public long lastActionTime = 0L;
    public boolean isFocused = false;
    public boolean imeShown = false;
    public int cursorMode = 0;
    public int touchCount = 0;
    public float lastTouchX = 0.0F;
    public float lastTouchY = 0.0F;
    public boolean isTouching = false;
    public boolean isLongPress = false;
    /**
     * Kept as fields so the same Runnable instances can be posted and later removed from the
     * handler.
     */
    public Runnable resetClickRunnable = () -> resetClick();
    public boolean isFirstStart = true;
    public Runnable clearHintTask = () -> clearHint();
    public Runnable hideImeTask = () -> hideIme();
    public double scaleX = 0.0;
    public double scaleY = 0.0;
    public boolean hasNavBar = false;
    public boolean isKeyboardVisible = false;
    public float downX = 0.0F;
    public float downY = 0.0F;
    public long lastTouchTime = 0L;
    public boolean inputHandled = false;
    public boolean hasPendingAction = false;
    public boolean floatingVisible = false;
    public boolean hasSetSelect = false;
    /**
     * LD_UNKNOWN stands for no key, so the field is never null.
     */
    public LdMessage.KeyEvent currentKey = LdMessage.KeyEvent.LD_UNKNOWN;
    public DialogMouseModeGuid mouseModeGuideDialog = null;
    public boolean isGuideShown = false;
    public boolean isCursorWithKeyboard = true;
    public boolean guideRequested = false;
    public View anchorView = null;

    public View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The input gate applies only when a control listener exists. With no listener, the
            // click always proceeds.
            if (GamePreviewView.getControlListener(GamePreviewView.this) != null
                    && !GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled()) {
                return;
            }
            if (GamePreviewView.getFloatingListener(GamePreviewView.this) != null) {
                GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
            }
            // Panels are hidden before the edit-mode check, so they end up closed even when the
            // toast stops the action.
            binding.interactionView.hideAllPanels();
            if (binding.interactionView.panel.cursorPanel.isShowing()) {
                binding.interactionView.panel.cursorPanel.hide();
            }
            if (binding.interactionView.panel.keyboardPanel.isEditing()) {
                ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                return;
            }
            GamePreviewView.showMode(GamePreviewView.this);
        }
    };

    public View.OnClickListener startGameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same gate and panel cleanup as the retry listener. Game mode is only entered once
            // the keyboard panel has left edit mode.
            if (GamePreviewView.getControlListener(GamePreviewView.this) != null
                    && !GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled()) {
                return;
            }
            if (GamePreviewView.getFloatingListener(GamePreviewView.this) != null) {
                GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
            }
            binding.interactionView.hideAllPanels();
            if (binding.interactionView.panel.cursorPanel.isShowing()) {
                binding.interactionView.panel.cursorPanel.hide();
            }
            if (binding.interactionView.panel.keyboardPanel.isEditing()) {
                ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                return;
            }
            // Order matters here: the floating tool is hidden before the mode changes, and it is
            // refreshed only after updateMode has applied the new mode.
            GamePreviewView.hideFloatingNow(GamePreviewView.this);
            GamePreviewView.setTouchMode(GamePreviewView.this, 2);
            // The ordinal of the new mode is what the view helper receives, so reordering
            // PLAY_MODE would change the value it gets.
            GamePreviewView.setPlayMode(GamePreviewView.this, PLAY_MODE.GAME_MODE);
            if (GamePreviewView.getViewHelper(GamePreviewView.this) != null) {
                GamePreviewView.getViewHelper(GamePreviewView.this)
                        .onPlayModeSelected(GamePreviewView.getPlayMode(GamePreviewView.this).ordinal());
            }
            GamePreviewView.updateMode(GamePreviewView.this);
            GamePreviewView.updateFloatingNow(GamePreviewView.this);
        }
    };

    public View.OnTouchListener videoTouchListener = new View.OnTouchListener() {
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
                // Translucent white highlight while the finger is down. The fully transparent
                // colour below clears it.
                view.setBackgroundColor(Color.parseColor("#6AFFFFFF"));
            }
            // CANCEL is treated like UP, so a cancelled press shorter than 500 ms also opens the
            // menu. If UP arrives without a recorded DOWN, pressTime is 0, the difference is large
            // and no menu opens.
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                // a short tap opens the tool menu
                if (System.currentTimeMillis() - pressTime < 500L) {
                    GamePreviewView.this.showToolMenu(view);
                }
                view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            }
            // Every event is consumed, so nothing under this view receives these touches.
            return true;
        }
    };

    public int clickCount = 0;

    public BasePopupView toolPopup = null;
    public BasePopupView confirmPopup = null;
    public BasePopupView exitPopup = null;

    public boolean isAutoHide = true;
    public int refreshRate = 2;
    public int displayRotation = 0;
    public PLAY_MODE playMode = PLAY_MODE.WINDOWS_MODE;
    public boolean clipToVideo = false;
    public boolean isGestureEnabled = true;
    public int gameModeType = 2;
    public boolean isInputBlocked = false;
    public boolean isCursorLocked = false;
    public boolean isEditMode = false;
    public boolean inited = false;

    public ToolLayoutWin.WinDeviceToolListener toolLayoutCallback = new ToolLayoutWin.WinDeviceToolListener() {
        @Override
        public boolean isInCloudMode() {
            // Always false for this view.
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
            // The numeric tool item types are matched exactly; any type not listed here is
            // ignored.
            switch (toolItem.type) {
                case 2:
                    GamePreviewView.refreshKeyboard(GamePreviewView.this);
                    break;
                case 4:
                    keyEvent = new ArrayList<>();
                    keyEvent.add(LdMessage.KeyEvent.LD_ESC);
                    // Each shortcut is sent as two reports: first the keys in the list, then the
                    // same call with the list emptied. The empty report closes the combination so
                    // the keys are not left down on the device.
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
                    // The three keys go out in a single report, so the device sees them pressed
                    // together rather than one after another.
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
                    binding.interactionView.panel.videoStatus.hide();
                    binding.windowToolLayout.animateAlpha(false);
                    break;
                case 20:
                    // The tool window is looked up by id and may be absent, so it is only
                    // dismissed when found. The gesture dialog opens either way.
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

    public boolean isDragging = false;
    public long lastSizeChangeTime = -1L;

    public MyVideoView.VideoViewListener myCallback = new MyVideoView.VideoViewListener() {

        @Override
        public boolean onTouch(MotionEvent event, int keyX, int keyY) {
            // The gesture is reset only when the touch ends. Every event is still reported as
            // handled.
            if ((event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)
                    && GamePreviewView.getFloatingListener(GamePreviewView.this) != null) {
                GamePreviewView.getFloatingListener(GamePreviewView.this).resetGesture();
            }
            return true;
        }

        @Override
        public void onViewSizeChange(int width, int height) {
            // Layout is recomputed only once both a player and a view helper are present. Earlier
            // size changes are dropped without being queued.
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

            // The video helper is optional. The layout update below still runs without it and
            // receives the null helper.
            if (GamePreviewView.getVideoHelper(GamePreviewView.this) != null) {
                GamePreviewView.getVideoHelper(GamePreviewView.this).updateSize(width, height);
            }

            GamePreviewView.getViewHelper(GamePreviewView.this).updateLayout(GamePreviewView.getActivity(GamePreviewView.this),
                    GamePreviewView.getVideoHelper(GamePreviewView.this), GamePreviewView.getVideoView(GamePreviewView.this),
                    width, height,
                    new RectF(video_layout.getLeft(), video_layout.getTop(), video_layout.getRight(), video_layout.getBottom()),
                    screenWidth, screenHeight);
        }
    };

    public KeyboardController.KeyboardListener keyboardCallback = new KeyboardController.KeyboardListener() {
        // Starts at 100 so that a first 405 cannot match the 401 check and toggle the keyboard.
        public int lastKeyCode = 100;

        @Override
        public void onAttach() {

        }

        @Override
        public void onKeyHint(int type) {
            // 201 shows the left-operate tip, 301 the right one, and 204 or 304 the move tip. Any
            // other type calls with false.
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
            // Recorded for every type, including ones that matched no branch, so any key in
            // between breaks the 401→405 sequence.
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
            // The gesture is ended only when the keyboard becomes visible. Hiding it leaves the
            // gesture as it is.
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

    public GamePreviewView(@NonNull Context context, @Nullable AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
    }

    /**
     * Ordinals are passed to the view helper when game mode is selected, so the order of these
     * constants is significant.
     */
    public enum PLAY_MODE {
        /**
         * 窗口模式
         */
        WINDOWS_MODE,
        /**
         * 单主机游戏模式
         */
        GAME_MODE,
        /**
         * 全屏模式
         */
        FULL_SCREEN_MODE
    }

    public interface GameWndInfoCallback {
        void onGameWndInfo(LdMessage.QueGameWndInfoRsp gameWndInfo);
    }

    /**
     * Turns a touch sequence into a click. The item is highlighted on press, the press is dropped
     * once the finger moves past the touch slop, and the wrapped listener runs on a quick release.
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
                    // Start point and time of the press. A later move or release is measured
                    // against these values.
                    downTime = System.currentTimeMillis();
                    view.setBackgroundColor(getResources().getColor(R.color.tool_item_press));
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();
                    int offsetX = (int) (x - downX);
                    int offsetY = (int) (y - downY);
                    // Squared distance avoids a square root. For example, offsets of 3 and 4 give
                    // 25, which is compared against the squared slop. Offsets are truncated to int
                    // first.
                    if ((offsetX * offsetX + offsetY * offsetY) > GamePreviewView.getTouchSlopSquare(GamePreviewView.this)) {
                        isPressed = false;
                        view.setBackgroundColor(getResources().getColor(R.color.tool_item_normal));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A click fires only if the finger stayed within the slop and was released
                    // within 500 ms. A longer hold just clears the highlight.
                    if (isPressed) {
                        long passTime = System.currentTimeMillis() - downTime;
                        Logger2.formatAndLog("VirtualMenu", "VirtualMenu onClick passTime: " + passTime);
                        if (passTime < 500) {
                            clickListener.onClick(view);
                        }
                    }
                    view.setBackgroundColor(getResources().getColor(R.color.tool_item_normal));
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture never clicks, even if released quickly.
                    isPressed = false;
                    view.setBackgroundColor(getResources().getColor(R.color.tool_item_normal));
                    break;
            }
            return true;
        }
    }

    /**
     * Callbacks from this view to its host. isInputEnabled is checked before the retry and
     * start-game actions run.
     */
    public interface ControlListener {
        void onTouchEvent(MotionEvent event);
        void onCursorMove(MotionEvent event, int lastClickX, int lastClickY, boolean isInGameMode);
        void onPlayerChanged(Player player);
        void onPlayerTouch(Player player, int actionId, float x, float y);
        void onCursorReset();
        void onClose2();
        boolean isInputEnabled();
    }

    public interface BoolCallback {
        void onChanged(boolean isEdit);
    }

    public interface OnToggleListener {
        void onToggle(boolean isOn);
    }
}
