package dialog.config;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * <p>Description: Android Picker日志辅助类 </p>
 */
public final class PickerLogger {

    public static final String TAG = "AndroidPicker";
    public static boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    /**
     * Does nothing until enable() is called; log must not be null because toString() is called on
     * it.
     */
    public static void debug(@NonNull Object log) {
        if (!enabled) {
            return;
        }
        Log.d(TAG, log.toString());
    }

}
