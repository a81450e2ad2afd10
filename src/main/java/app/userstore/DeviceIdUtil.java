package app.userstore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.util.Random;

/** Device id, system properties and file helpers for the account calls. */
public class DeviceIdUtil {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "0000000000000000" : id;
    }

    public static boolean isDeviceIdUsable(Context context) {
        return !isInvalid(getDeviceId(context));
    }

    public static boolean isInvalid(String value) {
        return TextUtils.isEmpty(value) || value.replace("0", "").isEmpty();
    }

    /** Reads an Android system property; empty when it is not set. */
    public static String getSystemProperty(Context context, String key) {
        try {
            Object v = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return v == null ? "" : v.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static long getFileSize(String path) {
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }

    /** The extension with its dot (".png"), or "" when there is none. */
    public static String getFileSuffix(String path) {
        int i = path == null ? -1 : path.lastIndexOf('.');
        return i < 0 || i < path.lastIndexOf('/') ? "" : path.substring(i);
    }

    public static String getRandomNumber() {
        return System.currentTimeMillis() + "" + new Random().nextInt(10000);
    }
}
