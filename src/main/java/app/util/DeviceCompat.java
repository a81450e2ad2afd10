package app.util;

import android.os.Build;

/**
 * Devices whose status bar can be tinted although they run an Android older than 6.0 (MIUI and
 * Flyme ship their own API for it).
 */
public class DeviceCompat {
    public static boolean isCompatDevice() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("xiaomi") || maker.contains("meizu");
    }

    public static boolean supportsStatusBarColor() {
        return isCompatDevice();
    }
}
