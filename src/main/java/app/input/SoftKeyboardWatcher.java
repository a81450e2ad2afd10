/*
 * Watches for the soft keyboard by listening to global layouts of the window's content view and
 * comparing the decor view height with the visible display frame. attachListener registers a
 * layout listener and also stores it as tag -8 on the content view, which lets
 * removeLayoutListener find and unregister it. The listener calls onSoftInputChanged only when the
 * computed height changes, and that method forwards to the HeightListener. The constructor
 * attaches at once, so changes that happen before setListener are dropped.
 */
package app.input;

import com.blankj.utilcode.util.BarUtils;
import app.log.Logger2;
import app.util.ScreenHelper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;

public class SoftKeyboardWatcher implements KeyboardUtils.OnSoftInputChangedListener {
    public static final String TAG = "Preview---SoftKeyBoardListener:";
    /**
     * Static baseline of the system bar difference, shared by all instances and updated whenever a
     * small delta is measured.
     */
    public static int decorViewDelta = 0;
    public Activity activity;
    public HeightListener listener;
    public final int tagKey = -8;
    public final Window window;

    public SoftKeyboardWatcher(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
        attachListener(this.window, this);
    }

    @Override
    public void onSoftInputChanged(int keyboardHeight) {
        if (this.listener == null) {
            return;
        }
        // Positive heights below 200 are ignored and report neither shown nor hidden; zero or less
        // reports hidden.
        if (keyboardHeight > 0) {
            if (keyboardHeight >= 200) {
                this.listener.onKeyboardShown(keyboardHeight);
            }
        } else {
            this.listener.onKeyboardHidden(keyboardHeight);
        }
    }

    /**
     * Each call replaces the layout listener stored under tag -8, so only one stays registered.
     */
    public void reattach() {
        removeLayoutListener(this.window);
        attachListener(this.window, this);
    }

    public final int computeKeyboardHeight(@NonNull Window window) {
        View decorView = window.getDecorView();
        Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        // Example: decor height 2400 and visible height 1500 give 900; with a stored baseline of
        // 120, the keyboard height is 780.
        int deltaHeight = Math.abs(decorView.getHeight() - outRect.height());
        // A delta no larger than the system bars is stored as the baseline and reported as no keyboard
        if (deltaHeight <= BarUtils.getStatusBarHeight() + BarUtils.getNavBarHeight() && !ScreenHelper.isTablet(this.activity)) {
            decorViewDelta = deltaHeight;
            return 0;
        }
        Logger2.formatAndLog(TAG, "decorView.getHeight()=" + decorView.getHeight() + " outRect.height=" + outRect.height()
                + " sDecorViewDelta=" + decorViewDelta);
        // On tablets the baseline check is skipped, so every delta is returned minus whatever
        // baseline was last stored.
        int keyboardHeight = deltaHeight - decorViewDelta;
        return keyboardHeight;
    }

    public void attachListener(final Window window, @NonNull final KeyboardUtils.OnSoftInputChangedListener listener) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        int flags = params.flags;
        // Clearing the flag changes the window layout for as long as the window lives; detach does
        // not restore it.
        if ((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout viewGroup = (FrameLayout) window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the value. Measuring at attach
        // time means the first layout reports only a real change.
        final int[] lastKeyboardHeight = new int[]{computeKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = computeKeyboardHeight(window);
                if (lastKeyboardHeight[0] != height) {
                    listener.onSoftInputChanged(height);
                    lastKeyboardHeight[0] = height;
                }
            }
        };
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // attachListener alone never removes an earlier listener, so reattach removes the old one
        // first.
        viewGroup.setTag(tagKey, layoutListener);
    }

    public void detach() {
        removeLayoutListener(this.window);
    }

    public void setListener(HeightListener listener) {
        this.listener = listener;
    }

    public void removeLayoutListener(Window window) {
        if (window == null) {
            return;
        }
        View view = window.findViewById(android.R.id.content);
        if (view == null) {
            return;
        }
        Object listenerObj = view.getTag(tagKey);
        if (listenerObj instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerObj);
            // Clearing the tag makes repeated detach calls do nothing.
            view.setTag(tagKey, null);
        }
    }

    /**
     * onKeyboardShown gets heights of 200 and above; onKeyboardHidden gets zero or less.
     */
    public interface HeightListener {
        void onKeyboardHidden(int height);

        void onKeyboardShown(int height);
    }
}
