/*
 * Shows, hides and queries the soft keyboard through InputMethodManager and the window's IME
 * insets. Every method accepts null and then does nothing or returns false. The Activity overloads
 * pick a view, either the focused one or else the decor view, and hand it to the View overloads.
 * The aliases all delegate to hideSoftInput(Activity) or isSoftInputVisible.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Show, hide and query the soft keyboard.
 */
public class InputMethodUtils {

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(View view) {
        if (view != null) {
            // showSoftInput acts on the focused view, so focus is taken first; without it an
            // unfocused view would not bring the keyboard up.
            view.requestFocus();
            imm(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(View view) {
        if (view != null) {
            imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (activity != null) {
            View focus = activity.getCurrentFocus();
            // With nothing focused, the decor view still carries the window token, so the window's
            // keyboard can still be hidden.
            hideSoftInput(focus != null ? focus : activity.getWindow().getDecorView());
        }
    }

    public static void hide(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    /** Whether the keyboard takes part of the activity's window now. */
    public static boolean isSoftInputVisible(Activity activity) {
        if (activity == null) {
            return false;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    public static boolean isShowing(Activity activity) {
        return isSoftInputVisible(activity);
    }

    public static boolean isKeyboardShown(Activity activity) {
        return isSoftInputVisible(activity);
    }

    /** Whether an input method is serving the activity's focused view. */
    public static boolean isInputMethodActive(Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) {
            return false;
        }
        View focus = activity.getCurrentFocus();
        // The manager serving the focused view does not by itself mean the keyboard is on screen,
        // so the IME inset check must also pass.
        return imm(focus).isActive(focus) && isSoftInputVisible(activity);
    }
}
