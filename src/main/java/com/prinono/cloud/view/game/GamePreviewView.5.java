package com.prinono.cloud.view.game;
import app.util.DensityUtils2;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.lifecycle.Observer;

import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.GamePreviewViewBinding;
import com.ld.projectcore.base.BindingFrameLayout;
import com.ld.projectcore.view.VerticalIconTextView;
import com.prinono.cloud.core.control.keyboard.DragFloatMouseView;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.view.game.interactionview.InteractionView;
import com.prinono.cloud.view.game.interactionview.SwitchSceneView;
import com.prinono.cloud.view.preview.DebugInfoPop;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.QuickFloatingView;
import com.prinono.cloud.view.preview.ToolLayoutWin;
import com.prinono.cloud.view.preview.VideoBarLayout;
import com.prinono.cloud.view.preview.VideoContainer;

import java.util.ArrayList;

import gamecontrol.GameControllerManager;
import gamecontrol.GameStatusHelper;
import gamecontrol.TouchGestureDetector;

import app.log.Logger2;

import app.render.MediaRequest;

import app.input.InputMethodKeyboard;
import app.input.SoftKeyboardWatcher;

public class GamePreviewView extends BindingFrameLayout<GamePreviewViewBinding> implements View.OnGenericMotionListener {
    public DragFloatMouseView dragMouseView;
    /**
     * Holds the squared scaled touch slop once bindToolButtons has run.
     */
    public int lastOrientation;
    public SoftKeyboardWatcher.HeightListener keyboardListener;
    public Observer<Boolean> cursorObserver;
    public LdMessage.KeyEvent lastKeyEvent;
    public DebugInfoPop debugInfoPop;
    public GameViewModel viewModel;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public View virtualBarBottom;
    public View secondVirtualBarContainer;
    public MediaRequest mediaRequest;
    public View menuView;
    public DeviceController deviceManager;
    public MyVideoView videoView;
    public GameConfigManager configManager;
    public Handler handler;
    public Activity activity;
    public View contentView2;
    public VideoContainer.ContainerListener containerListener;
    public QuickFloatingView floatingView;
    public InputMethodKeyboard inputKeyboard;
    public final String logTag;
    public boolean isShown;
    public boolean guideRequested;
    public Runnable clearHintTask;
    public Runnable mouseTimeRunnable;
    public double selectPixelX;
    public double selectPixelY;
    public boolean floatingVisible;
    public float downY;
    public long downTime;
    public boolean keyboardShown;
    public boolean fullScreen;
    public DialogMouseModeGuid mouseModeGuideDialog;
    public View.OnTouchListener videoTouchListener;
    public boolean hasNavBar;
    public ToolLayoutWin.WinDeviceToolListener toolLayoutCallback;
    public MyVideoView.VideoViewListener videoViewCallback;

    public enum PLAY_MODE {
        WINDOWS_MODE,
        GAME_MODE,
        FULL_SCREEN_MODE
    }

