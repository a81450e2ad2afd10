/*
 * Tells whether this app's accessibility service appears in the system's list of enabled services,
 * searching that list as a plain string.
 */
package accessibility;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.prinono.cloud.core.aircontrol.accessibility.LdAccessibilityService;

public class AccessibilityUtils {
    /** Whether the user turned this app's accessibility service on in the system settings. */
    public static boolean isServiceEnabled(Context context) {
        String enabled = enabledServices(context);
        ComponentName me = new ComponentName(context, LdAccessibilityService.class);
        // Both the full and the short component name are tried, because the list may hold either
        // form.
        return enabled.contains(me.flattenToString()) || enabled.contains(me.flattenToShortString());
    }

    static String enabledServices(Context context) {
        String s = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // Turns a missing setting into an empty string, so callers can search it without a null
        // check.
        return s == null ? "" : s;
    }
}
