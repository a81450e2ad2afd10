/*
 * Handles the touch side of the strip. onInterceptTouchEvent records each gesture's down point and
 * a copy of the down event. Once a move goes farther than touchSlop vertically, and more
 * vertically than horizontally, it replays that down into onTouchEvent and claims the rest of the
 * gesture. onTouchEvent then keeps the pressed thumb under the finger, restores the resting look
 * on up or cancel, and forwards each event to the listener. onScrollBarChange only sets whether
 * the thumb shows at rest; during a drag it just stores the flag.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ld.playstream.R;

/**
 * Menu strip with a scroll thumb: shows the thumb while the menu scrolls, lets it be dragged along
 * y, claims vertical drags from its children and passes its touches to scrollBarTouchListener.
 */
public class ScrollBarMenuViewVertical extends FrameLayout {
    public interface ScrollBarTouchListener {
        void onTouchEvent(MotionEvent event);
    }

    public ImageView thumbView;
    public boolean showingScrollBar;
    public boolean dragging;
    public boolean intercepted;
    public float downX;
    public float downY;
    public MotionEvent downEvent;
    public int touchSlop;
    public ScrollBarTouchListener scrollBarTouchListener;

    public ScrollBarMenuViewVertical(Context context) {
        this(context, null);
    }

    public ScrollBarMenuViewVertical(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollBarMenuViewVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ScrollBarMenuViewVertical(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Pixel distance a finger may wander before the movement counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        thumbView = new ImageView(context);
        // Starts hidden; resetView shows it only after showingScrollBar has been set true.
        thumbView.setVisibility(View.INVISIBLE);
        addView(thumbView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setScrollBarTouchListener(ScrollBarTouchListener listener) {
        scrollBarTouchListener = listener;
    }

    public void onScrollBarChange(boolean isShowingScrollBar) {
        showingScrollBar = isShowingScrollBar;
        // The stored flag is applied at finger lift, when onTouchEvent calls resetView.
        if (dragging) return;
        resetView();
    }

    public void resetView() {
        if (showingScrollBar) {
            thumbView.setImageResource(R.mipmap.scroll_bar_dragging_thumb_h);
            thumbView.setVisibility(View.VISIBLE);
            // Posted so that both heights are measured before centring; e.g. strip 400 and thumb
            // 60 give y 170.
            thumbView.post(() -> thumbView.setY((getHeight() - thumbView.getHeight()) / 2f));
        } else {
            thumbView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                intercepted = false;
                // Obtained events come from a pool, so the previous copy is returned before a new
                // one is taken.
                if (downEvent != null) downEvent.recycle();
                // A copy is kept because ev may be reused by the framework after this call
                // returns.
                downEvent = MotionEvent.obtain(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float yDiff = Math.abs(ev.getY() - downY);
                // Example with slop 16: a down at (100,100) and a move to (105,130) give yDiff 30,
                // above 16 and above 5, so the gesture is claimed.
                if (yDiff > touchSlop && yDiff > Math.abs(ev.getX() - downX)) {
                    // Replays the down so the listener sees the gesture start before the moves it
                    // will now receive directly.
                    onTouchEvent(downEvent);
                    intercepted = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
            default:
                break;
        }
        // Returning true makes the framework cancel the children's gesture and send later events
        // to onTouchEvent.
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!dragging) {
                dragging = true;
                thumbView.setVisibility(View.VISIBLE);
                thumbView.setImageResource(R.mipmap.scroll_bar_dragging_thumb_h_press);
            }
            // Centres the thumb on the finger without clamping; e.g. a finger at 200 and a 60-high
            // thumb give y 170.
            thumbView.setY(event.getY() - thumbView.getHeight() / 2f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Puts back the resting image and the centred position, or hides the thumb if the bar
            // is off.
            resetView();
            dragging = false;
        }
        if (scrollBarTouchListener != null) scrollBarTouchListener.onTouchEvent(event);
        return intercepted;
    }
}
