/*
 * Interstitial listener adding show failure, skip, impression and leave-app events.
 */
package app.scar;

public interface InterstitialAdListener extends AdListener {
  void onAdFailedToShow(int code, String description);
  void onAdSkipped();
  void onAdImpression();
  void onAdLeftApplication();
}
