package com.prinono.cloud.view.game;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.Observer;

import app.util.DensityUtils2;
import app.util.ScreenUtils;
import app.util.ToastUtils3;
import cc.NavBarHelper;
import app.player.util.PlayerGroupUtils;

import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.GamePreviewViewBinding;
import com.ld.projectcore.base.BindingFrameLayout;
import com.prinono.cloud.core.control.keyboard.CursorFloatMouseView;
import com.prinono.cloud.core.control.keyboard.DragFloatMouseView;
import com.prinono.cloud.core.control.keyboard.WinFloatMouseView;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.HardwareInfo;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.preview.DebugInfoPop;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.ToolFloatingView;
import com.prinono.cloud.view.preview.VideoBarLayout;
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.guidie.GuideHelper;
import com.lxj.xpopup.core.BasePopupView;
import com.ruffian.library.widget.RTextView;

import ee.PreviewState;
import java.util.List;
import app.stream.DebugInfoData;
import qe.GameStatusHelper;
import app.log.Logger2;
import app.config3.PopupBuilder;
import app.window.WinLeftMenuView;
import app.render.MediaRequest;
import app.render.StreamMediaController;
import zb.PrefsUtils;
import app.input.GameControlSession;
import app.input.InputMethodKeyboard;

/**
 * Hosts the streamed game video with its menus, virtual bar, tips and debug popup, and switches
 * between the three PLAY_MODE layouts.
 */
public class GamePreviewView extends BindingFrameLayout<GamePreviewViewBinding> implements View.OnGenericMotionListener {
    /**
     * Static, so every instance shares one helper; it supplies the navigation bar height used in
     * the layout sums below.
     */
    public static NavBarHelper gestureHelper = new NavBarHelper();
    /**
     * Static switch checked at the end of applyVideoLayout; when false, the guide is never shown.
     */
    public static boolean enabledFlag = true;
    public DragFloatMouseView dragMouseView;
    public int displayMode;
    public Observer<Boolean> cursorObserver;
    public DebugInfoData debugInfo;
    public DebugInfoPop debugInfoPop;
    public LdMessage.KeyEvent pendingKeyEvent;
    public GameViewModel viewModel;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public View virtualBarBottom;
    public AudioManager audioManager;
    public View secondVirtualBarContainer;
    public StreamMediaController gameController;
    public View menuView;
    public DeviceController deviceManager;
    public MyVideoView videoView;
    public GameConfigManager configManager;
    public Handler handler;
    public Activity activity;
    public View contentView2;
    public WinLeftMenuView floatingListener;
    public VideoContainer.ContainerListener containerListener;
    public View menuModeTipView;
    public TextView menuModeTipText;
    public ToolFloatingView toolFloatingView;
    public GamePlayer gamePlayer;
    public WinFloatMouseView winMouseView;
    public GameControlSession controlSession;
    public PreviewState containerView;
    public CursorFloatMouseView cursorMouseView;
    public InputMethodKeyboard deviceController;
    public final String logTag;
    public long lastActionTime;
    public boolean hasPendingAction;
    public boolean isRefreshing;
    public float lastTouchX;
    public boolean clipToVideo;
    public boolean isEditMode;
    public Runnable hideMenuRunnable;
    public boolean isMenuVisible;
    public Runnable resetClickRunnable;
    public Runnable clearHintTask;
    public double scaleX;
    public boolean isKeyboardVisible;
    public float downX;
    public boolean firstInteraction;
    public boolean touchHandled;
    public LdMessage.KeyEvent currentKey;
    public DialogMouseModeGuid mouseModeGuideDialog;
    public boolean sessionInitialized;
    public boolean isAutoHide;
    public int clickCount;
    public boolean isFirstStart;
    /**
     * Read by refreshMenuLayout, layoutVideo and applyVideoLayout; showPreview sets it to
     * FULL_SCREEN_MODE.
     */
    public PLAY_MODE playMode;//当前窗口状态
    /**
     * showPreview sets 3 for a known game and 1 when an action is pending; refreshMenuLayout
     * passes it to windowToolLayout.setMode.
     */
    public int gameModeType;
    // true when the video area has an exact 16:9 aspect ratio
    public boolean hasNavBar;

