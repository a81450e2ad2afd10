package app.log;

import android.os.Build;

import app.util.AppVersionUtils;

/**
 * The app and device this client runs on, written at the head of uploaded logs.
 */
public class ClientInfo {
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getInfo() {
        return "app version: " + AppVersionUtils.getVersionCode() + ", device: " + Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
    }

    public static String describe() {
        return getInfo();
    }
}
