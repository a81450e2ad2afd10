/*
 * Extends RecyclerView so that, within one gesture, it decides whether the drag is mainly vertical
 * and tells its parent accordingly. A down event resets the decision. Once movement on either axis
 * passes the touch slop, vertical drags keep the parent from intercepting, while horizontal ones
 * let the parent take over. The vertical decision stays set until the next down event. The return
 * value always comes from RecyclerView's own interception logic.
 */
package com.prinono.cloud.view.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class InterceptRecyclerView extends RecyclerView {
    public boolean interceptEnabled;
    public int touchSlop;
    public float downX;
    public float downY;
    public boolean isVerticalDrag;

    public InterceptRecyclerView(@NonNull Context context) {
        super(context);
        initTouchSlop();
    }

    public InterceptRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public InterceptRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop();
    }

    public final void initTouchSlop() {
        // Slop in pixels, scaled for screen density; movement at or below it counts as no drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                isVerticalDrag = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaX = e.getX() - downX;
                float deltaY = e.getY() - downY;

                // Example with slop 8: deltaX 5 and deltaY 20 sets vertical. deltaX 30 and deltaY
                // 10 does not, so the parent may intercept.
                if (!isVerticalDrag && Math.abs(deltaY) > touchSlop && Math.abs(deltaY) > Math.abs(deltaX)) {
                    isVerticalDrag = true;
                }

                // 动态处理父容器的拦截
                if (Math.abs(deltaY) > touchSlop || Math.abs(deltaX) > touchSlop) {
                    // 如果是水平滑动，允许父控件处理；否则阻止
                    getParent().requestDisallowInterceptTouchEvent(isVerticalDrag);
                }
                break;
        }

        // The parent request above doesn't change what this view returns.
        return super.onInterceptTouchEvent(e);
    }

}
