/*
 * Converts dp to pixels by multiplying by the display density. Each method forwards to one of the
 * two dpToPx overloads, which hold the only logic.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixels, with the given context's density or, without one, the system's.
 */
public class DensityUtils2 {

    public static float dpToPx(Context context, float dp) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        // At density 2.0, 16 dp gives 32.0 px; the float is not rounded.
        return dp * res.getDisplayMetrics().density;
    }

    public static float dpToPx(float dp) {
        // If AppContext.appContext is null, the null check above falls back to the system's
        // resources.
        return dpToPx(AppContext.appContext, dp);
    }

    public static float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dp2px(float dp) {
        return dpToPx(dp);
    }

    public static float dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dp(float dp) {
        return dpToPx(dp);
    }

    public static float dpToPxFor(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float contextDpToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float toPx(float dp) {
        return dpToPx(dp);
    }
}
