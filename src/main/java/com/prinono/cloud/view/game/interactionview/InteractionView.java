/*
 * Inflates the game layer and wires its menu buttons in the constructor, leaving every panel and
 * the crosshair hidden. Most menu buttons collapse the menu first, then open a panel or hand the
 * request to the mode listener, whose boolean results are ignored here. Menu visibility changes go
 * through setMenuExpanded, which also informs the shown listener; key visibility goes through
 * setKeysShown, which informs the mode listener. enterFullScreen sets the full-screen flag and
 * loads the current key config, while restore clears the flag and hides all panels.
 */
package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ld.playstream.databinding.GameInteractionViewBinding;
import com.prinono.cloud.view.game.GameConfigManager;
import com.prinono.cloud.view.preview.menu.GameKeyDesDialog;

import android.app.Activity;

/**
 * The game layer over the stream: the game menu and its floating button, the key config menu,
 * the keys of the chosen config (and their editor), the game settings and the scene switch.
 */
public class InteractionView extends FrameLayout {
    public interface OnChangeShownListener {
        void onShownChanged(boolean shown);
    }

    public interface OnChangeGameModeListener {
        void onKeyShownChange();

        boolean onGameMenuRequested();

        void onGameModeClosed();

        boolean onSceneBack();

        boolean onSceneForward();

        boolean onModeUnchanged();

        boolean onExitFullScreen();

        boolean onEnterFullScreen();
    }

    public final GameInteractionViewBinding viewBinding;
    public OnChangeShownListener shownListener;
    public OnChangeGameModeListener modeListener;
    public boolean tablet;
    public boolean fullScreen;

    public InteractionView(Context context) {
        this(context, null);
    }

