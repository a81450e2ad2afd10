/*
 * Window-level helpers. Keyboard hiding goes from activity to window to decor view and then to
 * InputMethodUtils.hideSoftInput(View); a null activity or window is ignored. The two bar helpers
 * set system UI visibility flags on the decor view.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Window helpers: hide the soft keyboard of a window, hide the system bars (immersive), and lay an
 * activity out under transparent bars.
 */
public class KeyboardUtils2 {

    public static void hideSoftInput(Window window) {
        if (window != null) {
            InputMethodUtils.hideSoftInput(window.getDecorView());
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (activity != null) {
            hideSoftInput(activity.getWindow());
        }
    }

    public static void hideKeyboard(Window window) {
        hideSoftInput(window);
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideSystemBars(Activity activity) {
        if (activity == null) {
            return;
        }
        // Hides both the status and navigation bars and lays content out beneath them;
        // IMMERSIVE_STICKY lets a swipe show the bars briefly without clearing these flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void adaptToScreen(Activity activity) {
        // The activity must be non-null here. Content is drawn under a transparent status bar
        // while the bars stay visible, and LAYOUT_STABLE keeps the insets fixed as bars come and
        // go.
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
