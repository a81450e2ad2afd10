// Stand-in for the ad bridge SDK's internal RetrofitFactory (ad SDK, not available): init/release do nothing.
package internal;

import android.content.Context;

public class RetrofitFactory {
    private static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public static RetrofitFactory getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void release() {
    }
}
