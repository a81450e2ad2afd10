/*
 * An abstract FrameLayout for a navigation-bar overlay. A subclass only names the layout.
 * initViews inflates that layout into this view, looks up optional phone-style and Windows-style
 * controls and puts the ones it finds into two lists. The getters prefer the phone control and
 * fall back to the Windows one. The click-listener setters install touch handlers that build a
 * click by hand, with a press highlight, a move-slop cancel and a 500 ms limit. initViews runs
 * inside the superclass constructor, so subclass fields are not yet initialized when
 * getLayoutResId is called.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger2;

public abstract class VirtualMenu extends FrameLayout {
    /**
     * Called from initViews during base construction, before the subclass's own fields are set, so
     * it must not rely on subclass instance state.
     */
    public abstract int getLayoutResId();
    @Nullable
    public ImageView moreMenuIcon;
    public ImageView debugMenuIcon;
    public ImageView windowsMoreMenuIcon;
    /**
     * Squared scaled touch slop, so move distances can be compared without a square root. For
     * example, a slop of 8 px is stored as 64.
     */
    public int touchSlopSquared;
    public ImageView windowsDebugMenuIcon;
    public ImageView scrollBarDraggingThumb;
    public VideoBarLayout virtualBar;

    public View taskButton;
    public View homeButton;
    public View backButton;
    public View debugButton;
    public View moreButton;
    /**
     * Holds only the phone buttons the layout contains, added in the order task, home, back,
     * debug, more.
     */
    public List<View> phoneMenuViews = new ArrayList<>();


    public View windowsMoreButton;
    public View windowsBackButton;
    public View windowsKeyboardButton;
    public View windowsSwitchButton;
    public View windowsRotateButton;
    public View windowsDebugButton;
    /**
     * Holds only the Windows buttons the layout contains, in the order more, back, keyboard,
     * switch, rotate, debug.
     */
    public List<View> winMenuViews = new ArrayList<>();


    public VirtualMenu(@NonNull Context context) {
        super(context);
        initViews();
    }

    public VirtualMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VirtualMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public VirtualMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public void hideVirtualBar() {
        if (virtualBar != null) {
            virtualBar.setVisibility(View.GONE);
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * This method is final, so subclasses cannot change the lookup. Any id missing from the
     * inflated layout leaves its field null, and every later use checks for that.
     */
    public final void initViews() {
        touchSlopSquared = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        touchSlopSquared *= touchSlopSquared;
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // findViewById on this view can reach them.
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
        View moreMenu = findViewById(R.id.menu_more);
        if (moreMenu != null) {
            moreMenuIcon = moreMenu.findViewById(R.id.icon);
        }


        View windowsMoreMenu = findViewById(R.id.menu_windows_more);
        if (windowsMoreMenu != null) {
            windowsMoreMenuIcon = windowsMoreMenu.findViewById(R.id.icon);
        }

        // Unlike the more icons, which are the R.id.icon child of their menu container, the debug
        // icons are looked up directly by their own id.
        debugMenuIcon = findViewById(R.id.menu_debug);
        windowsDebugMenuIcon = findViewById(R.id.menu_windows_debug);
        scrollBarDraggingThumb = findViewById(R.id.barScrollMenuView);
        virtualBar = findViewById(R.id.virtualBarView);

        taskButton = findViewById(R.id.btn_task);
        homeButton = findViewById(R.id.btn_home);
        backButton = findViewById(R.id.btn_back);
        debugButton = findViewById(R.id.btn_debug);
        moreButton = findViewById(R.id.btn_more);
        // Null checks keep the lists free of missing views, so the listener setters can iterate
        // over them without checks.
        if (taskButton != null)
            phoneMenuViews.add(taskButton);
        if (homeButton != null)
            phoneMenuViews.add(homeButton);
        if (backButton != null)
            phoneMenuViews.add(backButton);
        if (debugButton != null)
            phoneMenuViews.add(debugButton);
        if (moreButton != null)
            phoneMenuViews.add(moreButton);

        windowsMoreButton = findViewById(R.id.btn_windows_more);
        windowsBackButton = findViewById(R.id.btn_windows_back);
        windowsKeyboardButton = findViewById(R.id.btn_windows_keyboard);
        windowsSwitchButton = findViewById(R.id.btn_windows_switch);
        windowsRotateButton = findViewById(R.id.btn_windows_rotate);
        windowsDebugButton = findViewById(R.id.btn_windows_debug);

        if (windowsMoreButton != null)
            winMenuViews.add(windowsMoreButton);
        if (windowsBackButton != null)
            winMenuViews.add(windowsBackButton);
        if (windowsKeyboardButton != null)
            winMenuViews.add(windowsKeyboardButton);
        if (windowsSwitchButton != null)
            winMenuViews.add(windowsSwitchButton);
        if (windowsRotateButton != null)
            winMenuViews.add(windowsRotateButton);
        if (windowsDebugButton != null)
            winMenuViews.add(windowsDebugButton);
    }


    public void setInvisible() {
        setVisibility(INVISIBLE);
    }

    public void showVirtualBar() {
        if (virtualBar != null) {
            virtualBar.setVisibility(VISIBLE);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public ImageView getDebugMenuIcon() {
        // Returns the phone variant when the layout has it, otherwise the Windows variant. The
        // result is null if neither exists.
        return debugMenuIcon == null ? windowsDebugMenuIcon : debugMenuIcon;
    }

    public View getMoreMenu() {
        return moreButton == null ? windowsMoreButton : moreButton;
    }

    public ImageView getMoreMenuIcon() {
        return moreMenuIcon==null?windowsMoreMenuIcon:moreMenuIcon;
    }

    public ImageView getScrollBarDraggingThumb() {
        return scrollBarDraggingThumb;
    }

    /**
     * The value is applied as alpha to the virtual bar only, not to this whole view, so 0 makes
     * the bar invisible and 1 makes it fully opaque.
     */
    public void setDimAmount(float dimAmount) {
        if (virtualBar != null) {
            virtualBar.setAlpha(dimAmount);
        }
    }

    /**
     * A null listener is ignored and leaves the earlier touch handlers in place. Each button gets
     * its own handler instance, so the press state is never shared between buttons.
     */
    public void setPhoneMenuClinkListener(final View.OnClickListener l) {
        if (l == null) {
            return;
        }

        for (View item : phoneMenuViews) {
            item.setOnTouchListener(new OnTouchListener() {
                private float downX;
                private float downY;
                private boolean pressed;
                private long downTime;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            pressed = true;
                            downX = event.getX();
                            downY = event.getY();
                            // Wall-clock time at the down event. The up event subtracts it to get
                            // the press duration.
                            downTime = System.currentTimeMillis();
                            v.setBackgroundColor(getResources().getColor(R.color.tool_item_press));
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float moveX = event.getX();
                            float moveY = event.getY();
                            // The casts truncate toward zero before squaring. For example, a move
                            // of 6.9 px counts as 6.
                            int dx = (int) (moveX - downX);
                            int dy = (int) (moveY - downY);
                            // Example with a slop of 8 (stored as 64): moving 6 px in x and 6 px
                            // in y gives 72, which is more than 64, so the press is dropped and
                            // the highlight removed.
                            if ((dx * dx + dy * dy) > touchSlopSquared) {
                                pressed = false;
                                v.setBackgroundColor(getResources().getColor(R.color.tool_item_normal));
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // A click fires only if the finger stayed within the slop and was
                            // released within 500 ms. A longer press or a drag produces no click.
                            if (pressed) {
                                long passTime = System.currentTimeMillis() - downTime;
                                Logger2.formatAndLog("VirtualMenu", "VirtualMenu onClick passTime: " + passTime);
                                if (passTime < 500L) {
                                    l.onClick(v);
                                }
                            }
                            // The background is reset on every up event, whether or not a click
                            // fired.
                            v.setBackgroundColor(getResources().getColor(R.color.tool_item_normal));
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            v.setBackgroundColor(getResources().getColor(R.color.tool_item_normal));
                            pressed=false;
                            break;

                    }
                    // Consuming every event means the view's own click handling never runs. The
                    // listener is reached only through this handler.
                    return true;
                }
            });
        }
    }
    /**
     * Same press, slop and 500 ms rules as setPhoneMenuClinkListener, applied to the Windows
     * buttons.
     */
    public void setWinMenuClinkListener(final View.OnClickListener l) {
        if (l == null) {
            return;
        }

        for (View item : winMenuViews) {
            item.setOnTouchListener(new OnTouchListener() {
                private float downX;
                private float downY;
                private boolean pressed;
                private long downTime;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            pressed = true;
                            downX = event.getX();
                            downY = event.getY();
                            downTime = System.currentTimeMillis();
                            v.setBackgroundColor(getResources().getColor(R.color.tool_item_press));
                            break;
                        case MotionEvent.ACTION_MOVE:

                                float moveX = event.getX();
                                float moveY = event.getY();
                                int dx = (int) (moveX - downX);
                                int dy = (int) (moveY - downY);
                                if ((dx * dx + dy * dy) > touchSlopSquared) {
                                    pressed = false;
                                    v.setBackgroundColor(getResources().getColor(R.color.tool_item_normal));
                                }

                            break;
                        case MotionEvent.ACTION_UP:
                            if (pressed) {
                                long passTime = System.currentTimeMillis() - downTime;
                                Logger2.formatAndLog("VirtualMenu", "VirtualMenu onClick passTime: " + passTime);
                                if (passTime < 500L) {
                                    l.onClick(v);
                                }
                            }
                            v.setBackgroundColor(getResources().getColor(R.color.tool_item_normal));
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            v.setBackgroundColor(getResources().getColor(R.color.tool_item_normal));
                            pressed = false;
                            break;

                    }
                    return true;
                }
            });
        }
    }
}
