/*
 * Operations an ad backend offers: loading by id and format, setting consent, showing by id and
 * type, and loading each of three formats with its own listener. AbstractAdManager implements the
 * first three and leaves the format loaders to subclasses.
 */
package app.scar;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.scarads.UnityAdFormat;

import app.scarad.AdInfo;

import app.scarloader.ScarAdLoadCallback;

public interface AdProvider {
  void loadAd(Context context, String adId, UnityAdFormat adFormat, ScarAdLoadCallback callback);
  void setConsent(Context context, boolean consent, ScarAdLoadCallback callback);

  void showAd(Activity activity, String adId, String adType);

  void loadInterstitial(Context context, AdInfo adInfo, InterstitialAdListener callback);
  void loadRewarded(Context context, AdInfo adInfo, RewardedAdListener callback);
  void loadBanner(Context context, RelativeLayout layout, AdInfo adInfo, int width, int height, BannerAdListener callback);
}
