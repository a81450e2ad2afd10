// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): events are kept in memory
// only (the last ones, for inspection).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final List<String> loggedEvents = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (loggedEvents.size() >= 100) loggedEvents.remove(0);
        loggedEvents.add(name);
    }
}
