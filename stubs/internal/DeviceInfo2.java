// Stand-in for the ad bridge SDK's internal DeviceInfo2 (ad SDK, not available): init/release do nothing.
package internal;

import android.content.Context;

public class DeviceInfo2 {
    private static final DeviceInfo2 INSTANCE = new DeviceInfo2();

    public static DeviceInfo2 getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void release() {
    }
}
