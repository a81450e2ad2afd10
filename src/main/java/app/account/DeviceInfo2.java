/*
 * Gathers device and app identifiers: the app or OS version, model, manufacturer, SDK level,
 * emulator status, device index, machine ID and device ID. Several lookups keep their result in
 * public static fields, so once a value is stored it is reused for the rest of the process. The
 * machine ID falls back from two system properties to the device ID. The device ID falls back from
 * the telephony ID to the Android ID and then to a random UUID. Each getter catches exceptions and
 * returns a default instead of throwing.
 */
package app.account;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

import analytics.Analytics;
import app.config2.ResponseCodes;
import app.device.EmulatorDetector;
import app.userstore.AppInfo;
import app.userstore.DeviceIdUtil;

public class DeviceInfo2 {
    public static String cachedModel = null;
    public static String cachedSerial = null;
    public static String machineId = null;
    public static String deviceId = null;
    public static String androidId = null;
    /**
     * -1 means detection has not yet succeeded; otherwise 1 for an emulator and 0 for a device.
     */
    public static int emulatorFlag = -1;
    /**
     * 获取应用版本
     */
    public static String getDeviceVersion(Context context){
        // Starts empty so that if the version lookup throws, the check below still falls back to
        // the OS version.
        String ps = "";
        try {
            ps = AppInfo.getVersionName(context);//app版本
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty app version is replaced by the OS release string, so callers get some
        // version whenever the build exposes one.
        if(ps == null || ps.equals("")){//如果app版本号为空，则加载系统版本号
            ps = getOsVersionName();
        }
        return ps;
    }
    /**
     * 获取设备型号
     * @return
     */
    public static String getModel() {
        try {
            return Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getEmulatorFlag(Context context) {
        // Detection runs only while the flag is -1. If EmulatorDetector throws, the flag stays -1
        // and the next call tries again.
        if (emulatorFlag == -1) {
            try {
                emulatorFlag = EmulatorDetector.isEmulator(context) ? 1 : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return emulatorFlag;
    }

    /**
     *获取设备索引
     * @param context
     * @return
     */
    public static String getDeviceIndex(Context context) {
        try {
            // ro.product.index is tried first, then phone.index. A null or empty result from both,
            // or any exception, yields "0", so the result is never null or empty.
            String device = DeviceIdUtil.getSystemProperty(context, "ro.product.index");
            if (device == null || device.equals("")) {
                device = DeviceIdUtil.getSystemProperty(context, "phone.index");
            }
            if (device != null && !device.equals("")) {
                return device;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 获取设备机器码
     * @param context
     * @return
     */
    public static String getMachineId(Context context) {
        // The lookup runs only while the field is null. Because getDeviceId2 never returns null,
        // the field is non-null after the first call, possibly empty, and later calls return it
        // unchanged.
        if (machineId == null) {
            try {
                machineId = DeviceIdUtil.getSystemProperty(context, "ro.product.cmid");
                if (machineId == null || machineId.equals("")) {
                    machineId = DeviceIdUtil.getSystemProperty(context, "phone.mechineid");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This also covers the case where a property lookup threw partway, leaving null or an
            // empty string.
            if (machineId == null || machineId.equals("")) {
                machineId = getDeviceId2(context);
            }
        }
        return machineId;
    }

    /**
     * Reads ANDROID_ID through the content resolver on each call made while the field is null. If
     * the read throws, the field's value is returned instead.
     */
    public static String getAndroidId(Context context) {
        if (androidId == null) {
            try {
                return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return androidId;
    }

    public static String getManufacturer() {
        try {
            return Build.MANUFACTURER;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getSdkVersion() {
        try {
            return Build.VERSION.SDK;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public static String getOsVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDeviceId2(Context context) {
        // Null, empty and "0" all count as missing, so a placeholder "0" from telephony never
        // becomes the cached ID.
        if (deviceId == null || deviceId.equals("") || deviceId.equals("0")) {
            try {
                if (deviceId == null || deviceId.equals("") || deviceId.equals("0")) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // getDeviceId can throw, for example SecurityException without phone-state
                    // permission, or return null. Either way, initAndroidIdFallback fills the
                    // field.
                    deviceId = tm.getDeviceId();
                }
                if (deviceId == null || deviceId.equals("") || deviceId.equals("0")) {
                    initAndroidIdFallback(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
                initAndroidIdFallback(context);
            }
        }
        // The field can still be null if the fallback itself threw; callers then get "" rather
        // than null.
        if (deviceId != null) {
            return deviceId;
        }
        return "";
    }

    public static void initAndroidIdFallback(Context context) {
        try {
            deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // When there is no usable Android ID, a random UUID with its four dashes removed is
            // stored, leaving 32 hex characters.
            if (deviceId == null || deviceId.equals("") || deviceId.equals("0")) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String getPlatformCode(Context context) {
        // Returns "601" only when ResponseCodes is enabled and Analytics reports mainland.
        // Otherwise it returns ResponseCodes.getCode() as a decimal string.
        if (ResponseCodes.isEnabled() && Analytics.getInstance().isMainland()) {
            return "601";
        }
        return ResponseCodes.getCode() + "";
    }

    /**
     * 获取系统版本名称
     * @return
     */
    public static String getOsVersionName() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
