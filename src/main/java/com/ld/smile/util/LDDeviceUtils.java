/*
 * Static getters for device and app facts, read from the Application held by LDSdk, from Build
 * constants, from TelephonyManager and from the default time zone. Several of the string getters
 * fall back to an empty string instead of returning null or throwing.
 */
package com.ld.smile.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ld.smile.LDSdk;

import java.util.TimeZone;

/** Device facts the SDK sends with its requests. */
public final class LDDeviceUtils {
    private LDDeviceUtils() {
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        // ANDROID_ID may come back null, and it is mapped to an empty string.
        String id = Settings.Secure.getString(LDSdk.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getAppVersionName() {
        try {
            Context app = LDSdk.getApp();
            // Looks up this app's own package; a failed lookup or a null versionName yields an
            // empty string.
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The numeric API level, whereas getSDKVersionName returns the release name as a string.
     */
    public static int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Raw pixel counts from the application's display metrics, not dp.
     */
    public static int getScreenWidth() {
        return LDSdk.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return LDSdk.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    public static String getSimCountryIso() {
        TelephonyManager tm = (TelephonyManager) LDSdk.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service both SIM getters return an empty string; otherwise the
        // manager's value is returned as is.
        return tm == null ? "" : tm.getSimCountryIso();
    }

    public static String getSimOperator() {
        TelephonyManager tm = (TelephonyManager) LDSdk.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getSimOperator();
    }

    public static String getTimeZone() {
        // An id such as Europe/Berlin, not an offset.
        return TimeZone.getDefault().getID();
    }

    public static boolean isHarmonyOS() {
        try {
            // Reflection on a vendor class that exists only on some devices; elsewhere
            // Class.forName throws and the catch returns false.
            Class<?> c = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is invoked as a static method, so the receiver is ignored, and its result
            // is compared case-insensitively with harmony; a null result becomes the string null
            // and gives false.
            return "harmony".equalsIgnoreCase(String.valueOf(c.getMethod("getOsBrand").invoke(c)));
        } catch (Throwable t) {
            return false;
        }
    }
}
