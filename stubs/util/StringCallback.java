// Stand-in for the ad bridge SDK's StringCallback (ad SDK, not available): init does nothing.
package util;

import android.content.Context;

public class StringCallback {
    public static void init(Context context) {
    }
}
