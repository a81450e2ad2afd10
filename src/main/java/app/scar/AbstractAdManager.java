/*
 * Base ad provider that passes loading and consent to a ScarAdManager, and shows ads looked up by
 * type in adsByPlacement. Subclasses must assign loader before loadAd or setConsent is called, and
 * must fill the map. A type with no entry is reported to the error handler as a no-ad error and is
 * not thrown.
 */
package app.scar;

import android.app.Activity;
import android.content.Context;

import com.unity3d.scar.adapter.common.scarads.UnityAdFormat;

import app.scarad.ScarAd;

import app.scarloader.ScarAdLoadCallback;
import app.scarloader.ScarAdManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractAdManager implements AdProvider {
  public ScarAdManager loader;
  public ErrorHandler<AdError> errorHandler;

  /**
   * Keyed by the adType passed to showAd; the concurrent map allows entries to be added and read
   * from different threads.
   */
  public Map<String, ScarAd> adsByPlacement = new ConcurrentHashMap<>();
  public ScarAd currentAd;

  public AbstractAdManager(ErrorHandler<AdError> errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public void loadAd(Context context, String adId, UnityAdFormat adFormat, ScarAdLoadCallback callback) {
    loader.loadAd(context, adId, adFormat, callback);
  }

  @Override
  public void setConsent(Context context, boolean consent, ScarAdLoadCallback callback) {
    loader.setConsent(context, consent, callback);
  }

  @Override
  public void showAd(final Activity activity, final String adId, String adType) {
    ScarAd scarAd = adsByPlacement.get(adType);
    if (scarAd == null) {
      errorHandler.handleError(GmaError.noAdError(adType, adId, "Could not find ad for placement '" + adType + "'."));
    } else {
      currentAd = scarAd;
      // The show runs through TaskRunner, and the task reads the currentAd field when it runs, not
      // the local scarAd.
      TaskRunner.run(new Runnable() {
        @Override
        public void run() {
          currentAd.show(activity);
        }
      });
    }
  }
}
