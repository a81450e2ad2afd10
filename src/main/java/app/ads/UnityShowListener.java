/*
 * Forwards the Unity Ads show events of one request to that request's callback. A show failure
 * passes the Unity error with null data, and completion passes a map holding the placement id.
 * Start and click are only logged. The owning UnityRewardedAd supplies only the log tag.
 */
package app.ads;

import app.util.Callbacks;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import logging.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class UnityShowListener implements IUnityAdsShowListener {
    public final UnityRewardedAd rewardedAd;
    public final Callbacks.Action2 callback;

    public UnityShowListener(UnityRewardedAd unityRewardedAd, Callbacks.Action2 callback) {
        this.rewardedAd = unityRewardedAd;
        this.callback = callback;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        AppLogger.logFormat(rewardedAd.TAG, "onUnityAdsShowFailure placementId: %s error: %s message: %s", placementId, error, message);
        callback.invoke(null, error);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        AppLogger.log(rewardedAd.TAG, "onUnityAdsShowStart placementId ==> " + placementId);

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        AppLogger.log(rewardedAd.TAG, "onUnityAdsShowClick placementId ==> " + placementId);

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        AppLogger.logFormat(rewardedAd.TAG, "onUnityAdsShowComplete placementId: %s  state: %s", placementId, state);
        // The completion state is logged but not put in the map, so a skipped show and a completed
        // show give the caller the same result.
        Map<String, Object> result = new HashMap<>();
        result.put("placementId", placementId);
        callback.invoke(result, null);
    }
}
