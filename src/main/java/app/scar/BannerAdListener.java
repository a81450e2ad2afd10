/*
 * Banner listener that adds an impression event to the shared callbacks.
 */
package app.scar;

public interface BannerAdListener extends AdListener{
  void onAdImpression();
}
