/*
 * Reports whether an activity is in split-screen or picture-in-picture mode. It answers false for
 * a null activity and before API 24, where neither mode query exists.
 */
package app.player.util;

import android.app.Activity;
import android.os.Build;

public class WindowModeUtils {
    public static boolean isInMultiWindowOrPip(Activity activity) {
        if (activity == null) {
            return false;
        }
        return isInMultiWindowMode(activity) || isInPictureInPictureMode(activity);
    }

    public static boolean isInMultiWindowMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= 24) {
            return activity.isInMultiWindowMode();
        }
        return false;
    }

    public static boolean isInPictureInPictureMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= 24) {
            return activity.isInPictureInPictureMode();
        }
        return false;
    }
}
