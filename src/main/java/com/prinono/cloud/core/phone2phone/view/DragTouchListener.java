/*
 * Moves a view with the finger by setting its x and y from raw screen coordinates, keeping the
 * offset from the grab point so the view does not jump. A press that never moves more than the
 * touch slop counts as a click.
 */
package com.prinono.cloud.core.phone2phone.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Lets a floating view be dragged around; a touch that does not move counts as a click. */
public class DragTouchListener implements View.OnTouchListener {
    public interface OnClickCallback {
        void onClick(View view);
    }

    private final View view;
    private final int slop;
    private OnClickCallback clickCallback;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragTouchListener(Activity activity, View view) {
        this.view = view;
        slop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setOnClickCallback(OnClickCallback callback) {
        clickCallback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stores where the finger sits inside the view. For example, raw x 300 over view x
                // 250 gives 50, and later moves keep that offset.
                downX = event.getRawX() - view.getX();
                downY = event.getRawY() - view.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - downX;
                float y = event.getRawY() - downY;
                // Dragging starts when the new position differs from the current one by more than
                // the slop on either axis, for example a 10 px move with slop 8. After that every
                // move follows the finger, even small ones.
                if (dragging || Math.abs(x - view.getX()) > slop || Math.abs(y - view.getY()) > slop) {
                    dragging = true;
                    view.setX(x);
                    view.setY(y);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release after any drag is not a click. Without a callback a tap does nothing.
                if (!dragging && clickCallback != null) clickCallback.onClick(view);
                break;
            default:
                break;
        }
        // Consuming ACTION_DOWN is what keeps the later move and up events coming to this
        // listener.
        return true;
    }
}
