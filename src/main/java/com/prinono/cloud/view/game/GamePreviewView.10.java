package com.prinono.cloud.view.game;
import app.util.InputMethodUtils;
import app.util.ResourceUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils3;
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
import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.GamePreviewViewBinding;
import com.ld.projectcore.base.BindingFrameLayout;
import com.prinono.cloud.core.control.keyboard.DragFloatMouseView;
import com.prinono.cloud.core.control.keyboard.KeyboardController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.view.preview.DebugInfoPop;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.ToolFloatingView;
import com.prinono.cloud.view.preview.ToolLayoutWin;
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.WindowInputKeyLayout;
import com.prinono.cloud.view.preview.menu.GestureCourseDesDialog;
import com.lxj.xpopup.core.BasePopupView;

import app.log.Logger2;

import ee.PreviewState;

import java.util.ArrayList;
import java.util.List;

import app.render.StreamMediaController;

import app.input.InputMethodKeyboard;
import app.input.KeyEventSender;

/**
 * Frame layout over GamePreviewViewBinding that routes taps, tool-bar items and keyboard callbacks
 * for one game preview to the current player and its helpers.
 */
public class GamePreviewView extends BindingFrameLayout<GamePreviewViewBinding> implements View.OnGenericMotionListener {
    public DragFloatMouseView dragMouseView;
    public Observer<Boolean> cursorObserver;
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
    public PreviewState containerView;
    public InputMethodKeyboard deviceController;
    public WindowInputKeyLayout inputKeyLayout;
    public final String logTag = "GamePreviewView--";
    public long lastActionTime = 0L;
    public boolean hasPendingAction = false;
    public boolean isFocused = false;
    public int clickCount2 = 0;
    public int cursorMode = 0;
    public float curX = 0.0F;
    public float curY = 0.0F;
    public boolean isCursorLocked = false;
    public boolean isGuideShown = false;

    public Runnable hideMenuRunnable = () -> onBackPressed();

    public boolean isFirstShow = true;

    public Runnable resetClickRunnable = () -> onCloseClick();

    public Runnable clearHintTask = () -> hideContentView();

    public double scaleX = 0.0;
    public double scaleY = 0.0;
    public boolean guideRequested = false;
    public boolean isScaled = false;

    public float downX = 0.0F;
    public float downY = 0.0F;
    public long downTime = 0L;
    public boolean isDragging = false;
    public boolean flag = false;

    public boolean inputHandled = false;
    public boolean isEditMode = false;

    public LdMessage.KeyEvent currentKey = LdMessage.KeyEvent.LD_UNKNOWN;
    public DialogMouseModeGuid mouseModeGuideDialog = null;

    public boolean isAutoHide = false;
    public boolean isKeyboardVisible = true;
    public boolean clipToVideo = false;
    public View anchorView = null;

    public int clickCount = 0;
    public BasePopupView dialogPopup = null;
    public BasePopupView tipsPopup = null;
    public BasePopupView loadingPopup = null;
    public boolean toolbarVisible = true;
    public int touchMode = 2;
    public int displayState = 0;
    public PLAY_MODE playMode = PLAY_MODE.WINDOWS_MODE;
    public boolean isFullScreen = false;
    public boolean isFirstResume = true;
    public int lastTouchMode = 2;
    public boolean isPaused = false;
    public boolean isReleased = false;
    public boolean isMenuShowing = false;
    public boolean isKeyboardShowing = false;
    public boolean mouseTipShown = false;
    public long lastFrameTime = -1L;

    /**
     * The order of these constants matters: ordinal() is passed to the view helper when the mode
     * changes, so GAME_MODE is sent as 1. Reordering them changes the numbers sent.
     */
    public enum PLAY_MODE {
        WINDOWS_MODE, GAME_MODE, FULL_SCREEN_MODE
    }

    public interface GameWndInfoCallback {
        void onGameWndInfo(LdMessage.QueGameWndInfoRsp gameWndInfoRsp);

    }

    public interface ControlListener {
        void onGenericTouch(MotionEvent motionEvent);

        boolean isControlEnabled();

        void onShowMenu();

        void onVideoMoved(Player gamePlayer, int videoSize, float originX, float originY);

        void onPlayerReady(Player gamePlayer);

        void onTouch(MotionEvent event, int viewWidth, int viewHeight, boolean clip);

        void onHideMenu();
    }

    public interface OnToggleListener {
        public void onToggle(boolean mode);
    }

    public interface OnSwitchListener {
        public void onSwitch(boolean enabled);
    }


