/*
 * A floating handle that sits mostly beyond the left screen edge and reports press and release to
 * a PortStateListener. Touches on the view go to a FloatTouchHelper and also drive onPress and
 * onRelease. handleMotion takes motion events from elsewhere and pulls the handle out on a
 * rightward swipe near the left. The docked, pressed and touching flags are shared between these
 * paths, and initViews schedules the first show one second after construction.
 */
package com.prinono.cloud.view.preview;

import app.util.DensityUtils2;
import app.util.ScreenUtils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.player.util.FloatTouchHelper;

import com.ld.playstream.R;

public class TouchModePortView extends FrameLayout {

    public View layoutView;
    public View titleView;

    public FloatTouchHelper dragHelper;
    public int edgeOffset, screenWidth, screenHeight;
    public boolean docked;
    public boolean touching;
    public boolean moving;
    public boolean horizontalDrag;
    public float downX;
    public float downY;
    public boolean positioned;
    public boolean pressed;
    public PortStateListener stateListener;

    public TouchModePortView(Context context) {
        super(context);
        initViews();
    }

    public void show() {
        setVisibility(VISIBLE);
        // mostly tucked behind the left edge
        float x = -layoutView.getWidth() * 0.6F;
        setX(x);
        if (!positioned) {
            positioned = true;
            setY(screenHeight / 5);
        }
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.onTouchEvent(this, event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onPress();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            onRelease();
        }
        return true;
    }

    public final void onPress() {
        pressed = true;
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1);
        // snap to the nearer side edge on first press
        if (!docked) {
            // With a 1080 px screen, x = 300 snaps to -edgeOffset and x = 700 to 1080 + edgeOffset
            // - width, so either way the view overhangs that edge by edgeOffset; docked then stays
            // true, so this snap happens once.
            int x = (int) getX();
            if (x < screenWidth / 2) {
                setX(-edgeOffset);
            } else {
                setX(screenWidth + edgeOffset - layoutView.getWidth());
            }
            docked = true;
        }
        if (stateListener != null) {
            stateListener.onStateChanged(true);
        }
    }

    public final void onRelease() {
        pressed = false;
        if (stateListener != null) {
            stateListener.onStateChanged(false);
        }
    }

    public void handleMotion(MotionEvent event) {
        if (event.getPointerCount() != 1) {
            return;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A down within 100 px of the receiving view's left arms the swipe; any other down
            // re-tucks a docked handle through show, unless it is currently pressed.
            if (x < 100) {
                touching = true;
                downX = x;
                downY = y;
            } else if (docked && !pressed) {
                show();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // a rightward swipe starting near the left edge pulls the view out
            if (touching && !horizontalDrag) {
                float deltaX = x - downX;
                float deltaY = y - downY;
                // From (20, 400) to (60, 410), deltaX 40 exceeds deltaY 10 and is positive, so the
                // drag starts; horizontalDrag then blocks this branch until the up event clears
                // it.
                if (Math.abs(deltaX) > Math.abs(deltaY) && deltaX > 0) {
                    horizontalDrag = true;
                    startDrag(x, y);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Up resets all gesture flags so the next down starts fresh.
            touching = false;
            moving = false;
            horizontalDrag = false;
        }
    }

    public final void startDrag(float x, float y) {
        // Brings the handle fully on-screen at the left, centred on the finger: y = 500 with a 160
        // px high view gives 420.
        setX(0);
        setY(y - getHeight() / 2);
        docked = true;
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_float_drag_touch_mode_item, this, true);
        layoutView = findViewById(R.id.layout);
        titleView = findViewById(R.id.titleLayout);
        edgeOffset = (int) DensityUtils2.dpToPx(getContext(), 18);
        dragHelper = new FloatTouchHelper(getContext(), 0, 0);
        // The negative side margins use the same edgeOffset as the snap in onPress.
        dragHelper.setMargin(new Rect(-edgeOffset, 0, -edgeOffset, 0));
        dragHelper.setUseCallback(true);
        dragHelper.setListener(new FloatTouchHelper.FloatActionListener() {
            @Override
            public void onAction(View through, int type) {

            }
        });
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        // Called during construction, show would see a zero width and leave x at 0; posting it a
        // second later gives the view time to be laid out.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                show();
            }
        }, 1000);
    }


    public void setOnTouchModePortListener(PortStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public TouchModePortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TouchModePortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public interface PortStateListener {
        void onStateChanged(boolean pressed);
    }
}
