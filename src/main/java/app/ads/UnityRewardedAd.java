/*
 * Loads and shows a Unity Ads rewarded placement. requestText loads the placement and reports
 * either the loaded placement id or the load error to its callback. requestInfo chains a show onto
 * that load, so each show request first starts a fresh load. Show events go to a UnityShowListener
 * that carries the caller's callback.
 */
package app.ads;

import app.bridge.ActivityCallbacks;

import app.util.Callbacks;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import logging.AppLogger;

import java.util.Map;

public class UnityRewardedAd implements ActivityCallbacks {
    public static final String TAG = "Ad--UnityRewardedAd::";
    public String placementId;

    public UnityRewardedAd() {
        this.placementId = "Rewarded_Android";
    }

    @Override
    public void requestText(Activity activity, Callbacks.Action2<String, Object> callback) {
        UnityAds.load(placementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                AppLogger.log(TAG, "onUnityAdsAdLoaded placementId ==> " + s);
                // On success the placement id comes with a null error; showIfLoaded treats that
                // non-null id as the sign to show.
                callback.invoke(s, null);

            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                AppLogger.logFormat(TAG, "onUnityAdsFailedToLoad placementId: %s error: %s message: %s", s, unityAdsLoadError, s1);
                // On failure the data is null and the Unity load error enum is passed as the
                // error.
                callback.invoke(null, unityAdsLoadError);
            }
        });

    }

    @Override
    public void requestInfo(Activity activity, Callbacks.Action2<Map<String, Object>, Object> callback) {
        this.requestText(activity, (s, o) -> {
            this.showIfLoaded(activity, callback, s, o);
        });
    }

    /**
     * Shows the placementId field rather than the id the load reported; a failed load passes the
     * Unity error straight to the caller.
     */
    private void showIfLoaded(Activity activity, Callbacks.Action2 callback, String loadedPlacementId, Object error) {
        if (loadedPlacementId != null) {
            UnityAds.show(activity, placementId, new UnityAdsShowOptions(), new UnityShowListener(this, callback));
        } else {
            callback.invoke(null, error);
        }

    }
}