    public GamePreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * The guards run in a fixed order. If control is disabled, nothing happens. Otherwise the
     * gesture and interaction state are cleared and any shown keys are hidden. Only then is edit
     * mode checked. So the state is still cleared when the retry is refused with a toast.
     */
    public View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getControlListener(GamePreviewView.this) != null && !getControlListener(GamePreviewView.this).isControlEnabled())
                return;

            if (getFloatingListener(GamePreviewView.this) != null)
                getFloatingListener(GamePreviewView.this).resetGesture();

            binding.interactionView.clearState();
            if (binding.interactionView.inputLayer.keyLayer.isShowing()) {
                binding.interactionView.inputLayer.keyLayer.hideKeys();
            }
            //编辑模式需要提示
            if (binding.interactionView.inputLayer.editLayer.isEditing()) {
                ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                return;
            }
            showMode(GamePreviewView.this);
        }
    };

    /**
     * Uses the same guard order as retryClickListener. Touch mode 2 and GAME_MODE are set before
     * updateMode and updateFloatingNow run, so both of those read the new mode.
     */
    public View.OnClickListener startGameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (getControlListener(GamePreviewView.this) != null && !getControlListener(GamePreviewView.this).isControlEnabled())
                return;

            if (getFloatingListener(GamePreviewView.this) != null)
                getFloatingListener(GamePreviewView.this).resetGesture();

            binding.interactionView.clearState();
            if (binding.interactionView.inputLayer.keyLayer.isShowing())
                binding.interactionView.inputLayer.keyLayer.hideKeys();

            //编辑模式需要提示
            if (binding.interactionView.inputLayer.editLayer.isEditing()) {
                ToastUtils3.show(ResourceUtils.getString(R.string.retry_after_exit_edit_mode));
                return;
            }

            hideFloatingNow(GamePreviewView.this);
            setTouchMode(GamePreviewView.this, 2);
            setPlayMode(GamePreviewView.this, PLAY_MODE.GAME_MODE);
            if (getViewHelper(GamePreviewView.this) != null) {
                // Sends the ordinal, which is 1 for GAME_MODE.
                getViewHelper(GamePreviewView.this).onPlayModeChanged(getPlayMode(GamePreviewView.this).ordinal());
            }
            updateMode(GamePreviewView.this);
            updateFloatingNow(GamePreviewView.this);
        }
    };

    /**
     * Every event hides the toolbar and clears gesture state first. The listener returns true for
     * all events, so this view also receives the matching UP or CANCEL.
     */
    public View.OnTouchListener videoTouchListener = new View.OnTouchListener() {
        // One value per listener instance. It is zero until the first ACTION_DOWN, so an UP with
        // no DOWN gives a large difference and does not open the debug info.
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
                // ARGB: the alpha of 0x6A (106/255, about 42%) gives a translucent white highlight
                // while pressed. The release colour has alpha 00, which makes it fully
                // transparent.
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

    public ToolLayoutWin.OnToolClickListener toolLayoutListener = new ToolLayoutWin.OnToolClickListener() {
        @Override
        public boolean isLocked() {
            return false;
        }

        @Override
        public Player getPlayer() {
            return getGamePlayer(GamePreviewView.this);
        }

        @Override
        public void onItemClick(View view, ToolLayoutWin.ToolItem item) {
            // The item types used here are 2, 4-10, 14 and 20. Any other type is ignored.
            switch (item.type) {
                case 2:
                    onToolBackItem(GamePreviewView.this);
                    break;
                case 4:
                    // ESC
                    sendKeysAndRelease(LdMessage.KeyEvent.LD_ESC);
                    break;
                case 5:
                    binding.windowToolLayout.hideLayout();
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
                    // Toggling the menu also collapses the tool layout.
                    binding.interactionView.inputLayer.menuLayer.toggle();
                    binding.windowToolLayout.setExpand(false);
                    break;
                case 20: {
                    // Looked up by id from the binding root. The show still runs if the layout is
                    // not found.
                    ToolLayoutWin win = binding.getRoot().findViewById(R.id.window_tool_layout);
                    if (win != null) {
                        win.hideLayout();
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
            if (getGamePlayer(GamePreviewView.this) != null && getViewHelper(GamePreviewView.this) != null) {
                Logger2.formatAndLog("GamePreviewView--", "onViewSizeChange width: %s height: %s", width, height);
                int monitorWidth = ScreenUtils.getScreenWidth(getActivity(GamePreviewView.this));
                int monitorHeight = ScreenUtils.getScreenHeight(getActivity(GamePreviewView.this));
                ViewGroup views = getParentView(GamePreviewView.this).findViewById(R.id.video_layout);
                if (getVideoHelper(GamePreviewView.this) != null) {
                    getVideoHelper(GamePreviewView.this).setVideoSize(width, height);
                }
                getViewHelper(GamePreviewView.this).layoutVideo(getActivity(GamePreviewView.this), getVideoHelper(GamePreviewView.this), getVideoView(GamePreviewView.this), width, height,
                        new RectF(views.getLeft(), views.getTop(), views.getRight(), views.getBottom()), monitorWidth, monitorHeight);
            }
        }
    };

    public KeyboardController.KeyboardListener keyboardCallback = new KeyboardController.KeyboardListener() {

        // Starts at 100, which matches no handled code, so a 405 arriving first never toggles the
        // input panel.
        public int lastKey = 100;

        @Override
        public void onKeyEvent(int keyType) {
            // 405 toggles the input panel only when the previous code was exactly 401. For
            // example, 401 then 405 toggles it, but 401, 203, 405 does not.
            switch (keyType) {
                case 203:
                    showKeyHint(GamePreviewView.this, getActivity(GamePreviewView.this).getString(R.string.double_click));
                    break;
                // Both 301 and 302 show the right-button hint.
                case 301:
                case 302:
                    showKeyHint(GamePreviewView.this, getActivity(GamePreviewView.this).getString(R.string.right_buton));
                    break;
                case 204:
                    showKeyHint(GamePreviewView.this, getActivity(GamePreviewView.this).getString(R.string.drag));
                    break;
                case 405:
                    if (lastKey == 401 && getKeyInputLayout(GamePreviewView.this) != null) {
                        // Before showing the panel, the player's caps-lock state is copied into
                        // it. When hiding, the soft keyboard is dismissed before the panel closes.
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
            // Updated for every code, including ones the switch ignores, so any key in between
            // breaks the 401 to 405 pairing.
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

        @Override
        public void onCursorLockChanged(boolean locked) {
            if (getFloatingListener(GamePreviewView.this) != null) {
                getFloatingListener(GamePreviewView.this).setCursorMode(locked);
            }
        }

        @Override
        public void onKeyHint(int hintType) {
            // 201 and 301 are checked first. 204 and 304 reach the last branch and use the move
            // text. Every other code passes false with the left-button text.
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
            // Only the switch to true ends the floating gesture; false is ignored.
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

}