    /**
     * A single detector serves the interaction view's touch listener. The callbacks below share
     * state through the flags on this view, so their order decides what the remote side gets.
     */
    public final void bindTouchEvents() {
        TouchGestureDetector gestureDetector = new TouchGestureDetector(getContext(), new TouchGestureDetector.TouchGestureListener() {
            @Override
            public boolean onSecondPointerDown(MotionEvent e) {
                Logger2.formatAndLog("GameKey--", "TouchGameView GestureDetectorCompat onSecondPointerDown");
                // The two-finger flag makes the next onUp only clear it and return, and makes
                // onScroll skip forwarding, so a second finger never turns into a remote release
                // or drag.
                GamePreviewView.setFloatingVisible(GamePreviewView.this, true);
                GameKeyConfig config = GameConfigManager.getInstance().getCurrentConfig();
                boolean isMobile7Down = GamePreviewView.getGamePlayer(GamePreviewView.this).link.isAdaptTouchMode()
                        && !GamePreviewView.getGamePlayer(GamePreviewView.this).link.isWin7OrOlder();
                // Pad touch mode with adapt-touch on a host newer than Win7 leaves the second
                // finger to the default handling.
                if (config != null && config.padTouchMode && isMobile7Down) {
                    return super.onSecondPointerDown(e);
                }
                GameStatusHelper.isRightButton();
                // Type 1 acts on the second finger only when it lifts (onSecondPointerUp clicks),
                // so the down is forwarded only for the other types.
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
                // The order of these checks matters: the two-finger flag wins over the long-press
                // flag, and both win over the checkState path. Mouse-held was already cleared
                // above in every case.
                if (GamePreviewView.isFloatingVisible(GamePreviewView.this)) {
                    GamePreviewView.setFloatingVisible(GamePreviewView.this, false);
                    return super.onUp(e);
                }
                // The long-press path pressed with sendMouseMove(..., true). This sends the
                // matching false at the lift point and clears the flag so later gestures take the
                // normal path.
                if (GamePreviewView.isMenuVisible(GamePreviewView.this)) {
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
                // No click while the helper reports a drag. Left button only when the keyboard is
                // hidden and right-button mode is off, otherwise right.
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
                // Reset before the early returns, so a double tap that ends early leaves
                // LD_UNKNOWN, never a stale button.
                GamePreviewView.setLastKeyEvent(GamePreviewView.this, LdMessage.KeyEvent.LD_UNKNOWN);
                if (GameStatusHelper.isRelativeMouseMode()) {
                    return super.onDoubleTap(e);
                }
                GameKeyConfig config = GameConfigManager.getInstance().getCurrentConfig();
                // With type 2 and the remote cursor reported hidden, a double tap sends nothing.
                if (config.mouseControlType == 2 && GamePreviewView.getGamePlayer(GamePreviewView.this).videoInfo != null
                        && GamePreviewView.getGamePlayer(GamePreviewView.this).videoInfo.cursorShown
                        == LdMessage.WindowInfoNotify.CursorShown.HIDE) {
                    return super.onDoubleTap(e);
                }
                if (!GameStatusHelper.isRightButton() && !GamePreviewView.isKeyboardShown(GamePreviewView.this)) {
                    GamePreviewView.setLastKeyEvent(GamePreviewView.this, LdMessage.KeyEvent.LD_LBUTTON);
                } else {
                    GamePreviewView.setLastKeyEvent(GamePreviewView.this, LdMessage.KeyEvent.LD_RBUTTON);
                }
                // While this flag is set, onDown forwards nothing. It is cleared by onUp,
                // onSingleTapConfirmed, or the up/cancel branch of onDoubleTapEvent.
                GamePreviewView.setImeShown(GamePreviewView.this, true);
                // Type 1 only releases. With checkState false, a touch move at the tap point comes
                // first and then the release. Otherwise a press is sent at the tap point.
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
                // ACTION_DOWN falls into this branch and sends nothing. Only moves are forwarded,
                // and only for types other than 1.
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        ArrayList<Number> moveList = new ArrayList<>();
                        if (config.mouseControlType != 1) {
                            GameStatusHelper.sendTouchMove(GamePreviewView.getVideoView(GamePreviewView.this), e.getX(), e.getY(), moveList);
                        }
                    }
                } else {
                    // Up and cancel both end the double-tap drag. For type 1 nothing is sent, but
                    // the flag is still cleared.
                    if (config.mouseControlType != 1) {
                        GameStatusHelper.sendMouseMove(GamePreviewView.getKeyEvent(GamePreviewView.this), e.getX(), e.getY(), false);
                    }
                    GamePreviewView.setImeShown(GamePreviewView.this, false);
                }
                return super.onDoubleTapEvent(e);
            }

            @Override
            public boolean onDown(MotionEvent event) {
                // Scaling is only logged here. It does not change what is forwarded.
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
                // Type 3 ignores long press entirely. No button is pressed and the menu flag stays
                // off.
                if (GameConfigManager.getInstance().getCurrentConfig().mouseControlType == 3) {
                    return;
                }
                GamePreviewView.setKeyEvent(GamePreviewView.this, LdMessage.KeyEvent.LD_LBUTTON);
                if (GameStatusHelper.isRightButton() || GamePreviewView.isKeyboardShown(GamePreviewView.this)) {
                    GamePreviewView.setKeyEvent(GamePreviewView.this, LdMessage.KeyEvent.LD_RBUTTON);
                }
                GameStatusHelper.sendMouseMove(GamePreviewView.getLastKeyEvent(GamePreviewView.this), e.getX(), e.getY(), true);
                // The menu flag routes the following scrolls to sendMouseMove with the held key,
                // and makes onUp send the closing call. Clearing it anywhere else would leave the
                // remote button held.
                GamePreviewView.setMenuVisible(GamePreviewView.this, true);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Logger2.formatAndLog("GameKey--", "TouchGameView GestureDetectorCompat onScroll. scaled:"
                        + (GamePreviewView.getViewHelper(GamePreviewView.this) != null
                        ? GamePreviewView.getViewHelper(GamePreviewView.this).isScaled() : false));
                // Order: the two-finger flag, then relative mouse mode, then the long-press drag,
                // then checkState.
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

                // A ripple is drawn only when the capture cursor is not in use.
                boolean useCursor = !GamePreviewView.getConfigManager(GamePreviewView.this).isUseCaptureCursor();
                GameKeyConfig config = GamePreviewView.getConfigManager(GamePreviewView.this).getCurrentConfig();

                if (useCursor) {
                    int[] location = new int[2];
                    GamePreviewView.getVideoView(GamePreviewView.this).getLocationOnScreen(location);
                    // Labeled block: the type 1 or 2 branch breaks out before the touch-point
                    // ripple. If the view helper is null in that branch, no ripple is drawn at
                    // all, not even the fallback.
                    drawRipple: {
                        // In window mode, with a null config, or with the keyboard shown, the
                        // ripple goes to the touch point.
                        if (GamePreviewView.getPlayMode(GamePreviewView.this) != PLAY_MODE.WINDOWS_MODE && config != null
                                && !GamePreviewView.isKeyboardShown(GamePreviewView.this)) {
                            int mouseControlType = config.mouseControlType;
                            if (mouseControlType == 1 || mouseControlType == 2) {
                                // Ripple at the game cursor position
                                if (GamePreviewView.getViewHelper(GamePreviewView.this) != null) {
                                    float cursorX = GamePreviewView.getViewHelper(GamePreviewView.this).getCursorX();
                                    float cursorY = GamePreviewView.getViewHelper(GamePreviewView.this).getCursorY();
                                    GamePreviewView.getRippleView(GamePreviewView.this)
                                            .setX(cursorX - DensityUtils2.dpToPx(GamePreviewView.getActivity(GamePreviewView.this), 24.0f));
                                    GamePreviewView.getRippleView(GamePreviewView.this)
                                            .setY(cursorY - DensityUtils2.dpToPx(GamePreviewView.getActivity(GamePreviewView.this), 21.0f));
                                    GamePreviewView.getRippleView(GamePreviewView.this).showRipple();
                                }
                                break drawRipple;
                            }
                        }
                        // Raw coordinates minus the video view's screen position give
                        // view-relative ones. For example, rawX 500 with the view's left edge at
                        // 100 gives 400, before the dp offset is taken off.
                        GamePreviewView.getRippleView(GamePreviewView.this)
                                .setX(e.getRawX() - location[0] - DensityUtils2.dpToPx(GamePreviewView.getActivity(GamePreviewView.this), 24.0f));
                        GamePreviewView.getRippleView(GamePreviewView.this)
                                .setY(e.getRawY() - location[1] - DensityUtils2.dpToPx(GamePreviewView.getActivity(GamePreviewView.this), 21.0f));
                        GamePreviewView.getRippleView(GamePreviewView.this).showRipple();
                        Logger2.trace("GameKey--TouchGameView GestureDetectorCompat onSingleTapUp draw ripple.");
                    }
                    Logger2.formatAndLog("GameKey--", "TouchGameView rippler x:" + e.getRawX() + " y:" + e.getRawY());
                }

                // The ripple above is drawn before this check, so it still shows when the
                // controller manager consumes the tap.
                if (GameControllerManager.handleMotionEvent(e)) {
                    return false;
                }

                // In relative mouse mode a tap becomes a touch move, not a click.
                if (GameStatusHelper.isRelativeMouseMode()) {
                    ArrayList<Number> releaseList = new ArrayList<>();
                    GameStatusHelper.sendTouchMove(GamePreviewView.getVideoView(GamePreviewView.this), e.getX(), e.getY(), releaseList);
                    return false;
                }
                LdMessage.KeyEvent key = LdMessage.KeyEvent.LD_LBUTTON;
                if (GameStatusHelper.isRightButton() || GamePreviewView.isKeyboardShown(GamePreviewView.this)) {
                    key = LdMessage.KeyEvent.LD_RBUTTON;
                }
                // Type 1 clicks at the current remote cursor and ignores the tap position. The
                // chosen key still follows right-button mode and the keyboard state.
                if (GameConfigManager.getInstance().getCurrentConfig().mouseControlType == 1) {
                    GameStatusHelper.clickMouseButton(key);
                    return false;
                }
                // Type 2 with click-to-left-click sends the click at the tap position, whatever
                // checkState returns.
                if (config.mouseControlType == 2 && config.isClickScreenToLeftClick) {
                    GameStatusHelper.sendMouseClickAt(key, e.getX(), e.getY());
                    return false;
                }
                // When checkState is true, nothing is sent here, because onDown and onUp already
                // forwarded the raw touch through the touch handler.
                if (!GamePreviewView.checkState(GamePreviewView.this)) {
                    GameStatusHelper.sendMouseClickAt(key, e.getX(), e.getY());
                    return false;
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Logger2.trace("GameKey--TouchGameView GestureDetectorCompat onSingleTapUp.");
                // Always false here. Taps act in onSingleTapConfirmed instead.
                return false;
            }
        });
        GamePreviewView view = this;
        // Every interaction-view touch goes through this same detector instance.
        binding.interactionView.setOnMoveViewTouchListener((view2, event) -> view.onInteractionTouch(gestureDetector, view2, event));
        binding.interactionView.setOnChangeGameModeListener(new InteractionView.OnChangeGameModeListener() {
            @Override
            public void onKeyShownChange() {
                GamePreviewView.this.binding.interactionView.viewBinding.keyView.setKeysShown(true, false);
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
                // The switching flag is set even when there is no scene controller to start.
                // onSwitchForward below does the same.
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
                // The button's listener and its label and icon are swapped together.
                // onEnterFullScreen sets the opposite pair, so change both sides together.
                GamePreviewView.getGameToolbar(GamePreviewView.this).findViewById(R.id.btn_full_screen)
                        .setOnClickListener(GamePreviewView.getFullScreenListener(GamePreviewView.this));
                VerticalIconTextView screenItem = (VerticalIconTextView) GamePreviewView.getGameToolbar(GamePreviewView.this)
                        .findViewById(R.id.iv_screen);
                screenItem.viewBinding.titleText.setText(R.string.full_screen_game);
                screenItem.viewBinding.iconView.setBackgroundResource(R.mipmap.ic_game_full_screen);
                return true;
            }

            @Override
            public boolean onEnterFullScreen() {
                GamePreviewView.getGameToolbar(GamePreviewView.this).findViewById(R.id.btn_full_screen)
                        .setOnClickListener(GamePreviewView.getExitFullScreenListener(GamePreviewView.this));
                VerticalIconTextView screenItem = (VerticalIconTextView) GamePreviewView.getGameToolbar(GamePreviewView.this)
                        .findViewById(R.id.iv_screen);
                screenItem.viewBinding.titleText.setText(R.string.exit_fullscreen_ex);
                screenItem.viewBinding.iconView.setBackgroundResource(R.mipmap.ic_game_exit_screen);
                return true;
            }
        });
        binding.selectWindowView.setOnTouchListener((view2, event) -> view.onWindowSelectTouch(view2, event));
        binding.interactionView.setOnChangeShownListener(new InteractionView.OnChangeShownListener() {
            @Override
            public void onShownChanged(boolean shown) {
                // While blocked, visibility changes are dropped, not queued.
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
        binding.clickGameWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving select-window mode hides both the selection overlay and this button.
                GamePreviewView.setSelectWindowMode(GamePreviewView.this, false);
                GamePreviewView.this.binding.selectWindowView.setVisibility(View.GONE);
                GamePreviewView.this.binding.clickGameWindow.setVisibility(View.GONE);
            }
        });
        MyVideoView videoView = this.videoView;
        // The video view may not exist yet. Its listener is attached only if it does.
        if (videoView != null) {
            videoView.setTouchEventListener(videoViewCallback);
        }
        bindToolButtons();
    }

