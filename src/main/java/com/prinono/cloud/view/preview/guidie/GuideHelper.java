package com.prinono.cloud.view.preview.guidie;

import android.app.Activity;

import com.prinono.cloud.view.dialog.DialogFactory;

import prefs.PrefsUtils;

/** The one-time gesture guide of the game screen. */
public class GuideHelper {
    public static final String KEY = "game_gesture_guide_shown";

    public static void setShowGuide(boolean show) {
        PrefsUtils.putBoolean(KEY, !show);
    }

    /** Shows the guide once; hasNavBar tells whether a navigation bar takes the bottom edge. */
    public static void show(Activity activity, boolean hasNavBar) {
        if (activity == null || PrefsUtils.getBoolean(KEY, false)) return;
        PrefsUtils.putBoolean(KEY, true);
        DialogFactory.showMouseModeGuide(activity, 0, 0, hasNavBar ? new display.NavBarHelper().getNavBarHeight(activity) : 0);
    }
}
