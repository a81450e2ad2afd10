/*
 * Implements the two activity request callbacks with empty bodies, so neither request loads or
 * shows anything, and the supplied callback is never invoked.
 */
package app.ads;

import app.bridge.ActivityCallbacks;

import app.util.Callbacks;

import android.app.Activity;

import java.util.Map;

public class AdModRewardedAd implements ActivityCallbacks {
    public static final String TAG = "Ad--AdModRewardedAd::";
    public static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";

    @Override
    public void requestText(Activity activity, Callbacks.Action2<String, Object> callback) {

    }

    @Override
    public void requestInfo(Activity activity, Callbacks.Action2<Map<String, Object>, Object> callback) {

    }
}
