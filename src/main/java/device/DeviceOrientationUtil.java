/*
 * Static reads of the current orientation and display size from the app-wide resources held in
 * AppContext. Nothing is cached, so each call reflects the configuration at that moment.
 */
package device;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

import app.util.AppContext;

/** The screen's current orientation and size, read from the app's resources. */
public final class DeviceOrientationUtil {
    private DeviceOrientationUtil() {
    }

    /** Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE. */
    public static int getOrientation() {
        // Read from the application context, so it gives the app's configuration, not that of a
        // particular activity.
        return AppContext.appContext.getResources().getConfiguration().orientation;
    }

    /**
     * Any orientation other than landscape, including undefined, returns false.
     */
    public static boolean isLandscape() {
        return getOrientation() == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Width and height follow the current orientation, so the two values swap when the screen
     * turns.
     */
    public static int getScreenWidth() {
        DisplayMetrics dm = AppContext.appContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = AppContext.appContext.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