    public final void bindToolButtons() {
        int scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Squared touch slop, compared against squared move distances
        lastOrientation = scaledTouchSlop * scaledTouchSlop;
        GamePreviewView view = this;
        menuView.findViewById(R.id.btn_windows_more).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onMenuItemOne(view2)));
        menuView.findViewById(R.id.btn_game).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onMenuItemTwo(view2)));
        menuView.findViewById(R.id.btn_windows_keyboard).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onMenuItemThree(view2)));
        menuView.findViewById(R.id.btn_windows_back).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onMenuItemFour(view2)));
        menuView.findViewById(R.id.btn_windows_switch).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onSendWinKeys(view2)));
        menuView.findViewById(R.id.btn_key_setting).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onToggleMenu(view2)));
        menuView.findViewById(R.id.btn_full_screen).setOnTouchListener(new ToolItemTouchListener(view2 -> view.onPrimaryClick(view2)));
        // The debug button takes videoTouchListener directly, without the ToolItemTouchListener
        // wrapper the other buttons use.
        menuView.findViewById(R.id.btn_windows_debug).setOnTouchListener(videoTouchListener);
        menuView.findViewById(R.id.virtualBarView).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GamePreviewView.hideToolbarNow(GamePreviewView.this);
                GamePreviewView.this.binding.interactionView.collapseMenus();
                // Returning false lets the bar keep handling the touch after the toolbar is hidden
                // and the menus are collapsed.
                return false;
            }
        });
    }

    public final void bindToolLayout() {
        binding.windowToolLayout.setWinDeviceToolListener(toolLayoutCallback);
        // With a nav bar, the second bar is attached only if its container exists. Without one,
        // virtualBarBottom must already be set.
        if (hasNavBar) {
            View secondVirtualBarContainer = this.secondVirtualBarContainer;
            if (secondVirtualBarContainer != null) {
                VideoBarLayout second = (VideoBarLayout) secondVirtualBarContainer.findViewById(R.id.virtualBarView);
                binding.windowToolLayout.attachVideoBar(second);
            }
        } else {
            VideoBarLayout bottom = (VideoBarLayout) virtualBarBottom.findViewById(R.id.virtualBarView);
            binding.windowToolLayout.attachVideoBar(bottom);
        }
    }

    public final void initToolViews() {
        initMenuViews();
        initVideoViews();
        initFloatingView();
        // Binding runs last, after the menu, video and floating views are initialised.
        bindToolLayout();
    }

    public final void initExtraViews() {}

    public final void restoreFloatingViews() {
        resetToolbarState();
        View view = dragMouseView;
        // At most one of the two ends up shown: a visible drag-mouse view is hidden and the
        // floating view is left alone.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            hideDragMouseView();
            return;
        }
        floatingView.showFloat();
    }
}
