/*
 * Resizes the app's display metrics so layouts match a design width of 360 (phone) or 640 (tablet)
 * density-independent units. adaptDensity must run first: it saves the device's real metrics and
 * computes custom values in static fields. updateResources then copies those custom values onto
 * any other Resources object and logs both sets. adaptDensity depends on AppContext.appContext
 * already being set.
 */
package app.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.ld.projectcore.base.application.BaseApplication;

import logging.AppLogger;

public class DensityUtils {
    /**
     * Real device metrics, captured before they are overwritten; they read 0 until adaptDensity
     * runs.
     */
    public static float density;
    public static float scaledDensity;
    public static int densityDpi;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Replacement metrics; they equal the real ones on devices at or below 240 dpi.
     */
    public static float customDensity;
    public static float customScaledDensity;
    public static int customDensityDpi;

    public static float getDensity() {
        return density;
    }

    public static int getDensityDpi() {
        return densityDpi;
    }

    public static float getScaledDensity() {
        return scaledDensity;
    }

    public static float getCustomDensity() {
        return customDensity;
    }

    public static int getCustomDensityDpi() {
        return customDensityDpi;
    }

    /**
     * 让当前APP适配宽360或宽640效果。
     * 仅在设备DensityDpi大于240的情况才会进行适配，完全适配Density、ScaledDensity、DensityDpi
     * <p>
     * UI设计分辨率
     */
    public static void adaptDensity() {
        Resources resources = AppContext.appContext.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        density = displayMetrics.density;
        scaledDensity = displayMetrics.scaledDensity;
        densityDpi = displayMetrics.densityDpi;

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        customDensity = density;
        customScaledDensity = scaledDensity;
        customDensityDpi = densityDpi;

        // Using the shorter side keeps the result the same in either orientation. For example, a
        // phone with a 1080 px short side gets 1080/360 = 3.0 density and 480 dpi.
        float w = Math.min(screenWidth, screenHeight);
        boolean isTablet = ScreenHelper.isTablet(BaseApplication.getInstance());
        if (densityDpi > 240) {
            if (isTablet) {
                customDensity = w / 640f;
            } else {
                customDensity = w / 360f;
            }
            // Making scaledDensity equal to density drops any user font scale from text sizing.
            customScaledDensity = customDensity;
            customDensityDpi = (int) (customDensity * 160f);
        }

        // This writes into the application's own DisplayMetrics object, so later dp conversions
        // there use the custom values.
        displayMetrics.density = customDensity;
        displayMetrics.scaledDensity = customScaledDensity;
        displayMetrics.densityDpi = customDensityDpi;
    }

    /**
     * Must run after adaptDensity; otherwise the custom fields are still 0 and zeros are written
     * into the metrics.
     */
    public static void updateResources(Resources resources) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        displayMetrics.density = customDensity;
        displayMetrics.scaledDensity = customScaledDensity;
        displayMetrics.densityDpi = customDensityDpi;


        boolean isTablet = ScreenHelper.isTablet(BaseApplication.getInstance());

        StringBuffer buffer = new StringBuffer();
        buffer.append("isTabletDevice ==> " + isTablet);
        buffer.append("\n[" + screenWidth + "x" + screenHeight + "]");
        buffer.append("\n[" + density + "," + densityDpi + "," + scaledDensity + "]");
        buffer.append("\n[" + customDensity + "," + customDensityDpi + "," + customScaledDensity + "]");

        AppLogger.log("Layout--CustomDensityUtil:", "updateResource ==> %s", buffer);

    }
}
