/*
 * Lifecycle callbacks shared by the listeners of all ad formats.
 */
package app.scar;

public interface AdListener {
  void onAdLoaded();
  void onAdFailedToLoad(int code, String message);
  void onAdOpened();
  void onAdClicked();
  void onAdClosed();
}
