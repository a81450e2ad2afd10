// Stand-in for the ad bridge SDK's internal SessionMonitor (ad SDK, not available): init/release do nothing.
package internal;

import android.content.Context;

public class SessionMonitor {
    private static final SessionMonitor INSTANCE = new SessionMonitor();

    public static SessionMonitor getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void release() {
    }
}
