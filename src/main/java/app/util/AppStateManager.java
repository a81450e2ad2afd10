package app.util;

import android.os.SystemClock;

/**
 * Guards actions against repeated taps: each check answers true (busy) when the previous
 * accepted action was less than 500 ms ago, else it accepts this one.
 */
public class AppStateManager {
    private static final long INTERVAL_MS = 500;
    private static final AppStateManager INSTANCE = new AppStateManager();
    private long lastAccepted = -INTERVAL_MS;

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isBusy() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastAccepted < INTERVAL_MS && now >= lastAccepted) {
            return true;
        }
        lastAccepted = now;
        return false;
    }

    public boolean isFastClick() {
        return isBusy();
    }

    public boolean isBlocked() {
        return isBusy();
    }
}
