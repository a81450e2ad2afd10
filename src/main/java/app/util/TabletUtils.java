/*
 * Treats a device as a tablet when at least two of three tests pass: the build characteristics
 * property, a physical diagonal of at least 7 inches, and a configuration screen size of large or
 * above. A summary is logged only when it differs from the previous one, which lastLayoutInfo
 * tracks. The density values in the log come from DensityUtils and stay 0 until adaptDensity has
 * run.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import logging.AppLogger;

public class TabletUtils {
    public static final String TAG = "CheckUtils";

    public static String lastLayoutInfo = "";

    public static boolean isTabletProperty() {
        String ss = SystemProps.get("ro.build.characteristics", "default");
        // Matches "tablet" ignoring case; the fallback "default" never matches.
        return ss != null && ss.equalsIgnoreCase("tablet");
    }

    public static boolean isLargeScreen(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);

        //屏幕对角线尺寸
        double diagonal = Math.sqrt(Math.pow(((float) displayMetrics.widthPixels / displayMetrics.xdpi), 2) + Math.pow(((float) displayMetrics.heightPixels / displayMetrics.ydpi), 2));

        return diagonal >= 7;
    }

    public static boolean isLargeScreenLayout(Context context) {
        // The masked size values increase with size, so the comparison accepts both large and
        // xlarge.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTabletDevice(Context context) {

        // v counts the passing tests.
        int v = 0;//是否已经满足的数量

        boolean isTabletProperty = isTabletProperty();
        if (isTabletProperty) v++;
        boolean isLargeScreen = isLargeScreen(context);
        if (isLargeScreen) v++;
        boolean isLargeScreenLayout = isLargeScreenLayout(context);
        if (isLargeScreenLayout) v++;

        StringBuffer buffer = new StringBuffer();
        buffer.append(ScreenUtils.getScreenWidth(context) + " x " + ScreenUtils.getScreenHeight(context));
        buffer.append("\n\tDensity:" + DensityUtils.getDensity() + " DensityDpi:" + DensityUtils.getDensityDpi() + " 屏幕尺寸:" + String.format("%.2f", getScreenDiagonal(context)));
        buffer.append("\n\tro.build.characteristics:" + isTabletProperty);
        buffer.append("\n\t屏幕尺寸大于7寸:" + isLargeScreen);
        buffer.append("\n\tGoogle推荐的方法:" + isLargeScreenLayout);

        String s = "设备疑似非平板设备";
        if (v >= 2) s = "设备满足两项平板标准";
        buffer.append("\n\t结论:" + s);

        // Prevents logging the same summary on each call.
        if (!lastLayoutInfo.equals(buffer.toString())) {
            AppLogger.log("Layout--LayoutAdapterUtils:", "isTabletDevice ==> %s", buffer);
            lastLayoutInfo = buffer.toString();
        }

        return v >= 2;
    }

    /**
     * Same calculation as isLargeScreen, but it returns the raw diagonal so the log can show it.
     */
    public static double getScreenDiagonal(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);

        //屏幕对角线尺寸
        double diagonal = Math.sqrt(Math.pow(((float) displayMetrics.widthPixels / displayMetrics.xdpi), 2) + Math.pow(((float) displayMetrics.heightPixels / displayMetrics.ydpi), 2));
        return diagonal;
    }

}
