package app.util;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import java.util.IllegalFormatException;

/**
 * Strings of the app's resources, read through the application context. With arguments the
 * string is formatted; if the arguments don't fit its format the unformatted string is returned.
 */
public class ResourceUtils {

    public static String getString(@StringRes int resId, Object... args) {
        String text = AppContext.appContext.getString(resId);
        if (args == null || args.length == 0) {
            return text;
        }
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return text;
        }
    }

    public static String string(@StringRes int resId, Object... args) {
        return getString(resId, args);
    }

    public static String format(@StringRes int resId, Object... args) {
        return getString(resId, args);
    }

    public static String formatString(@StringRes int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getFormattedString(@StringRes int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getFormatString(@StringRes int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getStringFormat(@StringRes int resId, Object... args) {
        return getString(resId, args);
    }

    /** No code has a local text; the caller keeps the server's message when this is empty. */
    public static String getErrorMessage(int code) {
        return "";
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }
}
