// Stand-in for the ad bridge SDK's PathConfig (ad SDK, not available): init does nothing.
package util;

import android.content.Context;

public class PathConfig {
    public static void init(Context context) {
    }
}
