package accessibility;

import android.content.Context;

import com.prinono.cloud.core.aircontrol.accessibility.LdAccessibilityService;

import java.util.Locale;

public class AccessibilityChecker {
    public static boolean isAccessibilityEnabled(Context context) {
        return AccessibilityUtils.isServiceEnabled(context);
    }

    /** Switched on in the settings, but the system is not running the service (it needs turning off and on again). */
    public static boolean isAccessibilityFailed(Context context) {
        return isAccessibilityEnabled(context) && LdAccessibilityService.getInstance() == null;
    }

    public static boolean isTalkBackEnabled(Context context) {
        return AccessibilityUtils.enabledServices(context).toLowerCase(Locale.ROOT).contains("talkback");
    }
}
