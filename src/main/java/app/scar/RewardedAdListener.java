/*
 * Rewarded listener adding reward, show failure, skip and impression events.
 */
package app.scar;

public interface RewardedAdListener extends AdListener {
  void onUserEarnedReward();
  void onAdFailedToShow(int code, String description);
  void onAdSkipped();
  void onAdImpression();
}
