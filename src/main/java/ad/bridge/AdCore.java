package ad.bridge;

import android.content.Context;

import internal.DeviceInfo2;
import internal.RequestClient;
import internal.RetrofitFactory;
import internal.SessionMonitor;

import util.ApiService;
import util.PathConfig;
import util.RoomListener;
import util.StringCallback;

public class AdCore {
    public boolean initialized=false;

    public String getVersion() {
        return "1.4.2-Mmadbridge";
    }
    /**
     * The context is checked before the guard, so a null context fails even after a successful
     * init.
     */
    public void init(Context context) {
        checkContext(context);
        if (isInitialized()) {
            return;
        }
        // The flag is set before the subsystems start, so a repeated call returns early instead of
        // starting them twice.
        setInitialized(true);
        RetrofitFactory.getInstance().init(context);
        RequestClient.getInstance().init(context);
        RoomListener.init(context);
        StringCallback.init(context);
        PathConfig.init(context);
        DeviceInfo2.getInstance().init(context);
        SessionMonitor.getInstance().init(context);
    }

    public void setInitialized(boolean v) {
        initialized=v;
    }


    /**
     * Fails with this message when context is null.
     */
    public final void checkContext(Context context) {
        ApiService.checkNotNull(context,"Application Context cannot be null");
    }

    public boolean isInitialized() {
        return initialized;
    }


    public void release() {
        ApiService.reset();
        SessionMonitor.getInstance().release();
        setInitialized(false);
    }
}
