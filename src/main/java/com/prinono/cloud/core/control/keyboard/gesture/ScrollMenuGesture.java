/*
 * Drives the edge menu from a touch stream. onTouch records each stroke and classifies its moves
 * through getScrollType and resolveMenuType until a type is picked. It then shows or hides the
 * horizontal bar, opens one of the three vertical menus, or relays vertical movement. The state
 * shared across calls is mScrollMenu, mScrollStatus and mPressedMenu; up, cancel and reset return
 * all three to idle. init must run before touches arrive, and setMenuListener installs the relay
 * that reports the y change since the previous event.
 */
package com.prinono.cloud.core.control.keyboard.gesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.gesture.TouchEvent;
import app.gesture.TouchSample;

import java.util.ArrayList;
import java.util.List;

import menu.ScrollMenuViews;

/**
 * The left-edge menu gesture: a stroke starting on the edge strip opens the horizontal menu bar
 * (swipe right) or closes it (swipe left); pulling down under the bar opens the up (11), mid (12)
 * or down (13) menu by x position; sliding over the bar presses its UP/MID/DOWN slots; moving after
 * that scrolls vertically. Scroll codes: 1 open bar, 3 close bar, 11..13 menus.
 */
public class ScrollMenuGesture {
    public enum Menu {UP, MID, DOWN, NONE}

    public interface MenuListener {
        void onScrollStart();

        void onHorizontalScrollMenu(int scrollMenu);

        void onVerticalScroll(float angle);

        void onScrollEnd();

        void onMenuEvent(int scrollMenu);

        void onTouchStart(MotionEvent e);

        void onTouchEnd(MotionEvent e);

        void onMenuPressed(Menu menu, boolean pressed);
    }

    public interface ScrollListener {
        void onVerticalScroll(MotionEvent e);
    }

    public Context mContext;
    public ScrollMenuViews mMenuViews;
    public boolean mGameMode;
    public MenuListener mMenuListener;
    public ScrollListener mScrollListener;
    /** 0 idle, 1 bar closed by the stroke, 2 scrolling vertically, 3 vertical scroll ended. */
    public int mScrollStatus;
    /**
     * The type picked for the current stroke (1, 3 or 11 to 13). While it is 0 each move is
     * classified again; once it is set, classification stops until up or cancel.
     */
    public int mScrollMenu;
    /**
     * Set when a stroke opens the bar and cleared when a stroke closes it or reset hides the
     * menus; while true, every move updates the pressed slot.
     */
    public boolean mHorizontalMenuShowing;
    public Menu mPressedMenu = Menu.NONE;
    /**
     * Samples of the current stroke: the down point plus each move that had a direction but picked
     * no type; cleared on every down.
     */
    public List<TouchSample> mTouchSamples = new ArrayList<>();
    private TouchEvent touchEvent;
    /**
     * Y of the previous event, so the relay reports per-event deltas; set again on each down.
     */
    private float lastScrollY;
    /**
     * The system touch slop in pixels, passed to TouchEvent.update with every move.
     */
    private float slop;

    @SuppressLint("ClickableViewAccessibility")
    public void init(Context context, ScrollMenuViews views, boolean gameMode) {
        mContext = context;
        mMenuViews = views;
        mGameMode = gameMode;
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A listener already set on the views is kept; otherwise menu visibility changes reach the
        // menu listener as event 31 when shown and 12 otherwise.
        if (views.menuStateListener == null) {
            views.menuStateListener = visibility -> {
                if (mMenuListener != null) mMenuListener.onMenuEvent(visibility == View.VISIBLE ? 31 : 12);
            };
        }
        if (views.visibleView != null) {
            // Touches on the edge strip view feed onTouch directly.
            views.visibleView.setOnTouchListener((v, e) -> onTouch(e));
        }
    }

    public void setMenuListener(MenuListener listener) {
        mMenuListener = listener;
        // The relay reports lastScrollY - y, so moving the finger up gives a positive value: going
        // from y 300 to y 280 reports 20.
        mScrollListener = e -> {
            float y = e.getY();
            if (mMenuListener != null) mMenuListener.onVerticalScroll(lastScrollY - y);
            lastScrollY = y;
        };
    }

