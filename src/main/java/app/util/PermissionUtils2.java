/*
 * Reports whether the app's manifest requests a permission, not whether the user has granted it.
 */
package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ld.projectcore.base.application.BaseApplication;

public class PermissionUtils2 {
    public static boolean hasPermission(String permission) {
        try {
            PackageInfo info = BaseApplication.getInstance().getPackageManager()
                    .getPackageInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when nothing is requested; any failure, including a
            // null argument, ends in false.
            if (info != null && info.requestedPermissions != null) {
                for (String s : info.requestedPermissions) {
                    if (permission.equals(s)) return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