    public InteractionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewBinding = GameInteractionViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The config menu receives the key control view here, before any menu button can open it.
        viewBinding.gameConfigMenuView.setKeyControlView(viewBinding.gameControlView);
        viewBinding.gameConfigMenuView.setVisibility(GONE);
        viewBinding.gameSettingView.setVisibility(GONE);
        viewBinding.gameViewControlView.setVisibility(GONE);
        viewBinding.keyStyleSettingView.setVisibility(GONE);
        viewBinding.ivCrosshair.setVisibility(GONE);
        viewBinding.menuView.setVisibility(GONE);
        // Taps on the floating button, including those forwarded from its drag icon, toggle the
        // menu.
        viewBinding.floatMenuView.setOnClickListener(v -> toggleMenu());
        viewBinding.menuView.binding.menuKey.setOnClickListener(v -> {
            collapseMenu();
            viewBinding.gameConfigMenuView.show();
        });
        viewBinding.menuView.binding.menuSetting.setOnClickListener(v -> {
            collapseMenu();
            viewBinding.gameSettingView.setVisibility(VISIBLE);
        });
        viewBinding.menuView.binding.menuGesture.setOnClickListener(v -> {
            collapseMenu();
            // GameKeyDesDialog needs an Activity, so the guide is skipped when the view's context
            // is not one, such as a wrapped context.
            if (getContext() instanceof Activity) GameKeyDesDialog.showDialog((Activity) getContext(), true, true);
        });
        // Unlike the other menu items, this one leaves the menu open and flips the keys'
        // visibility in place.
        viewBinding.menuView.binding.keyGesture.setOnClickListener(v -> setKeysShown(!isKeysShown(), false));
        viewBinding.menuView.binding.enterGame.setOnClickListener(v -> {
            collapseMenu();
            if (modeListener != null) modeListener.onEnterFullScreen();
        });
        viewBinding.menuView.binding.exitGame.setOnClickListener(v -> {
            collapseMenu();
            if (modeListener != null) modeListener.onExitFullScreen();
        });
        viewBinding.menuView.binding.menuQuit.setOnClickListener(v -> {
            collapseMenu();
            if (modeListener != null) modeListener.onGameModeClosed();
        });
        // Scene switches go straight to the mode listener without touching the menu; with no
        // listener set, they do nothing.
        viewBinding.switchSceneView.setOnSwitchSceneListening(new SwitchSceneView.OnSwitchSceneListener() {
            @Override
            public void onSwitchForward() {
                if (modeListener != null) modeListener.onSceneForward();
            }

            @Override
            public void onSwitchBack() {
                if (modeListener != null) modeListener.onSceneBack();
            }
        });
    }

    public void setOnChangeShownListener(OnChangeShownListener listener) {
        shownListener = listener;
    }

    public void setOnChangeGameModeListener(OnChangeGameModeListener listener) {
        modeListener = listener;
    }

    public void setOnMoveViewTouchListener(View.OnTouchListener listener) {
        viewBinding.moveView.setOnTouchListener(listener);
    }

    public void setIsTabletDevice(boolean tablet) {
        this.tablet = tablet;
    }

    public boolean isMenuExpanded() {
        return viewBinding.menuView.getVisibility() == VISIBLE;
    }

    /**
     * shownListener is told on every call, even when the menu already had that visibility, so a
     * repeated collapseMenu reports false again.
     */
    public void setMenuExpanded(boolean expanded, boolean animate) {
        viewBinding.menuView.setVisibility(expanded ? VISIBLE : GONE);
        if (shownListener != null) shownListener.onShownChanged(expanded);
    }

    public void expandMenu(boolean animate) {
        setMenuExpanded(true, animate);
    }

    public void collapseMenu() {
        setMenuExpanded(false, false);
    }

    /**
     * Reads the current visibility, so from GONE it expands and from VISIBLE it collapses.
     */
    public void toggleMenu() {
        setMenuExpanded(!isMenuExpanded(), true);
    }

    /**
     * Only brings back the floating button; the menu itself stays as it was.
     */
    public void restoreMenu() {
        viewBinding.floatMenuView.setVisibility(VISIBLE);
    }

    /**
     * Edit and drag state are read from the control view on each call; this view keeps no copy of
     * them.
     */
    public boolean isEditMode() {
        return viewBinding.gameControlView.isEditMode();
    }

    public void setEditMode(boolean edit) {
        if (!edit) viewBinding.gameControlView.exitEdit(true);
    }

    public boolean isKeyDragging() {
        return viewBinding.gameControlView.dragging;
    }

    public boolean isKeysShown() {
        return viewBinding.gameControlView.isKeysShown();
    }

    /**
     * The mode listener is told after the control view has changed, so it can read the new state
     * through isKeysShown.
     */
    public void setKeysShown(boolean shown, boolean animate) {
        viewBinding.gameControlView.setKeysShown(shown);
        if (modeListener != null) modeListener.onKeyShownChange();
    }

    public boolean isPanelShowing() {
        return viewBinding.gameConfigMenuView.isShowing() || viewBinding.gameSettingView.getVisibility() == VISIBLE
                || viewBinding.gameViewControlView.getVisibility() == VISIBLE || isMenuExpanded();
    }

    public void hideAllPanels() {
        // The config menu is asked to hide only when it reports itself showing, while the other
        // panels are set GONE unconditionally.
        if (viewBinding.gameConfigMenuView.isShowing()) viewBinding.gameConfigMenuView.hide();
        viewBinding.gameSettingView.setVisibility(GONE);
        viewBinding.gameViewControlView.setVisibility(GONE);
        viewBinding.keyStyleSettingView.setVisibility(GONE);
        // Collapsing last means shownListener hears false on every call, even if the menu was
        // already closed.
        collapseMenu();
    }

    /**
     * Also hides the crosshair, which hideAllPanels leaves alone.
     */
    public void clearState() {
        hideAllPanels();
        viewBinding.ivCrosshair.setVisibility(GONE);
    }

    /**
     * Shows the floating button and reapplies the config that GameConfigManager currently holds to
     * the on-screen keys.
     */
    public void enterFullScreen() {
        fullScreen = true;
        viewBinding.floatMenuView.setVisibility(VISIBLE);
        viewBinding.gameControlView.applyKeyConfig(GameConfigManager.getInstance().getCurrentConfig(), false, false, true);
    }

    /**
     * Clears the flag and closes the panels and menu, but leaves the floating button and the keys
     * as they are.
     */
    public void restore() {
        fullScreen = false;
        hideAllPanels();
    }

    public void showKeyMouseTip() {
        viewBinding.gameControlView.showModeTitle();
    }
}
