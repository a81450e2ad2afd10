package com.prinono.cloud.view.game;

import analytics.Analytics;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.GamePreviewViewBinding;
import com.ld.projectcore.base.BindingFrameLayout;
import com.prinono.cloud.core.control.keyboard.DragFloatMouseView;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.HardwareInfo;
import com.prinono.cloud.core.device.PCGameVideoInfo;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.game.keywidget.GameButtonRippleView;
import com.prinono.cloud.view.preview.InPutPcPassWordDialog;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.QuickFloatingView;
import com.prinono.cloud.view.preview.ToolFloatingView;
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.WindowInputKeyLayout;

import config.AppConfig;

import control.GameStatusHelper;
import control.KeyboardController;

import app.cloud.holder.LinkCoreManager;

import app.device.Device;
import app.device.DeviceEventListener;

import display.NavBarHelper;

import app.input.GameControlSession;
import app.input.InputMethodKeyboard;
import app.input.KeyEventSender;
import app.input.SoftKeyboardWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.log.Logger2;

import state.PreviewState;

import app.stream.DebugInfoData;
import app.stream.StreamObject;

import app.util.AppContext;
import app.util.DensityUtils2;
import app.util.InputMethodUtils;
import app.util.KeyboardUtils2;
import app.util.ScreenHelper;

import app.window.WinLeftMenuView;

/**
 * Hosts the game stream preview and routes touches, menu clicks and input toggles to the remote
 * player. The static methods below take the view as a parameter and only read, set or forward to
 * its members.
 */
public class GamePreviewView extends BindingFrameLayout<GamePreviewViewBinding> implements View.OnGenericMotionListener {
    /**
     * Static, so every instance shares one helper; each initGameView call re-inits it with that
     * call's activity.
     */
    public static NavBarHelper gestureHelper = new NavBarHelper();
    /**
     * Static and shared by all instances; initGameView clears it, so after any game view
     * initializes it stays false until some other code sets it.
     */
    public static boolean enabledFlag = true;
    public DragFloatMouseView dragMouseView;
    public GameButtonRippleView rippleView;
    public int displayRotation;
    public SoftKeyboardWatcher.HeightListener keyboardListener;
    public DeviceEventListener deviceEventListener;
    public StreamObject imeListener;
    public DebugInfoData debugInfo;
    public View menuView;
    public LdMessage.KeyEvent lastKeyEvent;
    public LdMessage.KeyEvent pendingKeyEvent;
    public View contentView;
    public View overlayView;
    public DeviceController deviceManager;
    public MyVideoView videoView;
    public GameConfigManager configManager;
    public Handler handler;
    public Activity activity;
    public View contentView2;
    public WinLeftMenuView floatingListener;
    public VideoContainer.ContainerListener containerListener;
    public View menuModeTipView;
    public QuickFloatingView floatingView;
    public TextView menuModeTipText;
    public ToolFloatingView toolFloatingView;
    public GamePlayer gamePlayer;
    public ControlListener inputListener;
    public GameControlSession controlSession;
    public PreviewState containerView;
    public InputMethodKeyboard imeKeyboard;
    public WindowInputKeyLayout inputKeyLayout;
    public long startTime;
    public boolean started;
    public boolean clipToVideo;
    public double scaleX;
    public double scaleY;
    public boolean isDragging;
    public boolean cursorLocked;
    public float downX;
    public float downY;
    public long downTime;
    public boolean scrolling;
    public boolean rightPressed;
    public boolean middlePressed;
    public boolean keyPressed;
    public LdMessage.KeyEvent currentKeyEvent;
    public DialogMouseModeGuid mouseModeGuideDialog;
    public boolean keyboardShown;
    public boolean isAutoHide;
    public View anchorView;
    public View.OnClickListener windowModeClickListener;
    public View.OnClickListener gameModeClickListener;
    public int clickCount;
    public boolean inputHandled;
    public int windowIndex;
    public PLAY_MODE playMode;
    public boolean initialized;
    public boolean imeShown;
    public int gameModeType;
    public boolean guideRequested;
    public boolean hasNavBar;
    public boolean floatingVisible;

    /**
     * The ordinal is passed to GameControlSession.setPlayMode, so reordering these constants
     * changes the value sent.
     */
    public enum PLAY_MODE {
        WINDOWS_MODE,
        GAME_MODE,
        FULL_SCREEN_MODE
    }

    public interface ControlListener {
        void onTouchEvent(MotionEvent event);

        void onPlayerChanged(Player player);

        void onClose2();

