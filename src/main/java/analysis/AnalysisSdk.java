package analysis;

import android.app.Activity;

import com.ld.projectcore.entity.UserInfo;

import java.util.Map;

/**
 * An analytics back end that analytics.Analytics hands its events to.
 */
public interface AnalysisSdk {
    void init();

    void onPause();

    void onPageStart(Activity target);

    void setCallback(AnalysisCallback callback);

    void setUserId(String id);

    void setPageName(String pageName);

    void trackAdjustEvent(String eventName, Map<String, String> params);

    void logEvent(String eventName, Map<String, String> params);

    void logEventOnce(String eventName, Map<String, String> params);

    void setUserInfo(UserInfo userInfo);

    /** Told when the back end has sent an event. */
    interface AnalysisCallback {
        void onEventSent(String eventName);
    }
}
