/*
 * Shows toasts through AppContext.appContext from any thread. show(text, duration) drops empty
 * text or a missing context, then runs Toast.makeText on the main thread: directly when already
 * there, otherwise posted through MAIN. Every named variant delegates to it, using a short
 * duration except showLong and showError.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toasts from any thread through the application context; empty texts are not shown. The kinds
 * (error, warning, info, success) all show as a plain toast, long ones for errors.
 */
public class ToastUtils3 {
    /**
     * Bound to the main looper when the class loads, so posts from worker threads run on the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text) || AppContext.appContext == null) {
            return;
        }
        // appContext is read again when the runnable runs, which for a posted toast is later than
        // the check above.
        Runnable r = () -> Toast.makeText(AppContext.appContext, text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showRes(@StringRes int resId) {
        // No arguments are passed, so ResourceUtils returns the string without formatting it.
        show(ResourceUtils.getString(resId));
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showInfo(CharSequence text) {
        show(text);
    }

    public static void showInfoToast(CharSequence text) {
        show(text);
    }

    public static void showSuccess(CharSequence text) {
        show(text);
    }

    public static void showWarning(CharSequence text) {
        show(text);
    }

    public static void showWarningToast(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }
}
