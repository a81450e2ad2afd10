// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.android:facebook-core, not served): app events go
// nowhere.
package com.facebook.appevents;

import android.app.Application;

import com.facebook.FacebookSdk;

public class AppEventsLogger {
    public static void activateApp(Application application) {
        FacebookSdk.sdkInitialize(application);
    }
}
