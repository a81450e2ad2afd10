// Stand-in for the ad bridge SDK's RoomListener (ad SDK, not available): init does nothing.
package util;

import android.content.Context;

public class RoomListener {
    public static void init(Context context) {
    }
}