    public boolean onTouch(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchEvent = new TouchEvent();
                // The down event is copied with obtain because the framework recycles the original
                // after dispatch.
                touchEvent.downEvent = MotionEvent.obtain(e);
                touchEvent.currentEvent = touchEvent.downEvent;
                lastScrollY = e.getY();
                mTouchSamples.clear();
                TouchSample sample = new TouchSample();
                sample.time = System.currentTimeMillis();
                sample.x = e.getX();
                sample.y = e.getY();
                mTouchSamples.add(sample);
                if (mMenuListener != null) mMenuListener.onTouchStart(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded down, for example after reset or end, is ignored.
                if (touchEvent == null) return false;
                touchEvent.update(e, slop);
                // Until a type is picked each move is classified. Afterwards moves only scroll,
                // and only while mScrollStatus is non-zero, which happens after this stroke closed
                // the bar.
                if (mScrollMenu == 0) {
                    int type = getScrollType(touchEvent);
                    if (type != 0) onScrollType(type);
                } else if (mScrollStatus != 0) {
                    onScroll(touchEvent);
                }
                // Runs on every move while the bar shows, including the move that just opened it.
                if (mHorizontalMenuShowing) updatePressed(getMenuAt(e.getX(), e.getY()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMenuListener != null) mMenuListener.onTouchEnd(e);
                // Any pressed slot is released before the stroke state is cleared.
                updatePressed(Menu.NONE);
                // A stroke that was scrolling reports onScrollEnd before the status returns to
                // idle.
                if (mScrollStatus == 2) {
                    mScrollStatus = 3;
                    if (touchEvent != null) onScroll(touchEvent);
                    if (mMenuListener != null) mMenuListener.onScrollEnd();
                }
                // Every stroke end returns status and type to 0; mHorizontalMenuShowing is kept
                // for the next stroke.
                mScrollStatus = 0;
                mScrollMenu = 0;
                touchEvent = null;
                return true;
            default:
                return false;
        }
    }

    private void onScrollType(int type) {
        // Storing the type first stops further classification in this stroke and lets showMenu
        // choose its view from it.
        mScrollMenu = type;
        if (mMenuListener != null) mMenuListener.onScrollStart();
        if (type == 1) {
            mHorizontalMenuShowing = true;
            if (mMenuViews.horizontalMenuView != null) mMenuViews.horizontalMenuView.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            // Closing the bar also sets status 1, which arms vertical scrolling for the rest of
            // this stroke.
            hideHorizontalMenuView(true);
        } else if (type >= 11 && type <= 13) {
            showMenu(true);
        }
        // The listener hears the type only after the views have changed.
        if (mMenuListener != null) mMenuListener.onHorizontalScrollMenu(type);
    }

    private void updatePressed(Menu menu) {
        // Only changes are reported: the old slot gets a release callback before the new slot gets
        // a press callback.
        if (menu == mPressedMenu) return;
        Menu old = mPressedMenu;
        if (old != Menu.NONE && mMenuListener != null) mMenuListener.onMenuPressed(old, false);
        mPressedMenu = menu;
        if (menu != Menu.NONE) {
            onMenuPressed(menu);
            if (mMenuListener != null) mMenuListener.onMenuPressed(menu, true);
        }
    }

    public void onScroll(TouchEvent event) {
        // The first relayed move turns status 1 into 2; with status 0 or 3 nothing is relayed.
        if (mScrollStatus == 1) mScrollStatus = 2;
        if (mScrollStatus == 2 && mScrollListener != null) mScrollListener.onVerticalScroll(event.currentEvent);
    }

    public Menu getMenuAt(float x, float y) {
        View bar = mMenuViews.horizontalMenuView;
        // Touches below the bar's height, or with the bar not visible, press no slot. Otherwise x
        // is split into equal thirds, so on a 300-pixel bar x 150 gives MID.
        if (bar == null || bar.getVisibility() != View.VISIBLE || y > bar.getHeight()) return Menu.NONE;
        float third = bar.getWidth() / 3f;
        return x < third ? Menu.UP : x < 2 * third ? Menu.MID : Menu.DOWN;
    }

    public int getScrollType(TouchEvent event) {
        TouchSample sample = new TouchSample();
        sample.time = System.currentTimeMillis();
        sample.x = event.currentEvent.getX();
        sample.y = event.currentEvent.getY();
        int detectType = TouchEvent.detectScrollType(event.direction, 60);
        // Directions 1 and 3 are flagged as horizontal and 2 and 4 as vertical; the sample built
        // above is stored only when no type is picked.
        return resolveMenuType(detectType, detectType == 1 || detectType == 3, detectType == 2 || detectType == 4, sample, event);
    }

    public int resolveMenuType(int detectType, boolean isHorizontalGesture, boolean isVerticalGesture,
            TouchSample touchSample, TouchEvent touchEvent) {
        // Direction 3 yields type 1, which opens the bar, and direction 1 yields type 3, which
        // closes it.
        if (detectType == 3 && isHorizontalGesture) return 1;
        if (detectType == 1 && isHorizontalGesture) return 3;
        // Direction 4 picks a menu from where the stroke began, not where it is now. With a
        // 900-pixel parent, a down at y 400 lies in the middle third (300 to 600) and gives 12.
        // Without a parent view nothing is picked.
        if (detectType == 4 && isVerticalGesture && mMenuViews.parentView != null) {
            float third = mMenuViews.parentView.getHeight() / 3f;
            float y = touchEvent.downEvent.getY();
            return y < third ? 11 : y < 2 * third ? 12 : 13;
        }
        // Directions that choose nothing, such as 2, are kept as samples; returning 0 makes the
        // next move be classified again.
        if (detectType != 0) mTouchSamples.add(touchSample);
        return 0;
    }

    public void hideHorizontalMenuView(boolean enable) {
        mHorizontalMenuShowing = false;
        mScrollStatus = 1;
        if (mMenuViews.horizontalMenuView != null) mMenuViews.horizontalMenuView.setVisibility(View.INVISIBLE);
    }

    public void showMenu(boolean enableAnimation) {
        // Types other than 11 to 13 select no view, so all three menus end up hidden.
        View show = mScrollMenu == 11 ? mMenuViews.upMenuView : mScrollMenu == 12 ? mMenuViews.midMenuView
                : mScrollMenu == 13 ? mMenuViews.downMenuView : null;
        for (View v : new View[]{mMenuViews.upMenuView, mMenuViews.midMenuView, mMenuViews.downMenuView}) {
            if (v != null && v != show) v.setVisibility(View.INVISIBLE);
        }
        // The listener hears a show only when the chosen menu was not already visible; init
        // guarantees that menuStateListener is set, so this call depends on init having run.
        if (show != null && show.getVisibility() != View.VISIBLE) {
            show.setVisibility(View.VISIBLE);
            mMenuViews.menuStateListener.onMenuVisibilityChanged(View.VISIBLE);
        }
    }

    public void onMenuPressed(Menu menu) {
        mPressedMenu = menu;
    }

    /** Moves the menu handle to the x of a touch that started elsewhere. */
    public void translate(float x, float y) {
        View handle = mMenuViews == null ? null : mMenuViews.scrollMenuView;
        // The handle follows only while the status is idle; x centres it on the touch, so a
        // 40-pixel handle at x 200 moves to 180.
        if (handle != null && mScrollStatus == 0) handle.setX(x - handle.getWidth() / 2f);
    }

    /** Ends the stroke; with hideMenus the bar and the open menus close too. */
    public void reset(boolean hideMenus) {
        // Clears the stroke state without any listener callback; a pressed slot is dropped without
        // a release callback.
        mScrollStatus = 0;
        mScrollMenu = 0;
        mPressedMenu = Menu.NONE;
        touchEvent = null;
        if (!hideMenus || mMenuViews == null) return;
        mHorizontalMenuShowing = false;
        boolean wasShown = false;
        for (View v : new View[]{mMenuViews.horizontalMenuView, mMenuViews.upMenuView, mMenuViews.midMenuView, mMenuViews.downMenuView,
                mMenuViews.upMenuTipView, mMenuViews.midMenuTipView, mMenuViews.downMenuTipView}) {
            // Only views that were visible count, so the listener hears at most one hide per reset
            // and none if nothing was open.
            if (v != null && v.getVisibility() == View.VISIBLE) {
                v.setVisibility(View.INVISIBLE);
                wasShown = true;
            }
        }
        if (wasShown) mMenuViews.menuStateListener.onMenuVisibilityChanged(View.INVISIBLE);
    }

    public void end() {
        // Sends the scroll end that onTouch would have sent on up, because reset clears the status
        // silently.
        if (mScrollStatus == 2 && mMenuListener != null) mMenuListener.onScrollEnd();
        reset(true);
    }

    public void stop() {
        end();
    }
}
