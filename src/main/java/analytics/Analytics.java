/*
 * Analytics keeps one shared instance that forwards tracking calls to an optional AnalysisSdk.
 * Until setSdk installs a back end, or after setSdk(null), calls reach only AppLogger. User
 * identity set through setUser reaches the back end as both the user info and its userId.
 */
package analytics;

import android.app.Activity;

import com.ld.projectcore.entity.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import analysis.AnalysisSdk;
import app.push.PushEvents;
import app.util.LocaleUtils;
import logging.AppLogger;

/**
 * The app's event tracking: every event is logged and handed to the back end set by setSdk (none
 * by default). Codes go to the back end's attribution tracker. No push service is available, so
 * push listeners are kept but never called.
 */
public class Analytics {
    private static final String TAG = "Analytics";
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final Analytics INSTANCE = new Analytics();
    private final List<PushEvents.PushListener> pushListeners = new ArrayList<>();
    /**
     * Null until setSdk is called. Every forwarding method checks it first.
     */
    private AnalysisSdk sdk;
    private String alias;

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /**
     * A non-null back end is initialised as it is installed, before any event reaches it.
     */
    public void setSdk(AnalysisSdk sdk) {
        this.sdk = sdk;
        if (sdk != null) {
            sdk.init();
        }
    }

    public void register(Activity activity) {
        if (sdk != null) {
            sdk.onPageStart(activity);
        }
    }

    public void logEvent(String name, Map<String, String> params) {
        // A null params map is logged as empty but passed to the back end as null.
        AppLogger.info(TAG, "event %s %s", name, params == null ? Collections.emptyMap() : params);
        if (sdk != null) {
            sdk.logEvent(name, params);
        }
    }

    public void logEventOnce(String name, Map<String, String> params) {
        AppLogger.info(TAG, "event once %s", name);
        if (sdk != null) {
            sdk.logEventOnce(name, params);
        }
    }

    public void logCode(String code, Map<String, String> params) {
        AppLogger.info(TAG, "code %s", code);
        if (sdk != null) {
            sdk.trackAdjustEvent(code, params);
        }
    }

    /**
     * These aliases all go through logEvent, so they are logged and forwarded the same way.
     */
    public void track(String name, Map<String, String> params) {
        logEvent(name, params);
    }

    public void trackEvent(String name, Map<String, String> params) {
        logEvent(name, params);
    }

    public void onEvent(String name, Map<String, String> params) {
        logEvent(name, params);
    }

    public void logEventWithParams(String name, Map<String, String> params) {
        logEvent(name, params);
    }

    public void setUser(Object user) {
        // Any object that is not a UserInfo is ignored. The user info is set before the id.
        if (sdk != null && user instanceof UserInfo) {
            sdk.setUserInfo((UserInfo) user);
            sdk.setUserId(((UserInfo) user).userId);
        }
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * The userId argument is not read. The back end's id is cleared by setting it to null.
     */
    public void clearUser(String userId) {
        alias = null;
        if (sdk != null) {
            sdk.setUserId(null);
        }
    }

    /** Whether the phone is set to mainland China. */
    public boolean isMainland() {
        // This goes by the system locale's country code, not by the network or SIM.
        return "CN".equals(LocaleUtils.getSystemLocale().getCountry());
    }

    public void addPushListener(PushEvents.PushListener listener) {
        pushListeners.add(listener);
    }
}
