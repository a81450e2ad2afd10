/*
 * Drags reach scrollTo only while forceDrag or beingDragged is set. scrollTo clamps the offset,
 * moves the scroll child and reports progress. On release, setCurrentItem picks the nearer page
 * and animates there over 250 ms, or jumps there when not smooth. Both paths share offset, curItem
 * and the one animator.
 */
package com.prinono.cloud.view.preview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Two pages stacked vertically: page 0 (the scroll child, a list pulled down from the top) and page
 * 1 (the screen under it, shown at first). A drag started while forced or being dragged moves the
 * list; on release it settles on the nearer page. offset is the list's y: 0 on page 0, -height on
 * page 1.
 */
public class SlideFromTopLayout extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int pos, float offset, int pixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private OnPageChangeListener listener;
    private View scrollChild;
    private int curItem = 1;
    private boolean forceDrag;
    private boolean beingDragged;
    private float lastY;
    /**
     * NaN means the child has not been positioned yet; readers fall back to pageOffset(curItem).
     */
    private float offset = Float.NaN;
    private ValueAnimator animator;

    public SlideFromTopLayout(Context context) {
        this(context, null);
    }

    public SlideFromTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChild(View child) {
        scrollChild = child;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setForceDrag(boolean forceDrag) {
        this.forceDrag = forceDrag;
    }

    public void setBeingDragged(boolean beingDragged) {
        this.beingDragged = beingDragged;
    }

    public int getCurItem() {
        return curItem;
    }

    private float pageOffset(int item) {
        // Uses getHeight, so before layout both pages map to 0.
        return item == 0 ? 0 : -getHeight();
    }

    private void scrollTo(float y) {
        // Clamps to the two pages; e.g. with height 800, y 50 becomes 0 and y -900 becomes -800.
        offset = Math.max(-getHeight(), Math.min(0, y));
        if (scrollChild != null) scrollChild.setY(offset);
        // Reports the nearer page and the offset truncated to pixels; e.g. offset -300 with height
        // 800 is above -400, so page 0.
        if (listener != null) listener.onPageScrolled(offset > -getHeight() / 2f ? 0 : 1, offset, (int) offset);
    }

    public void setCurrentItem(int item, boolean smooth) {
        // Cancelled so that an older animation does not keep writing offset.
        if (animator != null) animator.cancel();
        // Starts from the current offset, so an interrupted drag animates on from where it
        // stopped.
        float from = Float.isNaN(offset) ? pageOffset(curItem) : offset;
        float to = pageOffset(item);
        boolean changed = item != curItem;
        curItem = item;
        if (!smooth) {
            scrollTo(to);
        } else {
            animator = ValueAnimator.ofFloat(from, to).setDuration(250);
            animator.addUpdateListener(a -> scrollTo((float) a.getAnimatedValue()));
            animator.start();
        }
        // State 0 is reported at once, before a smooth animation has finished.
        if (listener != null) listener.onPageScrollStateChanged(0);
        if (changed && listener != null) listener.onPageSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With neither flag set, FrameLayout handles the touch and the list stays where it is.
        if (!forceDrag && !beingDragged) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                // Raw screen y, so moving views does not shift the coordinates used for the
                // deltas.
                lastY = event.getRawY();
                if (Float.isNaN(offset)) offset = pageOffset(curItem);
                if (listener != null) listener.onPageScrollStateChanged(1);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger delta since the last event; e.g. offset -800 and a 120-pixel
                // downward move give -680.
                scrollTo(offset + event.getRawY() - lastY);
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with height 800: offset -350 is above -400, so the list settles on page
                // 0.
                setCurrentItem(offset > -getHeight() / 2f ? 0 : 1, true);
                return true;
            default:
                return true;
        }
    }
}
