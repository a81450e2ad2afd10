package appstate;

import android.content.pm.PackageManager;

import com.ld.smile.LDSdk;

/** Whether an app is installed on this device (offerwall game status). */
public final class RoomListener {
    private RoomListener() {
    }

    public static boolean isAppInstalled(String packageName) {
        if (packageName == null || packageName.isEmpty()) return false;
        try {
            LDSdk.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
