/*
 * Screen and bar sizes in pixels. getScreenSize reads the real display size, bars included,
 * through WindowManager, or falls back to the resources' display metrics. The width and height
 * getters derive from it. The bar heights come from the platform's dimension resources.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.WindowManager;

/**
 * Sizes of the screen (the real display, bars included) and of the system bars, in pixels.
 */
public class ScreenUtils {

    public static Size getScreenSize(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(size);
        } else {
            // Display metrics can leave out the system bars, so this fallback may give a smaller
            // size than getRealSize.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            size.set(dm.widthPixels, dm.heightPixels);
        }
        return new Size(size.x, size.y);
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).getWidth();
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context).getHeight();
    }

    public static int getFullScreenHeight(Context context) {
        // Identical to getScreenHeight, so the bars are included.
        return getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getSystemBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    public static int getNavBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so a missing dimension reads as 0 pixels
        // instead of throwing.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
