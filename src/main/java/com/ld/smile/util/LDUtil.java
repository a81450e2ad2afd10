package com.ld.smile.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.ld.smile.LDSdk;
import com.ld.smile.net.CaptchaHolder;

public final class LDUtil {
    private LDUtil() {
    }

    public static String toJson(Object o) {
        return CaptchaHolder.INSTANCE.gsonBuilder().create().toJson(o);
    }

    public static void toast(String msg) {
        if (msg == null || msg.isEmpty()) return;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(LDSdk.getApp(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void toast(int resId) {
        toast(LDSdk.getApp().getString(resId));
    }

    /** A resource id looked up by type and name in the app's package (0 when absent). */
    public static int getIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int px2dp(int px) {
        return Math.round(px / LDSdk.getApp().getResources().getDisplayMetrics().density);
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
