package app.userstore;

import android.content.Context;

/** The install channel ("channel-subChannel"); this build has none, so the defaults stay. */
public class ChannelUtils {

    public static String getChannelInfo(Context context) {
        return "";
    }
}
