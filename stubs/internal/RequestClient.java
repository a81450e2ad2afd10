// Stand-in for the ad bridge SDK's internal RequestClient (ad SDK, not available): init/release do nothing.
package internal;

import android.content.Context;

public class RequestClient {
    private static final RequestClient INSTANCE = new RequestClient();

    public static RequestClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void release() {
    }
}
