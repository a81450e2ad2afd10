// Stand-in for SafeDK's Logger (ad-SDK instrumentation, not available): lines go to logcat.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
