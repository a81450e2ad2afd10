/*
 * A frame root that watches the window insets and screens input. onApplyWindowInsets builds a
 * ViewportMetrics from the insets and, only when it differs from the stored one, stores it and
 * notifies the viewport listener. Setting a listener delivers the current metrics at once. Before
 * any insets arrive, this falls back to a status-bar-only value. Key and touch dispatch ask the
 * event listener first and skip the child views when it returns true.
 */
package com.ld.projectcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ScreenUtils;

/**
 * Root that the base screens put their binding in. It passes the window's insets on as
 * ViewportMetrics (once at once, then on each change) and lets a listener see key and touch events
 * before the views do.
 */
public class ContentView extends FrameLayout {
    private OnViewportMetricsChangeListener viewportListener;
    private OnEventListener eventListener;
    /**
     * Stays null until the first insets arrive or getViewportMetrics is called.
     */
    private ViewportMetrics metrics;

    public ContentView(@NonNull Context context) {
        this(context, null);
    }

    public ContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewportMetrics getViewportMetrics() {
        // The fallback holds the status bar height as its top and zero for the other sides. Later
        // insets are compared with it. Example: a 72 px status bar and real insets of top 72 with
        // all other sides 0 compare equal, so no second notification is sent.
        if (metrics == null) {
            int statusBar = ScreenUtils.getStatusBarHeight(getContext());
            metrics = new ViewportMetrics(statusBar, 0, 0, 0);
        }
        return metrics;
    }

    public void setOnViewportMetricsChangeListener(OnViewportMetricsChangeListener listener) {
        viewportListener = listener;
        // Passing null only unregisters the listener; no callback is made.
        if (listener != null) {
            listener.onViewportMetricsChanged(getViewportMetrics());
        }
    }

    public void setOnEventListener(OnEventListener listener) {
        eventListener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        ViewportMetrics next = new ViewportMetrics(insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetBottom(),
                insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetRight());
        // equals returns false for null, so the first insets always replace a null metrics.
        // Repeated identical insets notify nobody.
        if (!next.equals(metrics)) {
            metrics = next;
            if (viewportListener != null) {
                viewportListener.onViewportMetricsChanged(next);
            }
        }
        // The insets still go to the default handling; this method only observes them.
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When the listener returns false, or there is no listener, the event takes the normal
        // dispatch path.
        if (eventListener != null && eventListener.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (eventListener != null && eventListener.dispatchTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /** The window's insets in pixels; top, topInset and statusBarHeight all name the top one. */
    public static class ViewportMetrics {
        public final int top;
        public final int topInset;
        public final int statusBarHeight;
        public final int bottomInset;
        public final int leftInset;
        public final int rightInset;

        /**
         * The single top value is copied into all three top fields.
         */
        public ViewportMetrics(int topInset, int bottomInset, int leftInset, int rightInset) {
            this.top = this.topInset = this.statusBarHeight = topInset;
            this.bottomInset = bottomInset;
            this.leftInset = leftInset;
            this.rightInset = rightInset;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ViewportMetrics)) {
                return false;
            }
            ViewportMetrics m = (ViewportMetrics) o;
            // Only the four insets are compared, because top and statusBarHeight always equal
            // topInset.
            return m.topInset == topInset && m.bottomInset == bottomInset && m.leftInset == leftInset && m.rightInset == rightInset;
        }

        @Override
        public int hashCode() {
            // Uses the same four fields as equals, so equal metrics hash alike.
            return ((topInset * 31 + bottomInset) * 31 + leftInset) * 31 + rightInset;
        }
    }

    public interface OnViewportMetricsChangeListener {
        void onViewportMetricsChanged(ViewportMetrics metrics);
    }

    /** Return true to consume the event before the views see it. */
    public interface OnEventListener {
        boolean dispatchKeyEvent(KeyEvent event);

        boolean dispatchTouchEvent(MotionEvent event);
    }
}
