/*
 * Reports whether the screen is nearly square or whether the device is a tablet, and returns false
 * for both when the context is null.
 */
package app.util;

import android.content.Context;
import android.util.Size;

public class ScreenHelper {
    public static final float NEARLY_SQUARE_RATIO = 0.25f;

    /**
     * 判断屏幕是否接近正方形(也就是宽高比接近1:1)
     */
    public static boolean isNearlySquare(Context context) {
        if (context == null) {
            return false;
        }
        Size screenSize = ScreenUtils.getScreenSize(context);
        int width = screenSize.getWidth();
        int height = screenSize.getHeight();
        // Swapping the sides puts the longer one in w, so the ratio is the same in portrait and
        // landscape.
        int w = width, h = height;
        if (w < h) {
            w = height;
            h = width;
        }
        // The ratio is the gap between the sides over the long side. For example, 1920x1080 gives
        // 840/1920 = 0.4375, which is not nearly square.
        float ratio = (w - h) * 1.0f / w;
        return (ratio < NEARLY_SQUARE_RATIO);
    }

    /**
     * 是否是平板
     */
    public static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        return TabletUtils.isTabletDevice(context);
    }
}
