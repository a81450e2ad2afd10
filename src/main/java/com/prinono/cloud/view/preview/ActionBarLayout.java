package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The drag bar of the quick-switch bar; its touches go to one listener before the children see them. */
public class ActionBarLayout extends FrameLayout {
    public OnTouchListener myTouchListener;

    public ActionBarLayout(Context context) {
        this(context, null);
    }

    public ActionBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMyTouchListener(OnTouchListener listener) {
        myTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent event) {
        if (myTouchListener != null) myTouchListener.onTouch(this, event);
        return super.onInterceptTouchEvent(event);
    }
}