        void onCursorMove(MotionEvent event, int dx, int dy, boolean isDropMouseModeCursor);

        void onPlayerTouch(Player player, int color, float x, float y);

        void onCursorReset();

        boolean isInputEnabled();
    }

    public interface OnToggleListener {
        void onToggle(boolean onOff);
    }

    public interface BoolCallback {
        void onChanged(boolean v);
    }

    public static boolean isKeyPressed(GamePreviewView gamePreviewView) {
        return gamePreviewView.keyPressed;
    }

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
     * Server configs fall back to the local reload when offline or when applyConfig rejects them.
     * A rejection also reloads the game guide. Non-server configs always reload locally. The left
     * menu layout is refreshed in every case.
     */
    private void applyKeyConfig(GameKeyConfig config) {
        if (config.isServerConfig) {
            if (AppConfig.isOfflineMode()) {
                reloadKeyConfig();
            } else if (!binding.keyConfigView.applyConfig(config, new ServerConfigCallback(this))) {
                reloadKeyConfig();
                loadGameGuide();
            }
        } else {
            reloadKeyConfig();
        }
        if (floatingListener != null) {
            floatingListener.refreshLayout();
        }
    }

    public static boolean isImeShown(GamePreviewView gamePreviewView) {
        return gamePreviewView.imeShown;
    }

    public static void callHideMenu(GamePreviewView gamePreviewView) {
        gamePreviewView.hideMenu();
    }

