package app.util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.config2.BuildConfig;

/**
 * The installed version, and small text helpers of the device and version screens.
 */
public class AppVersionUtils {

    public static int getVersionCode() {
        try {
            return (int) AppContext.appContext.getPackageManager()
                    .getPackageInfo(AppContext.appContext.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return Integer.parseInt(BuildConfig.VERSION_CODE);
        }
    }

    public static String valueOrDefault(String value, String def) {
        return TextUtils.isEmpty(value) ? def : value;
    }

    /** The shown name of a setting's value; the key names the setting it belongs to. */
    public static String formatName(String name, String key) {
        return name == null ? "" : name.trim();
    }
}
