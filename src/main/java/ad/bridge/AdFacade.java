package ad.bridge;

import android.content.Context;

public final class AdFacade {
    public static AdCore adCore = new AdCore();
    public static String getVersion() {
        return adCore.getVersion();
    }

    public static boolean isInitialized() {
        return adCore.isInitialized();
    }

    public static void release() {
        adCore.release();
    }

    /**
     * Passes the application context on, not the caller's. A null argument throws here, before
     * AdCore.checkContext can report it.
     */
    public static void init(Context appContext) {
        adCore.init(appContext.getApplicationContext());
    }
}