    /**
     * Only a failed check does anything. The dialog opens with the returned code, and only while
     * the activity is alive and the player has a device id.
     */
    private void onPasswordChecked(boolean success, int code) {
        if (!success) {
            if (activity != null && !activity.isFinishing()) {
                Player player = gamePlayer;
                String deviceId = player.deviceId;
                if (deviceId != null) {
                    InPutPcPassWordDialog.showWithCode(activity, deviceId, player.playerIndex, code);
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

    private void onUnlockClick(View view) {
        DeviceController controller = LinkCoreManager.getInstance().getDeviceController();
        Player player = gamePlayer;
        // The check runs with an empty password and the current user's id, and its result goes to
        // onPasswordChecked.
        controller.checkPcPassword(player.deviceId, player.playerIndex, false, "", true, LinkCoreManager.getInstance().getAccountManager().getCurrentUser().userId, (success, code) -> onPasswordChecked(success, code));
    }

    public static boolean isFloatingVisible(GamePreviewView gamePreviewView) {
        return gamePreviewView.floatingVisible;
    }

    public static boolean callLoadGameGuide(GamePreviewView gamePreviewView) {
        return gamePreviewView.loadGameGuide();
    }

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
     * The argument is ignored. The keyboard layout is shown and the IME keyboard gets the inverse
     * of whether the system keyboard is currently open.
     */
    private void onShowKeyboard(Boolean value) {
        binding.keyboardLayout.setVisibility(View.VISIBLE);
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
     * Both views are looked up once and then cached. Hiding sets only the container to GONE and
     * leaves the text view's visibility alone.
     */
    private void onMenuModeTip(Boolean show) {
        if (menuModeTipView == null) {
            menuModeTipView = binding.getRoot().findViewById(R.id.menuModeTipView);
        }
        if (menuModeTipText == null) {
            menuModeTipText = (TextView) binding.getRoot().findViewById(R.id.menuModeTipTextView);
        }
        if (show) {
            // Whether the right-mode or left-mode text is shown follows
            // GameStatusHelper.isMouseRightMode at the moment the tip is shown.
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
     * Only disabling has an effect: it resets the control session. Enabling does nothing here.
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
     * The cursor reset runs for both values. The device query is sent only when enable is true.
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

    private void onDebugInfoToggle(Boolean enable) {
        LinkCoreManager.getInstance().getStreamManager().setDebugInfoEnabled(debugInfo, enable);
    }

    public static View getMenuModeTipView(GamePreviewView gamePreviewView) {
        return gamePreviewView.menuModeTipView;
    }

    public static void callRefreshGameGuide(GamePreviewView gamePreviewView) {
        gamePreviewView.refreshGameGuide();
    }

    /**
     * Disabling also resets the drag mouse position, so it reappears at its default place next
     * time.
     */
    private void onVirtualMouseEnable(Boolean enable) {
        if (enable) {
            floatingView.showFloating();
        } else {
            floatingView.hideFloating();
            dragMouseView.resetPosition();
        }
        Logger2.formatAndLog("GamePreviewView--", "onVirtualMouseEnable enable:" + enable);
    }

    public static View getParentView(GamePreviewView gamePreviewView) {
        return gamePreviewView.contentView2;
    }

    public static void callClearOverlay(GamePreviewView gamePreviewView) {
        gamePreviewView.clearOverlay();
    }

    private void onWindowStateChanged(Boolean value) {
        setWindowState(value);
    }

    public static PLAY_MODE getPlayMode(GamePreviewView gamePreviewView) {
        return gamePreviewView.playMode;
    }

    public static void callOnVideoReady(GamePreviewView gamePreviewView) {
        gamePreviewView.onVideoReady();
    }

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

    private void hideTipView() {
        binding.previewPageInputTips.getRoot().setVisibility(View.INVISIBLE);
    }

    public static View getOverlayView(GamePreviewView gamePreviewView) {
        return gamePreviewView.overlayView;
    }

    public static void callUpdateKeyLayout(GamePreviewView gamePreviewView, int x, int y) {
        gamePreviewView.updateKeyLayout(x, y);
    }

    private void requestGameState() {
        deviceManager.queryGameState(gamePlayer, new GameStateCallback(this));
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
     * The touches pass through a fixed chain: direct forwarding, then pad-touch, then the keyboard
     * controller, then zoom. The first handler that accepts a touch ends it.
     */
    private boolean onTouchEvent(KeyboardController keyboardController, View view, MotionEvent motionEvent) {
        // Gesture state in the left menu is reset on UP or CANCEL before any early return, so it
        // is cleared even when input is ignored.
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (floatingListener != null) {
                floatingListener.resetGesture();
            }
        }
        // While input is not handled or the listener reports input disabled, touches are consumed
        // and dropped, not passed through.
        if (!inputHandled) {
            return true;
        }

        if (inputListener != null && !inputListener.isInputEnabled()) {
            return true;
        }

        // Only ACTION_DOWN records the start point and time, so move and up events are measured
        // from the last down.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            downX = motionEvent.getX();
            downY = motionEvent.getY();
            downTime = System.currentTimeMillis();
            if (floatingListener != null) {
                floatingListener.moveGesture(motionEvent.getX(), motionEvent.getY());
            }
        }
        // On non-tablets a strip 40 dp wide at the left edge is not consumed, so other views there
        // still receive the touch. For example, at a density of 3 the strip is 120 px wide. On
        // tablets clipToVideo is true and the strip is skipped.
        if (!clipToVideo && (motionEvent.getX() < DensityUtils2.dp2px(activity, 40.0F))) {
            return false;
        } else {
            // Every accepted touch either re-hides the system bars or calls onVideoReady before it
            // is forwarded.
            if (hasNavBar) {
                hideVirtualBars();
            } else {
                onVideoReady();
            }
            if (videoView != null && forwardMotionEvent(motionEvent, videoView.getWidth(), videoView.getHeight())) {
                return true;
            }

            // In pad-touch mode the touch is still handed to the zoom session when zoom is
            // allowed, so pinch and pan keep working.
            if (videoView != null && handlePadTouch(motionEvent, videoView.getWidth(), videoView.getHeight())) {
                if (configManager.isAllowZoom() && controlSession != null) {
                    controlSession.onTouch(motionEvent, contentView.getWidth(), contentView.getHeight());
                }
                return true;
            }

            if (keyboardController.handleTouch(motionEvent)) {
                // The keyboard controller took the touch, so any earlier anchor view is dropped.
                anchorView = null;
                return true;
            }
            if (configManager.isAllowZoom() && controlSession != null) {
                controlSession.onTouch(motionEvent, contentView.getWidth(), contentView.getHeight());
            }
        }
        // Touches that no handler took are still reported as consumed.
        return true;
    }

    public static int getDisplayRotation(GamePreviewView gamePreviewView) {
        return gamePreviewView.displayRotation;
    }

    /**
     * This is one-shot window selection. It acts only while isAutoHide is set and only on
     * ACTION_DOWN with a live session, then clears isAutoHide. It always consumes the event.
     */
    private boolean onWindowSelectTouch(View v, MotionEvent event) {
        if (isAutoHide) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (controlSession != null) {
                    // Picking a window switches to FULL_SCREEN_MODE and sets gameModeType to 4.
                    // onModeClick treats any value other than 2 as game mode.
                    controlSession.setPlayMode((playMode = PLAY_MODE.FULL_SCREEN_MODE).ordinal());
                    gameModeType = 4;
                    int[] pos = new int[2];
                    // The left menu width is subtracted only when a floating menu exists and its
                    // visibleView is found, otherwise it is 0. For example, with rawX 500,
                    // rect.left 20, pos[0] 0 and a menu width of 80, translateRawX is 400.
                    int leftMenuWidth = 0;
                    if (floatingListener != null) {
                        View menuLayout = contentView2.findViewById(R.id.visibleView);
                        if (menuLayout != null) {
                            leftMenuWidth = menuLayout.getWidth();
                        }
                    }

                    v.getLocationOnScreen(pos);
                    RectF rectF = controlSession.getScaleRect();
                    // Screen position of the touch relative to the scaled video area
                    float translateRawX = event.getRawX() - rectF.left - pos[0] - leftMenuWidth;
                    float translateRawY = event.getRawY() - rectF.top - pos[1];
                    // The rect size is truncated to int before mapping, so fractional pixels of
                    // the scaled area are dropped.
                    float[] topPos = controlSession.mapToVideo(new float[]{translateRawX, translateRawY}, (int) rectF.width(), (int) rectF.height());
                    Logger2.formatAndLog("GamePreviewView--", "select window xy:" + topPos[0] + " " + topPos[1] + " rawX:" + event.getRawX() + " rawY:" + event.getRawY() + " topPos[0]:" + pos[0] + " topPos[1]:" + pos[1] + " scaleRect:" + rectF + " leftMenuWidth:" + leftMenuWidth);
                    // The mapped video coordinates are stored before notifyPlayerChanged runs.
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

    public static NavBarHelper getNotchTool() {
        return gestureHelper;
    }

    public static Handler getHandler(GamePreviewView gamePreviewView) {
        return gamePreviewView.handler;
    }

    private void onToolMenuClick(View view) {
        hideMenu();
        if (floatingListener != null) {
            floatingListener.resetGesture();
        }
        showToolPanel();
        binding.interactionView.collapseMenu();
    }

    public static View getContentView(GamePreviewView gamePreviewView) {
        return gamePreviewView.contentView;
    }

    /**
     * The edit panel is closed and the key panel hidden first, so the settings panel toggles on
     * its own.
     */
    private void onKeyMenuClick(View view) {
        hideMenu();
        if (floatingListener != null) {
            floatingListener.resetGesture();
        }
        binding.interactionView.menuBinding.editPanel.close();
        binding.interactionView.menuBinding.keyPanel.hide();
        if (binding.interactionView.menuBinding.settingsPanel.isExpanded()) {
            binding.interactionView.collapseMenu();
        } else {
            binding.interactionView.expandMenu(false);
        }
    }

    public static MyVideoView getVideoView(GamePreviewView gamePreviewView) {
        return gamePreviewView.videoView;
    }

    /**
     * Does nothing while the listener reports input disabled, the same gate onTouchEvent uses.
     */
    private void onKeyboardClick(View view) {
        if (inputListener != null && !inputListener.isInputEnabled()) {
            return;
        }
        hideMenu();
        if (floatingListener != null) {
            floatingListener.resetGesture();
        }
        binding.keyboardLayout.setVisibility(View.VISIBLE);
        boolean keyboardOpen = InputMethodUtils.isKeyboardShown(activity);
        imeKeyboard.show(!keyboardOpen);
        binding.interactionView.collapseMenu();
    }

    public static WinLeftMenuView getFloatingListener(GamePreviewView gamePreviewView) {
        return gamePreviewView.floatingListener;
    }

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
        keys.add(LdMessage.KeyEvent.LD_TAB);
        keys.add(LdMessage.KeyEvent.LD_LWIN);
        KeyEventSender.sendKeys(gamePlayer.deviceId, gamePlayer.playerIndex, keys, 0, 0.0F, 0.0F);
        // The second send carries an empty key list, which performs the release.
        keys.clear();
        KeyEventSender.sendKeys(gamePlayer.deviceId, gamePlayer.playerIndex, keys, 0, 0.0F, 0.0F);
        binding.interactionView.collapseMenu();
    }

    public static int getWindowIndex(GamePreviewView gamePreviewView) {
        return gamePreviewView.windowIndex;
    }

    /**
     * Toggles the key panel. The menu is collapsed in both branches, and show is called only when
     * the panel was not already showing.
     */
    private void onKeyPanelClick(View view) {
        hideMenu();
        if (floatingListener != null) {
            floatingListener.resetGesture();
        }
        if (binding.interactionView.menuBinding.keyPanel.isShowing()) {
            binding.interactionView.collapseMenu();
        } else {
            binding.interactionView.collapseMenu();
            binding.interactionView.menuBinding.keyPanel.show();
        }
    }

    public static GameButtonRippleView getRippleView(GamePreviewView gamePreviewView) {
        return gamePreviewView.rippleView;
    }

    /**
     * gameModeType 2 routes to the window-mode listener. Every other value, including 4, routes to
     * the game-mode listener.
     */
    private void onModeClick(View view) {
        if (gameModeType == 2) {
            windowModeClickListener.onClick(view);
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

    public final void hideContentView() {
        binding.previewPageControlTips.getRoot().setVisibility(View.INVISIBLE);
    }

    public void onPlayerAction(int val) {
        if (keyboardListener != null) {
            keyboardListener.onKeyboardShown(val);
        }
    }

    /**
     * The soft input is hidden and pending input cleared every time. The layout is hidden and the
     * menu restored only when the layout is not locked.
     */
    public final void hideKeyLayout() {
        KeyboardUtils2.hideSoftInput(activity);
        if (inputKeyLayout != null) {
            inputKeyLayout.clearInput();
        }
        if (inputKeyLayout != null && !inputKeyLayout.isLocked()) {
            inputKeyLayout.setVisibility(View.GONE);
            binding.interactionView.restoreMenu();
        }
    }

    /**
     * gamePlayer and its deviceId must already be set. The call is a no-op when device id, game id
     * and mode all match the current player.
     */
    public void changePlayer(GamePlayer player, int mode) {
        if (gamePlayer.deviceId.equals(player.deviceId) && gamePlayer.gameId == player.gameId && gameModeType == mode) {
            return;
        }
        switchPlayer(player, mode);
    }

    /**
     * Fields are assigned before initData and the init steps that follow, since those steps read
     * activity, contentView2 and the state. The fourth initData argument is always 1, whatever
     * modeType is.
     */
    public void initGameView(Activity hostActivity, View parentView, VideoContainer.ContainerListener listener, PreviewState state, String sessionKey, int playerIndex, int gameID, int modeType, int windowIdx) {
        Analytics.getInstance().onEvent("show_game_key", new HashMap<String, String>() {
            {
                put("gameid", "" + gameID);
            }
        });
        Analytics.getInstance().trackEvent("rje3y3", null);
        enabledFlag = false;
        startTime = System.currentTimeMillis();
        activity = hostActivity;
        contentView2 = parentView;
        containerListener = listener;
        containerView = state;
        initialized = true;
        gameModeType = modeType;
        gestureHelper.init(hostActivity);
        // clipToVideo is taken from the tablet check, which turns off the left-edge strip in
        // onTouchEvent on tablets.
        boolean tablet = clipToVideo = ScreenHelper.isTablet(activity);
        binding.interactionView.setIsTabletDevice(tablet);
        initData(sessionKey, playerIndex, gameID, 1, windowIdx);
        initView();
        initListeners();
        resetControls();
        updateCrossHair();
        observeLiveData();
        requestAudioFocus();
        initUnlockView();
    }

    /**
     * Pad-touch applies only with a session, a key config with padTouchMode set, and a link in
     * adapt-touch mode that is not Win7 or older. When it applies the touch is always reported as
     * handled.
     */
    public final boolean handlePadTouch(MotionEvent motionEvent, int videoWidth, int videoHeight) {
        GameKeyConfig config = configManager.getKeyConfig();
        boolean touchAdapted = gamePlayer.link.isAdaptTouchMode() && !gamePlayer.link.isWin7OrOlder();
        if (controlSession != null && config != null && config.padTouchMode && touchAdapted) {
            // Multi-pointer touches are consumed without being sent.
            if (motionEvent.getPointerCount() > 1) {
                return true;
            }

            PCGameVideoInfo videoInfo = gamePlayer.videoInfo;
            // Window video info is attached only when it has a non-zero handle and gameModeType is
            // not 2. Otherwise the touch is sent without it.
            if (videoInfo != null && videoInfo.handle != 0L && gameModeType != 2) {
                HardwareInfo hwInfo = gamePlayer.hwInfo;
                KeyEventSender.sendTouch(motionEvent, gamePlayer.playerIndex, hwInfo.rotation, hwInfo.width, hwInfo.height, videoWidth, videoHeight, videoView, videoInfo, true, controlSession);
            } else {
                HardwareInfo hwInfo = gamePlayer.hwInfo;
                KeyEventSender.sendTouch(motionEvent, gamePlayer.playerIndex, hwInfo.rotation, hwInfo.width, hwInfo.height, videoWidth, videoHeight, videoView, null, true, controlSession);
            }
            return true;
        }
        return false;
    }
}