    /**
     * showPreview sends ordinal() to the control session, so reordering these constants changes
     * the value it receives.
     */
    public enum PLAY_MODE {
        WINDOWS_MODE,
        GAME_MODE,
        FULL_SCREEN_MODE
    }

    public interface ToggleListener {
        void onChanged(boolean enabled);
    }

    public interface SwitchListener {
        void onChanged(boolean enabled);
    }

    public void onDebugButtonClick(View view) {
        this.clickCount++;
        // count the clicks made within 500 ms; three or more show the full debug info
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first runnable of a burst reads the total and resets it; runnables posted by
                // later clicks in the same burst then find 0 and match no branch. One and two
                // clicks both give the short view.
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
                // Reset after every check so the next burst counts from zero.
                GamePreviewView.setClickCount(GamePreviewView.this, 0);
            }
        }, 500L);
    }

    /**
     * paramBoolean true asks for the full debug info. The new popup replaces the one held in
     * debugInfoPop.
     */
    public void showDebugPopup(boolean paramBoolean, View paramView) {
        BasePopupView previousPop = this.debugInfoPop;
        if (previousPop != null)
            previousPop.o();
        DebugInfoPop pop = new DebugInfoPop(this.activity);
        int i = (int) DensityUtils2.dp2px(this.activity, 10.0F);

        int n, k;
        // In landscape the popup moves right by the button width and up by its height, plus a 10
        // dp margin. Example at density 2 with a 100x60 px button: offsetX 20 + 100 = 120, offsetY
        // 20 - 60 = -40.
        if (isLandscape()) {
            n = i + paramView.getWidth();
            k = i + -paramView.getHeight();
        } else {
            n = i;
            k = i;
        }
        pop.setDebugInfo(paramBoolean, this.debugInfo);
        // Destroyed on dismiss, so each call builds a fresh popup; touching outside does not close
        // it.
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
     * EXCELLENT and GOOD share one icon, and any unknown level shows the DIE icon. A null level
     * makes the String switch throw NullPointerException.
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
     * The sleep runs off the UI thread, and the hide is posted back because views may only be
     * changed on the UI thread. An interrupt ends the wait early. Each call starts its own thread,
     * so an earlier call can hide a tip shown by a later one before its 3 s are up.
     */
    public final void showOperateTip() {
        ((GamePreviewViewBinding) binding).operateTip.setVisibility(View.VISIBLE);
        // hide the tip again after three seconds
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                }
                GamePreviewView.getActivity(GamePreviewView.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((GamePreviewViewBinding) GamePreviewView.this.binding).operateTip.setVisibility(View.GONE);
                    }
                });
            }
        }.start();
    }

    /**
     * Does nothing until layoutVideo has looked up the tip views. While the tip shows, both
     * toolbars are hidden. Once it hides, the full-screen toolbar shows if toolBarView is
     * expanded, and toolBarView shows otherwise.
     */
    public void showMenuModeTip(boolean show, int textResId) {
        if (menuModeTipView == null || menuModeTipText == null) {
            return;
        }

        menuModeTipText.setText(textResId);
        menuModeTipText.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        menuModeTipView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

        boolean toolbarVisible = ((GamePreviewViewBinding) binding).interactionView.viewBinding.toolBarView.isExpanded();
        int fullScreenVisibility = (!show && toolbarVisible) ? View.VISIBLE : View.GONE;
        ((GamePreviewViewBinding) binding).interactionView.viewBinding.fullScreenToolBarView.setToolVisibility(fullScreenVisibility);

        int toolbarVisibility = (show || toolbarVisible) ? View.GONE : View.VISIBLE;
        ((GamePreviewViewBinding) binding).interactionView.viewBinding.toolBarView.setToolVisibility(toolbarVisibility);
    }

    /**
     * The tool layout is sized to the visible width of menuView.
     */
    public final void refreshMenuLayout() {
        Rect visibleBounds = new Rect();
        menuView.getGlobalVisibleRect(visibleBounds);

        boolean isGameMode = (playMode == PLAY_MODE.GAME_MODE);
        ((GamePreviewViewBinding) binding).windowToolLayout.setMode(isGameMode, gameModeType);
        ((GamePreviewViewBinding) binding).windowToolLayout.show(visibleBounds.width(), menuView.findViewById(R.id.btn_windows_more));

        // Cancels a pending hideMenuRunnable so the menu is not hidden while the tool layout is
        // open.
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

    public final void onVideoReady() {
        // The switch to edit mode happens once. Later calls only restore the menu alpha and
        // restart the timer.
        if (!this.isEditMode) {
            this.isEditMode = true;
            // With a 16:9 area the bar moves to the second container. virtualBarBottom and
            // toolFloatingView must be non-null here, but the second container may be null.
            if (this.hasNavBar) {
                View container = this.secondVirtualBarContainer;
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                    VideoBarLayout layout = (VideoBarLayout) this.secondVirtualBarContainer.findViewById(R.id.virtualBarView);
                    layout.setVisibility(View.VISIBLE);
                    layout.refresh();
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

    public final void updateVirtualBarLayout() {
        Size screenSize = ScreenUtils.getScreenSize(this.activity);
        // a 16:9 screen uses the second bar container, any other ratio the bottom bar
        if ((Math.abs(screenSize.getWidth() * 1.0F / screenSize.getHeight() - 1.777777) < 1e-06 ? 1 : 0) != 0) {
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
            // The video is fitted to the screen height at 1280:720 and widened by 4.5%. Example
            // 2400x1080: 1080/720*1280 = 1920, padded to 2006.4.
            float videoWidth = screenSize.getHeight() / 720.0F * 1280.0F;
            float fillWidth = videoWidth + 0.045F * videoWidth;
            // When the padded video is as wide as the screen or wider, the fill widths are left as
            // they were.
            if (fillWidth < screenSize.getWidth()) {
                float hspace = screenSize.getWidth() - fillWidth - barWidth;
                int navBarHeight = gestureHelper.getNavBarHeight(this.activity);
                // If the leftover is narrower than one bar, all of it goes to the first fill.
                // Otherwise the bar side gets the bar plus half the rest. Example with a 150 px
                // bar: hspace 243.6 gives half (int)93.6/2 = 46, so fills are 196 and 46.
                if (hspace < barWidth) {
                    setFillWidths((int) hspace, 0);
                } else {
                    int half = (int) (hspace - barWidth) / 2;
                    setFillWidths((int) (barWidth + half), half);
                }
                // The bottom inset is applied only when the leftover width exceeds the navigation
                // bar height.
                if (hspace > navBarHeight) {
                    applyBottomInset(navBarHeight);
                }
            }
        }
    }

    public final void showLoadFailed(Player paramPlayer, int paramInt) {
        // Cleared on a failed load. Retry goes through onFloatingClick.
        this.isFirstStart = false;
        ((GamePreviewViewBinding) this.binding).videoStatus.showError(this.activity.getString(R.string.load_fail_with_code, new Object[]{"" + paramInt}), this.activity.getString(R.string.retry), Integer.MIN_VALUE, 0L, paramView -> GamePreviewView.this.onFloatingClick(paramView));
    }

    /**
     * videoWidth holds the long side of the area, and fillWidth is the 16:9 width of the short
     * side plus 4.5%.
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

        // Example landscape 2400x1080, nav 100, menu 150: scaledWidth (int)1919.999 = 1919,
        // fillWidth 2005, remaining 2400-2005-150-100 = 145.
        int navBarHeight = gestureHelper.getNavBarHeight(this.activity);
        int menuWidth = this.activity.getResources().getDimensionPixelSize(R.dimen.virtual_bar_width);
        int remainingSpace = videoWidth - fillWidth - menuWidth - navBarHeight;

        int lFill = 0;
        int rFill = 0;

        if (remainingSpace > 0) {
            // Continuing the example: 145+100 >= 150, so half = 395/2 = 197, lFill 47, rFill 197.
            // The right fill always includes the menu width.
            if (remainingSpace + navBarHeight >= menuWidth) {
                int half = (remainingSpace + menuWidth + navBarHeight) / 2;
                lFill = half - menuWidth;
                rFill = half;
            } else {
                // Too narrow to split: the right fill is exactly the menu width and the left fill
                // is zero.
                lFill = 0;
                rFill = menuWidth;
            }
        } else {
            // No room beyond the video: only the navigation bar height is reserved on the right.
            rFill = navBarHeight;
        }
        // The fill holding the menu goes first, matching updateVirtualBarLayout.
        setFillWidths(rFill, lFill);

        // showMenuModeTip stays a no-op until these lookups have run.
        this.menuModeTipView = binding.getRoot().findViewById(R.id.menuModeTipView);
        this.menuModeTipText = (TextView) binding.getRoot().findViewById(R.id.menuModeTipTextView);

        double videoRatio = 1.777777;
        boolean isWide = width > height;
        // Long side over short side, so either orientation works. The float ratio for 16:9 (about
        // 1.7777778) lies within 1e-6 of the constant.
        double ratio = isWide ? ((float) width / height) : ((float) height / width);
        this.hasNavBar = Math.abs(ratio - videoRatio) < 1.0E-6;

        // The left menu is created once, for non-16:9 areas. On 16:9, layoutView is hidden, which
        // also keeps the guide in applyVideoLayout from showing. A menu created earlier is still
        // configured below.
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
                    return GamePreviewView.queryPlayers(GamePreviewView.this, null, true);
                }

                @Override
                public void onTouchStart(MotionEvent param1MotionEvent) {
                    // The control listener may be null, and touches are forwarded only when it
                    // exists.
                    if (GamePreviewView.getControlListener(GamePreviewView.this) != null)
                        GamePreviewView.getControlListener(GamePreviewView.this).onTouchEvent(param1MotionEvent);
                }

                @Override
                public void onTouchEnd(MotionEvent param1MotionEvent) { }

                @Override
                public void selectPlayer(Player param1Player) {
                    if (GamePreviewView.getControlListener(GamePreviewView.this) != null) {
                        GamePreviewView.getControlListener(GamePreviewView.this).onPlayerChanged(param1Player);
                    }
                }

                @Override
                public void onMenuHide() { }

                @Override
                public void onPlayerAction(Player param1Player) {}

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
                public void onRightButtonMode(boolean param1Boolean) {
                    String msg = "onRightButtonMode isOpen:" + param1Boolean;
                    Logger2.formatAndLog("GamePreviewView--", msg);
                    GamePreviewView.setRightMouseMode(GamePreviewView.this, param1Boolean);
                    // Right mode swaps the buttons: screen taps no longer left-click and become
                    // right clicks. Turning it off restores left clicks.
                    if (param1Boolean) {
                        GameConfigManager.getInstance().setLeftClickMode(GameConfigManager.ScreenClickToMouseMode.None);
                        GameConfigManager.getInstance().setRightClickMode(GameConfigManager.ScreenClickToMouseMode.Click);
                    } else {
                        GameConfigManager.getInstance().setLeftClickMode(GameConfigManager.ScreenClickToMouseMode.Click);
                        GameConfigManager.getInstance().setRightClickMode(GameConfigManager.ScreenClickToMouseMode.None);
                    }
                    GameStatusHelper.setRightButtonMode(param1Boolean);
                    if (GamePreviewView.getMenuModeTipView(GamePreviewView.this) != null && GamePreviewView.getViewHelper(GamePreviewView.this) != null) {
                        // The count is read before it is incremented and only grows on enable, and
                        // it persists in prefs. The long text shows on the first three enables and
                        // the short one from the fourth.
                        long l = PrefsUtils.getLong("RIGHT_MOUSE_TIPS_SHOW_COUNT", 0L);
                        if (param1Boolean) {
                            PrefsUtils.putLong("RIGHT_MOUSE_TIPS_SHOW_COUNT", 1L + l);
                        }
                        int i = param1Boolean ? View.VISIBLE : View.INVISIBLE;
                        GamePreviewView.getMenuModeTipTextView(GamePreviewView.this).setText((l >= 3L) ? R.string.menu_right_mode_short : R.string.menu_right_mode_long);
                        GamePreviewView.getMenuModeTipTextView(GamePreviewView.this).setVisibility(i);
                        GamePreviewView.getMenuModeTipView(GamePreviewView.this).setVisibility(param1Boolean ? View.VISIBLE : View.INVISIBLE);
                        GamePreviewView.getViewHelper(GamePreviewView.this).setRightButtonMode(param1Boolean);
                        // Same rule as showMenuModeTip, with right mode in place of the tip.
                        if (((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.viewBinding.toolBarView.isExpanded()) {
                            i = param1Boolean ? View.GONE : View.VISIBLE;
                            ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.viewBinding.fullScreenToolBarView.setToolVisibility(i);
                        } else {
                            ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.viewBinding.fullScreenToolBarView.setToolVisibility(View.GONE);
                            i = param1Boolean ? View.GONE : View.VISIBLE;
                            ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.viewBinding.toolBarView.setToolVisibility(i);
                        }
                    }
                    if (GamePreviewView.getFloatingListener(GamePreviewView.this) != null)
                        GamePreviewView.getFloatingListener(GamePreviewView.this).refreshState();
                }

                @Override
                public void showKeyboardMenu(boolean param1Boolean) {
                    if (GamePreviewView.getKeyInputLayout(GamePreviewView.this) != null && GamePreviewView.getInputKeyboard(GamePreviewView.this) != null) {
                        if (param1Boolean) {
                            // Caps lock is copied from the player before the keyboard opens so
                            // both show the same state.
                            GamePreviewView.getKeyInputLayout(GamePreviewView.this).setIsCapsLock(GamePreviewView.getGamePlayer(GamePreviewView.this).isCapsLock);
                            GamePreviewView.getKeyInputLayout(GamePreviewView.this).showKeyboard(GamePreviewView.getActivity(GamePreviewView.this), GamePreviewView.getGamePlayer(GamePreviewView.this).deviceId, GamePreviewView.getGamePlayer(GamePreviewView.this).playerIndex, ((GamePreviewViewBinding) GamePreviewView.this.binding).edit, 0, 2);
                        } else {
                            GamePreviewView.getKeyInputLayout(GamePreviewView.this).hideKeyboard();
                        }
                    }
                }

                @Override
                public void setMidMenuPressed(boolean param1Boolean) {
                    GamePreviewView.this.showMenuModeTip(param1Boolean, R.string.windows_pad_mode);
                    GamePreviewView.setMouseLocked(GamePreviewView.this, param1Boolean);
                    // A zero cursor move is sent only when the lock is off after the update.
                    if (GamePreviewView.getControlListener(GamePreviewView.this) != null && !GamePreviewView.isMouseLocked(GamePreviewView.this)) {
                        GamePreviewView.getControlListener(GamePreviewView.this).onCursorMove(null, 0, 0, false);
                    }
                    GameStatusHelper.setPadMode(param1Boolean);
                    // Unless the toolbar is locked, pad mode collapses it and leaving pad mode
                    // expands it.
                    if (!GameStatusHelper.isToolBarLocked())
                        ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.viewBinding.toolBarView.setExpanded(param1Boolean ^ true, false);
                }

                @Override
                public boolean isMenuEnabled() {
                    return GamePreviewView.getControlListener(GamePreviewView.this).isInputEnabled();
                }

                @Override
                public void onMenuTypeChanged(int param1Int) {
                    // 0 hides the interaction view, and 8 or 4 show it. Any other value leaves it
                    // unchanged.
                    if (param1Int == 0) {
                        ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.setVisibility(View.GONE);
                    } else if (param1Int == 8 || param1Int == 4) {
                        ((GamePreviewViewBinding) GamePreviewView.this.binding).interactionView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onExit() { GamePreviewView.getActivity(GamePreviewView.this).finish(); }
            });
            View fillLayout = contentView2.findViewById(R.id.fill_left);
            View menuSelectTipView = binding.getRoot().findViewById(R.id.menuSelectTipView);
            RTextView menuSelectTipTextView = (RTextView) binding.getRoot().findViewById(R.id.menuSelectTipTextView);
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

    public final void applyVideoLayout(int vWidth, int vHeight) {
        if (this.controlSession != null) {
            int screenWidth = ScreenUtils.getScreenWidth(this.activity);
            int screenHeight = ScreenUtils.getScreenHeight(this.activity);
            HardwareInfo hw = this.gamePlayer.hwInfo;
            int rotation = hw.rotation;
            int realWidth, realHeight;

            // Rotation 90 or 180 swaps the hardware width and height, and any other value keeps
            // them.
            if (rotation == 90 || rotation == 180) {
                realWidth = hw.height;
                realHeight = hw.width;
            } else {
                realWidth = hw.width;
                realHeight = hw.height;
            }

            // A zero dimension would divide by zero below. In that case the video rect is not set,
            // but the views are still attached.
            if (realWidth != 0 && realHeight != 0) {
                float screenAspect = (screenWidth * 1.0f) / screenHeight;
                float videoAspect = (realWidth * 1.0f) / realHeight;

                int finalWidth, finalHeight;
                int offsetX, offsetY;

                // The video is fitted inside the screen and centered on the spare axis. Example:
                // screen 2400x1080, video 1920x1080 gives finalHeight 1080, finalWidth
                // 1080*1920/1080 = 1920, offsetX 240. Multiplying before dividing keeps integer
                // precision.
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

                // The touch area is narrowed to the fitted video only when clipToVideo is set.
                if (this.clipToVideo) {
                    RectF effectiveRect = new RectF(offsetX, offsetY, offsetX + finalWidth, offsetY + finalHeight);
                    this.controlSession.setVideoRect(effectiveRect);
                }
            } else {
                Logger2.infoTagged("GamePreviewView--", "showVideoSuccess error hardware info.");
            }

            ViewGroup videoContainer = this.contentView2.findViewById(R.id.video_layout);
            this.controlSession.setDragMouseView(this.dragMouseView, true, true);
            this.controlSession.setCursorMouseView(this.cursorMouseView);
            this.controlSession.setWinMouseView(this.winMouseView);

            // Edges are relative to the parent and read at call time. Before layout they are all
            // 0.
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
        if (enabledFlag) {
            View layout = binding.getRoot().findViewById(R.id.layoutView);
            // 0 is View.VISIBLE. The flag passed says whether a navigation bar height was found.
            if (layout != null && layout.getVisibility() == 0) {
                int inset = gestureHelper.getNavBarHeight(activity);
                GuideHelper.show(this.activity, (inset != 0));
            }
        }
    }

    /**
     * Every item gets the same result code with an empty message, zero values and no data. An
     * empty list sends nothing, and a null list throws NullPointerException.
     */
    public final void handleKey(MediaRequest paramMediaRequest, int paramInt) {
        for (MediaRequest.MediaRequestItem mediaRequestItem : paramMediaRequest.mediaRequestItems)
            mediaRequestItem.onMediaListener.onResult(paramInt, "", paramMediaRequest.deviceId, mediaRequestItem.player.playerIndex, 0, 0, null);
    }

    public final void showTip(String tipText) {
        // Null and empty text are ignored.
        if (TextUtils.isEmpty(tipText)) {
            return;
        }

        TextView tipView = ((GamePreviewViewBinding) binding).previewDebugInfo.getRoot();
        // Removing the task before reposting restarts the 800 ms countdown, so the latest tip gets
        // the full time.
        tipView.removeCallbacks(clearHintTask);
        tipView.postDelayed(clearHintTask, 800L);
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(tipText);
    }

    /**
     * With no config, or outside mouse mode, this returns true. In mouse mode it is true only when
     * mouseControlType is 1.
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

    public final void showHintText(String hintText) {
        // Null or empty text hides the tip view instead.
        if (TextUtils.isEmpty(hintText)) {
            hideTipView();
            return;
        }

        ((GamePreviewViewBinding) this.binding).previewDebugInfo.getRoot().setVisibility(View.INVISIBLE);
        ((GamePreviewViewBinding) this.binding).previewPageInputTips.getRoot().setVisibility(View.VISIBLE);
        ((GamePreviewViewBinding) this.binding).previewPageInputTips.getRoot().setText(hintText);
    }

    /**
     * Full-screen mode is recorded in GameStatusHelper and the session before anything else. A
     * known game takes priority over a pending action, and with neither the user is asked to pick
     * a window.
     */
    public final void showPreview() {
        this.playMode = PLAY_MODE.FULL_SCREEN_MODE;
        GameStatusHelper.setPlayMode(this.playMode);

        if (this.controlSession != null) {
            // Sends the ordinal, here 2, so the constant order in PLAY_MODE matters.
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

        // Runs on every path, including the window-selection one.
        updateCrossHair();
    }
}
