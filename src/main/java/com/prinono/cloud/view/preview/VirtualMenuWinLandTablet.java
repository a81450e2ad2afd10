/*
 * A tablet-landscape Windows layout variant of the virtual menu with a collapsible tool bar. The
 * arrow collapses the bar container into a small icon placed near the bottom-right of the screen.
 * A single tap on that icon restores the bar. FloatTouchHelper also receives the icon's touch
 * events.
 */
package com.prinono.cloud.view.preview;

import app.player.util.FloatTouchHelper;
import app.util.DensityUtils2;
import app.util.ScreenUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;

public class VirtualMenuWinLandTablet extends VirtualMenu {
    @Override
    public int getLayoutResId() {
        return R.layout.preview_virtual_bar_win_land_tablet;
    }

    public VirtualMenuWinLandTablet(@NonNull Context context) {
        super(context);
        // Runs after the base constructor has inflated the layout, so the lookups in
        // initWinToolBar can find the tablet views.
        initWinToolBar();
    }

    public VirtualMenuWinLandTablet(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWinToolBar();
    }

    public VirtualMenuWinLandTablet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWinToolBar();
    }

    public VirtualMenuWinLandTablet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWinToolBar();
    }

    private void initWinToolBar() {


        ImageView arrowTablet = findViewById(R.id.win_tool_bar_arrow_tablet);
        ImageView toolSmall = findViewById(R.id.winToolSmallIcon);
        View winToolBarContainer = findViewById(R.id.win_tool_bar_container);
        // The layout must contain the arrow, the small icon and the container ids, because none of
        // the lookups is checked for null.
        arrowTablet.setOnClickListener(v -> toggleToolBarVisibility(winToolBarContainer, toolSmall, v));

        Size screenSize = ScreenUtils.getScreenSize(getContext());
        Size size = new Size((int) DensityUtils2.dpToPx(28), (int) DensityUtils2.dpToPx(28));
        // The icon is 28 dp square and sits 62 dp from the right edge and 40 dp from the bottom.
        // For example, with 2 px per dp and a width of 2560, x = 2560 - 56 - 124 = 2380.
        int x = screenSize.getWidth() - size.getWidth() - (int) DensityUtils2.dpToPx(62);
        int y = screenSize.getHeight() - size.getHeight() - (int) DensityUtils2.dpToPx(40);
        // The tool bar starts expanded with the small icon hidden.
        winToolBarContainer.setVisibility(VISIBLE);
        toolSmall.setVisibility(GONE);
        toolSmall.setX(x);
        toolSmall.setY(y);
        FloatTouchHelper helper = new FloatTouchHelper(getContext(), 0, 0);
        helper.setUseCallback(true);
        toolSmall.setOnTouchListener(new OnTouchListener() {
            private GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                    if (winToolBarContainer.getVisibility() != VISIBLE) {
                        winToolBarContainer.setVisibility(VISIBLE);
                        toolSmall.setVisibility(GONE);
                    }
                    return true;
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both the helper and the detector see every event. Returning true keeps the rest
                // of the gesture coming to this view.
                helper.onTouchEvent(v, event);
                detector.onTouchEvent(event);
                return true;
            }
        });

    }

    /**
     * Only collapses the bar. When the container is already hidden, nothing changes.
     */
    public static void toggleToolBarVisibility(View winToolBarContainer, ImageView toolSmall, View v) {
        if (winToolBarContainer.getVisibility() ==VISIBLE) {
            winToolBarContainer.setVisibility(GONE);
            toolSmall.setVisibility(VISIBLE);
        }
    }
}
