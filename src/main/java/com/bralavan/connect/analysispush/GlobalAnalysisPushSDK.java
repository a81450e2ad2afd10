/*
 * Sends analytics events to Adjust and Firebase Analytics and activates Facebook app-event
 * logging. init must run first: it sets up Facebook and stores the Firebase instance that logEvent
 * needs, and until then logEvent drops its events without any error. logEventOnce is built on
 * logEvent and uses a stored preference flag so that a given user logs a given event only once on
 * this device. The other interface methods have empty bodies.
 */
package com.bralavan.connect.analysispush;

import android.app.Activity;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ld.projectcore.base.application.BaseApplication;
import com.ld.projectcore.entity.UserInfo;

import java.util.Map;

import app.log.Logger2;

import analysis.AnalysisSdk;

import prefs.PrefsUtils;

public class GlobalAnalysisPushSDK implements AnalysisSdk {

    /**
     * Stays null until init runs, and logEvent checks it before sending anything.
     */
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void init() {
        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());
        AppEventsLogger.activateApp(BaseApplication.getInstance());
        firebaseAnalytics= FirebaseAnalytics.getInstance(BaseApplication.getInstance());
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onPageStart(Activity target) {

    }

    @Override
    public void setCallback(AnalysisCallback callback) {

    }

    @Override
    public void setUserId(String id) {

    }

    @Override
    public void setPageName(String pageName) {

    }

    @Override
    public void trackAdjustEvent(String eventName, Map<String, String> params) {
        AdjustEvent adjustEvent = new AdjustEvent(eventName);
        // Each map entry becomes an Adjust callback parameter, so a null or empty map sends the
        // event with no parameters.
        if(params!=null && !params.isEmpty()){
            for(Map.Entry<String, String> entry : params.entrySet()){
                adjustEvent.addCallbackParameter(entry.getKey(), entry.getValue());
            }
        }
        Adjust.trackEvent(adjustEvent);
        Logger2.formatInfo("Event--Adjust:", "onAdjustEvent => " + eventName);
    }

    @Override
    public void logEvent(String eventName, Map<String, String> params) {
        Bundle bundle = new Bundle();
        // Firebase only takes a Bundle, so each map entry is copied in as a string extra.
        if(params!=null && !params.isEmpty()){
            for(String key : params.keySet()){
                bundle.putString(key,params.get(key));
            }
        }
        if(firebaseAnalytics!=null){
            firebaseAnalytics.logEvent(eventName,bundle);
        }
    }

    @Override
    public void logEventOnce(String eventName, Map<String, String> params) {
        // The flag key combines the current user id and the event name, so the same event is
        // tracked separately for each user; for example, user "42" and event "purchase" give
        // "42_purchase".
        final String key = BaseApplication.getInstance().getUserInfo().userId + "_" + eventName;
        if (!PrefsUtils.getBoolean(key,false)) {
            logEvent(eventName, params);
            // The flag is set after logEvent returns, whether or not Firebase had been set up.
            PrefsUtils.putBoolean(key,true);
        }
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {

    }
}
