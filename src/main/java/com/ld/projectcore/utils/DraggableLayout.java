/*
 * A FrameLayout whose children can be dragged inside its padding through a ViewDragHelper driven
 * by the inner DragCallback. At each ACTION_DOWN it records in touchOnChild whether any child was
 * hit, and that flag decides whether the whole gesture goes to the helper. The callback clamps
 * positions and mirrors them into left and top. With autoSettle, a released child is snapped to
 * the left or right edge, animated through computeScroll.
 */
package com.ld.projectcore.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public class DraggableLayout extends FrameLayout {
    public ViewDragHelper dragHelper;

    // 用于记录拖动时view的位置
    public int left, top;
    public int capturedLeft, capturedTop;
    public boolean touchOnChild = false; // 用于判断触摸是否在子视图上
    public boolean autoSettle = false; // 是否开启自动靠边吸附

    public DraggableLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public DraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public DraggableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Advances a settle animation one step; invalidate schedules another draw and so another
        // call here, until settling ends.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public ViewDragHelper getViewDragHelper(){
        return dragHelper;
    }

    public final void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    /**
     * 判断触摸点是否在指定View上
     */
    public final boolean isPointInView(int rawX, int rawY, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int width = view.getWidth();
        int height = view.getHeight();
        return rawX >= left && rawX <= left + width && rawY >= top && rawY <= top + height;
    }

    /**
     * 判断触摸点是否在子视图上
     */
    public final boolean isTouchOnChild(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isPointInView(x, y, child)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 只有在触摸发生在子视图上时才拦截
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN updates the flag, so every later event of the gesture follows the
            // decision made at its start.
            touchOnChild = isTouchOnChild(event);
        }

        if (touchOnChild) {
            return dragHelper.shouldInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of a gesture that began on a child coming here, so the
        // helper sees the moves and the release.
        if (touchOnChild) {
            dragHelper.processTouchEvent(event);
            return true;
        }
        return touchOnChild;
    }

    public class DragCallback extends ViewDragHelper.Callback {
        /**
         * Accepts any child the helper offers, storing its position at capture.
         */
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            capturedLeft = child.getLeft();
            capturedTop = child.getTop();
            return true; // 允许捕获view
        }

        /**
         * Holds the child inside the horizontal padding; with width 1000, child 200 and padding 20
         * on each side, left stays within 20 to 780, so a proposed 900 becomes 780.
         */
        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            final int paddingLeft = getPaddingLeft();
            final int paddingRight = getPaddingRight();
            final int maxLeft = getWidth() - child.getWidth() - paddingRight;

            left = Math.min(Math.max(left, paddingLeft), maxLeft);
            DraggableLayout.this.left = left;  // 保存最新的位置
            return left;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            final int paddingTop = getPaddingTop();
            final int paddingBottom = getPaddingBottom();
            final int maxTop = getHeight() - child.getHeight() - paddingBottom;

            top = Math.min(Math.max(top, paddingTop), maxTop);
            DraggableLayout.this.top = top;  // 保存最新的位置
            return top;
        }

        /**
         * A positive range tells ViewDragHelper that the child may move along this axis, which
         * lets a drag start on it.
         */
        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        /**
         * Snaps to the nearer side by comparing the child's centre with the parent's. With parent
         * 1000 and child 200, left 250 gives 350 < 500, so it settles at paddingLeft, while left
         * 450 gives 550 and settles at the right edge; top is kept.
         */
        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            if (!autoSettle) return; // 未开启自动吸附时不处理
            final int childWidth = releasedChild.getWidth();
            final int parentWidth = DraggableLayout.this.getWidth();
            final int paddingLeft = DraggableLayout.this.getPaddingLeft();
            final int paddingRight = DraggableLayout.this.getPaddingRight();
            final int rightEdge = DraggableLayout.this.getWidth() - releasedChild.getWidth() - paddingRight;
            DraggableLayout.this.left = releasedChild.getLeft();
            DraggableLayout.this.top = releasedChild.getTop();
            // left and top here are the layout's fields just set from the child, since this method
            // has no parameters by those names.
            if (childWidth/2 + left < parentWidth / 2) {
                dragHelper.settleCapturedViewAt(paddingLeft, top);
            } else {
                dragHelper.settleCapturedViewAt(rightEdge, top);
            }
            // Starts the computeScroll loop that animates the settle.
            invalidate();
        }
    }
}
