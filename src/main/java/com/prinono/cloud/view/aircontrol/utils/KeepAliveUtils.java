/*
 * Sends the user to a system settings screen chosen by what. If the chosen screen is missing on
 * the device, it opens the general settings screen instead.
 */
package com.prinono.cloud.view.aircontrol.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class KeepAliveUtils {
    /** what: "powerSaving" opens the battery optimisation list; anything else the app's details page. */
    public static void openSystemKeepAlive(Context context, String what) {
        Intent intent = "powerSaving".equals(what)
                ? new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:" + context.getPackageName()));
        // Needed because context may not be an Activity, and such a context cannot start an
        // activity outside a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // Runs only when the first screen has no handler on this device.
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
