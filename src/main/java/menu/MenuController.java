/*
 * Keeps at most one delayed hide pending on the main thread. Each touch cancels it and posts it
 * again after five seconds unless a drag is in progress, and release cancels it.
 */
package menu;

import android.os.Handler;
import android.os.Looper;

/** Hides the game menu after a quiet time; touches restart the wait, dragging holds it. */
public class MenuController {
    public static final long HIDE_DELAY = 5000L;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideTask;
    public boolean dragging;

    public MenuController(Runnable hideTask) {
        this.hideTask = hideTask;
    }

    public void resetAutoHide() {
        handler.removeCallbacks(hideTask);
        if (!dragging) handler.postDelayed(hideTask, HIDE_DELAY);
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
        // Ending a drag restarts the full five-second wait.
        resetAutoHide();
    }

    public void refresh() {
        resetAutoHide();
    }

    public void release() {
        handler.removeCallbacks(hideTask);
    }
}
