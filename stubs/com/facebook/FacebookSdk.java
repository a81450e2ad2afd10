// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core, not served): keeps the context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        if (context != null) applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
