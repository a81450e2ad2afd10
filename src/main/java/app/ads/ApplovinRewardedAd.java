/*
 * Wraps an AppLovin MAX rewarded ad. requestText creates the ad for an activity, registers this
 * object as its listener and starts a load; requestInfo shows the ad once it is loaded. The
 * listener methods keep the ad cycling: a failed load retries after a growing delay, and a hidden
 * or failed display starts the next load. The callback stored by the latest requestInfo gets the
 * outcome. It gets an error when no ad exists or none is ready, and a map when the user is
 * rewarded or the video completes, so one showing can invoke it twice.
 */
package app.ads;

import app.bridge.ActivityCallbacks;

import app.util.Callbacks;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import logging.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApplovinRewardedAd implements ActivityCallbacks, MaxRewardedAdListener {
    public static final String TAG = "Ad--ApplovinRewardedAd::";
    public MaxRewardedAd rewardedAd;
    /**
     * Counts load failures in a row. It is reset to zero by each successful load and used as the
     * backoff exponent.
     */
    public int retryAttempt;
    public String adPlacement = "Rewarded_Android";
    /**
     * Set by each requestInfo call and read by every later listener event, so a newer request
     * replaces the receiver of earlier results.
     */
    public Callbacks.Action2<Map<String, Object>, Object> callback;

    @Override
    public void requestInfo(Activity activity, Callbacks.Action2<Map<String, Object>, Object> callback) {
        AppLogger.log(TAG, "showRewardedAd");
        this.callback = callback;
        // With no ad yet, start a load for a later request and fail this one at once; requestText
        // in this class never invokes the lambda it is given.
        if (rewardedAd == null) {
            AppLogger.log(TAG, "rewardedAd is null");
            requestText(activity, (s, o) -> logCallback(s, o));
            if (this.callback != null) {
                this.callback.invoke(null, new Exception("rewardedAd == null"));
            }
            return;
        }
        boolean isReady = rewardedAd.isReady();
        // An ad that exists but has not finished loading also fails the request instead of
        // waiting.
        if (!isReady) {
            AppLogger.log(TAG, "showRewardedAd isReady: " + isReady);
            if (this.callback != null) {
                this.callback.invoke(null, new Exception("!rewardedAd.isReady()"));
            }
            return;
        }
        // The result arrives later through onUserRewarded or onRewardedVideoCompleted, not from
        // this call.
        rewardedAd.showAd();
    }

    public static void logCallback(String s, Object o) {
    }

    @Override
    public void requestText(Activity activity, Callbacks.Action2<String, Object> callback) {
        AppLogger.log(TAG, "loadRewardedAd");
        // Each call stores the instance returned for this unit id and activity, and registers this
        // object as its listener again.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_APPLOVIN_AD_UNIT_ID", activity);
        rewardedAd.setListener(this);
        rewardedAd.loadAd();
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
        AppLogger.log(TAG, "onAdLoaded");
        this.retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        // Rewarded ad failed to load
        // Retry with exponentially higher delays up to a maximum delay of 64 seconds
        retryAttempt++;
        // The delay is 2^min(6, attempts) seconds: attempt 1 waits 2000 ms, attempt 3 waits 8000
        // ms, and attempt 6 or any later one waits 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        AppLogger.log(TAG, "onAdLoadFailed: " + delayMillis + " retryAttempt: " + retryAttempt);
        // A no-argument Handler binds to the calling thread's Looper, so the retry runs on the
        // thread that delivered the failure.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppLogger.log(TAG, "loadAd again");
                // The field is read when the timer fires, so the load goes to whichever ad
                // instance is current at that moment.
                getRewardedAd(ApplovinRewardedAd.this).loadAd();
            }
        }, delayMillis);
    }

    public static MaxRewardedAd getRewardedAd(ApplovinRewardedAd applovinRewardedAd) {
        return applovinRewardedAd.rewardedAd;
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {
        AppLogger.log(TAG, "onAdDisplayed");
    }

    @Override
    public void onAdHidden(@NonNull MaxAd ad) {
        AppLogger.log(TAG, "onAdHidden");
        // rewarded ad is hidden, pre-load the next ad
        rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {
        AppLogger.log(TAG, "onAdClicked");

    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        AppLogger.log(TAG, "onAdDisplayFailed");
        // Rewarded ad failed to display, load the next ad
        rewardedAd.loadAd();
    }

    @Override
    public void onUserRewarded(@NonNull MaxAd ad, @NonNull MaxReward reward) {
        AppLogger.log(TAG, "onUserRewarded");

        // The caller receives the reward object under the key rewardItem, with a null error.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("rewardItem", reward);
        if (callback != null) {
            callback.invoke(objectMap, null);
        }
    }

    @Override
    public void onRewardedVideoStarted(@NonNull MaxAd ad) {
        AppLogger.log(TAG, "onRewardedVideoStarted");

    }

    @Override
    public void onRewardedVideoCompleted(@NonNull MaxAd ad) {
        AppLogger.log(TAG, "onRewardedVideoCompleted");
        // An empty map reports completion with no reward details.
        Map<String, Object> objectMap = new HashMap<>();
        if (callback != null) {
             callback.invoke(objectMap, null);
        }
    }
}
